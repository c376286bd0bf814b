/*
 * Binds the twenty-four child views of the fragment_wrong_list_item layout, whose root is a
 * ConstraintLayout, to typed fields. Besides text views, image views and linear layouts, it holds
 * a star rating bar and several plain View references for the line_ and view_divider ids. inflate
 * turns the layout into a view tree, attaching it to a parent only if asked, and bind then looks
 * every child up in a fixed order. The first missing child aborts with a NullPointerException
 * naming its id, so no binding exists with a gap. getRoot returns the ConstraintLayout itself.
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

import cn.com.dratavo.a_common.app.widget.StarRatingBar;
import cn.com.dratavo.b_module_wrongquestion.R;

public final class FragmentWrongListItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, unlike the LinearLayout roots of the other bindings here, so
   * getRoot and the cast in bind both depend on the layout keeping that root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView classRate;

  @NonNull
  public final StarRatingBar filterRationBar;

  @NonNull
  public final TextView gradeRate;

  @NonNull
  public final ImageView ivWei;

  /**
   * Declared as plain View, so a widget of any class with this id satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View lineClass;

  @NonNull
  public final View lineFixStatus;

  @NonNull
  public final View lineGroupName;

  @NonNull
  public final View lineQuestionNum;

  @NonNull
  public final View lineWei;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomOld;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvClassRate;

  @NonNull
  public final TextView tvFixStatus;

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
  public final TextView tvStarLabel;

  @NonNull
  public final TextView tvWrongSource;

  @NonNull
  public final View viewDivider;

  /**
   * Parameter order matches both the field order and the order in which bind passes its locals.
   * With twenty-five similar arguments, swapping two TextViews would still compile, so keep the
   * three orders in step when editing.
   */
  private FragmentWrongListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView classRate, @NonNull StarRatingBar filterRationBar,
      @NonNull TextView gradeRate, @NonNull ImageView ivWei, @NonNull View lineClass,
      @NonNull View lineFixStatus, @NonNull View lineGroupName, @NonNull View lineQuestionNum,
      @NonNull View lineWei, @NonNull LinearLayout llBottom, @NonNull LinearLayout llBottomOld,
      @NonNull LinearLayout llQuestion, @NonNull LinearLayout llTop, @NonNull TextView tvClassRate,
      @NonNull TextView tvFixStatus, @NonNull TextView tvGradeRate, @NonNull TextView tvGroupName,
      @NonNull TextView tvHomeworkName, @NonNull TextView tvNext, @NonNull TextView tvNum,
      @NonNull TextView tvQuestionNum, @NonNull TextView tvStarLabel,
      @NonNull TextView tvWrongSource, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.classRate = classRate;
    this.filterRationBar = filterRationBar;
    this.gradeRate = gradeRate;
    this.ivWei = ivWei;
    this.lineClass = lineClass;
    this.lineFixStatus = lineFixStatus;
    this.lineGroupName = lineGroupName;
    this.lineQuestionNum = lineQuestionNum;
    this.lineWei = lineWei;
    this.llBottom = llBottom;
    this.llBottomOld = llBottomOld;
    this.llQuestion = llQuestion;
    this.llTop = llTop;
    this.tvClassRate = tvClassRate;
    this.tvFixStatus = tvFixStatus;
    this.tvGradeRate = tvGradeRate;
    this.tvGroupName = tvGroupName;
    this.tvHomeworkName = tvHomeworkName;
    this.tvNext = tvNext;
    this.tvNum = tvNum;
    this.tvQuestionNum = tvQuestionNum;
    this.tvStarLabel = tvStarLabel;
    this.tvWrongSource = tvWrongSource;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWrongListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so the root is left
    // unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWrongListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. attachToRoot stays
    // false, so the returned view is the item root, which is added to parent only if
    // attachToParent is true; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_wrong_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWrongListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, one per required child. findViewById searches the root and all
    // its descendants, so how deeply a child is nested in the layout does not matter.
    missingId: {
      id = R.id.class_rate;
      TextView classRate = rootView.findViewById(id);
      if (classRate == null) {
        break missingId;
      }

      id = R.id.filterRationBar;
      // The generic findViewById casts to the declared type on assignment, so a view with this id
      // but of another class throws ClassCastException here instead of reaching the null check.
      StarRatingBar filterRationBar = rootView.findViewById(id);
      if (filterRationBar == null) {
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

      id = R.id.line_fix_status;
      View lineFixStatus = rootView.findViewById(id);
      if (lineFixStatus == null) {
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

      id = R.id.ll_bottom_old;
      LinearLayout llBottomOld = rootView.findViewById(id);
      if (llBottomOld == null) {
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

      id = R.id.tv_fix_status;
      TextView tvFixStatus = rootView.findViewById(id);
      if (tvFixStatus == null) {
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

      id = R.id.tv_star_label;
      TextView tvStarLabel = rootView.findViewById(id);
      if (tvStarLabel == null) {
        break missingId;
      }

      id = R.id.tv_wrong_source;
      TextView tvWrongSource = rootView.findViewById(id);
      if (tvWrongSource == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Only reached when all twenty-four children were found. The cast fails with
      // ClassCastException if the inflated or supplied root is not a ConstraintLayout.
      return new FragmentWrongListItemBinding((ConstraintLayout) rootView, classRate,
          filterRationBar, gradeRate, ivWei, lineClass, lineFixStatus, lineGroupName,
          lineQuestionNum, lineWei, llBottom, llBottomOld, llQuestion, llTop, tvClassRate,
          tvFixStatus, tvGradeRate, tvGroupName, tvHomeworkName, tvNext, tvNum, tvQuestionNum,
          tvStarLabel, tvWrongSource, viewDivider);
    }
    // Here id is the first id whose lookup returned null. For example, if both tv_next and
    // view_divider are absent, tv_next comes first in the order, so the message names only it.
    // getResourceName turns the int into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
