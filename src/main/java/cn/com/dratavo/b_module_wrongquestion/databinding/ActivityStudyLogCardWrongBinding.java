/*
 * Collects the views of the activity_study_log_card_wrong layout, the largest of the card
 * bindings. It has a LinearLayout root, also exposed as llOverviewWrong, plus nine children found
 * by id, among them a ConstraintLayout and a ProgressBar. Callers inflate the layout or pass an
 * existing tree to bind, which checks each child in a fixed sequence. The binding is created only
 * after all nine are found, so every public field is non-null and fixed for the binding's life.
 */
package cn.com.dratavo.b_module_wrongquestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_wrongquestion.R;

public final class ActivityStudyLogCardWrongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout llFixProgress;

  @NonNull
  public final LinearLayout llModuleWrong;

  /**
   * Alias for rootView; both fields point at the same LinearLayout object.
   */
  @NonNull
  public final LinearLayout llOverviewWrong;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvFixProgressLabel;

  @NonNull
  public final TextView tvFixProgressValue;

  @NonNull
  public final TextView tvMoreWrong;

  @NonNull
  public final TextView tvNumberWeekAdd;

  @NonNull
  public final TextView tvNumberWeekFix;

  @NonNull
  public final TextView tvNumberWrong;

  /**
   * Takes the root and ten views in the order bind collects them; being private, it is reached
   * only after bind's checks pass.
   */
  private ActivityStudyLogCardWrongBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout llFixProgress, @NonNull LinearLayout llModuleWrong,
      @NonNull LinearLayout llOverviewWrong, @NonNull ProgressBar progressBar,
      @NonNull TextView tvFixProgressLabel, @NonNull TextView tvFixProgressValue,
      @NonNull TextView tvMoreWrong, @NonNull TextView tvNumberWeekAdd,
      @NonNull TextView tvNumberWeekFix, @NonNull TextView tvNumberWrong) {
    this.rootView = rootView;
    this.llFixProgress = llFixProgress;
    this.llModuleWrong = llModuleWrong;
    this.llOverviewWrong = llOverviewWrong;
    this.progressBar = progressBar;
    this.tvFixProgressLabel = tvFixProgressLabel;
    this.tvFixProgressValue = tvFixProgressValue;
    this.tvMoreWrong = tvMoreWrong;
    this.tvNumberWeekAdd = tvNumberWeekAdd;
    this.tvNumberWeekFix = tvNumberWeekFix;
    this.tvNumberWrong = tvNumberWrong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyLogCardWrongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyLogCardWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout parameters; attaching happens separately below, and a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_study_log_card_wrong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyLogCardWrongBinding bind(@NonNull View rootView) {
    int id;
    // Checks stop at the first absent view: with ll_fix_progress and progressBar both missing, the
    // break happens at ll_fix_progress and only that name appears in the message.
    missingId: {
      id = R.id.ll_fix_progress;
      // findViewById returns the view typed to this local variable; if the view with this id is
      // not a ConstraintLayout, the assignment throws ClassCastException rather than reaching the
      // missing-id path.
      ConstraintLayout llFixProgress = rootView.findViewById(id);
      if (llFixProgress == null) {
        break missingId;
      }

      id = R.id.ll_module_wrong;
      LinearLayout llModuleWrong = rootView.findViewById(id);
      if (llModuleWrong == null) {
        break missingId;
      }

      // Not searched by id, so it never takes the missing-id path.
      LinearLayout llOverviewWrong = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_fix_progress_label;
      TextView tvFixProgressLabel = rootView.findViewById(id);
      if (tvFixProgressLabel == null) {
        break missingId;
      }

      id = R.id.tv_fix_progress_value;
      TextView tvFixProgressValue = rootView.findViewById(id);
      if (tvFixProgressValue == null) {
        break missingId;
      }

      id = R.id.tv_more_wrong;
      TextView tvMoreWrong = rootView.findViewById(id);
      if (tvMoreWrong == null) {
        break missingId;
      }

      id = R.id.tv_number_week_add;
      TextView tvNumberWeekAdd = rootView.findViewById(id);
      if (tvNumberWeekAdd == null) {
        break missingId;
      }

      id = R.id.tv_number_week_fix;
      TextView tvNumberWeekFix = rootView.findViewById(id);
      if (tvNumberWeekFix == null) {
        break missingId;
      }

      id = R.id.tv_number_wrong;
      TextView tvNumberWrong = rootView.findViewById(id);
      if (tvNumberWrong == null) {
        break missingId;
      }

      return new ActivityStudyLogCardWrongBinding((LinearLayout) rootView, llFixProgress,
          llModuleWrong, llOverviewWrong, progressBar, tvFixProgressLabel, tvFixProgressValue,
          tvMoreWrong, tvNumberWeekAdd, tvNumberWeekFix, tvNumberWrong);
    }
    // Translates id into its resource name so the message identifies the layout entry rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
