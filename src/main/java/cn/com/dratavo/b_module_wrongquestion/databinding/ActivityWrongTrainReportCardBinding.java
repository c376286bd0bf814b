/*
 * Gives typed access to the views of R.layout.activity_wrong_train_report_card: a ConstraintLayout
 * root, three layout containers and four TextViews. Instances come only from the static factories.
 * inflate builds the view tree and passes it to bind, and bind can also wrap a tree built
 * elsewhere. bind finds every child by id in a fixed order and throws on the first one it cannot
 * find, so an existing instance always holds all seven child views.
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
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_wrongquestion.R;

public final class ActivityWrongTrainReportCardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCardAnalysis;

  /**
   * Declared as a ConstraintLayout, so the view with id ll_card_number must be of that type or a
   * subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llCardNumber;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final TextView tvDifficulty;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTrainNumber;

  private ActivityWrongTrainReportCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCardAnalysis, @NonNull ConstraintLayout llCardNumber,
      @NonNull LinearLayout llQuestion, @NonNull TextView tvDifficulty, @NonNull TextView tvScore,
      @NonNull TextView tvTime, @NonNull TextView tvTrainNumber) {
    this.rootView = rootView;
    this.llCardAnalysis = llCardAnalysis;
    this.llCardNumber = llCardNumber;
    this.llQuestion = llQuestion;
    this.tvDifficulty = tvDifficulty;
    this.tvScore = tvScore;
    this.tvTime = tvTime;
    this.tvTrainNumber = tvTrainNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongTrainReportCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so its layout params apply, and the inflater never
   * attaches the view. Attaching happens here only when attachToParent is true, which then needs a
   * non-null parent because addView is called on it.
   */
  @NonNull
  public static ActivityWrongTrainReportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wrong_train_report_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongTrainReportCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path with id
    // still holding the view that was not found. For example, if tv_score is absent, lookups stop
    // there and the message names tv_score even if later ids are missing too.
    missingId: {
      id = R.id.ll_card_analysis;
      LinearLayout llCardAnalysis = (LinearLayout) rootView.findViewById(id);
      if (llCardAnalysis == null) {
        break missingId;
      }

      id = R.id.ll_card_number;
      ConstraintLayout llCardNumber = (ConstraintLayout) rootView.findViewById(id);
      if (llCardNumber == null) {
        break missingId;
      }

      id = R.id.ll_question;
      LinearLayout llQuestion = (LinearLayout) rootView.findViewById(id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.tv_difficulty;
      TextView tvDifficulty = (TextView) rootView.findViewById(id);
      if (tvDifficulty == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = (TextView) rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_train_number;
      TextView tvTrainNumber = (TextView) rootView.findViewById(id);
      if (tvTrainNumber == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so a tree whose top view has another type
      // throws ClassCastException, not the missing-view error.
      return new ActivityWrongTrainReportCardBinding((ConstraintLayout) rootView, llCardAnalysis,
          llCardNumber, llQuestion, tvDifficulty, tvScore, tvTime, tvTrainNumber);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
