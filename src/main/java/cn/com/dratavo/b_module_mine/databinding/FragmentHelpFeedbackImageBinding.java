/*
 * Binds the fragment_help_feedback_image layout, whose ConstraintLayout root holds an ImageView
 * (ivDel) and a RoundImageView (ivFeedback). inflate builds the tree and hands the root to bind,
 * which finds the two children by ID and throws if either is absent, so both fields are always
 * non-null.
 */
package cn.com.dratavo.b_module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.imageview.RoundImageView;
import cn.com.dratavo.b_module_mine.R;

public final class FragmentHelpFeedbackImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDel;

  /**
   * RoundImageView comes from the project's common module; the lookup in bind requires the view at
   * iv_feedback to be of that class.
   */
  @NonNull
  public final RoundImageView ivFeedback;

  private FragmentHelpFeedbackImageBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentHelpFeedbackImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpFeedbackImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; attachment, when
    // requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_help_feedback_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpFeedbackImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If iv_del is absent, iv_feedback is never looked up and id still names iv_del in the
      // exception message.
      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      RoundImageView ivFeedback = rootView.findViewById(id);
      if (ivFeedback == null) {
        break missingId;
      }

      return new FragmentHelpFeedbackImageBinding((ConstraintLayout) rootView, ivDel, ivFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
