/*
 * Holds direct, typed references to the views of the fragment_help_check_top layout, so callers
 * need no lookups of their own. Either inflate overload builds the view tree and hands its root to
 * bind. bind resolves fifteen child views by ID in a fixed order and passes them, with the root,
 * to the private constructor. Because instances are only created through bind, every field of a
 * returned binding is non-null, and a layout lacking any of those views makes bind throw instead
 * of returning.
 */
package cn.com.dratavo.b_module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_mine.R;

public final class FragmentHelpCheckTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBluetooth;

  @NonNull
  public final ImageView ivBluetoothPermission;

  @NonNull
  public final ImageView ivLocal;

  @NonNull
  public final ImageView ivLocalPermission;

  @NonNull
  public final ImageView ivPenConnect;

  @NonNull
  public final RelativeLayout rlBluetooth;

  @NonNull
  public final RelativeLayout rlBluetoothPermission;

  @NonNull
  public final RelativeLayout rlLocal;

  @NonNull
  public final RelativeLayout rlLocalPermission;

  @NonNull
  public final RelativeLayout rlPenConnect;

  @NonNull
  public final TextView tvBluetooth;

  @NonNull
  public final TextView tvBluetoothPermission;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvLocalPermission;

  @NonNull
  public final TextView tvPenConnect;

  /**
   * Private, so bind is the only way to create an instance; it only stores the references it
   * receives and does no lookups or checks of its own.
   */
  private FragmentHelpCheckTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBluetooth, @NonNull ImageView ivBluetoothPermission,
      @NonNull ImageView ivLocal, @NonNull ImageView ivLocalPermission,
      @NonNull ImageView ivPenConnect, @NonNull RelativeLayout rlBluetooth,
      @NonNull RelativeLayout rlBluetoothPermission, @NonNull RelativeLayout rlLocal,
      @NonNull RelativeLayout rlLocalPermission, @NonNull RelativeLayout rlPenConnect,
      @NonNull TextView tvBluetooth, @NonNull TextView tvBluetoothPermission,
      @NonNull TextView tvLocal, @NonNull TextView tvLocalPermission,
      @NonNull TextView tvPenConnect) {
    this.rootView = rootView;
    this.ivBluetooth = ivBluetooth;
    this.ivBluetoothPermission = ivBluetoothPermission;
    this.ivLocal = ivLocal;
    this.ivLocalPermission = ivLocalPermission;
    this.ivPenConnect = ivPenConnect;
    this.rlBluetooth = rlBluetooth;
    this.rlBluetoothPermission = rlBluetoothPermission;
    this.rlLocal = rlLocal;
    this.rlLocalPermission = rlLocalPermission;
    this.rlPenConnect = rlPenConnect;
    this.tvBluetooth = tvBluetooth;
    this.tvBluetoothPermission = tvBluetoothPermission;
    this.tvLocal = tvLocal;
    this.tvLocalPermission = tvLocalPermission;
    this.tvPenConnect = tvPenConnect;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent;
   * use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentHelpCheckTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent afterwards, so parent must then be
   * non-null or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentHelpCheckTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, because LayoutInflater would otherwise return the parent rather than
    // the layout root, and bind needs the layout root; parent is still passed so the root receives
    // layout params from it.
    View root = inflater.inflate(R.layout.fragment_help_check_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpCheckTopBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed.
    int id;
    // Each step assigns id first and then breaks out of the block on a null result, so the first
    // missing view ends the search, the remaining lookups never run, and only a full pass reaches
    // the return inside the block.
    missingId: {
      id = R.id.iv_bluetooth;
      ImageView ivBluetooth = rootView.findViewById(id);
      if (ivBluetooth == null) {
        break missingId;
      }

      id = R.id.iv_bluetooth_permission;
      ImageView ivBluetoothPermission = rootView.findViewById(id);
      if (ivBluetoothPermission == null) {
        break missingId;
      }

      id = R.id.iv_local;
      ImageView ivLocal = rootView.findViewById(id);
      if (ivLocal == null) {
        break missingId;
      }

      id = R.id.iv_local_permission;
      ImageView ivLocalPermission = rootView.findViewById(id);
      if (ivLocalPermission == null) {
        break missingId;
      }

      id = R.id.iv_pen_connect;
      ImageView ivPenConnect = rootView.findViewById(id);
      if (ivPenConnect == null) {
        break missingId;
      }

      id = R.id.rl_bluetooth;
      RelativeLayout rlBluetooth = rootView.findViewById(id);
      if (rlBluetooth == null) {
        break missingId;
      }

      id = R.id.rl_bluetooth_permission;
      RelativeLayout rlBluetoothPermission = rootView.findViewById(id);
      if (rlBluetoothPermission == null) {
        break missingId;
      }

      id = R.id.rl_local;
      RelativeLayout rlLocal = rootView.findViewById(id);
      if (rlLocal == null) {
        break missingId;
      }

      id = R.id.rl_local_permission;
      RelativeLayout rlLocalPermission = rootView.findViewById(id);
      if (rlLocalPermission == null) {
        break missingId;
      }

      id = R.id.rl_pen_connect;
      RelativeLayout rlPenConnect = rootView.findViewById(id);
      if (rlPenConnect == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth;
      TextView tvBluetooth = rootView.findViewById(id);
      if (tvBluetooth == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_permission;
      TextView tvBluetoothPermission = rootView.findViewById(id);
      if (tvBluetoothPermission == null) {
        break missingId;
      }

      id = R.id.tv_local;
      TextView tvLocal = rootView.findViewById(id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.tv_local_permission;
      TextView tvLocalPermission = rootView.findViewById(id);
      if (tvLocalPermission == null) {
        break missingId;
      }

      id = R.id.tv_pen_connect;
      TextView tvPenConnect = rootView.findViewById(id);
      if (tvPenConnect == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the cast on rootView is the last
      // check before construction.
      return new FragmentHelpCheckTopBinding((ConstraintLayout) rootView, ivBluetooth,
          ivBluetoothPermission, ivLocal, ivLocalPermission, ivPenConnect, rlBluetooth,
          rlBluetoothPermission, rlLocal, rlLocalPermission, rlPenConnect, tvBluetooth,
          tvBluetoothPermission, tvLocal, tvLocalPermission, tvPenConnect);
    }
    // Example: if every view up to tv_bluetooth_permission is present but tv_local is not, twelve
    // lookups succeed and the thirteenth breaks with id equal to R.id.tv_local, whose
    // package:type/entry resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets callers rely on a non-null binding whose fields are
    // all non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
