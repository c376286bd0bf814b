/*
 * Binds the fragment_help_feedback layout to typed fields: two EditTexts, a TitleBar, a
 * TagFlowLayout, four plain Views, a RecyclerView and twelve TextViews. inflate builds the tree
 * and passes its root to bind. bind looks up all twenty-one children by ID in a fixed order and
 * hands them, with the root, to the private constructor. If any child cannot be found, bind throws
 * and names the missing ID, so a returned instance never has a null field.
 */
package cn.com.dratavo.b_module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.b_module_mine.R;

import com.zhy.view.flowlayout.TagFlowLayout;

public final class FragmentHelpFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final EditText etPhone;

  /**
   * The project's own TitleBar widget from its common module; the lookup in bind requires the view
   * at include_top to be of that class.
   */
  @NonNull
  public final TitleBar includeTop;

  /**
   * A TagFlowLayout from the zhy flowlayout library; its ID is the camel-case labelView, unlike
   * the snake_case IDs of the other fields, and the layout must keep that exact ID for bind to
   * find it.
   */
  @NonNull
  public final TagFlowLayout labelView;

  /**
   * The four View fields are typed only as View, so any widget at those IDs satisfies bind;
   * nothing beyond their presence is checked.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View lineDate;

  @NonNull
  public final View lineHomework;

  @NonNull
  public final View lineImage;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvDateValue;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvFeedbackMust;

  @NonNull
  public final TextView tvFeedbackNum;

  @NonNull
  public final TextView tvHomeworkLabel;

  @NonNull
  public final TextView tvHomeworkValue;

  @NonNull
  public final TextView tvImageLabel;

  @NonNull
  public final TextView tvImageNum;

  @NonNull
  public final TextView tvImageTips;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Argument order must match the call in bind exactly, since many parameters share a type and a
   * swap would still compile but store the wrong view in a field.
   */
  private FragmentHelpFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etFeedback, @NonNull EditText etPhone, @NonNull TitleBar includeTop,
      @NonNull TagFlowLayout labelView, @NonNull View line, @NonNull View lineDate,
      @NonNull View lineHomework, @NonNull View lineImage, @NonNull RecyclerView rvImage,
      @NonNull TextView tvDateLabel, @NonNull TextView tvDateValue, @NonNull TextView tvFeedback,
      @NonNull TextView tvFeedbackMust, @NonNull TextView tvFeedbackNum,
      @NonNull TextView tvHomeworkLabel, @NonNull TextView tvHomeworkValue,
      @NonNull TextView tvImageLabel, @NonNull TextView tvImageNum, @NonNull TextView tvImageTips,
      @NonNull TextView tvPhone, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etFeedback = etFeedback;
    this.etPhone = etPhone;
    this.includeTop = includeTop;
    this.labelView = labelView;
    this.line = line;
    this.lineDate = lineDate;
    this.lineHomework = lineHomework;
    this.lineImage = lineImage;
    this.rvImage = rvImage;
    this.tvDateLabel = tvDateLabel;
    this.tvDateValue = tvDateValue;
    this.tvFeedback = tvFeedback;
    this.tvFeedbackMust = tvFeedbackMust;
    this.tvFeedbackNum = tvFeedbackNum;
    this.tvHomeworkLabel = tvHomeworkLabel;
    this.tvHomeworkValue = tvHomeworkValue;
    this.tvImageLabel = tvImageLabel;
    this.tvImageNum = tvImageNum;
    this.tvImageTips = tvImageTips;
    this.tvPhone = tvPhone;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Returns the same ConstraintLayout that bind was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the root is inflated without parent layout params and is left
   * detached.
   */
  @NonNull
  public static FragmentHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static FragmentHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the layout root, which bind requires; the root
    // is attached afterwards only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.fragment_help_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpFeedbackBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Lookups run in the same order as the constructor's parameters; the first null result breaks
    // out of the labeled block and skips the remaining lookups and the return.
    missingId: {
      id = R.id.et_feedback;
      // findViewById's generic result is cast to each local's type on assignment, so a view of the
      // wrong class at a matching ID throws ClassCastException here rather than the missing-view
      // exception.
      EditText etFeedback = rootView.findViewById(id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.include_top;
      TitleBar includeTop = rootView.findViewById(id);
      if (includeTop == null) {
        break missingId;
      }

      id = R.id.labelView;
      TagFlowLayout labelView = rootView.findViewById(id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_date;
      View lineDate = rootView.findViewById(id);
      if (lineDate == null) {
        break missingId;
      }

      id = R.id.line_homework;
      View lineHomework = rootView.findViewById(id);
      if (lineHomework == null) {
        break missingId;
      }

      id = R.id.line_image;
      View lineImage = rootView.findViewById(id);
      if (lineImage == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_date_label;
      TextView tvDateLabel = rootView.findViewById(id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_date_value;
      TextView tvDateValue = rootView.findViewById(id);
      if (tvDateValue == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_feedback_must;
      TextView tvFeedbackMust = rootView.findViewById(id);
      if (tvFeedbackMust == null) {
        break missingId;
      }

      id = R.id.tv_feedback_num;
      TextView tvFeedbackNum = rootView.findViewById(id);
      if (tvFeedbackNum == null) {
        break missingId;
      }

      id = R.id.tv_homework_label;
      TextView tvHomeworkLabel = rootView.findViewById(id);
      if (tvHomeworkLabel == null) {
        break missingId;
      }

      id = R.id.tv_homework_value;
      TextView tvHomeworkValue = rootView.findViewById(id);
      if (tvHomeworkValue == null) {
        break missingId;
      }

      id = R.id.tv_image_label;
      TextView tvImageLabel = rootView.findViewById(id);
      if (tvImageLabel == null) {
        break missingId;
      }

      id = R.id.tv_image_num;
      TextView tvImageNum = rootView.findViewById(id);
      if (tvImageNum == null) {
        break missingId;
      }

      id = R.id.tv_image_tips;
      TextView tvImageTips = rootView.findViewById(id);
      if (tvImageTips == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups have succeeded.
      return new FragmentHelpFeedbackBinding((ConstraintLayout) rootView, etFeedback, etPhone,
          includeTop, labelView, line, lineDate, lineHomework, lineImage, rvImage, tvDateLabel,
          tvDateValue, tvFeedback, tvFeedbackMust, tvFeedbackNum, tvHomeworkLabel, tvHomeworkValue,
          tvImageLabel, tvImageNum, tvImageTips, tvPhone, tvSubmit);
    }
    // Example: with every view present except tv_submit, twenty lookups pass and the last one
    // breaks with id set to R.id.tv_submit, which getResourceName turns into the readable name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore surfaces at bind time instead of as a later null dereference
    // through a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
