/*
 * Binds the view_select_media_item layout, whose root is a SquareConstraintLayout holding a delete
 * ImageView, a RoundImageView and a duration TextView. inflate builds the tree from the resource
 * and hands it to bind. bind finds the three children by id in order and throws on the first one
 * that is missing. The binding then keeps all four views as final references.
 */
package cn.com.dratavo.a_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.R;
import cn.com.dratavo.a_common.app.widget.SquareConstraintLayout;
import cn.com.dratavo.a_common.app.widget.imageview.RoundImageView;

public final class ViewSelectMediaItemBinding implements ViewBinding {
  @NonNull
  private final SquareConstraintLayout rootView;

  @NonNull
  public final ImageView ivDel;

  /**
   * The view with this id must be a RoundImageView or a subclass of it, or the cast in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final RoundImageView ivPhoto;

  @NonNull
  public final TextView tvDuration;

  private ViewSelectMediaItemBinding(@NonNull SquareConstraintLayout rootView,
      @NonNull ImageView ivDel, @NonNull RoundImageView ivPhoto, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivPhoto = ivPhoto;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public SquareConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item with no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given it shapes the root's LayoutParams even though attaching is deferred.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_select_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectMediaItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = (ImageView) rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      // Each lookup overwrites id first, so at a break it names exactly the view that was not
      // found.
      RoundImageView ivPhoto = (RoundImageView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      // The root must be a SquareConstraintLayout itself, not just any ViewGroup, for this cast to
      // pass.
      return new ViewSelectMediaItemBinding((SquareConstraintLayout) rootView, ivDel, ivPhoto,
          tvDuration);
    }
    // For example, if only tv_duration is absent, ivDel and ivPhoto were found, and the exception
    // names R.id.tv_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
