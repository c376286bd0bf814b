/*
 * Gives typed access to the three views of R.layout.activity_study_train_log_list_item0_time: a
 * CircleImageView, a VerticalDashedLineView and a TextView. Both inflate overloads inflate the
 * layout and hand its root to bind. bind resolves the three ids in order and either returns the
 * binding or throws, naming the first one that was absent.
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

import cn.com.dratavo.a_common.app.widget.recyclerview.VerticalDashedLineView;
import cn.com.dratavo.b_module_wrongquestion.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityStudyTrainLogListItem0TimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivTime;

  @NonNull
  public final VerticalDashedLineView lineTimeTop;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private ActivityStudyTrainLogListItem0TimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivTime, @NonNull VerticalDashedLineView lineTimeTop,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivTime = ivTime;
    this.lineTimeTop = lineTimeTop;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyTrainLogListItem0TimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyTrainLogListItem0TimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. Attaching is left to addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_study_train_log_list_item0_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyTrainLogListItem0TimeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If iv_time is absent, the block exits at once with id set to R.id.iv_time, and line_time_top
    // and tv_time are not looked up.
    missingId: {
      id = R.id.iv_time;
      CircleImageView ivTime = (CircleImageView) rootView.findViewById(id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.line_time_top;
      // The cast expects the VerticalDashedLineView class; a view of any other class under this id
      // throws ClassCastException.
      VerticalDashedLineView lineTimeTop = (VerticalDashedLineView) rootView.findViewById(id);
      if (lineTimeTop == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityStudyTrainLogListItem0TimeBinding((ConstraintLayout) rootView, ivTime,
          lineTimeTop, tvTime);
    }
    // id holds the id whose lookup failed; its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
