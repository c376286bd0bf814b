/*
 * Gives typed access to the seven views of R.layout.activity_study_train_log_list_item1: three
 * containers and four TextViews. Both inflate overloads inflate the layout and hand its root to
 * bind. bind checks each id in turn and builds the binding only when all are present. The first
 * absent id ends the checks and is named in a NullPointerException.
 */
package cn.com.dratavo.b_module_wrongquestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_wrongquestion.R;

public final class ActivityStudyTrainLogListItem1Binding implements ViewBinding {
  /**
   * Returned by getRoot and used as the search root for every lookup in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrainCount;

  @NonNull
  public final TextView tvTrainTime;

  /**
   * Private, so each instance comes from bind with all seven views confirmed non-null.
   */
  private ActivityStudyTrainLogListItem1Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull ConstraintLayout llContent,
      @NonNull LinearLayout llTop, @NonNull TextView tvScore, @NonNull TextView tvTitle,
      @NonNull TextView tvTrainCount, @NonNull TextView tvTrainTime) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.llTop = llTop;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
    this.tvTrainCount = tvTrainCount;
    this.tvTrainTime = tvTrainTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyTrainLogListItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps the layout params it gets without a container and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyTrainLogListItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent only supplies layout params, and addView
    // below attaches, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_study_train_log_list_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyTrainLogListItem1Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Checks run in field order. For example, if ll_bottom and ll_content are found but ll_top is
    // not, the block exits with id equal to R.id.ll_top, and the four TextViews are never
    // searched.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // Here ll_content is cast to ConstraintLayout, while the log list layout uses a LinearLayout
      // under the same id name; each binding's casts match only its own layout.
      ConstraintLayout llContent = (ConstraintLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = (LinearLayout) rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = (TextView) rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_train_count;
      TextView tvTrainCount = (TextView) rootView.findViewById(id);
      if (tvTrainCount == null) {
        break missingId;
      }

      id = R.id.tv_train_time;
      TextView tvTrainTime = (TextView) rootView.findViewById(id);
      if (tvTrainTime == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new ActivityStudyTrainLogListItem1Binding((ConstraintLayout) rootView, llBottom,
          llContent, llTop, tvScore, tvTitle, tvTrainCount, tvTrainTime);
    }
    // Reached only after a break, so id names the missing view; getResourceName gives its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
