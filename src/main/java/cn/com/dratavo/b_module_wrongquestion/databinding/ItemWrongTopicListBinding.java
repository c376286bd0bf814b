/*
 * Binds the item_wrong_topic_list layout to eighteen typed child fields plus its ConstraintLayout
 * root. inflate creates the view tree without attaching it and passes it to bind. bind finds every
 * child by ID in a fixed order and builds the binding through the private constructor. The first
 * ID not found ends binding with a NullPointerException carrying that ID's resource name. Because
 * each field is set once from a successful lookup, every field is non-null after bind returns.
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

public final class ItemWrongTopicListBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView classRate;

  @NonNull
  public final TextView gradeRate;

  @NonNull
  public final ImageView ivWei;

  /**
   * lineClass, lineGroupName, lineQuestionNum, lineWei and viewDivider are typed as plain View, so
   * the layout may use any view class for them and callers get only View methods.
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
   * Takes the root and the eighteen children in the same order bind finds them; each argument is
   * stored unchanged in its final field.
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
    // Uses a null parent and no attachment, so the row gets no layout params from a list
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWrongTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attachToParent false lets inflation read the parent's layout
    // params while leaving the attach step to the caller.
    View root = inflater.inflate(R.layout.item_wrong_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWrongTopicListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // IDs are searched in alphabetical order of field name. If several are missing, the error
    // names the first one in that order, not the first in the layout.
    missingId: {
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
      ImageView ivWei = rootView.findViewById(id);
      if (ivWei == null) {
        break missingId;
      }

      id = R.id.line_class;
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

      // The cast throws ClassCastException unless the bound view is a ConstraintLayout.
      return new ItemWrongTopicListBinding((ConstraintLayout) rootView, classRate, gradeRate, ivWei,
          lineClass, lineGroupName, lineQuestionNum, lineWei, llBottom, llQuestion, llTop,
          tvClassRate, tvGradeRate, tvGroupName, tvHomeworkName, tvNext, tvNum, tvQuestionNum,
          viewDivider);
    }
    // getResourceName turns the stored numeric ID into its resource name for the message; it runs
    // only when a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
