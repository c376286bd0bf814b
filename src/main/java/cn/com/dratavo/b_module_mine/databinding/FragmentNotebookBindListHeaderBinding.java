/*
 * Binds the fragment_notebook_bind_list_header layout. The layout exposes no child views, only its
 * LinearLayout root. inflate creates the view and bind wraps it without any ID lookups.
 */
package cn.com.dratavo.b_module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_mine.R;

public final class FragmentNotebookBindListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentNotebookBindListHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotebookBindListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotebookBindListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately from inflation, so the value handed to bind is always the
    // header root, not the parent.
    View root = inflater.inflate(R.layout.fragment_notebook_bind_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotebookBindListHeaderBinding bind(@NonNull View rootView) {
    // This null check is the only validation bind makes, since there are no children to find. A
    // null argument fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a LinearLayout, for example a view
    // from another layout.
    return new FragmentNotebookBindListHeaderBinding((LinearLayout) rootView);
  }
}
