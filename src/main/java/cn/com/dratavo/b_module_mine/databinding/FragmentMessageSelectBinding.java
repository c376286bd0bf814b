/*
 * Binds the message-selection screen: a title bar, a RecyclerView for the list and a confirm text
 * view, all under a ConstraintLayout root. bind checks the three ids in order and throws on the
 * first missing one, so callers get either a complete binding or an exception.
 */
package cn.com.dratavo.b_module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.b_module_mine.R;

public final class FragmentMessageSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar includeTop;

  /**
   * This binding only exposes the list view; it sets no adapter or layout manager, and the caller
   * must supply both before any rows show.
   */
  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final TextView tvConfirm;

  private FragmentMessageSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar includeTop, @NonNull RecyclerView rvMessage, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.includeTop = includeTop;
    this.rvMessage = rvMessage;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied; prefer the
    // three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_top;
      TitleBar includeTop = rootView.findViewById(id);
      if (includeTop == null) {
        break missingId;
      }

      id = R.id.rv_message;
      RecyclerView rvMessage = rootView.findViewById(id);
      if (rvMessage == null) {
        break missingId;
      }

      // If include_top and rv_message were already found, a missing tv_confirm leaves id at
      // R.id.tv_confirm for the exception message.
      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new FragmentMessageSelectBinding((ConstraintLayout) rootView, includeTop, rvMessage,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
