/*
 * Binds the fragment_login layout: an image, a MagicIndicator, a debug TextView, a ViewPager2, and
 * an included part wrapped in its own FragmentPwdThirdBinding. bind finds each child in a fixed
 * order. For the included part, it hands the found view to FragmentPwdThirdBinding.bind, so
 * callers reach that part through llThird. Any child missing at this level makes bind throw with
 * the missing id's resource name.
 */
package cn.com.dratavo.b_module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.dratavo.b_module_login.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewLogin;

  /**
   * A nested binding rather than a view; its root is the view with id ll_third inside this layout.
   */
  @NonNull
  public final FragmentPwdThirdBinding llThird;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvDebug;

  @NonNull
  public final ViewPager2 viewPagerLogin;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewLogin, @NonNull FragmentPwdThirdBinding llThird,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvDebug,
      @NonNull ViewPager2 viewPagerLogin) {
    this.rootView = rootView;
    this.imageViewLogin = imageViewLogin;
    this.llThird = llThird;
    this.magicIndicator = magicIndicator;
    this.tvDebug = tvDebug;
    this.viewPagerLogin = viewPagerLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does so when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView_login;
      ImageView imageViewLogin = (ImageView) rootView.findViewById(id);
      if (imageViewLogin == null) {
        break missingId;
      }

      id = R.id.ll_third;
      // Fetched as a plain View, since it is passed to FragmentPwdThirdBinding.bind rather than
      // stored directly.
      View llThird = rootView.findViewById(id);
      if (llThird == null) {
        break missingId;
      }
      // The nested bind runs before magic_indicator is checked, so its work happens even when a
      // later lookup then fails. Any exception it raises propagates out of this method without
      // reaching the error path below.
      FragmentPwdThirdBinding binding_llThird = FragmentPwdThirdBinding.bind(llThird);

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_debug;
      TextView tvDebug = (TextView) rootView.findViewById(id);
      if (tvDebug == null) {
        break missingId;
      }

      id = R.id.view_pager_login;
      ViewPager2 viewPagerLogin = (ViewPager2) rootView.findViewById(id);
      if (viewPagerLogin == null) {
        break missingId;
      }

      return new FragmentLoginBinding((ConstraintLayout) rootView, imageViewLogin,
          binding_llThird, magicIndicator, tvDebug, viewPagerLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
