/*
 * Binds the image_text_dialog layout: a LinearLayout root with a colour group, one colour radio, a
 * text field and two text views. The inflate overloads inflate the layout and delegate to bind.
 * bind looks up each id in turn and throws, naming the first one that is absent, so callers
 * receive either a complete binding or an exception.
 */
package me.alnerix.imaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.alnerix.imaging.R;
import me.alnerix.imaging.view.IMGColorGroup;
import me.alnerix.imaging.view.IMGColorRadio;

public final class ImageTextDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMGColorGroup cgColors;

  @NonNull
  public final IMGColorRadio crRed;

  @NonNull
  public final EditText etText;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTxtDone;

  private ImageTextDialogBinding(@NonNull LinearLayout rootView, @NonNull IMGColorGroup cgColors,
      @NonNull IMGColorRadio crRed, @NonNull EditText etText, @NonNull TextView tvCancel,
      @NonNull TextView tvTxtDone) {
    this.rootView = rootView;
    this.cgColors = cgColors;
    this.crRed = crRed;
    this.etText = etText;
    this.tvCancel = tvCancel;
    this.tvTxtDone = tvTxtDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot returns the dialog's own root view for bind. A non-null
    // parent still supplies the layout params, and attaching happens separately when it is
    // requested.
    View root = inflater.inflate(R.layout.image_text_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cg_colors;
      IMGColorGroup cgColors = rootView.findViewById(id);
      if (cgColors == null) {
        break missingId;
      }

      id = R.id.cr_red;
      IMGColorRadio crRed = rootView.findViewById(id);
      if (crRed == null) {
        break missingId;
      }

      id = R.id.et_text;
      EditText etText = rootView.findViewById(id);
      if (etText == null) {
        break missingId;
      }

      // The same tv_cancel id is bound as an ImageView in ImageEditOptLayoutBinding and as a
      // TextView here. Each bind searches only its own root's tree, so the two declarations do not
      // clash.
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_txt_done;
      TextView tvTxtDone = rootView.findViewById(id);
      if (tvTxtDone == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. Every field passed in has
      // already passed its null check above.
      return new ImageTextDialogBinding((LinearLayout) rootView, cgColors, crRed, etText, tvCancel,
          tvTxtDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
