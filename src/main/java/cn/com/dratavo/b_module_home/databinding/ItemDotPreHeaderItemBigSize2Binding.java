/*
 * Gives typed access to the six views of the item_dot_pre_header_item_big_size2 layout: two image
 * views, a plain view, a ConstraintLayout container and two text labels. The inflate overloads
 * build the tree from that layout and pass its root to bind. bind checks the six ids in a fixed
 * order and either returns a holder with every view or throws a NullPointerException naming the
 * first id it did not find.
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
 * A view binding for the item_dot_pre_header_item_big_size2 layout file.
 */
public final class ItemDotPreHeaderItemBigSize2Binding implements ViewBinding {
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
   * Only bind calls this, after all six lookups have returned non-null.
   */
  private ItemDotPreHeaderItemBigSize2Binding(@NonNull ConstraintLayout rootView,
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
  public static ItemDotPreHeaderItemBigSize2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDotPreHeaderItemBigSize2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets LayoutInflater set the root's layout params from
    // it; a true attachToParent with a null parent makes addView below throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_dot_pre_header_item_big_size2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDotPreHeaderItemBigSize2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be reported below.
    int id;
    // The order is iv_value, iv_warn, iv_warn_assist, ll_value, tv_seq, tv_value; if tv_seq and
    // tv_value are both missing, only tv_seq is reported.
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
      // The view found under ll_value must be a ConstraintLayout, or this assignment throws a
      // ClassCastException.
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

      // The root of the layout must be a ConstraintLayout for this cast to pass.
      return new ItemDotPreHeaderItemBigSize2Binding((ConstraintLayout) rootView, ivValue, ivWarn,
          ivWarnAssist, llValue, tvSeq, tvValue);
    }
    // getResourceName turns the failed id into its full name for the message, and throws
    // Resources.NotFoundException itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
