/*
 * Binds the fragment_homework_tab layout: three ImageViews, three inner ConstraintLayouts, two
 * MagicIndicator views, three TextViews and a ViewPager. bind resolves these twelve children in
 * order and constructs the binding only when all exist; the inflate overloads produce the root
 * first. The class keeps references only, so pairing the indicators with the ViewPager is left to
 * whoever uses it.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.dratavo.b_module_home.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeworkTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivReturn;

  /**
   * Found by the id ll_root under rootView. getRoot returns the cast rootView argument, not this
   * field.
   */
  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final ConstraintLayout llTab;

  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final MagicIndicator magicIndicator2;

  @NonNull
  public final TextView tvHomeworkName;

  @NonNull
  public final TextView tvLayer;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Thirteen arguments: the root plus twelve children, in field order.
   */
  private FragmentHomeworkTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgView, @NonNull ImageView icon, @NonNull ImageView ivReturn,
      @NonNull ConstraintLayout llRoot, @NonNull ConstraintLayout llTab,
      @NonNull ConstraintLayout llTitle, @NonNull MagicIndicator magicIndicator,
      @NonNull MagicIndicator magicIndicator2, @NonNull TextView tvHomeworkName,
      @NonNull TextView tvLayer, @NonNull TextView tvSetting, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.icon = icon;
    this.ivReturn = ivReturn;
    this.llRoot = llRoot;
    this.llTab = llTab;
    this.llTitle = llTitle;
    this.magicIndicator = magicIndicator;
    this.magicIndicator2 = magicIndicator2;
    this.tvHomeworkName = tvHomeworkName;
    this.tvLayer = tvLayer;
    this.tvSetting = tvSetting;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeworkTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the caller decides where the returned root is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. Only the explicit addView below attaches
    // it, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_homework_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bgView;
      ImageView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.ll_root;
      ConstraintLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      ConstraintLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_title;
      ConstraintLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      // The two indicators use separate ids checked one after the other, so both must resolve for
      // bind to succeed.
      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.magicIndicator2;
      MagicIndicator magicIndicator2 = rootView.findViewById(id);
      if (magicIndicator2 == null) {
        break missingId;
      }

      id = R.id.tv_homework_name;
      TextView tvHomeworkName = rootView.findViewById(id);
      if (tvHomeworkName == null) {
        break missingId;
      }

      id = R.id.tv_layer;
      TextView tvLayer = rootView.findViewById(id);
      if (tvLayer == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      // The ViewPager is checked last, so a layout that omits it fails only after all eleven
      // earlier lookups pass.
      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast comes after all twelve lookups. A root of another type therefore fails only once
      // every child has been found.
      return new FragmentHomeworkTabBinding((ConstraintLayout) rootView, bgView, icon, ivReturn,
          llRoot, llTab, llTitle, magicIndicator, magicIndicator2, tvHomeworkName, tvLayer,
          tvSetting, viewPager);
    }
    // If tv_setting is missing, id was set to R.id.tv_setting just before the break, so the thrown
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
