/*
 * Binds the view_toolbar_battery_larger layout: a LinearLayout root with two ImageView children
 * and four TextView children. inflate builds the tree from the resource and hands it to bind. bind
 * finds the children by id in a fixed order and throws a NullPointerException that names the first
 * missing one. The root is stored both as rootView and as llRoot. Callers receive every child as a
 * final, non-null field.
 */
package cn.com.dratavo.a_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.R;

public final class ViewToolbarBatteryLargerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBattery;

  @NonNull
  public final ImageView imgBlueth;

  /**
   * This is the root itself, the same object getRoot returns; it is never looked up by id.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvBatteryTip;

  @NonNull
  public final TextView tvConnnectStatus;

  @NonNull
  public final TextView tvConnnectTip;

  private ViewToolbarBatteryLargerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBattery, @NonNull ImageView imgBlueth, @NonNull LinearLayout llRoot,
      @NonNull TextView tvBattery, @NonNull TextView tvBatteryTip,
      @NonNull TextView tvConnnectStatus, @NonNull TextView tvConnnectTip) {
    this.rootView = rootView;
    this.imgBattery = imgBattery;
    this.imgBlueth = imgBlueth;
    this.llRoot = llRoot;
    this.tvBattery = tvBattery;
    this.tvBatteryTip = tvBatteryTip;
    this.tvConnnectStatus = tvConnnectStatus;
    this.tvConnnectTip = tvConnnectTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarBatteryLargerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarBatteryLargerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that bind receives the inflated LinearLayout rather than the
    // parent. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_toolbar_battery_larger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarBatteryLargerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_battery;
      // findViewById checks the root and every descendant, so these views may be nested at any
      // depth inside the LinearLayout.
      ImageView imgBattery = (ImageView) rootView.findViewById(id);
      if (imgBattery == null) {
        break missingId;
      }

      id = R.id.img_blueth;
      ImageView imgBlueth = (ImageView) rootView.findViewById(id);
      if (imgBlueth == null) {
        break missingId;
      }

      // This cast needs the root to be a LinearLayout, and it runs before the TextView lookups. A
      // wrong root type therefore throws ClassCastException here, even if later views are missing.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_battery;
      TextView tvBattery = (TextView) rootView.findViewById(id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_battery_tip;
      TextView tvBatteryTip = (TextView) rootView.findViewById(id);
      if (tvBatteryTip == null) {
        break missingId;
      }

      // The connect-status and connect-tip lookups come last, so they are checked only when both
      // images and the two battery texts are present.
      id = R.id.tv_connnect_status;
      TextView tvConnnectStatus = (TextView) rootView.findViewById(id);
      if (tvConnnectStatus == null) {
        break missingId;
      }

      id = R.id.tv_connnect_tip;
      TextView tvConnnectTip = (TextView) rootView.findViewById(id);
      if (tvConnnectTip == null) {
        break missingId;
      }

      // The root is cast again here. This cast cannot fail once the llRoot cast above has
      // succeeded.
      return new ViewToolbarBatteryLargerBinding((LinearLayout) rootView, imgBattery, imgBlueth,
          llRoot, tvBattery, tvBatteryTip, tvConnnectStatus, tvConnnectTip);
    }
    // id names the first view not found. For example, if only tv_connnect_tip is absent, the five
    // earlier lookups passed and the message names R.id.tv_connnect_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
