/*
 * Binds the view_select_media layout: a ConstraintLayout root with an action row, two lists and
 * five ImageView children. inflate creates the tree and delegates to bind. bind resolves each
 * child by id in a fixed sequence and stops at the first one that is absent. The resulting object
 * exposes every child as a final, non-null field, so callers reach them without their own lookups.
 * Each binding refers to one view tree; binding another inflated tree yields a separate instance
 * with its own references.
 */
package cn.com.dratavo.a_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.R;
import cn.com.dratavo.a_common.app.widget.recyclerview.CustomRecyclerView;

public final class ViewSelectMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final RecyclerView mediaRecyclerView;

  /**
   * The view with this id must be a CustomRecyclerView or a subclass of it; a plain RecyclerView
   * there makes the cast in bind throw ClassCastException.
   */
  @NonNull
  public final CustomRecyclerView otherRecyclerView;

  @NonNull
  public final ImageView tvActionBoard;

  @NonNull
  public final ImageView tvActionGallery;

  @NonNull
  public final ImageView tvActionPhoto;

  @NonNull
  public final ImageView tvActionText;

  @NonNull
  public final ImageView tvActionVideo;

  private ViewSelectMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAction, @NonNull RecyclerView mediaRecyclerView,
      @NonNull CustomRecyclerView otherRecyclerView, @NonNull ImageView tvActionBoard,
      @NonNull ImageView tvActionGallery, @NonNull ImageView tvActionPhoto,
      @NonNull ImageView tvActionText, @NonNull ImageView tvActionVideo) {
    this.rootView = rootView;
    this.llAction = llAction;
    this.mediaRecyclerView = mediaRecyclerView;
    this.otherRecyclerView = otherRecyclerView;
    this.tvActionBoard = tvActionBoard;
    this.tvActionGallery = tvActionGallery;
    this.tvActionPhoto = tvActionPhoto;
    this.tvActionText = tvActionText;
    this.tvActionVideo = tvActionVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root receives no LayoutParams from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, which keeps root as the inflated ConstraintLayout. Attaching
    // happens on the next lines, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_select_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectMediaBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_action;
      // findViewById checks rootView and every descendant, so the action row may sit at any depth
      // in the tree, not only as a direct child.
      LinearLayout llAction = (LinearLayout) rootView.findViewById(id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.mediaRecyclerView;
      RecyclerView mediaRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (mediaRecyclerView == null) {
        break missingId;
      }

      id = R.id.otherRecyclerView;
      // Unlike mediaRecyclerView, this lookup is cast to CustomRecyclerView, so the two lists have
      // different required classes in the layout.
      CustomRecyclerView otherRecyclerView = (CustomRecyclerView) rootView.findViewById(id);
      if (otherRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_action_board;
      ImageView tvActionBoard = (ImageView) rootView.findViewById(id);
      if (tvActionBoard == null) {
        break missingId;
      }

      id = R.id.tv_action_gallery;
      ImageView tvActionGallery = (ImageView) rootView.findViewById(id);
      if (tvActionGallery == null) {
        break missingId;
      }

      id = R.id.tv_action_photo;
      ImageView tvActionPhoto = (ImageView) rootView.findViewById(id);
      if (tvActionPhoto == null) {
        break missingId;
      }

      id = R.id.tv_action_text;
      ImageView tvActionText = (ImageView) rootView.findViewById(id);
      if (tvActionText == null) {
        break missingId;
      }

      id = R.id.tv_action_video;
      ImageView tvActionVideo = (ImageView) rootView.findViewById(id);
      if (tvActionVideo == null) {
        break missingId;
      }

      // This is reached only when all eight lookups returned a view. The root must also be a
      // ConstraintLayout for this cast to succeed.
      return new ViewSelectMediaBinding((ConstraintLayout) rootView, llAction, mediaRecyclerView,
          otherRecyclerView, tvActionBoard, tvActionGallery, tvActionPhoto, tvActionText,
          tvActionVideo);
    }
    // id holds the value set just before the failing lookup. For example, if tv_action_text is
    // missing, the photo lookup has already passed and the message names R.id.tv_action_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
