/*
 * Binds the view_toolbar_battery layout: a ConstraintLayout root with a battery ImageView and a
 * battery TextView. inflate builds the tree and delegates to bind. bind looks up the two children
 * by id and throws on the first one that is missing. The root is exposed both through getRoot and
 * as llRoot, so the binding holds three distinct views.
 */
package cn.com.dratavo.a_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.R;

public final class ViewToolbarBatteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPenBattery;

  /**
   * This is the same object as rootView, taken from the root itself rather than looked up by id.
   */
  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final TextView tvPenBattery;

  private ViewToolbarBatteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPenBattery, @NonNull ConstraintLayout llRoot,
      @NonNull TextView tvPenBattery) {
    this.rootView = rootView;
    this.ivPenBattery = ivPenBattery;
    this.llRoot = llRoot;
    this.tvPenBattery = tvPenBattery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root receives no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_toolbar_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarBatteryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_pen_battery;
      ImageView ivPenBattery = (ImageView) rootView.findViewById(id);
      if (ivPenBattery == null) {
        break missingId;
      }

      // No lookup is done here, so llRoot can never trigger the missing-view path. id keeps
      // R.id.iv_pen_battery until the next lookup overwrites it.
      ConstraintLayout llRoot = (ConstraintLayout) rootView;

      id = R.id.tv_pen_battery;
      TextView tvPenBattery = (TextView) rootView.findViewById(id);
      if (tvPenBattery == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The same cast already ran for llRoot above, so a
      // wrong root type fails there first.
      return new ViewToolbarBatteryBinding((ConstraintLayout) rootView, ivPenBattery, llRoot,
          tvPenBattery);
    }
    // For example, if tv_pen_battery is missing, id was overwritten after the llRoot step and the
    // message names R.id.tv_pen_battery.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
