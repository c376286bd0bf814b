/*
 * Binds the dialog_protocol layout: a LinearLayout root with five text views for an agree button,
 * a disagree option, protocol text, protocol content and a title. inflate creates the tree and
 * optionally attaches it before delegating to bind. bind resolves the five views in the order
 * btn_agree, tv_disagree, tv_protocol, tv_protocol_content, tv_protocol_title and returns a
 * binding only when all of them exist.
 */
package cn.com.dratavo.a_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.R;

public final class DialogProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind casts the btn_agree view to TextView, so the layout may use a TextView or any subclass of
   * it, such as Button, for this element.
   */
  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvProtocolContent;

  @NonNull
  public final TextView tvProtocolTitle;

  private DialogProtocolBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAgree,
      @NonNull TextView tvDisagree, @NonNull TextView tvProtocol,
      @NonNull TextView tvProtocolContent, @NonNull TextView tvProtocolTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.tvDisagree = tvDisagree;
    this.tvProtocol = tvProtocol;
    this.tvProtocolContent = tvProtocolContent;
    this.tvProtocolTitle = tvProtocolTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_protocol, parent, false);
    // With attachToParent true, addView adds the root as the parent's last child, so parent must
    // then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProtocolBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID and report it.
    int id;
    missingId: {
      id = R.id.btn_agree;
      TextView btnAgree = (TextView) rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView tvDisagree = (TextView) rootView.findViewById(id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = (TextView) rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_protocol_content;
      TextView tvProtocolContent = (TextView) rootView.findViewById(id);
      if (tvProtocolContent == null) {
        break missingId;
      }

      id = R.id.tv_protocol_title;
      TextView tvProtocolTitle = (TextView) rootView.findViewById(id);
      if (tvProtocolTitle == null) {
        break missingId;
      }

      return new DialogProtocolBinding((LinearLayout) rootView, btnAgree, tvDisagree, tvProtocol,
          tvProtocolContent, tvProtocolTitle);
    }
    // Reached only through break missingId, with id set to the view whose lookup failed; for
    // example, a layout lacking only tv_protocol passes the first two checks and reports
    // tv_protocol.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
