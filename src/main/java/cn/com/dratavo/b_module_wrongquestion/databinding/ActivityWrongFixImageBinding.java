/*
 * Binds the activity_wrong_fix_image layout, a ConstraintLayout root holding an ImageView and a
 * RoundImageView. inflate reads the layout and passes its root to bind. bind finds iv_del and then
 * iv_feedback, and either builds the binding or throws with the first missing id's resource name.
 */
package cn.com.dratavo.b_module_wrongquestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.imageview.RoundImageView;
import cn.com.dratavo.b_module_wrongquestion.R;

public final class ActivityWrongFixImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final RoundImageView ivFeedback;

  private ActivityWrongFixImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDel, @NonNull RoundImageView ivFeedback) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivFeedback = ivFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongFixImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongFixImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the layout root. Attaching to the
    // parent happens only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wrong_fix_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongFixImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      // The result is cast to RoundImageView on assignment, so a plain ImageView with this id
      // throws ClassCastException rather than the missing-id error.
      RoundImageView ivFeedback = rootView.findViewById(id);
      if (ivFeedback == null) {
        break missingId;
      }

      return new ActivityWrongFixImageBinding((ConstraintLayout) rootView, ivDel, ivFeedback);
    }
    // With iv_del absent, the message ends in id/iv_del and iv_feedback is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
