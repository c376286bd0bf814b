/*
 * Binds the dialog_pen_list_item layout: a ConstraintLayout root containing a status icon, an
 * inner ConstraintLayout, a ProgressBar and label, name and power text views. Both inflate methods
 * build the view tree and funnel into bind. bind requires all six children and keeps references to
 * them, so callers can set per-item content without repeated lookups.
 */
package cn.com.dratavo.a_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.R;

public final class DialogPenListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPower;

  private DialogPenListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStatus,
      @NonNull ConstraintLayout llContent, @NonNull ProgressBar progress,
      @NonNull TextView tvLabel, @NonNull TextView tvName, @NonNull TextView tvPower) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.llContent = llContent;
    this.progress = progress;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvPower = tvPower;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPenListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPenListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached, so when attachToParent is false the caller must add it;
    // with true and a null parent the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_pen_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPenListItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID and report it.
    int id;
    // Lookups run in field order; findViewById searches the whole subtree of rootView, including
    // rootView itself, so each ID only needs to exist somewhere under the root.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = (ImageView) rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ConstraintLayout llContent = (ConstraintLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // tv_name is looked up after tv_label, so for a layout missing both, the message names
      // tv_label.
      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = (TextView) rootView.findViewById(id);
      if (tvPower == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root cast here throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogPenListItemBinding((ConstraintLayout) rootView, ivStatus, llContent,
          progress, tvLabel, tvName, tvPower);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
