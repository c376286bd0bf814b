/*
 * Holds typed references to the views of the activity_wrong_main layout: an app bar, a back image,
 * a title area, a RecyclerView inside the tree with a SwipeRefreshLayout, and four text views.
 * inflate builds the tree and hands its root to bind. bind finds ten required children by id
 * before calling the private constructor, so an instance exists only when all of them were found.
 * The fields are final and set once, so they keep pointing at the views of that one inflated tree.
 * Inflating again requires a new binding.
 */
package cn.com.dratavo.b_module_wrongquestion.databinding;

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

import cn.com.dratavo.b_module_wrongquestion.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityWrongMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Declared as a plain View, so callers get no subclass methods without their own cast.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvLesson;

  @NonNull
  public final TextView tvWrongAnalysis;

  @NonNull
  public final TextView tvWrongExport;

  @NonNull
  public final TextView tvWrongExportLog;

  /**
   * The constructor is private, so bind is the only way to build an instance, and each argument
   * has already passed its null check there.
   */
  private ActivityWrongMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View fakeStatusBar, @NonNull ImageView ivReturn,
      @NonNull ConstraintLayout llTitle, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvLesson,
      @NonNull TextView tvWrongAnalysis, @NonNull TextView tvWrongExport,
      @NonNull TextView tvWrongExportLog) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fakeStatusBar = fakeStatusBar;
    this.ivReturn = ivReturn;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvLesson = tvLesson;
    this.tvWrongAnalysis = tvWrongAnalysis;
    this.tvWrongExport = tvWrongExport;
    this.tvWrongExportLog = tvWrongExportLog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is detached and its XML layout params are not applied
    // until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater. The root returned is always
    // the layout's own view, which bind needs.
    View root = inflater.inflate(R.layout.activity_wrong_main, parent, false);
    if (attachToParent) {
      // Adding the view by hand gives the parent the same root that bind receives. A null parent
      // combined with attachToParent set to true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongMainBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // The checks run top to bottom, so when the appBarLayout and tv_lesson ids are both missing,
    // the exception names appBarLayout.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.ll_title;
      ConstraintLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findViewById searches the whole subtree, so this view need not be a direct child of the
      // root.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_lesson;
      TextView tvLesson = rootView.findViewById(id);
      if (tvLesson == null) {
        break missingId;
      }

      id = R.id.tv_wrong_analysis;
      TextView tvWrongAnalysis = rootView.findViewById(id);
      if (tvWrongAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_wrong_export;
      TextView tvWrongExport = rootView.findViewById(id);
      if (tvWrongExport == null) {
        break missingId;
      }

      id = R.id.tv_wrong_export_log;
      TextView tvWrongExportLog = rootView.findViewById(id);
      if (tvWrongExportLog == null) {
        break missingId;
      }

      // Once all ten children are found, the root is cast to ConstraintLayout. A tree with a
      // different root type throws ClassCastException here.
      return new ActivityWrongMainBinding((ConstraintLayout) rootView, appBarLayout, fakeStatusBar,
          ivReturn, llTitle, recyclerView, swipeRefresh, tvLesson, tvWrongAnalysis, tvWrongExport,
          tvWrongExportLog);
    }
    // The int id is converted to its resource name, so the message shows which entry was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
