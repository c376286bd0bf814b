/*
 * Binds the activity_study_train_log_list_item layout, whose only bound view is its
 * ConstraintLayout root, so no child lookups happen. inflate builds the tree and hands it to bind,
 * which checks the root for null and wraps it.
 */
package cn.com.dratavo.b_module_wrongquestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_wrongquestion.R;

public final class ActivityStudyTrainLogListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityStudyTrainLogListItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyTrainLogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyTrainLogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here, and attaching is decided by the
    // check below.
    View root = inflater.inflate(R.layout.activity_study_train_log_list_item, parent, false);
    // Requires a non-null parent when true, and the one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyTrainLogListItemBinding bind(@NonNull View rootView) {
    // Casting null never throws, so without this check a null root would be stored silently and
    // fail only when getRoot is used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is thrown.
    return new ActivityStudyTrainLogListItemBinding((ConstraintLayout) rootView);
  }
}
