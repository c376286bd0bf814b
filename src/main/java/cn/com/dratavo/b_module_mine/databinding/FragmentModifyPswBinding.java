/*
 * Wraps the inflated fragment_modify_psw layout in an object holding typed references to its
 * submit text, three ClearEditText fields, title bar, three eye icons and tip text. Either inflate
 * overload creates the view tree and passes its top view to bind. bind looks up each required
 * child by ID and builds the instance only when all nine are found. Every field is final and set
 * once in the private constructor, so a binding stays tied to the one view tree it was built from.
 */
package cn.com.dratavo.b_module_mine.databinding;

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
import cn.com.dratavo.b_module_mine.R;

public final class FragmentModifyPswBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ClearEditText etNewPsw;

  @NonNull
  public final ClearEditText etNewPswConfirm;

  @NonNull
  public final ClearEditText etOldPsw;

  @NonNull
  public final TitleBar includeTop;

  @NonNull
  public final ImageView ivPasswordEye;

  @NonNull
  public final ImageView ivPasswordEye1;

  @NonNull
  public final ImageView ivPasswordEye2;

  @NonNull
  public final TextView tvTip;

  private FragmentModifyPswBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSubmit,
      @NonNull ClearEditText etNewPsw, @NonNull ClearEditText etNewPswConfirm,
      @NonNull ClearEditText etOldPsw, @NonNull TitleBar includeTop,
      @NonNull ImageView ivPasswordEye, @NonNull ImageView ivPasswordEye1,
      @NonNull ImageView ivPasswordEye2, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etNewPsw = etNewPsw;
    this.etNewPswConfirm = etNewPswConfirm;
    this.etOldPsw = etOldPsw;
    this.includeTop = includeTop;
    this.ivPasswordEye = ivPasswordEye;
    this.ivPasswordEye1 = ivPasswordEye1;
    this.ivPasswordEye2 = ivPasswordEye2;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModifyPswBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to generate layout params for, so the
    // root's own XML layout attributes go unresolved until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModifyPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is still
    // passed so the root gets layout params for it. Attaching happens separately below, so bind
    // always receives the inflated root rather than the parent that inflate would return if
    // attaching.
    View root = inflater.inflate(R.layout.fragment_modify_psw, parent, false);
    if (attachToParent) {
      // parent is @Nullable, so a call with attachToParent true and a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModifyPswBinding bind(@NonNull View rootView) {
    // Holds the ID being checked. When a lookup fails, the labeled block is left with id still set
    // to the missing one, and the message below reports it.
    int id;
    missingId: {
      id = R.id.btn_submit;
      // findViewById searches the root and its descendants and returns null when no view has this
      // ID. A view with the ID but of another type fails with ClassCastException at this
      // assignment instead.
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_new_psw;
      ClearEditText etNewPsw = rootView.findViewById(id);
      if (etNewPsw == null) {
        break missingId;
      }

      id = R.id.et_new_psw_confirm;
      ClearEditText etNewPswConfirm = rootView.findViewById(id);
      if (etNewPswConfirm == null) {
        break missingId;
      }

      id = R.id.et_old_psw;
      ClearEditText etOldPsw = rootView.findViewById(id);
      if (etOldPsw == null) {
        break missingId;
      }

      id = R.id.include_top;
      TitleBar includeTop = rootView.findViewById(id);
      if (includeTop == null) {
        break missingId;
      }

      id = R.id.iv_password_eye;
      ImageView ivPasswordEye = rootView.findViewById(id);
      if (ivPasswordEye == null) {
        break missingId;
      }

      id = R.id.iv_password_eye1;
      ImageView ivPasswordEye1 = rootView.findViewById(id);
      if (ivPasswordEye1 == null) {
        break missingId;
      }

      id = R.id.iv_password_eye2;
      ImageView ivPasswordEye2 = rootView.findViewById(id);
      if (ivPasswordEye2 == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new FragmentModifyPswBinding((ConstraintLayout) rootView, btnSubmit, etNewPsw,
          etNewPswConfirm, etOldPsw, includeTop, ivPasswordEye, ivPasswordEye1, ivPasswordEye2,
          tvTip);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception names the
    // missing view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
