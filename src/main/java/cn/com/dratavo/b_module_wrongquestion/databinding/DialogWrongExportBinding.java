/*
 * Gives typed access to R.layout.dialog_wrong_export: two android.widget.Switch controls and seven
 * TextViews under a LinearLayout root. inflate builds the tree and passes it to bind. bind looks
 * up the nine children in a fixed order and throws, naming the first absent one, so a built
 * instance holds every view. It sets no listeners, text or switch state; it only hands out the
 * views.
 */
package cn.com.dratavo.b_module_wrongquestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_wrongquestion.R;

public final class DialogWrongExportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as android.widget.Switch, so the view at this id must be a Switch or a subclass, or the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchRightAnswer;

  @NonNull
  public final Switch switchVariantExercise;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvGraspingState;

  @NonNull
  public final TextView tvKnowledgePoints;

  @NonNull
  public final TextView tvKnowledgePointsLabel;

  @NonNull
  public final TextView tvQuestionQuantity;

  @NonNull
  public final TextView tvTipsVariantExercise;

  private DialogWrongExportBinding(@NonNull LinearLayout rootView,
      @NonNull Switch switchRightAnswer, @NonNull Switch switchVariantExercise,
      @NonNull TextView tvCancel, @NonNull TextView tvExport, @NonNull TextView tvGraspingState,
      @NonNull TextView tvKnowledgePoints, @NonNull TextView tvKnowledgePointsLabel,
      @NonNull TextView tvQuestionQuantity, @NonNull TextView tvTipsVariantExercise) {
    this.rootView = rootView;
    this.switchRightAnswer = switchRightAnswer;
    this.switchVariantExercise = switchVariantExercise;
    this.tvCancel = tvCancel;
    this.tvExport = tvExport;
    this.tvGraspingState = tvGraspingState;
    this.tvKnowledgePoints = tvKnowledgePoints;
    this.tvKnowledgePointsLabel = tvKnowledgePointsLabel;
    this.tvQuestionQuantity = tvQuestionQuantity;
    this.tvTipsVariantExercise = tvTipsVariantExercise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWrongExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params while inflating. Attaching is done here when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static DialogWrongExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wrong_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWrongExportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // Each lookup that returns null breaks here, leaving id set to that view. For example, a
    // layout that lacks tv_export but has the rest breaks after the fourth lookup, and the message
    // names tv_export.
    missingId: {
      id = R.id.switch_right_answer;
      Switch switchRightAnswer = (Switch) rootView.findViewById(id);
      if (switchRightAnswer == null) {
        break missingId;
      }

      id = R.id.switch_variant_exercise;
      Switch switchVariantExercise = (Switch) rootView.findViewById(id);
      if (switchVariantExercise == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_export;
      TextView tvExport = (TextView) rootView.findViewById(id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tv_graspingState;
      TextView tvGraspingState = (TextView) rootView.findViewById(id);
      if (tvGraspingState == null) {
        break missingId;
      }

      id = R.id.tv_knowledgePoints;
      TextView tvKnowledgePoints = (TextView) rootView.findViewById(id);
      if (tvKnowledgePoints == null) {
        break missingId;
      }

      id = R.id.tv_knowledgePoints_label;
      TextView tvKnowledgePointsLabel = (TextView) rootView.findViewById(id);
      if (tvKnowledgePointsLabel == null) {
        break missingId;
      }

      id = R.id.tv_questionQuantity;
      TextView tvQuestionQuantity = (TextView) rootView.findViewById(id);
      if (tvQuestionQuantity == null) {
        break missingId;
      }

      id = R.id.tv_tips_variant_exercise;
      TextView tvTipsVariantExercise = (TextView) rootView.findViewById(id);
      if (tvTipsVariantExercise == null) {
        break missingId;
      }

      // Only reached after all nine lookups succeed. The root cast to LinearLayout throws
      // ClassCastException if the layout root is another type.
      return new DialogWrongExportBinding((LinearLayout) rootView, switchRightAnswer,
          switchVariantExercise, tvCancel, tvExport, tvGraspingState, tvKnowledgePoints,
          tvKnowledgePointsLabel, tvQuestionQuantity, tvTipsVariantExercise);
    }
    // getResourceName gives the package:type/entry form of the id, which is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
