/*
 * Wraps the inflated footer layout, a progress bar and three text views, in one object so callers
 * reach each child through a typed field instead of repeated lookups. Both inflate overloads end
 * in bind, which resolves every child by id once and either builds the instance or throws, so a
 * returned object always holds all four children. getRoot hands back the layout's top view for
 * adding to a window or parent.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_home.R;

public final class ViewPopDotBottomFootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPre;

  /**
   * Private, so instances only come from bind, after every child has been found.
   */
  private ViewPopDotBottomFootBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvFinish, @NonNull TextView tvNext,
      @NonNull TextView tvPre) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvFinish = tvFinish;
    this.tvNext = tvNext;
    this.tvPre = tvPre;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopDotBottomFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopDotBottomFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params
    // without adding it; the add happens below and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_pop_dot_bottom_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopDotBottomFootBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = rootView.findViewById(id);
      if (tvPre == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root of another type with every
      // child present fails here with ClassCastException.
      return new ViewPopDotBottomFootBinding((ConstraintLayout) rootView, progressBar, tvFinish,
          tvNext, tvPre);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; if
    // progress_bar and tv_pre are both absent, only progress_bar is named, since it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
