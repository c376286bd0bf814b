/*
 * Gives typed access to the views of R.layout.dialog_ask_reply_bottom under a RelativeLayout root.
 * These are an InputTextView and a SelectMediaView from the a_common widget package, a
 * ConstraintLayout container, a divider View and two TextViews. inflate builds the tree and passes
 * it to bind, which looks up six children by id in order and throws, naming the first missing one.
 * The root field is the root view itself, not a looked-up child, so it always equals getRoot().
 */
package cn.com.dratavo.b_module_wrongquestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.media.InputTextView;
import cn.com.dratavo.a_common.app.widget.media.SelectMediaView;
import cn.com.dratavo.b_module_wrongquestion.R;

public final class DialogAskReplyBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InputTextView inputTextView;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout llContentReply;

  @NonNull
  public final SelectMediaView replyMediaView;

  /**
   * Same object as rootView; bind assigns it from the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogAskReplyBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull InputTextView inputTextView, @NonNull View line,
      @NonNull ConstraintLayout llContentReply, @NonNull SelectMediaView replyMediaView,
      @NonNull RelativeLayout root, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.inputTextView = inputTextView;
    this.line = line;
    this.llContentReply = llContentReply;
    this.replyMediaView = replyMediaView;
    this.root = root;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAskReplyBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. When attachToParent is true the view
   * is added afterwards, so the parent must not be null in that case.
   */
  @NonNull
  public static DialogAskReplyBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ask_reply_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAskReplyBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.inputTextView;
      InputTextView inputTextView = (InputTextView) rootView.findViewById(id);
      if (inputTextView == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast here, because the divider is kept as a plain View, so any view type with this id
      // is accepted.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_content_reply;
      ConstraintLayout llContentReply = (ConstraintLayout) rootView.findViewById(id);
      if (llContentReply == null) {
        break missingId;
      }

      id = R.id.replyMediaView;
      SelectMediaView replyMediaView = (SelectMediaView) rootView.findViewById(id);
      if (replyMediaView == null) {
        break missingId;
      }

      // There is no lookup and no null check, so this step can never send control to the error
      // path. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogAskReplyBottomBinding((RelativeLayout) rootView, inputTextView, line,
          llContentReply, replyMediaView, root, tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
