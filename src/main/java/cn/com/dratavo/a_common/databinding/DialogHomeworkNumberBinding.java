/*
 * Binds the dialog_homework_number layout: a RelativeLayout root holding a ConstraintLayout
 * content area, cancel and confirm text views and a VerifyEditText. inflate optionally attaches
 * the root to a parent and then delegates to bind. bind resolves the four children by ID in the
 * order they are declared and builds the binding only when all are found; otherwise it throws with
 * the resource name of the first one missing.
 */
package cn.com.dratavo.a_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.R;
import cn.com.dratavo.a_common.app.widget.edittext.VerifyEditText;

public final class DialogHomeworkNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout llContentReply;

  /**
   * Refers to the same RelativeLayout as rootView; the layout's root is exposed under this name in
   * addition to getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final VerifyEditText verifyEditText;

  private DialogHomeworkNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout llContentReply, @NonNull RelativeLayout root,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull VerifyEditText verifyEditText) {
    this.rootView = rootView;
    this.llContentReply = llContentReply;
    this.root = root;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.verifyEditText = verifyEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeworkNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeworkNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while the false
    // flag defers attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_homework_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeworkNumberBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID and report it.
    int id;
    missingId: {
      id = R.id.ll_content_reply;
      ConstraintLayout llContentReply = (ConstraintLayout) rootView.findViewById(id);
      if (llContentReply == null) {
        break missingId;
      }

      // This cast happens after the ll_content_reply lookup, so a missing content area is reported
      // as a missing view before a wrong root type would be caught.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.verifyEditText;
      VerifyEditText verifyEditText = (VerifyEditText) rootView.findViewById(id);
      if (verifyEditText == null) {
        break missingId;
      }

      return new DialogHomeworkNumberBinding((RelativeLayout) rootView, llContentReply, root,
          tvCancel, tvConfirm, verifyEditText);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null, so the
    // message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
