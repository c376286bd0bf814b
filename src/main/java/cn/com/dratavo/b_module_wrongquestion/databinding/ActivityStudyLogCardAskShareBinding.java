/*
 * Binds the activity_study_log_card_ask_share layout, whose LinearLayout root also serves as
 * llOverviewAskShare, plus six children found by id. inflate builds the tree and defers to bind.
 * bind checks the children in a fixed order and throws on the first one it cannot find, so a
 * returned binding has no null fields.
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

public final class ActivityStudyLogCardAskShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llModuleAsk;

  @NonNull
  public final LinearLayout llModuleShare;

  /**
   * Same object as rootView, exposed under a second name; it is never looked up by id.
   */
  @NonNull
  public final LinearLayout llOverviewAskShare;

  @NonNull
  public final TextView tvAskCount;

  @NonNull
  public final TextView tvCheckFileNum;

  @NonNull
  public final TextView tvCheckTime;

  @NonNull
  public final TextView tvMoreWrong;

  private ActivityStudyLogCardAskShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llModuleAsk, @NonNull LinearLayout llModuleShare,
      @NonNull LinearLayout llOverviewAskShare, @NonNull TextView tvAskCount,
      @NonNull TextView tvCheckFileNum, @NonNull TextView tvCheckTime,
      @NonNull TextView tvMoreWrong) {
    this.rootView = rootView;
    this.llModuleAsk = llModuleAsk;
    this.llModuleShare = llModuleShare;
    this.llOverviewAskShare = llOverviewAskShare;
    this.tvAskCount = tvAskCount;
    this.tvCheckFileNum = tvCheckFileNum;
    this.tvCheckTime = tvCheckTime;
    this.tvMoreWrong = tvMoreWrong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyLogCardAskShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyLogCardAskShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters without attaching; the manual addView that
    // follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_study_log_card_ask_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyLogCardAskShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_module_ask;
      LinearLayout llModuleAsk = rootView.findViewById(id);
      if (llModuleAsk == null) {
        break missingId;
      }

      id = R.id.ll_module_share;
      LinearLayout llModuleShare = rootView.findViewById(id);
      if (llModuleShare == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself is this view, so this step can never take
      // the missing-id branch; a wrong root type surfaces as ClassCastException instead.
      LinearLayout llOverviewAskShare = (LinearLayout) rootView;

      // From here on each lookup sets id first, so if tv_ask_count is absent the exception message
      // names tv_ask_count and the remaining views are not searched.
      id = R.id.tv_ask_count;
      TextView tvAskCount = rootView.findViewById(id);
      if (tvAskCount == null) {
        break missingId;
      }

      id = R.id.tv_check_file_num;
      TextView tvCheckFileNum = rootView.findViewById(id);
      if (tvCheckFileNum == null) {
        break missingId;
      }

      id = R.id.tv_check_time;
      TextView tvCheckTime = rootView.findViewById(id);
      if (tvCheckTime == null) {
        break missingId;
      }

      id = R.id.tv_more_wrong;
      TextView tvMoreWrong = rootView.findViewById(id);
      if (tvMoreWrong == null) {
        break missingId;
      }

      return new ActivityStudyLogCardAskShareBinding((LinearLayout) rootView, llModuleAsk,
          llModuleShare, llOverviewAskShare, tvAskCount, tvCheckFileNum, tvCheckTime, tvMoreWrong);
    }
    // getResourceName turns the numeric id into a readable resource name for the message; the
    // thrown NullPointerException carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
