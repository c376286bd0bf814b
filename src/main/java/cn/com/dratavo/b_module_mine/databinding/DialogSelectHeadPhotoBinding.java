/*
 * Binds dialog_select_head_photo, a RelativeLayout whose four TextViews and three divider views
 * are looked up by id and kept in final fields. inflate creates the tree and passes it to bind.
 * bind checks the views in the order tv_album, tv_cancel, tv_save_photo, tv_take_photo, then
 * view_divider1 to view_divider3, and throws a NullPointerException naming the first one not
 * found. The root appears twice: as the private rootView behind getRoot and as the public root
 * field.
 */
package cn.com.dratavo.b_module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_mine.R;

public final class DialogSelectHeadPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up: bind fills it with the root view, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSavePhoto;

  @NonNull
  public final TextView tvTakePhoto;

  /**
   * The dividers are typed as plain View, so any view class under those ids passes and only their
   * presence is checked.
   */
  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider3;

  private DialogSelectHeadPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout root, @NonNull TextView tvAlbum, @NonNull TextView tvCancel,
      @NonNull TextView tvSavePhoto, @NonNull TextView tvTakePhoto, @NonNull View viewDivider1,
      @NonNull View viewDivider2, @NonNull View viewDivider3) {
    this.rootView = rootView;
    this.root = root;
    this.tvAlbum = tvAlbum;
    this.tvCancel = tvCancel;
    this.tvSavePhoto = tvSavePhoto;
    this.tvTakePhoto = tvTakePhoto;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectHeadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectHeadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root, not parent. The manual addView
    // below then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_head_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectHeadPhotoBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing id is reported.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_album;
      TextView tvAlbum = rootView.findViewById(id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save_photo;
      TextView tvSavePhoto = rootView.findViewById(id);
      if (tvSavePhoto == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      TextView tvTakePhoto = rootView.findViewById(id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      id = R.id.view_divider1;
      View viewDivider1 = rootView.findViewById(id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.view_divider2;
      View viewDivider2 = rootView.findViewById(id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.view_divider3;
      View viewDivider3 = rootView.findViewById(id);
      if (viewDivider3 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The same root object fills both rootView and
      // root.
      return new DialogSelectHeadPhotoBinding((RelativeLayout) rootView, root, tvAlbum, tvCancel,
          tvSavePhoto, tvTakePhoto, viewDivider1, viewDivider2, viewDivider3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
