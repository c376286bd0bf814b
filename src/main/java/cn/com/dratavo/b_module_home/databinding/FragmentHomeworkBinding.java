/*
 * Binds the fragment_homework layout. inflate builds the tree, and bind fetches five required
 * children by id, among them a RecyclerView and a SwipeRefreshLayout, keeping them with the root
 * in final fields. bind also accepts a tree that is already inflated, provided its root is a
 * ConstraintLayout and no id is missing.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_home.R;

public final class FragmentHomeworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ImageView ivPublishHomework;

  @NonNull
  public final RecyclerView rvHomework;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvReview;

  private FragmentHomeworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull ImageView ivPublishHomework,
      @NonNull RecyclerView rvHomework, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvReview) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.ivPublishHomework = ivPublishHomework;
    this.rvHomework = rvHomework;
    this.swipeRefresh = swipeRefresh;
    this.tvReview = tvReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no layout parameters derived from a parent and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout parameters here, and addView below
    // attaches the root when requested.
    View root = inflater.inflate(R.layout.fragment_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below can name the missing view.
    int id;
    missingId: {
      // The lookup order fixes which id is reported: if cl_search is present and
      // iv_publish_homework is not, id stays R.id.iv_publish_homework and the three later lookups
      // are not run.
      id = R.id.cl_search;
      ConstraintLayout clSearch = rootView.findViewById(id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.iv_publish_homework;
      ImageView ivPublishHomework = rootView.findViewById(id);
      if (ivPublishHomework == null) {
        break missingId;
      }

      id = R.id.rv_homework;
      RecyclerView rvHomework = rootView.findViewById(id);
      if (rvHomework == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = rootView.findViewById(id);
      if (tvReview == null) {
        break missingId;
      }

      // This is reached only when all five views were found, and a root that is not a
      // ConstraintLayout makes the cast throw.
      return new FragmentHomeworkBinding((ConstraintLayout) rootView, clSearch, ivPublishHomework,
          rvHomework, swipeRefresh, tvReview);
    }
    // This is reached only by a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
