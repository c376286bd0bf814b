/*
 * Holds typed references to the eighteen child views of the item_wrong_topic_list layout under a
 * ConstraintLayout root. The children are nine text views, three linear containers, one image and
 * five plain views. inflate creates the tree detached, adds it to the parent if asked, and passes
 * it to bind. bind looks up every id in alphabetical order of the id names, the same order as the
 * fields and constructor arguments. The first absent id stops the process with a
 * NullPointerException that carries its resource name, so the holder is only built when all
 * eighteen views are present.
 */
package cn.com.dratavo.b_module_wrongquestion2.databinding;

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

import cn.com.dratavo.b_module_wrongquestion2.R;

public final class ItemWrongTopicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView classRate;

  @NonNull
  public final TextView gradeRate;

  @NonNull
  public final ImageView ivWei;

  /**
   * Typed as View, so any widget class at line_class matches; bind checks only that the id exists.
   */
  @NonNull
  public final View lineClass;

  @NonNull
  public final View lineGroupName;

  @NonNull
  public final View lineQuestionNum;

  @NonNull
  public final View lineWei;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvClassRate;

  @NonNull
  public final TextView tvGradeRate;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvHomeworkName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvQuestionNum;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind. The parameters follow the same alphabetical order
   * as the lookups, so adding a view means inserting it at its sorted place in the fields, the
   * parameters, the assignments and the constructor call alike.
   */
  private ItemWrongTopicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView classRate, @NonNull TextView gradeRate, @NonNull ImageView ivWei,
      @NonNull View lineClass, @NonNull View lineGroupName, @NonNull View lineQuestionNum,
      @NonNull View lineWei, @NonNull LinearLayout llBottom, @NonNull LinearLayout llQuestion,
      @NonNull LinearLayout llTop, @NonNull TextView tvClassRate, @NonNull TextView tvGradeRate,
      @NonNull TextView tvGroupName, @NonNull TextView tvHomeworkName, @NonNull TextView tvNext,
      @NonNull TextView tvNum, @NonNull TextView tvQuestionNum, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.classRate = classRate;
    this.gradeRate = gradeRate;
    this.ivWei = ivWei;
    this.lineClass = lineClass;
    this.lineGroupName = lineGroupName;
    this.lineQuestionNum = lineQuestionNum;
    this.lineWei = lineWei;
    this.llBottom = llBottom;
    this.llQuestion = llQuestion;
    this.llTop = llTop;
    this.tvClassRate = tvClassRate;
    this.tvGradeRate = tvGradeRate;
    this.tvGroupName = tvGroupName;
    this.tvHomeworkName = tvHomeworkName;
    this.tvNext = tvNext;
    this.tvNum = tvNum;
    this.tvQuestionNum = tvQuestionNum;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWrongTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, leaving placement of the item root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWrongTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so the inflater returns the item root itself, which bind then casts
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_wrong_topic_list, parent, false);
    // Requires a non-null parent when true, since addView is called without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWrongTopicListBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // class_rate and tv_class_rate are separate ids and both must be present; finding one does
      // not satisfy the other.
      id = R.id.class_rate;
      TextView classRate = rootView.findViewById(id);
      if (classRate == null) {
        break missingId;
      }

      id = R.id.grade_rate;
      TextView gradeRate = rootView.findViewById(id);
      if (gradeRate == null) {
        break missingId;
      }

      id = R.id.iv_wei;
      // findViewById casts through generics, so a view at iv_wei that is not an ImageView throws
      // ClassCastException here rather than being reported as missing.
      ImageView ivWei = rootView.findViewById(id);
      if (ivWei == null) {
        break missingId;
      }

      id = R.id.line_class;
      // Plain View lookups such as this one and the other line and divider views can only fail by
      // absence, not by type.
      View lineClass = rootView.findViewById(id);
      if (lineClass == null) {
        break missingId;
      }

      id = R.id.line_group_name;
      View lineGroupName = rootView.findViewById(id);
      if (lineGroupName == null) {
        break missingId;
      }

      id = R.id.line_question_num;
      View lineQuestionNum = rootView.findViewById(id);
      if (lineQuestionNum == null) {
        break missingId;
      }

      id = R.id.line_wei;
      View lineWei = rootView.findViewById(id);
      if (lineWei == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      // The three LinearLayout lookups need those ids to sit on LinearLayout views or subclasses;
      // a different container class fails the cast.
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_question;
      LinearLayout llQuestion = rootView.findViewById(id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_class_rate;
      TextView tvClassRate = rootView.findViewById(id);
      if (tvClassRate == null) {
        break missingId;
      }

      id = R.id.tv_grade_rate;
      TextView tvGradeRate = rootView.findViewById(id);
      if (tvGradeRate == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_homework_name;
      TextView tvHomeworkName = rootView.findViewById(id);
      if (tvHomeworkName == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_num;
      // tv_num also exists in another layout of this module, but the search covers only this
      // item's subtree.
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_question_num;
      TextView tvQuestionNum = rootView.findViewById(id);
      if (tvQuestionNum == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups return non-null. The cast requires the layout root
      // to be a ConstraintLayout.
      return new ItemWrongTopicListBinding((ConstraintLayout) rootView, classRate, gradeRate,
          ivWei, lineClass, lineGroupName, lineQuestionNum, lineWei, llBottom, llQuestion, llTop,
          tvClassRate, tvGradeRate, tvGroupName, tvHomeworkName, tvNext, tvNum, tvQuestionNum,
          viewDivider);
    }
    // Only the first missing view is named. For example, if view_divider is the only absent id,
    // the seventeen earlier lookups succeed, the final check breaks out, and its resource name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
