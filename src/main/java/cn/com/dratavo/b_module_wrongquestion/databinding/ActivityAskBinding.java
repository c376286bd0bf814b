/*
 * Binds the seventeen named views of the activity_ask layout under a ConstraintLayout root. They
 * include a TitleBar, an InputTextView, a SelectMediaView, four plain View lines, two
 * ConstraintLayout containers and eight TextViews. inflate creates the tree and passes its root to
 * bind. bind looks up every ID in a fixed order, stops at the first that returns null, and reports
 * that ID's resource name in a NullPointerException. Only when all seventeen are found does the
 * private constructor store them in final fields, so holding an instance means every view exists
 * in that tree.
 */
package cn.com.dratavo.b_module_wrongquestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.a_common.app.widget.media.InputTextView;
import cn.com.dratavo.a_common.app.widget.media.SelectMediaView;
import cn.com.dratavo.b_module_wrongquestion.R;

public final class ActivityAskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar includeTop;

  @NonNull
  public final InputTextView inputTextView;

  @NonNull
  public final View line;

  @NonNull
  public final View lineLesson;

  @NonNull
  public final View lineQuestion;

  @NonNull
  public final View lineTopic;

  @NonNull
  public final ConstraintLayout llSelectQuestion;

  @NonNull
  public final ConstraintLayout llSelectTopic;

  @NonNull
  public final SelectMediaView selectMediaView;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvLesson;

  @NonNull
  public final TextView tvLessonValue;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionValue;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvTopicValue;

  /**
   * Reached only from bind after all seventeen lookups succeed, so every reference it stores is
   * non-null.
   */
  private ActivityAskBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar includeTop,
      @NonNull InputTextView inputTextView, @NonNull View line, @NonNull View lineLesson,
      @NonNull View lineQuestion, @NonNull View lineTopic,
      @NonNull ConstraintLayout llSelectQuestion, @NonNull ConstraintLayout llSelectTopic,
      @NonNull SelectMediaView selectMediaView, @NonNull TextView tvInput,
      @NonNull TextView tvLesson, @NonNull TextView tvLessonValue, @NonNull TextView tvQuestion,
      @NonNull TextView tvQuestionValue, @NonNull TextView tvSubmit, @NonNull TextView tvTopic,
      @NonNull TextView tvTopicValue) {
    this.rootView = rootView;
    this.includeTop = includeTop;
    this.inputTextView = inputTextView;
    this.line = line;
    this.lineLesson = lineLesson;
    this.lineQuestion = lineQuestion;
    this.lineTopic = lineTopic;
    this.llSelectQuestion = llSelectQuestion;
    this.llSelectTopic = llSelectTopic;
    this.selectMediaView = selectMediaView;
    this.tvInput = tvInput;
    this.tvLesson = tvLesson;
    this.tvLessonValue = tvLessonValue;
    this.tvQuestion = tvQuestion;
    this.tvQuestionValue = tvQuestionValue;
    this.tvSubmit = tvSubmit;
    this.tvTopic = tvTopic;
    this.tvTopicValue = tvTopicValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAskBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attaching; the caller places getRoot()
    // itself, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params while returning the inflated
    // ConstraintLayout root that bind expects.
    View root = inflater.inflate(R.layout.activity_ask, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAskBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // findViewById infers its type from the assignment, so the view with ID include_top must
      // itself be a TitleBar; a view of another type throws ClassCastException here instead of
      // being reported as missing.
      id = R.id.include_top;
      TitleBar includeTop = rootView.findViewById(id);
      if (includeTop == null) {
        break missingId;
      }

      id = R.id.inputTextView;
      InputTextView inputTextView = rootView.findViewById(id);
      if (inputTextView == null) {
        break missingId;
      }

      // The line views are typed as plain View, so any view class with these IDs satisfies the
      // lookup.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_lesson;
      View lineLesson = rootView.findViewById(id);
      if (lineLesson == null) {
        break missingId;
      }

      id = R.id.line_question;
      View lineQuestion = rootView.findViewById(id);
      if (lineQuestion == null) {
        break missingId;
      }

      id = R.id.line_topic;
      View lineTopic = rootView.findViewById(id);
      if (lineTopic == null) {
        break missingId;
      }

      // These two containers must be ConstraintLayouts; the same implicit cast applies as for the
      // custom widgets above.
      id = R.id.ll_select_question;
      ConstraintLayout llSelectQuestion = rootView.findViewById(id);
      if (llSelectQuestion == null) {
        break missingId;
      }

      id = R.id.ll_select_topic;
      ConstraintLayout llSelectTopic = rootView.findViewById(id);
      if (llSelectTopic == null) {
        break missingId;
      }

      // SelectMediaView is a project widget, and the view with this ID must be that type or a
      // subclass of it.
      id = R.id.selectMediaView;
      SelectMediaView selectMediaView = rootView.findViewById(id);
      if (selectMediaView == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = rootView.findViewById(id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_lesson;
      TextView tvLesson = rootView.findViewById(id);
      if (tvLesson == null) {
        break missingId;
      }

      id = R.id.tv_lesson_value;
      TextView tvLessonValue = rootView.findViewById(id);
      if (tvLessonValue == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question_value;
      TextView tvQuestionValue = rootView.findViewById(id);
      if (tvQuestionValue == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tv_topic_value;
      TextView tvTopicValue = rootView.findViewById(id);
      if (tvTopicValue == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast fails with ClassCastException
      // after every child was found.
      return new ActivityAskBinding((ConstraintLayout) rootView, includeTop, inputTextView, line,
          lineLesson, lineQuestion, lineTopic, llSelectQuestion, llSelectTopic, selectMediaView,
          tvInput, tvLesson, tvLessonValue, tvQuestion, tvQuestionValue, tvSubmit, tvTopic,
          tvTopicValue);
    }
    // id holds the last ID assigned before the break. If everything up to tv_submit resolves but
    // tv_submit does not, id is R.id.tv_submit, and the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
