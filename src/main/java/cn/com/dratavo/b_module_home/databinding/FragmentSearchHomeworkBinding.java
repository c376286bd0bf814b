/*
 * Gives typed access to the search field, clear icon, homework list, swipe-refresh container and
 * cancel label of the fragment_search_homework layout. inflate builds the tree from the layout and
 * hands its root to bind. bind checks each id in a fixed order and either returns a holder with
 * all five views or throws a NullPointerException naming the first id it did not find.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_home.R;

/**
 * A view binding for the fragment_search_homework layout file.
 */
public final class FragmentSearchHomeworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public final EditText etSearch;

  public final ImageView ivClear;

  public final RecyclerView rvHomework;

  /**
   * An AndroidX SwipeRefreshLayout, which shows a refresh indicator when the user pulls down on
   * its scrollable child.
   */
  public final SwipeRefreshLayout swipeRefresh;

  public final TextView tvCancel;

  /**
   * Only bind calls this, with all five views already checked as non-null.
   */
  private FragmentSearchHomeworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivClear, @NonNull RecyclerView rvHomework,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.rvHomework = rvHomework;
    this.swipeRefresh = swipeRefresh;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; a true attachToParent with a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_search_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchHomeworkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be reported below.
    int id;
    // The order of lookup decides which id is reported when several are missing: with both
    // et_search and tv_cancel absent, only et_search is named.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rv_homework;
      RecyclerView rvHomework = rootView.findViewById(id);
      if (rvHomework == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // The view found under swipeRefresh must really be a SwipeRefreshLayout, or this assignment
      // throws a ClassCastException.
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a ConstraintLayout for the
      // cast to pass.
      return new FragmentSearchHomeworkBinding((ConstraintLayout) rootView, etSearch, ivClear,
          rvHomework, swipeRefresh, tvCancel);
    }
    // id holds whichever lookup failed, and its full resource name becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
