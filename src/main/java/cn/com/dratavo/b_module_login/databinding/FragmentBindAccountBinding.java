/*
 * Holds typed references to the views of the fragment_bind_account layout: two ClearEditText
 * inputs, a password-eye icon, cancel and login buttons, and two labels. inflate builds the tree
 * and delegates to bind. bind looks up each child by id in a fixed order and returns a binding
 * only when all seven are present; otherwise it throws, naming the first missing id. The fields
 * are final, so a binding always refers to the views of the single tree it was built from.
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

import cn.com.dratavo.a_common.app.widget.edittext.ClearEditText;
import cn.com.dratavo.b_module_login.R;

public final class FragmentBindAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final ClearEditText editPwd;

  @NonNull
  public final ClearEditText editTeacher;

  @NonNull
  public final ImageView ivPasswordEye;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvTitle;

  private FragmentBindAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnLogin, @NonNull ClearEditText editPwd,
      @NonNull ClearEditText editTeacher, @NonNull ImageView ivPasswordEye,
      @NonNull TextView tvSchoolName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLogin = btnLogin;
    this.editPwd = editPwd;
    this.editTeacher = editTeacher;
    this.ivPasswordEye = ivPasswordEye;
    this.tvSchoolName = tvSchoolName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root's layout params from the XML
    // are not resolved against a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for layout params but never attached here; attachment is
    // done by addView below only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bind_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindAccountBinding bind(@NonNull View rootView) {
    // Shared across every lookup so the error path after the block knows which id failed.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = (TextView) rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edit_pwd;
      ClearEditText editPwd = (ClearEditText) rootView.findViewById(id);
      if (editPwd == null) {
        break missingId;
      }

      id = R.id.edit_teacher;
      ClearEditText editTeacher = (ClearEditText) rootView.findViewById(id);
      if (editTeacher == null) {
        break missingId;
      }

      id = R.id.iv_password_eye;
      ImageView ivPasswordEye = (ImageView) rootView.findViewById(id);
      if (ivPasswordEye == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = (TextView) rootView.findViewById(id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentBindAccountBinding((ConstraintLayout) rootView, btnCancel, btnLogin,
          editPwd, editTeacher, ivPasswordEye, tvSchoolName, tvTitle);
    }
    // getResourceName turns the failing int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
