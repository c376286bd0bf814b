/*
 * Binds the fragment_forget_pwd layout, exposing its title bar, three ClearEditText inputs, a
 * password-eye icon, a commit TextView and four more TextViews as final typed fields. inflate
 * builds the tree and calls bind. bind resolves all ten children in a fixed order and only then
 * builds the binding through the private constructor, so a returned instance never holds a null
 * view. When a child is missing, bind stops at it and throws a NullPointerException carrying that
 * child's resource name.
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

import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.a_common.app.widget.edittext.ClearEditText;
import cn.com.dratavo.b_module_login.R;

public final class FragmentForgetPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final ClearEditText editIdentify;

  @NonNull
  public final ClearEditText editNewPassword;

  @NonNull
  public final ClearEditText editPhone;

  @NonNull
  public final TitleBar includeTop;

  @NonNull
  public final ImageView ivPasswordEye;

  @NonNull
  public final TextView tvGetIdentifyCode;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip2;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentForgetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCommit, @NonNull ClearEditText editIdentify,
      @NonNull ClearEditText editNewPassword, @NonNull ClearEditText editPhone,
      @NonNull TitleBar includeTop, @NonNull ImageView ivPasswordEye,
      @NonNull TextView tvGetIdentifyCode, @NonNull TextView tvSchoolName, @NonNull TextView tvTip,
      @NonNull TextView tvTip2) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.editIdentify = editIdentify;
    this.editNewPassword = editNewPassword;
    this.editPhone = editPhone;
    this.includeTop = includeTop;
    this.ivPasswordEye = ivPasswordEye;
    this.tvGetIdentifyCode = tvGetIdentifyCode;
    this.tvSchoolName = tvSchoolName;
    this.tvTip = tvTip;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller adds getRoot() to its
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent generate layout params for the root without attaching
    // it, so addView below is the only attachment step.
    View root = inflater.inflate(R.layout.fragment_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPwdBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, and on a break it still holds the failed id. Order
    // matters for the message: if both edit_phone and tv_tip are missing, only edit_phone is
    // reported.
    missingId: {
      id = R.id.btn_commit;
      TextView btnCommit = (TextView) rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.edit_identify;
      ClearEditText editIdentify = (ClearEditText) rootView.findViewById(id);
      if (editIdentify == null) {
        break missingId;
      }

      id = R.id.edit_new_password;
      ClearEditText editNewPassword = (ClearEditText) rootView.findViewById(id);
      if (editNewPassword == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      ClearEditText editPhone = (ClearEditText) rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.include_top;
      // includeTop is looked up as a TitleBar directly, so a view with that id of another type
      // would throw ClassCastException.
      TitleBar includeTop = (TitleBar) rootView.findViewById(id);
      if (includeTop == null) {
        break missingId;
      }

      id = R.id.iv_password_eye;
      ImageView ivPasswordEye = (ImageView) rootView.findViewById(id);
      if (ivPasswordEye == null) {
        break missingId;
      }

      id = R.id.tv_get_identify_code;
      TextView tvGetIdentifyCode = (TextView) rootView.findViewById(id);
      if (tvGetIdentifyCode == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = (TextView) rootView.findViewById(id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // tv_tip_2 is the last check, so reaching the constructor below means all ten lookups
      // succeeded.
      id = R.id.tv_tip_2;
      TextView tvTip2 = (TextView) rootView.findViewById(id);
      if (tvTip2 == null) {
        break missingId;
      }

      return new FragmentForgetPwdBinding((ConstraintLayout) rootView, btnCommit, editIdentify,
          editNewPassword, editPhone, includeTop, ivPasswordEye, tvGetIdentifyCode, tvSchoolName,
          tvTip, tvTip2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
