/*
 * Binds the top section of the study screen: a LinearLayout root with three ConstraintLayout
 * groups, for log, question and share. Each group is paired with an image, a label text view and
 * an unread text view. inflate builds the section and passes it to bind, which resolves twelve IDs
 * in a fixed order and returns an instance only when every lookup succeeds. The public final
 * fields hold the same view objects found in the tree, so changes made through them show on screen
 * directly.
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

/**
 * 学习模块上部分
 */
public final class FragmentStudyMainTopBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as LinearLayout, matching the cast applied in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLog;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivShare;

  /**
   * Each of the three groups is a ConstraintLayout; its image, label and unread views are separate
   * fields rather than reached through the group.
   */
  @NonNull
  public final ConstraintLayout llLog;

  @NonNull
  public final ConstraintLayout llQuestion;

  @NonNull
  public final ConstraintLayout llShare;

  @NonNull
  public final TextView tvLogLabel;

  @NonNull
  public final TextView tvQuestionLabel;

  @NonNull
  public final TextView tvShareLabel;

  @NonNull
  public final TextView tvUnreadLog;

  @NonNull
  public final TextView tvUnreadQuestion;

  @NonNull
  public final TextView tvUnreadShare;

  /**
   * Thirteen parameters, twelve of them repeating view types, so the argument order must follow
   * the bind call exactly; swapping two TextViews would still compile.
   */
  private FragmentStudyMainTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLog,
      @NonNull ImageView ivQuestion, @NonNull ImageView ivShare, @NonNull ConstraintLayout llLog,
      @NonNull ConstraintLayout llQuestion, @NonNull ConstraintLayout llShare,
      @NonNull TextView tvLogLabel, @NonNull TextView tvQuestionLabel,
      @NonNull TextView tvShareLabel, @NonNull TextView tvUnreadLog,
      @NonNull TextView tvUnreadQuestion, @NonNull TextView tvUnreadShare) {
    this.rootView = rootView;
    this.ivLog = ivLog;
    this.ivQuestion = ivQuestion;
    this.ivShare = ivShare;
    this.llLog = llLog;
    this.llQuestion = llQuestion;
    this.llShare = llShare;
    this.tvLogLabel = tvLogLabel;
    this.tvQuestionLabel = tvQuestionLabel;
    this.tvShareLabel = tvShareLabel;
    this.tvUnreadLog = tvUnreadLog;
    this.tvUnreadQuestion = tvUnreadQuestion;
    this.tvUnreadShare = tvUnreadShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyMainTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyMainTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, the root is added
    // afterwards, which fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_study_main_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyMainTopBinding bind(@NonNull View rootView) {
    // Overwritten before each of the twelve lookups; every break in the labeled block lands on the
    // shared throw with this value.
    int id;
    missingId: {
      id = R.id.iv_log;
      ImageView ivLog = (ImageView) rootView.findViewById(id);
      if (ivLog == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = (ImageView) rootView.findViewById(id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_log;
      ConstraintLayout llLog = (ConstraintLayout) rootView.findViewById(id);
      if (llLog == null) {
        break missingId;
      }

      id = R.id.ll_question;
      ConstraintLayout llQuestion = (ConstraintLayout) rootView.findViewById(id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.ll_share;
      ConstraintLayout llShare = (ConstraintLayout) rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tv_log_label;
      TextView tvLogLabel = (TextView) rootView.findViewById(id);
      if (tvLogLabel == null) {
        break missingId;
      }

      id = R.id.tv_question_label;
      TextView tvQuestionLabel = (TextView) rootView.findViewById(id);
      if (tvQuestionLabel == null) {
        break missingId;
      }

      id = R.id.tv_share_label;
      TextView tvShareLabel = (TextView) rootView.findViewById(id);
      if (tvShareLabel == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are missing, only the first in this
      // order from iv_log onward is reported.
      id = R.id.tv_unread_log;
      TextView tvUnreadLog = (TextView) rootView.findViewById(id);
      if (tvUnreadLog == null) {
        break missingId;
      }

      id = R.id.tv_unread_question;
      TextView tvUnreadQuestion = (TextView) rootView.findViewById(id);
      if (tvUnreadQuestion == null) {
        break missingId;
      }

      id = R.id.tv_unread_share;
      TextView tvUnreadShare = (TextView) rootView.findViewById(id);
      if (tvUnreadShare == null) {
        break missingId;
      }

      return new FragmentStudyMainTopBinding((LinearLayout) rootView, ivLog, ivQuestion, ivShare,
          llLog, llQuestion, llShare, tvLogLabel, tvQuestionLabel, tvShareLabel, tvUnreadLog,
          tvUnreadQuestion, tvUnreadShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout with everything except tv_unread_share passes eleven checks, leaves id at
    // R.id.tv_unread_share and throws with that name; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
