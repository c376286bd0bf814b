/*
 * Binds the message-composing screen: an EditText for the text, a label and a count view, a label
 * and value pair for the current selection, a send text view and a title bar. bind looks up the
 * seven ids under a ConstraintLayout root in field order and throws a NullPointerException on the
 * first missing one. The binding holds views only, so reading the text or updating the count is
 * left to its callers.
 */
package cn.com.dratavo.b_module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.b_module_mine.R;

public final class FragmentMessageSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the one editable view here; callers read the text from this field, and the binding
   * keeps no copy.
   */
  @NonNull
  public final EditText etMessage;

  @NonNull
  public final TitleBar includeTop;

  @NonNull
  public final TextView tvMessageLabel;

  /**
   * This is only a TextView, and nothing in the binding ties it to etMessage; any count it shows
   * must be set by the code that watches the input.
   */
  @NonNull
  public final TextView tvMessageNum;

  @NonNull
  public final TextView tvSelectLabel;

  @NonNull
  public final TextView tvSelectValue;

  @NonNull
  public final TextView tvSend;

  private FragmentMessageSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etMessage, @NonNull TitleBar includeTop, @NonNull TextView tvMessageLabel,
      @NonNull TextView tvMessageNum, @NonNull TextView tvSelectLabel,
      @NonNull TextView tvSelectValue, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etMessage = etMessage;
    this.includeTop = includeTop;
    this.tvMessageLabel = tvMessageLabel;
    this.tvMessageNum = tvMessageNum;
    this.tvSelectLabel = tvSelectLabel;
    this.tvSelectValue = tvSelectValue;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageSendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params are made for the root, so its layout_ attributes are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageSendBinding bind(@NonNull View rootView) {
    int id;
    // Uses the same labelled-block pattern: on a failed lookup id stays at that id. For example,
    // if tv_send is absent, the other six are found first and the message names tv_send.
    missingId: {
      id = R.id.et_message;
      EditText etMessage = rootView.findViewById(id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.include_top;
      TitleBar includeTop = rootView.findViewById(id);
      if (includeTop == null) {
        break missingId;
      }

      id = R.id.tv_message_label;
      TextView tvMessageLabel = rootView.findViewById(id);
      if (tvMessageLabel == null) {
        break missingId;
      }

      id = R.id.tv_message_num;
      TextView tvMessageNum = rootView.findViewById(id);
      if (tvMessageNum == null) {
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

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      return new FragmentMessageSendBinding((ConstraintLayout) rootView, etMessage, includeTop,
          tvMessageLabel, tvMessageNum, tvSelectLabel, tvSelectValue, tvSend);
    }
    // getResources comes from the root view, so the id name is resolved against the resources of
    // that view's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
