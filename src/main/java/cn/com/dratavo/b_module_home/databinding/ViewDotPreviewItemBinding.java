/*
 * Binds the view_dot_preview_item layout, a ConstraintLayout root with five looked-up children, to
 * typed fields. inflate creates the layout and passes its root to bind, which finds each child by
 * id, stops at the first one missing and otherwise builds the object through the private
 * constructor. rootItem and the value returned by getRoot are the same ConstraintLayout object, so
 * either reaches the whole item.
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

public final class ViewDotPreviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWarn;

  /**
   * Typed as plain View, so any view class under this id is accepted, and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View ivWarnAssist;

  @NonNull
  public final ConstraintLayout llDotItemReview;

  /**
   * Not looked up by id: bind fills it with the root itself, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout rootItem;

  @NonNull
  public final TextView tvDotItemHeader;

  @NonNull
  public final TextView tvDotItemReview;

  private ViewDotPreviewItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivWarn,
      @NonNull View ivWarnAssist, @NonNull ConstraintLayout llDotItemReview,
      @NonNull ConstraintLayout rootItem, @NonNull TextView tvDotItemHeader,
      @NonNull TextView tvDotItemReview) {
    this.rootView = rootView;
    this.ivWarn = ivWarn;
    this.ivWarnAssist = ivWarnAssist;
    this.llDotItemReview = llDotItemReview;
    this.rootItem = rootItem;
    this.tvDotItemHeader = tvDotItemHeader;
    this.tvDotItemReview = tvDotItemReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDotPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attaching, if asked for, happens
   * afterwards through addView, which needs a non-null parent.
   */
  @NonNull
  public static ViewDotPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dot_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before each lookup so the error path names the first absent child; lookups after
   * a failure never run.
   */
  @NonNull
  public static ViewDotPreviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.ll_dot_item_review;
      ConstraintLayout llDotItemReview = rootView.findViewById(id);
      if (llDotItemReview == null) {
        break missingId;
      }

      // The root cast sits between lookups and assigns no id, so a missing tv_dot_item_header is
      // still reported under its own id; a root that is not a ConstraintLayout fails here with
      // ClassCastException instead of the missing-view message.
      ConstraintLayout rootItem = (ConstraintLayout) rootView;

      id = R.id.tv_dot_item_header;
      TextView tvDotItemHeader = rootView.findViewById(id);
      if (tvDotItemHeader == null) {
        break missingId;
      }

      id = R.id.tv_dot_item_review;
      TextView tvDotItemReview = rootView.findViewById(id);
      if (tvDotItemReview == null) {
        break missingId;
      }

      return new ViewDotPreviewItemBinding((ConstraintLayout) rootView, ivWarn, ivWarnAssist,
          llDotItemReview, rootItem, tvDotItemHeader, tvDotItemReview);
    }
    // Reached only through a break, with id holding the missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
