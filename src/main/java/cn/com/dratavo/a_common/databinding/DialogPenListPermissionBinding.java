/*
 * Binds the dialog_pen_list_permission layout: a LinearLayout root holding a logo image and
 * bluetooth and local rows, each row and its permission counterpart made of a RelativeLayout, an
 * ImageView and a TextView, plus a start-scan text and a tip text. bind checks all fifteen
 * children in declaration order and builds the binding only when every one resolves.
 * DialogPenListBinding reaches this class by calling bind on its included ll_permission view, so
 * the root and child rules here also apply to that block.
 */
package cn.com.dratavo.a_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.R;

/**
 * All fields are final and set once in the private constructor, so a binding keeps pointing at the
 * views found when it was created; a re-inflated layout needs a new binding.
 */
public final class DialogPenListPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBluetooth;

  @NonNull
  public final ImageView ivBluetoothPermission;

  @NonNull
  public final ImageView ivLocal;

  @NonNull
  public final ImageView ivLocalPermission;

  /**
   * Typed as ImageView: bind casts the ll_logo view to ImageView, so changing that element in the
   * layout to another widget type makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView llLogo;

  @NonNull
  public final RelativeLayout rlBluetooth;

  @NonNull
  public final RelativeLayout rlBluetoothPermission;

  @NonNull
  public final RelativeLayout rlLocal;

  @NonNull
  public final RelativeLayout rlLocalPermission;

  @NonNull
  public final TextView tvBluetooth;

  @NonNull
  public final TextView tvBluetoothPermission;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvLocalPermission;

  @NonNull
  public final TextView tvStartScan;

  @NonNull
  public final TextView tvTipPen1;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private DialogPenListPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBluetooth, @NonNull ImageView ivBluetoothPermission,
      @NonNull ImageView ivLocal, @NonNull ImageView ivLocalPermission, @NonNull ImageView llLogo,
      @NonNull RelativeLayout rlBluetooth, @NonNull RelativeLayout rlBluetoothPermission,
      @NonNull RelativeLayout rlLocal, @NonNull RelativeLayout rlLocalPermission,
      @NonNull TextView tvBluetooth, @NonNull TextView tvBluetoothPermission,
      @NonNull TextView tvLocal, @NonNull TextView tvLocalPermission,
      @NonNull TextView tvStartScan, @NonNull TextView tvTipPen1) {
    this.rootView = rootView;
    this.ivBluetooth = ivBluetooth;
    this.ivBluetoothPermission = ivBluetoothPermission;
    this.ivLocal = ivLocal;
    this.ivLocalPermission = ivLocalPermission;
    this.llLogo = llLogo;
    this.rlBluetooth = rlBluetooth;
    this.rlBluetoothPermission = rlBluetoothPermission;
    this.rlLocal = rlLocal;
    this.rlLocalPermission = rlLocalPermission;
    this.tvBluetooth = tvBluetooth;
    this.tvBluetoothPermission = tvBluetoothPermission;
    this.tvLocal = tvLocal;
    this.tvLocalPermission = tvLocalPermission;
    this.tvStartScan = tvStartScan;
    this.tvTipPen1 = tvTipPen1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPenListPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no container to resolve against and the
    // root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPenListPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root keep layout params generated from the
    // parent.
    View root = inflater.inflate(R.layout.dialog_pen_list_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPenListPermissionBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID and report it.
    int id;
    missingId: {
      // Lookups go by widget type: the four icons, the logo, the four rows, then the six text
      // views; the first view missing in this order is the one reported.
      id = R.id.iv_bluetooth;
      ImageView ivBluetooth = (ImageView) rootView.findViewById(id);
      if (ivBluetooth == null) {
        break missingId;
      }

      id = R.id.iv_bluetooth_permission;
      ImageView ivBluetoothPermission = (ImageView) rootView.findViewById(id);
      if (ivBluetoothPermission == null) {
        break missingId;
      }

      id = R.id.iv_local;
      ImageView ivLocal = (ImageView) rootView.findViewById(id);
      if (ivLocal == null) {
        break missingId;
      }

      id = R.id.iv_local_permission;
      ImageView ivLocalPermission = (ImageView) rootView.findViewById(id);
      if (ivLocalPermission == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      ImageView llLogo = (ImageView) rootView.findViewById(id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.rl_bluetooth;
      RelativeLayout rlBluetooth = (RelativeLayout) rootView.findViewById(id);
      if (rlBluetooth == null) {
        break missingId;
      }

      id = R.id.rl_bluetooth_permission;
      RelativeLayout rlBluetoothPermission = (RelativeLayout) rootView.findViewById(id);
      if (rlBluetoothPermission == null) {
        break missingId;
      }

      id = R.id.rl_local;
      RelativeLayout rlLocal = (RelativeLayout) rootView.findViewById(id);
      if (rlLocal == null) {
        break missingId;
      }

      id = R.id.rl_local_permission;
      RelativeLayout rlLocalPermission = (RelativeLayout) rootView.findViewById(id);
      if (rlLocalPermission == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth;
      TextView tvBluetooth = (TextView) rootView.findViewById(id);
      if (tvBluetooth == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_permission;
      TextView tvBluetoothPermission = (TextView) rootView.findViewById(id);
      if (tvBluetoothPermission == null) {
        break missingId;
      }

      id = R.id.tv_local;
      TextView tvLocal = (TextView) rootView.findViewById(id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.tv_local_permission;
      TextView tvLocalPermission = (TextView) rootView.findViewById(id);
      if (tvLocalPermission == null) {
        break missingId;
      }

      id = R.id.tv_start_scan;
      TextView tvStartScan = (TextView) rootView.findViewById(id);
      if (tvStartScan == null) {
        break missingId;
      }

      // tv_tip_pen_1 is the last check; reaching the return below means all fifteen lookups
      // succeeded.
      id = R.id.tv_tip_pen_1;
      TextView tvTipPen1 = (TextView) rootView.findViewById(id);
      if (tvTipPen1 == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup, so a missing child is reported before a
      // wrong root type surfaces.
      return new DialogPenListPermissionBinding((LinearLayout) rootView, ivBluetooth,
          ivBluetoothPermission, ivLocal, ivLocalPermission, llLogo, rlBluetooth,
          rlBluetoothPermission, rlLocal, rlLocalPermission, tvBluetooth, tvBluetoothPermission,
          tvLocal, tvLocalPermission, tvStartScan, tvTipPen1);
    }
    // If getResourceName cannot resolve id, it throws Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
