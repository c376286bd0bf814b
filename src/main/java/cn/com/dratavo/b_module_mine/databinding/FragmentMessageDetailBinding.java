/*
 * Gives typed access to the message-detail layout. inflate builds the view tree and, if asked,
 * adds it to a parent, then bind finds seven child views by id. bind stores them with the root in
 * final public fields. The first id bind cannot find stops it with a NullPointerException naming
 * that id, so a returned object has every field non-null.
 */
package cn.com.dratavo.b_module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.b_module_mine.R;

public final class FragmentMessageDetailBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a layout with another top element
   * fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar includeTop;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSelectLabel;

  @NonNull
  public final TextView tvSelectValue;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvTimeValue;

  private FragmentMessageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar includeTop, @NonNull View line, @NonNull TextView tvMessage,
      @NonNull TextView tvSelectLabel, @NonNull TextView tvSelectValue,
      @NonNull TextView tvTimeLabel, @NonNull TextView tvTimeValue) {
    this.rootView = rootView;
    this.includeTop = includeTop;
    this.line = line;
    this.tvMessage = tvMessage;
    this.tvSelectLabel = tvSelectLabel;
    this.tvSelectValue = tvSelectValue;
    this.tvTimeLabel = tvTimeLabel;
    this.tvTimeValue = tvTimeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater creates no layout params for the root, so the root's
    // layout_ attributes from the layout file are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageDetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id just
    // searched. For example, if line is absent, id equals R.id.line, and tv_message and the later
    // ids are never looked up.
    missingId: {
      id = R.id.include_top;
      TitleBar includeTop = rootView.findViewById(id);
      if (includeTop == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_select_label;
      TextView tvSelectLabel = rootView.findViewById(id);
      if (tvSelectLabel == null) {
        break missingId;
      }

      id = R.id.tv_select_value;
      TextView tvSelectValue = rootView.findViewById(id);
      if (tvSelectValue == null) {
        break missingId;
      }

      id = R.id.tv_time_label;
      TextView tvTimeLabel = rootView.findViewById(id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_time_value;
      TextView tvTimeValue = rootView.findViewById(id);
      if (tvTimeValue == null) {
        break missingId;
      }

      return new FragmentMessageDetailBinding((ConstraintLayout) rootView, includeTop, line,
          tvMessage, tvSelectLabel, tvSelectValue, tvTimeLabel, tvTimeValue);
    }
    // getResourceName gives the package:type/entry form, so the message names the view, such as
    // id/include_top, rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
