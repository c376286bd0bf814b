/*
 * Binds the activity_weak_topic_list_item layout and its eleven child views, images, a divider
 * view, two containers and five text labels, to final typed fields under a ConstraintLayout root.
 * inflate creates the tree, and bind resolves every child in a fixed order before constructing the
 * instance. The first lookup that returns null ends binding with a NullPointerException naming
 * that id, and a wrong view type ends it with ClassCastException. The result holds one tree's
 * views only, so each inflated row needs its own binding.
 */
package cn.com.dratavo.b_module_wrongquestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_wrongquestion.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityWeakTopicListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CircleImageView from the hdodenhof library, so the view under iv_title_circle must be
   * that class or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final CircleImageView ivTitleCircle;

  @NonNull
  public final ImageView ivTitleLog;

  @NonNull
  public final ImageView ivTrainLastTime;

  /**
   * A plain View needing no cast, so any view type under line_question_num is accepted.
   */
  @NonNull
  public final View lineQuestionNum;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrainLastTime;

  @NonNull
  public final TextView tvTrainNum;

  @NonNull
  public final TextView tvTrainTime;

  private ActivityWeakTopicListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivTitleCircle, @NonNull ImageView ivTitleLog,
      @NonNull ImageView ivTrainLastTime, @NonNull View lineQuestionNum,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llTop, @NonNull TextView tvScore,
      @NonNull TextView tvTitle, @NonNull TextView tvTrainLastTime, @NonNull TextView tvTrainNum,
      @NonNull TextView tvTrainTime) {
    this.rootView = rootView;
    this.ivTitleCircle = ivTitleCircle;
    this.ivTitleLog = ivTitleLog;
    this.ivTrainLastTime = ivTrainLastTime;
    this.lineQuestionNum = lineQuestionNum;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
    this.tvTrainLastTime = tvTrainLastTime;
    this.tvTrainNum = tvTrainNum;
    this.tvTrainTime = tvTrainTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeakTopicListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeakTopicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, letting a non-null parent supply layout params while the check below
    // decides attachment.
    View root = inflater.inflate(R.layout.activity_weak_topic_list_item, parent, false);
    // A true flag requires a non-null parent; the one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeakTopicListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be reported.
    int id;
    // The eleven lookups share one id variable; e.g. if only tv_train_time is absent, the first
    // ten succeed, id ends as R.id.tv_train_time and the break jumps to the code after the block.
    missingId: {
      id = R.id.iv_title_circle;
      CircleImageView ivTitleCircle = (CircleImageView) rootView.findViewById(id);
      if (ivTitleCircle == null) {
        break missingId;
      }

      id = R.id.iv_title_log;
      ImageView ivTitleLog = (ImageView) rootView.findViewById(id);
      if (ivTitleLog == null) {
        break missingId;
      }

      id = R.id.iv_train_last_time;
      ImageView ivTrainLastTime = (ImageView) rootView.findViewById(id);
      if (ivTrainLastTime == null) {
        break missingId;
      }

      id = R.id.line_question_num;
      View lineQuestionNum = rootView.findViewById(id);
      if (lineQuestionNum == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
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

      id = R.id.tv_train_last_time;
      TextView tvTrainLastTime = (TextView) rootView.findViewById(id);
      if (tvTrainLastTime == null) {
        break missingId;
      }

      id = R.id.tv_train_num;
      TextView tvTrainNum = (TextView) rootView.findViewById(id);
      if (tvTrainNum == null) {
        break missingId;
      }

      id = R.id.tv_train_time;
      TextView tvTrainTime = (TextView) rootView.findViewById(id);
      if (tvTrainTime == null) {
        break missingId;
      }

      // Reached only after all eleven children were found; the root must be a ConstraintLayout or
      // this cast throws.
      return new ActivityWeakTopicListItemBinding((ConstraintLayout) rootView, ivTitleCircle,
          ivTitleLog, ivTrainLastTime, lineQuestionNum, llBottom, llTop, tvScore, tvTitle,
          tvTrainLastTime, tvTrainNum, tvTrainTime);
    }
    // Converts the failing numeric id into a readable resource name such as one ending in
    // ":id/tv_train_time" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
