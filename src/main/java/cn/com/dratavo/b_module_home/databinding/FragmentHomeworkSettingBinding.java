/*
 * Wraps the fragment_homework_setting layout, exposing a TitleBar, a LinearLayout record container
 * and two label/value TextView pairs. The one-argument inflate is a shortcut with no parent. The
 * three-argument one inflates, optionally attaches, then hands the view to bind, which resolves
 * all six children in declaration order. Instances exist only after every lookup succeeds, so the
 * fields never hold null.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.b_module_home.R;

public final class FragmentHomeworkSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar includeTop;

  @NonNull
  public final LinearLayout llRecordGroup;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  /**
   * Stores the already-checked views; nothing else writes these final fields.
   */
  private FragmentHomeworkSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar includeTop, @NonNull LinearLayout llRecordGroup, @NonNull TextView tvName,
      @NonNull TextView tvNameLabel, @NonNull TextView tvTime, @NonNull TextView tvTimeLabel) {
    this.rootView = rootView;
    this.includeTop = includeTop;
    this.llRecordGroup = llRecordGroup;
    this.tvName = tvName;
    this.tvNameLabel = tvNameLabel;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeworkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout parameters declared on the XML root are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_homework_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both include_top and tv_time are absent, the
      // exception names include_top only.
      id = R.id.include_top;
      // findViewById searches rootView and its descendants and casts the result to TitleBar. A
      // view with this id but another type fails with ClassCastException instead of returning
      // null.
      TitleBar includeTop = rootView.findViewById(id);
      if (includeTop == null) {
        break missingId;
      }

      id = R.id.ll_record_group;
      LinearLayout llRecordGroup = rootView.findViewById(id);
      if (llRecordGroup == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView tvNameLabel = rootView.findViewById(id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_label;
      TextView tvTimeLabel = rootView.findViewById(id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      return new FragmentHomeworkSettingBinding((ConstraintLayout) rootView, includeTop,
          llRecordGroup, tvName, tvNameLabel, tvTime, tvTimeLabel);
    }
    // Reached only through a break, so id holds the first unresolved id at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
