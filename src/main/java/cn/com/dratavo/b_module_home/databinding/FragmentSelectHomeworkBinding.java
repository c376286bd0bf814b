/*
 * Gives typed access to the include_top title bar and the rv_homework list of the
 * fragment_select_homework layout. The inflate overloads build the tree and pass its root to bind.
 * bind returns a holder only when both ids are found under that root; otherwise it throws a
 * NullPointerException naming the first one missing.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.b_module_home.R;

/**
 * A view binding for the fragment_select_homework layout file.
 */
public final class FragmentSelectHomeworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public final TitleBar includeTop;

  public final RecyclerView rvHomework;

  /**
   * Only bind calls this, once both views are known to be non-null.
   */
  private FragmentSelectHomeworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar includeTop, @NonNull RecyclerView rvHomework) {
    this.rootView = rootView;
    this.includeTop = includeTop;
    this.rvHomework = rvHomework;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done below and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectHomeworkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be reported below.
    int id;
    // include_top is checked before rv_homework, so it is the one reported when both are absent.
    missingId: {
      id = R.id.include_top;
      TitleBar includeTop = rootView.findViewById(id);
      if (includeTop == null) {
        break missingId;
      }

      id = R.id.rv_homework;
      RecyclerView rvHomework = rootView.findViewById(id);
      if (rvHomework == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new FragmentSelectHomeworkBinding((ConstraintLayout) rootView, includeTop,
          rvHomework);
    }
    // id still holds the failed lookup's id here, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
