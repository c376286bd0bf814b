/*
 * Gives typed access to the six views of the item_dot_pre_header_item layout, under the same ids
 * and types as ItemDotPreHeaderItemBigSize2Binding, but inflated from a different layout. The
 * inflate overloads build the tree and pass its root to bind. bind looks up each id in a fixed
 * order and returns a holder only if all are present; otherwise it throws a NullPointerException
 * naming the first id missing.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_home.R;

/**
 * A view binding for the item_dot_pre_header_item layout file.
 */
public final class ItemDotPreHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public final ImageView ivValue;

  public final ImageView ivWarn;

  /**
   * Typed only as View, so any widget under iv_warn_assist satisfies the lookup.
   */
  public final View ivWarnAssist;

  public final ConstraintLayout llValue;

  public final TextView tvSeq;

  public final TextView tvValue;

  /**
   * Only bind calls this, with every view already checked as non-null.
   */
  private ItemDotPreHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivValue, @NonNull ImageView ivWarn, @NonNull View ivWarnAssist,
      @NonNull ConstraintLayout llValue, @NonNull TextView tvSeq, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivValue = ivValue;
    this.ivWarn = ivWarn;
    this.ivWarnAssist = ivWarnAssist;
    this.llValue = llValue;
    this.tvSeq = tvSeq;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDotPreHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller must attach the root itself, and the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDotPreHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent set to true requires a non-null
    // parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_dot_pre_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDotPreHeaderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be reported below.
    int id;
    // Example: if iv_warn is absent, the lookups stop after iv_value, and id equals R.id.iv_warn
    // when control reaches the throw.
    missingId: {
      id = R.id.iv_value;
      ImageView ivValue = rootView.findViewById(id);
      if (ivValue == null) {
        break missingId;
      }

      id = R.id.iv_warn;
      ImageView ivWarn = rootView.findViewById(id);
      if (ivWarn == null) {
        break missingId;
      }

      id = R.id.iv_warn_assist;
      View ivWarnAssist = rootView.findViewById(id);
      if (ivWarnAssist == null) {
        break missingId;
      }

      id = R.id.ll_value;
      ConstraintLayout llValue = rootView.findViewById(id);
      if (llValue == null) {
        break missingId;
      }

      id = R.id.tv_seq;
      TextView tvSeq = rootView.findViewById(id);
      if (tvSeq == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only once all six lookups succeed; the root must be a ConstraintLayout, or the
      // cast throws a ClassCastException.
      return new ItemDotPreHeaderItemBinding((ConstraintLayout) rootView, ivValue, ivWarn,
          ivWarnAssist, llValue, tvSeq, tvValue);
    }
    // Builds the message from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
