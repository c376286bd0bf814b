/*
 * Binds the view_tab_item layout, whose root is itself the TextView tvValue. inflate builds that
 * TextView and passes it to bind. bind does no child lookup; it casts the root and stores it
 * twice, as the root and as tvValue.
 */
package cn.com.dratavo.a_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.R;

public final class ViewTabItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same object as rootView, so changes through either reference affect one view.
   */
  @NonNull
  public final TextView tvValue;

  private ViewTabItemBinding(@NonNull TextView rootView, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabItemBinding bind(@NonNull View rootView) {
    // This explicit check replaces the lookup failure used in the other bindings. A null rootView
    // gives NullPointerException with the message rootView, not a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is tvValue, so any view that is not a TextView fails here with
    // ClassCastException.
    TextView tvValue = (TextView) rootView;

    return new ViewTabItemBinding((TextView) rootView, tvValue);
  }
}
