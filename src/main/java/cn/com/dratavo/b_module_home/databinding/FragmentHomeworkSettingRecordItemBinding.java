/*
 * Gives named access to the fragment_homework_setting_record_item layout: a View named line plus
 * five TextViews for title, publish time, publish mode and answer settings. inflate produces the
 * root and then calls bind. bind resolves the six children and returns a fully populated binding,
 * or throws NullPointerException naming the first id it could not find. Since bind accepts any
 * View, it can also wrap a row that was inflated elsewhere.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_home.R;

public final class FragmentHomeworkSettingRecordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvPublishAnswerSetting;

  @NonNull
  public final TextView tvPublishAnswerTime;

  @NonNull
  public final TextView tvPublishMode;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvTitle;

  private FragmentHomeworkSettingRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull TextView tvPublishAnswerSetting,
      @NonNull TextView tvPublishAnswerTime, @NonNull TextView tvPublishMode,
      @NonNull TextView tvPublishTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.tvPublishAnswerSetting = tvPublishAnswerSetting;
    this.tvPublishAnswerTime = tvPublishAnswerTime;
    this.tvPublishMode = tvPublishMode;
    this.tvPublishTime = tvPublishTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeworkSettingRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached here, which suits rows that the caller adds to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkSettingRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_homework_setting_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkSettingRecordItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, which keeps the error path accurate without a
      // separate variable per view.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_publish_answer_setting;
      TextView tvPublishAnswerSetting = rootView.findViewById(id);
      if (tvPublishAnswerSetting == null) {
        break missingId;
      }

      id = R.id.tv_publish_answer_time;
      TextView tvPublishAnswerTime = rootView.findViewById(id);
      if (tvPublishAnswerTime == null) {
        break missingId;
      }

      id = R.id.tv_publish_mode;
      TextView tvPublishMode = rootView.findViewById(id);
      if (tvPublishMode == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      TextView tvPublishTime = rootView.findViewById(id);
      if (tvPublishTime == null) {
        break missingId;
      }

      // A layout missing only tv_title passes the five earlier lookups, then breaks here and the
      // message ends with tv_title.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow constructor order exactly. Several share the TextView type, so swapping
      // two would compile but point fields at the wrong views.
      return new FragmentHomeworkSettingRecordItemBinding((ConstraintLayout) rootView, line,
          tvPublishAnswerSetting, tvPublishAnswerTime, tvPublishMode, tvPublishTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
