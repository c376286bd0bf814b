/*
 * Gives typed access to the ten views of R.layout.activity_study_train_log_list, which include a
 * SwipeRefreshLayout wrapping a RecyclerView, a CircleImageView and four TextViews. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each id in a fixed order
 * and, only when all ten exist, builds the binding through the private constructor. The first id
 * not found ends the lookups and is reported in a NullPointerException, so a partly filled binding
 * is never returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_wrongquestion.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityStudyTrainLogListBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. It is also the view every lookup in bind searched.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivTopicCircle;

  /**
   * Unlike the study-train layout, where ll_content is a ConstraintLayout, this layout's
   * ll_content is a LinearLayout, so the field type follows this layout alone.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTopicTips;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvTopicName;

  @NonNull
  public final TextView tvTopicScore;

  @NonNull
  public final TextView tvTrainNum;

  @NonNull
  public final TextView tvTrainQuestionNum;

  /**
   * Private, so every instance comes from bind with all ten views already known to be non-null.
   */
  private ActivityStudyTrainLogListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivTopicCircle, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llTopicTips,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvTopicName, @NonNull TextView tvTopicScore, @NonNull TextView tvTrainNum,
      @NonNull TextView tvTrainQuestionNum) {
    this.rootView = rootView;
    this.ivTopicCircle = ivTopicCircle;
    this.llContent = llContent;
    this.llTop = llTop;
    this.llTopicTips = llTopicTips;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvTopicName = tvTopicName;
    this.tvTopicScore = tvTopicScore;
    this.tvTrainNum = tvTrainNum;
    this.tvTrainQuestionNum = tvTrainQuestionNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyTrainLogListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyTrainLogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only shapes the root's layout params, and attaching
    // is done through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_study_train_log_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyTrainLogListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The ten lookups share one exit. For example, if the first four ids resolve but recyclerView
    // does not, id holds R.id.recyclerView when control breaks out, and swipeRefresh and the
    // TextViews are never searched.
    missingId: {
      id = R.id.iv_topic_circle;
      CircleImageView ivTopicCircle = (CircleImageView) rootView.findViewById(id);
      if (ivTopicCircle == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // The cast is checked against the view actually found. If the ll_content in this layout were
      // some other class, this line would throw ClassCastException, not the missing-view
      // exception.
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = (LinearLayout) rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_topic_tips;
      LinearLayout llTopicTips = (LinearLayout) rootView.findViewById(id);
      if (llTopicTips == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // Reached only when the RecyclerView was found. The order of these checks decides which id
      // the exception names if several are missing.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView tvTopicName = (TextView) rootView.findViewById(id);
      if (tvTopicName == null) {
        break missingId;
      }

      id = R.id.tv_topic_score;
      TextView tvTopicScore = (TextView) rootView.findViewById(id);
      if (tvTopicScore == null) {
        break missingId;
      }

      id = R.id.tv_train_num;
      TextView tvTrainNum = (TextView) rootView.findViewById(id);
      if (tvTrainNum == null) {
        break missingId;
      }

      id = R.id.tv_train_question_num;
      TextView tvTrainQuestionNum = (TextView) rootView.findViewById(id);
      if (tvTrainQuestionNum == null) {
        break missingId;
      }

      // Casts the root itself, so the layout's top-level element must be a ConstraintLayout.
      return new ActivityStudyTrainLogListBinding((ConstraintLayout) rootView, ivTopicCircle,
          llContent, llTop, llTopicTips, recyclerView, swipeRefresh, tvTopicName, tvTopicScore,
          tvTrainNum, tvTrainQuestionNum);
    }
    // Only reached through a break, so id always holds the id that was not found. getResourceName
    // renders it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
