/*
 * Exposes the views of the activity_study_log_card_train layout: a LinearLayout root, also
 * published as llOverviewTrain, and six children found by id. Both inflate overloads end in bind.
 * bind walks the ids in declaration order and either returns a fully populated binding or throws,
 * naming the first missing view.
 */
package cn.com.dratavo.b_module_wrongquestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_wrongquestion.R;

public final class ActivityStudyLogCardTrainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llModuleTrain;

  /**
   * Refers to the same LinearLayout as rootView rather than to a separate child.
   */
  @NonNull
  public final LinearLayout llOverviewTrain;

  @NonNull
  public final TextView tvMoreWrong;

  @NonNull
  public final TextView tvTrainQuestionNum;

  @NonNull
  public final TextView tvTrainRightRate;

  @NonNull
  public final TextView tvTrainStudyCount;

  @NonNull
  public final TextView tvTrainTime;

  /**
   * Private, so the only way to obtain an instance is through bind or inflate, which make sure
   * each argument was found.
   */
  private ActivityStudyLogCardTrainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llModuleTrain, @NonNull LinearLayout llOverviewTrain,
      @NonNull TextView tvMoreWrong, @NonNull TextView tvTrainQuestionNum,
      @NonNull TextView tvTrainRightRate, @NonNull TextView tvTrainStudyCount,
      @NonNull TextView tvTrainTime) {
    this.rootView = rootView;
    this.llModuleTrain = llModuleTrain;
    this.llOverviewTrain = llOverviewTrain;
    this.tvMoreWrong = tvMoreWrong;
    this.tvTrainQuestionNum = tvTrainQuestionNum;
    this.tvTrainRightRate = tvTrainRightRate;
    this.tvTrainStudyCount = tvTrainStudyCount;
    this.tvTrainTime = tvTrainTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyLogCardTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent, so the root gets no layout parameters from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyLogCardTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_study_log_card_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyLogCardTrainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_module_train;
      LinearLayout llModuleTrain = rootView.findViewById(id);
      if (llModuleTrain == null) {
        break missingId;
      }

      // Taken directly from the root instead of searched, so it cannot be missing; the cast
      // requires the layout root to be a LinearLayout.
      LinearLayout llOverviewTrain = (LinearLayout) rootView;

      // tv_more_wrong is the same id name used in the ask-share and wrong cards; the lookup
      // searches only within this rootView, so views from those other cards are not returned.
      id = R.id.tv_more_wrong;
      TextView tvMoreWrong = rootView.findViewById(id);
      if (tvMoreWrong == null) {
        break missingId;
      }

      id = R.id.tv_train_question_num;
      TextView tvTrainQuestionNum = rootView.findViewById(id);
      if (tvTrainQuestionNum == null) {
        break missingId;
      }

      id = R.id.tv_train_right_rate;
      TextView tvTrainRightRate = rootView.findViewById(id);
      if (tvTrainRightRate == null) {
        break missingId;
      }

      id = R.id.tv_train_study_count;
      TextView tvTrainStudyCount = rootView.findViewById(id);
      if (tvTrainStudyCount == null) {
        break missingId;
      }

      id = R.id.tv_train_time;
      TextView tvTrainTime = rootView.findViewById(id);
      if (tvTrainTime == null) {
        break missingId;
      }

      return new ActivityStudyLogCardTrainBinding((LinearLayout) rootView, llModuleTrain,
          llOverviewTrain, tvMoreWrong, tvTrainQuestionNum, tvTrainRightRate, tvTrainStudyCount,
          tvTrainTime);
    }
    // Reached only through a break, when id still holds the id of the view just found missing; for
    // example, a layout lacking tv_train_time ends here with that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
