/*
 * Binds the fragment_setting layout: a title bar; three RelativeLayout rows (llPhone, llPwd,
 * llWechat), each with an arrow ImageView; tvPhone and tvWechat texts; and a tvExit text. bind
 * looks up all ten children by ID in a fixed order and builds the binding only when every one
 * exists. The first missing child aborts the lookup with its resource name. The password row has
 * only its layout and arrow here, with no text view of its own.
 */
package cn.com.dratavo.b_module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.b_module_mine.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar includeTop;

  @NonNull
  public final ImageView ivArrowPhone;

  @NonNull
  public final ImageView ivArrowPwd;

  @NonNull
  public final ImageView ivArrowWechat;

  /**
   * These rows are bound as RelativeLayout, so the views with these IDs must be RelativeLayouts or
   * the assignments in bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout llPhone;

  @NonNull
  public final RelativeLayout llPwd;

  @NonNull
  public final RelativeLayout llWechat;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWechat;

  private FragmentSettingBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar includeTop,
      @NonNull ImageView ivArrowPhone, @NonNull ImageView ivArrowPwd,
      @NonNull ImageView ivArrowWechat, @NonNull RelativeLayout llPhone,
      @NonNull RelativeLayout llPwd, @NonNull RelativeLayout llWechat, @NonNull TextView tvExit,
      @NonNull TextView tvPhone, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.includeTop = includeTop;
    this.ivArrowPhone = ivArrowPhone;
    this.ivArrowPwd = ivArrowPwd;
    this.ivArrowWechat = ivArrowWechat;
    this.llPhone = llPhone;
    this.llPwd = llPwd;
    this.llWechat = llWechat;
    this.tvExit = tvExit;
    this.tvPhone = tvPhone;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added to it below when attachToParent is
    // true, so bind always receives the settings root.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, since parent is only checked for null
      // implicitly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in declaration order. Any null breaks out with id still naming that view, so
    // only the first missing one is ever reported.
    missingId: {
      id = R.id.include_top;
      TitleBar includeTop = rootView.findViewById(id);
      if (includeTop == null) {
        break missingId;
      }

      id = R.id.iv_arrow_phone;
      ImageView ivArrowPhone = rootView.findViewById(id);
      if (ivArrowPhone == null) {
        break missingId;
      }

      id = R.id.iv_arrow_pwd;
      ImageView ivArrowPwd = rootView.findViewById(id);
      if (ivArrowPwd == null) {
        break missingId;
      }

      id = R.id.iv_arrow_wechat;
      ImageView ivArrowWechat = rootView.findViewById(id);
      if (ivArrowWechat == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      RelativeLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_pwd;
      RelativeLayout llPwd = rootView.findViewById(id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      RelativeLayout llWechat = rootView.findViewById(id);
      if (llWechat == null) {
        break missingId;
      }

      // Bound as TextView, so any TextView subclass with this ID satisfies the lookup.
      id = R.id.tv_exit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed. The cast requires the layout's top view to be a
      // ConstraintLayout.
      return new FragmentSettingBinding((ConstraintLayout) rootView, includeTop, ivArrowPhone,
          ivArrowPwd, ivArrowWechat, llPhone, llPwd, llWechat, tvExit, tvPhone, tvWechat);
    }
    // Turns the numeric ID that ended the block into its resource name, which the
    // NullPointerException message then includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
