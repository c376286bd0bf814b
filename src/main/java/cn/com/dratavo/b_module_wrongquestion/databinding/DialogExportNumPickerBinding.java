/*
 * Gives typed access to R.layout.dialog_export_num_picker under a LinearLayout root. Its children
 * are two NumberPickers from the com.loper7 date_time_picker library, title, tips, cancel and
 * submit TextViews, two divider Views and an inner LinearLayout. inflate creates the tree and
 * passes it to bind. bind looks up the nine children in a fixed order and throws, naming the first
 * one absent, so every field of a built instance is non-null. The class sets no picker ranges,
 * values or listeners; it only holds the references.
 */
package cn.com.dratavo.b_module_wrongquestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_wrongquestion.R;

import com.loper7.date_time_picker.number_picker.NumberPicker;

public final class DialogExportNumPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogSubmit;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final LinearLayout linearBg;

  @NonNull
  public final NumberPicker maxPicker;

  @NonNull
  public final NumberPicker minPicker;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private DialogExportNumPickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCancel, @NonNull TextView dialogSubmit, @NonNull View dividerBottom,
      @NonNull View dividerTop, @NonNull LinearLayout linearBg, @NonNull NumberPicker maxPicker,
      @NonNull NumberPicker minPicker, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogSubmit = dialogSubmit;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.linearBg = linearBg;
    this.maxPicker = maxPicker;
    this.minPicker = minPicker;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExportNumPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it. Otherwise the
   * view is returned detached, but with layout params taken from the parent when one is given.
   */
  @NonNull
  public static DialogExportNumPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_export_num_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExportNumPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks here with id still set to the missing view. Because the nine
    // lookups run in sequence, only the first absent id is reported: if both maxPicker and
    // minPicker are missing, the error names maxPicker.
    missingId: {
      id = R.id.dialog_cancel;
      TextView dialogCancel = (TextView) rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_submit;
      TextView dialogSubmit = (TextView) rootView.findViewById(id);
      if (dialogSubmit == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      // Both dividers are kept as plain Views, so no cast can fail for them.
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = rootView.findViewById(id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.linear_bg;
      LinearLayout linearBg = (LinearLayout) rootView.findViewById(id);
      if (linearBg == null) {
        break missingId;
      }

      id = R.id.maxPicker;
      NumberPicker maxPicker = (NumberPicker) rootView.findViewById(id);
      if (maxPicker == null) {
        break missingId;
      }

      id = R.id.minPicker;
      NumberPicker minPicker = (NumberPicker) rootView.findViewById(id);
      if (minPicker == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A layout with another root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new DialogExportNumPickerBinding((LinearLayout) rootView, dialogCancel, dialogSubmit,
          dividerBottom, dividerTop, linearBg, maxPicker, minPicker, tvTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
