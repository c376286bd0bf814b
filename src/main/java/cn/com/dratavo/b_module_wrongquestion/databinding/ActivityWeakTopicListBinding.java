/*
 * Binds the activity_weak_topic_list layout: a status-bar spacer, a return icon, two containers, a
 * RecyclerView inside a SwipeRefreshLayout, and two text labels, all under a ConstraintLayout
 * root. inflate produces the tree, and bind resolves the eight children one by one, storing them
 * in final fields. A single absent child aborts with a NullPointerException naming the first id
 * not found in lookup order. Each field is bound to one tree and cannot be reassigned, so a fresh
 * tree needs a fresh binding.
 */
package cn.com.dratavo.b_module_wrongquestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_wrongquestion.R;

public final class ActivityWeakTopicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so bind performs no cast for it and accepts any view type under
   * fake_status_bar.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ImageView ivReturn;

  /**
   * Here llContent is a LinearLayout, unlike the ConstraintLayout field of the same name in the
   * list-item5 binding, so each binding's cast follows its own layout.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvLesson;

  @NonNull
  public final TextView tvTrainLog;

  private ActivityWeakTopicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View fakeStatusBar, @NonNull ImageView ivReturn, @NonNull LinearLayout llContent,
      @NonNull ConstraintLayout llTitle, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvLesson,
      @NonNull TextView tvTrainLog) {
    this.rootView = rootView;
    this.fakeStatusBar = fakeStatusBar;
    this.ivReturn = ivReturn;
    this.llContent = llContent;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvLesson = tvLesson;
    this.tvTrainLog = tvTrainLog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeakTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeakTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when passed, only supplies layout params; attaching is handled by the check
    // below.
    View root = inflater.inflate(R.layout.activity_weak_topic_list, parent, false);
    // attachToParent true needs a non-null parent, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeakTopicListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be reported.
    int id;
    // Lookups run in field order and stop at the first miss: if both swipeRefresh and tv_lesson
    // are absent, the loop breaks at swipeRefresh, so tv_lesson is never searched and the message
    // names swipeRefresh.
    missingId: {
      id = R.id.fake_status_bar;
      View fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = (ImageView) rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_title;
      ConstraintLayout llTitle = (ConstraintLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      // This id and swipeRefresh use camel case, unlike the other ids here, so the names must
      // match the layout exactly.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_lesson;
      TextView tvLesson = (TextView) rootView.findViewById(id);
      if (tvLesson == null) {
        break missingId;
      }

      id = R.id.tv_train_log;
      TextView tvTrainLog = (TextView) rootView.findViewById(id);
      if (tvTrainLog == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityWeakTopicListBinding((ConstraintLayout) rootView, fakeStatusBar, ivReturn,
          llContent, llTitle, recyclerView, swipeRefresh, tvLesson, tvTrainLog);
    }
    // Resolves the last searched id to its resource name so the exception tells which required
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
