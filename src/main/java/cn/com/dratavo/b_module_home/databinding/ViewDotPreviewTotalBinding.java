/*
 * Binds the view_dot_preview_total layout, a ConstraintLayout root with three required children,
 * to typed fields. inflate produces the root and hands it to bind, which checks each child by id
 * and throws on the first missing one. Only a fully resolved set reaches the private constructor.
 * rootItem and getRoot() return the same root object.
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

public final class ViewDotPreviewTotalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llDotItemReview;

  @NonNull
  public final ConstraintLayout rootItem;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalRightRate;

  private ViewDotPreviewTotalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llDotItemReview, @NonNull ConstraintLayout rootItem,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalRightRate) {
    this.rootView = rootView;
    this.llDotItemReview = llDotItemReview;
    this.rootItem = rootItem;
    this.tvTotal = tvTotal;
    this.tvTotalRightRate = tvTotalRightRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDotPreviewTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the root is added with addView after
   * inflation rather than by the inflater.
   */
  @NonNull
  public static ViewDotPreviewTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dot_preview_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if ll_dot_item_review and tv_total are present but tv_total_right_rate is not, id
   * holds R.id.tv_total_right_rate at the break, and the NullPointerException names that id's
   * resource name.
   */
  @NonNull
  public static ViewDotPreviewTotalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_dot_item_review;
      ConstraintLayout llDotItemReview = rootView.findViewById(id);
      if (llDotItemReview == null) {
        break missingId;
      }

      // rootItem is the root cast, not a lookup, so it cannot be missing; a root of another type
      // throws ClassCastException here before tv_total is checked.
      ConstraintLayout rootItem = (ConstraintLayout) rootView;

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_right_rate;
      TextView tvTotalRightRate = rootView.findViewById(id);
      if (tvTotalRightRate == null) {
        break missingId;
      }

      return new ViewDotPreviewTotalBinding((ConstraintLayout) rootView, llDotItemReview, rootItem,
          tvTotal, tvTotalRightRate);
    }
    // Only reached after a break, so id is always the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
