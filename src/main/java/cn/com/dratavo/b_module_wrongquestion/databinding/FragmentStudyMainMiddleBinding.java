/*
 * Binds the middle section of the study screen: a LinearLayout root with a ConstraintLayout
 * progress block, a LinearLayout tips block, a ProgressBar and seven text views for progress, tips
 * and wrong-question counts. Every field is final and checked non-null in bind, so callers can set
 * text and progress without null checks. inflate builds the tree, optionally adds it to a parent,
 * and then hands the ten lookups to bind, which throws on the first ID it cannot find.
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

/**
 * 学习模块中部分
 */
public final class FragmentStudyMainMiddleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ConstraintLayout; if the layout's element type changes, this field and the cast in
   * bind must change together.
   */
  @NonNull
  public final ConstraintLayout llFixProgress;

  @NonNull
  public final LinearLayout llWrongTips;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvFixProgressLabel;

  @NonNull
  public final TextView tvFixProgressValue;

  @NonNull
  public final TextView tvFixTips;

  @NonNull
  public final TextView tvMoreWrong;

  @NonNull
  public final TextView tvNumberWeekAdd;

  @NonNull
  public final TextView tvNumberWeekFix;

  @NonNull
  public final TextView tvNumberWrong;

  /**
   * Parameters follow alphabetical ID order, matching the lookups in bind. With seven TextViews in
   * a row, a positional mix-up would compile without error.
   */
  private FragmentStudyMainMiddleBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout llFixProgress, @NonNull LinearLayout llWrongTips,
      @NonNull ProgressBar progressBar, @NonNull TextView tvFixProgressLabel,
      @NonNull TextView tvFixProgressValue, @NonNull TextView tvFixTips,
      @NonNull TextView tvMoreWrong, @NonNull TextView tvNumberWeekAdd,
      @NonNull TextView tvNumberWeekFix, @NonNull TextView tvNumberWrong) {
    this.rootView = rootView;
    this.llFixProgress = llFixProgress;
    this.llWrongTips = llWrongTips;
    this.progressBar = progressBar;
    this.tvFixProgressLabel = tvFixProgressLabel;
    this.tvFixProgressValue = tvFixProgressValue;
    this.tvFixTips = tvFixTips;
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
  public static FragmentStudyMainMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyMainMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView gives the same tree as attaching
    // directly, but the returned root stays the section's own LinearLayout.
    View root = inflater.inflate(R.layout.fragment_study_main_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyMainMiddleBinding bind(@NonNull View rootView) {
    // Updated before each of the ten lookups, so the failure message points at the exact missing
    // view.
    int id;
    missingId: {
      id = R.id.ll_fix_progress;
      ConstraintLayout llFixProgress = (ConstraintLayout) rootView.findViewById(id);
      if (llFixProgress == null) {
        break missingId;
      }

      id = R.id.ll_wrong_tips;
      LinearLayout llWrongTips = (LinearLayout) rootView.findViewById(id);
      if (llWrongTips == null) {
        break missingId;
      }

      // A wrong view type here raises a ClassCastException, not the missing-view message; only an
      // absent ID reaches the throw below.
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_fix_progress_label;
      TextView tvFixProgressLabel = (TextView) rootView.findViewById(id);
      if (tvFixProgressLabel == null) {
        break missingId;
      }

      id = R.id.tv_fix_progress_value;
      TextView tvFixProgressValue = (TextView) rootView.findViewById(id);
      if (tvFixProgressValue == null) {
        break missingId;
      }

      id = R.id.tv_fix_tips;
      TextView tvFixTips = (TextView) rootView.findViewById(id);
      if (tvFixTips == null) {
        break missingId;
      }

      id = R.id.tv_more_wrong;
      TextView tvMoreWrong = (TextView) rootView.findViewById(id);
      if (tvMoreWrong == null) {
        break missingId;
      }

      id = R.id.tv_number_week_add;
      TextView tvNumberWeekAdd = (TextView) rootView.findViewById(id);
      if (tvNumberWeekAdd == null) {
        break missingId;
      }

      id = R.id.tv_number_week_fix;
      TextView tvNumberWeekFix = (TextView) rootView.findViewById(id);
      if (tvNumberWeekFix == null) {
        break missingId;
      }

      id = R.id.tv_number_wrong;
      TextView tvNumberWrong = (TextView) rootView.findViewById(id);
      if (tvNumberWrong == null) {
        break missingId;
      }

      // Reached only when all ten views were found.
      return new FragmentStudyMainMiddleBinding((LinearLayout) rootView, llFixProgress, llWrongTips,
          progressBar, tvFixProgressLabel, tvFixProgressValue, tvFixTips, tvMoreWrong,
          tvNumberWeekAdd, tvNumberWeekFix, tvNumberWrong);
    }
    // Example: a layout with the first nine views but no tv_number_wrong leaves id at
    // R.id.tv_number_wrong, and the message names it as package:id/tv_number_wrong.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
