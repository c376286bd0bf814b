/*
 * Holds typed references to the views of the activity_wrong_list layout, so callers use final
 * fields instead of repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind can also wrap a tree inflated elsewhere: it finds six required children by
 * id, casts the root to ConstraintLayout, and builds the holder.
 */
package cn.com.dratavo.b_module_wrongquestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.b_module_wrongquestion.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityWrongListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar includeTop;

  @NonNull
  public final ConstraintLayout llTab;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvWrongNum;

  @NonNull
  public final ViewPager viewpager;

  private ActivityWrongListBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar includeTop,
      @NonNull ConstraintLayout llTab, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView tvExport, @NonNull TextView tvWrongNum, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.includeTop = includeTop;
    this.llTab = llTab;
    this.magicIndicator = magicIndicator;
    this.tvExport = tvExport;
    this.tvWrongNum = tvWrongNum;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params in the XML are not resolved against any container until
    // the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so root is always the layout's own top view and
    // never the parent. When attachToParent is true, parent must be non-null or the addView call
    // below fails.
    View root = inflater.inflate(R.layout.activity_wrong_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongListBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in field order, so if several views are missing, only the first absent id in
    // this sequence is reported.
    missingId: {
      id = R.id.include_top;
      TitleBar includeTop = rootView.findViewById(id);
      if (includeTop == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      ConstraintLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_export;
      TextView tvExport = rootView.findViewById(id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tv_wrong_num;
      TextView tvWrongNum = rootView.findViewById(id);
      if (tvWrongNum == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Even when every child was found, this cast throws ClassCastException if the tree's root is
      // not a ConstraintLayout.
      return new ActivityWrongListBinding((ConstraintLayout) rootView, includeTop, llTab,
          magicIndicator, tvExport, tvWrongNum, viewpager);
    }
    // getResourceName turns the int id into a package:type/entry name, so the message names the
    // missing view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
