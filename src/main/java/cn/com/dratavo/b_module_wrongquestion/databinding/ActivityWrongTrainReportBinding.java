/*
 * Binds seventeen child views of the activity_wrong_train_report layout, covering top images, a
 * title area, two action areas, a scrolling content area, a result container and several text
 * views. Either inflate overload creates the tree and passes its root to bind. bind finds each
 * child by id in a fixed sequence, stops at the first one that is missing, and reports it with its
 * resource name. Only when every child is found does it cast the root and call the private
 * constructor. The fields are final and stay tied to that one inflated tree.
 */
package cn.com.dratavo.b_module_wrongquestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_wrongquestion.R;

public final class ActivityWrongTrainReportBinding implements ViewBinding {
  /**
   * The ConstraintLayout that getRoot returns. It is the view passed to bind, after a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgTop;

  /**
   * Typed as a plain View, so only View methods are available without a further cast.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ConstraintLayout llActionWeak;

  @NonNull
  public final ConstraintLayout llActionWrong;

  /**
   * Despite its prefix this is a ScrollView. The field type, not the name, shows which class bind
   * expects for this id.
   */
  @NonNull
  public final ScrollView llContent;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final TextView tvAboutWrongQuestion;

  @NonNull
  public final TextView tvTrainAgain;

  @NonNull
  public final TextView tvTrainAgainTopic;

  @NonNull
  public final TextView tvTrainNextTopic;

  @NonNull
  public final TextView tvTrainResult;

  @NonNull
  public final TextView tvTrainResultTips;

  @NonNull
  public final TextView tvTrainResultTipsBackup;

  /**
   * Likewise this is a LinearLayout, not a TextView, so TextView methods cannot be called on it
   * without a failing cast.
   */
  @NonNull
  public final LinearLayout tvTrainTopicList;

  /**
   * The constructor is private, so every instance comes from bind and all eighteen arguments are
   * already known to be non-null.
   */
  private ActivityWrongTrainReportBinding(@NonNull ConstraintLayout rootView, @NonNull View bgTop,
      @NonNull View fakeStatusBar, @NonNull ImageView ivReturn, @NonNull ImageView ivTop,
      @NonNull ConstraintLayout llActionWeak, @NonNull ConstraintLayout llActionWrong,
      @NonNull ScrollView llContent, @NonNull LinearLayout llResult,
      @NonNull ConstraintLayout llTitle, @NonNull TextView tvAboutWrongQuestion,
      @NonNull TextView tvTrainAgain, @NonNull TextView tvTrainAgainTopic,
      @NonNull TextView tvTrainNextTopic, @NonNull TextView tvTrainResult,
      @NonNull TextView tvTrainResultTips, @NonNull TextView tvTrainResultTipsBackup,
      @NonNull LinearLayout tvTrainTopicList) {
    this.rootView = rootView;
    this.bgTop = bgTop;
    this.fakeStatusBar = fakeStatusBar;
    this.ivReturn = ivReturn;
    this.ivTop = ivTop;
    this.llActionWeak = llActionWeak;
    this.llActionWrong = llActionWrong;
    this.llContent = llContent;
    this.llResult = llResult;
    this.llTitle = llTitle;
    this.tvAboutWrongQuestion = tvAboutWrongQuestion;
    this.tvTrainAgain = tvTrainAgain;
    this.tvTrainAgainTopic = tvTrainAgainTopic;
    this.tvTrainNextTopic = tvTrainNextTopic;
    this.tvTrainResult = tvTrainResult;
    this.tvTrainResultTips = tvTrainResultTips;
    this.tvTrainResultTipsBackup = tvTrainResultTipsBackup;
    this.tvTrainTopicList = tvTrainTopicList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongTrainReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned tree is detached, and its root layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongTrainReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so bind receives the layout's own root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.activity_wrong_train_report, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and it then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongTrainReportBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Seventeen lookups run in this order. If both ll_content and tv_train_result are missing, the
    // message names ll_content, because it comes first.
    missingId: {
      id = R.id.bg_top;
      View bgTop = rootView.findViewById(id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_action_weak;
      ConstraintLayout llActionWeak = rootView.findViewById(id);
      if (llActionWeak == null) {
        break missingId;
      }

      id = R.id.ll_action_wrong;
      ConstraintLayout llActionWrong = rootView.findViewById(id);
      if (llActionWrong == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // findViewById infers the ScrollView type from the assignment. A view with this id of
      // another class throws ClassCastException instead of reaching the null check.
      ScrollView llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = rootView.findViewById(id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.ll_title;
      ConstraintLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_about_wrong_question;
      TextView tvAboutWrongQuestion = rootView.findViewById(id);
      if (tvAboutWrongQuestion == null) {
        break missingId;
      }

      id = R.id.tv_train_again;
      TextView tvTrainAgain = rootView.findViewById(id);
      if (tvTrainAgain == null) {
        break missingId;
      }

      id = R.id.tv_train_again_topic;
      TextView tvTrainAgainTopic = rootView.findViewById(id);
      if (tvTrainAgainTopic == null) {
        break missingId;
      }

      id = R.id.tv_train_next_topic;
      TextView tvTrainNextTopic = rootView.findViewById(id);
      if (tvTrainNextTopic == null) {
        break missingId;
      }

      id = R.id.tv_train_result;
      TextView tvTrainResult = rootView.findViewById(id);
      if (tvTrainResult == null) {
        break missingId;
      }

      id = R.id.tv_train_result_tips;
      TextView tvTrainResultTips = rootView.findViewById(id);
      if (tvTrainResultTips == null) {
        break missingId;
      }

      id = R.id.tv_train_result_tips_backup;
      TextView tvTrainResultTipsBackup = rootView.findViewById(id);
      if (tvTrainResultTipsBackup == null) {
        break missingId;
      }

      id = R.id.tv_train_topic_list;
      // This lookup likewise infers LinearLayout. Per the earlier note on this field, its id must
      // belong to a LinearLayout.
      LinearLayout tvTrainTopicList = rootView.findViewById(id);
      if (tvTrainTopicList == null) {
        break missingId;
      }

      // The root cast happens only after all children are found. A root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ActivityWrongTrainReportBinding((ConstraintLayout) rootView, bgTop, fakeStatusBar,
          ivReturn, ivTop, llActionWeak, llActionWrong, llContent, llResult, llTitle,
          tvAboutWrongQuestion, tvTrainAgain, tvTrainAgainTopic, tvTrainNextTopic, tvTrainResult,
          tvTrainResultTips, tvTrainResultTipsBackup, tvTrainTopicList);
    }
    // The id still held in the variable is the failing one. getResourceName turns it into a
    // package:type/entry string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
