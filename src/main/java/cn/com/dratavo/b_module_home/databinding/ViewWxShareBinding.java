/*
 * Binds the share card layout, whose root is a RadiusCardView, to seventeen typed child fields:
 * two AppCompatTextView buttons, an icon, a divider, three containers and ten text views. Both
 * inflate overloads inflate the layout and call bind, which is the only path to the private
 * constructor. bind checks each child in a fixed order and throws on the first absent one, so any
 * returned binding has every field filled and callers can use the fields without null checks.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.RadiusCardView;
import cn.com.dratavo.b_module_home.R;

public final class ViewWxShareBinding implements ViewBinding {
  /**
   * Typed as RadiusCardView so getRoot returns the card type without a cast at the call site; bind
   * casts the root to it.
   */
  @NonNull
  private final RadiusCardView rootView;

  /**
   * btnLeft, btnRight and tvTitle are AppCompatTextView, so the view with each of these ids must
   * be that class or a subclass, else the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView btnLeft;

  @NonNull
  public final AppCompatTextView btnRight;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout llBtnNormal;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAnswerTime;

  @NonNull
  public final TextView tvAnswerTimeLabel;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateTimeLabel;

  @NonNull
  public final TextView tvHomeworkName;

  @NonNull
  public final TextView tvHomeworkNameLabel;

  @NonNull
  public final TextView tvLesson;

  @NonNull
  public final TextView tvLessonLabel;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Filled field by field from bind's lookups; adding a child view means adding it here, as a
   * field, and as a lookup in bind.
   */
  private ViewWxShareBinding(@NonNull RadiusCardView rootView,
      @NonNull AppCompatTextView btnLeft, @NonNull AppCompatTextView btnRight,
      @NonNull ImageView ivIcon, @NonNull View line, @NonNull ConstraintLayout llBtnNormal,
      @NonNull ConstraintLayout llContent, @NonNull LinearLayout llRoot,
      @NonNull TextView tvAnswerTime, @NonNull TextView tvAnswerTimeLabel,
      @NonNull TextView tvCreateTime, @NonNull TextView tvCreateTimeLabel,
      @NonNull TextView tvHomeworkName, @NonNull TextView tvHomeworkNameLabel,
      @NonNull TextView tvLesson, @NonNull TextView tvLessonLabel, @NonNull TextView tvTips,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.ivIcon = ivIcon;
    this.line = line;
    this.llBtnNormal = llBtnNormal;
    this.llContent = llContent;
    this.llRoot = llRoot;
    this.tvAnswerTime = tvAnswerTime;
    this.tvAnswerTimeLabel = tvAnswerTimeLabel;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeLabel = tvCreateTimeLabel;
    this.tvHomeworkName = tvHomeworkName;
    this.tvHomeworkNameLabel = tvHomeworkNameLabel;
    this.tvLesson = tvLesson;
    this.tvLessonLabel = tvLessonLabel;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RadiusCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWxShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the card gets no layout params from a container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWxShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it while
    // leaving the adding to addView, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_wx_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWxShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order; when several ids are absent, the first in this sequence is the
      // one reported.
      id = R.id.btn_left;
      AppCompatTextView btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      AppCompatTextView btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_btn_normal;
      ConstraintLayout llBtnNormal = rootView.findViewById(id);
      if (llBtnNormal == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ConstraintLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_answer_time;
      TextView tvAnswerTime = rootView.findViewById(id);
      if (tvAnswerTime == null) {
        break missingId;
      }

      id = R.id.tv_answer_time_label;
      TextView tvAnswerTimeLabel = rootView.findViewById(id);
      if (tvAnswerTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_create_time_label;
      TextView tvCreateTimeLabel = rootView.findViewById(id);
      if (tvCreateTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_homework_name;
      TextView tvHomeworkName = rootView.findViewById(id);
      if (tvHomeworkName == null) {
        break missingId;
      }

      id = R.id.tv_homework_name_label;
      TextView tvHomeworkNameLabel = rootView.findViewById(id);
      if (tvHomeworkNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_lesson;
      TextView tvLesson = rootView.findViewById(id);
      if (tvLesson == null) {
        break missingId;
      }

      id = R.id.tv_lesson_label;
      TextView tvLessonLabel = rootView.findViewById(id);
      if (tvLessonLabel == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all seventeen lookups succeed, so a non-card root with every
      // child present fails here with ClassCastException.
      return new ViewWxShareBinding((RadiusCardView) rootView, btnLeft, btnRight, ivIcon, line,
          llBtnNormal, llContent, llRoot, tvAnswerTime, tvAnswerTimeLabel, tvCreateTime,
          tvCreateTimeLabel, tvHomeworkName, tvHomeworkNameLabel, tvLesson, tvLessonLabel, tvTips,
          tvTitle);
    }
    // Example: if tv_lesson and tv_tips are both absent, the break after tv_lesson leaves id set
    // to it, and the message names that id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
