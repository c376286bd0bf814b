/*
 * Binds a pop-up list item: a ConstraintLayout root, also exposed as rootItemAccount, that holds
 * an account text and a divider view. bind casts the root first, then checks tv_account and
 * view_divider in that order. It throws on the first one that is absent.
 */
package cn.com.dratavo.a_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.R;

public final class ViewPopClassItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootItemAccount;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final View viewDivider;

  private ViewPopClassItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootItemAccount, @NonNull TextView tvAccount,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.rootItemAccount = rootItemAccount;
    this.tvAccount = tvAccount;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; the root joins it below only when
    // attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_pop_class_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopClassItemBinding bind(@NonNull View rootView) {
    // The cast is done before the lookups, so a wrong root type fails with ClassCastException
    // before any missing child can be reported.
    ConstraintLayout rootItemAccount = (ConstraintLayout) rootView;

    // On a missing view, id holds the resource that was looked up last.
    int id;
    // Example: with tv_account present and view_divider missing, id is R.id.view_divider and the
    // message names it.
    missingId: {
      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // rootView is cast again and is the same object as rootItemAccount, so both fields refer to
      // one view.
      return new ViewPopClassItemBinding((ConstraintLayout) rootView, rootItemAccount, tvAccount,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
