/*
 * Binds the fifteen named views of the activity_ask_list layout under a ConstraintLayout root.
 * These cover a search area (containers, EditText, clear and cancel controls), a title area with
 * images and text, a status bar spacer, a RecyclerView and its SwipeRefreshLayout. inflate builds
 * the tree and passes it to bind. bind resolves each ID in a fixed order and constructs the holder
 * only if all fifteen are present; otherwise it throws with the first absent ID's name. The final
 * fields give callers direct, unchanging references into that single tree.
 */
package cn.com.dratavo.b_module_wrongquestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityAskListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ImageView ivAsk;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ConstraintLayout llSearch;

  @NonNull
  public final LinearLayout llSearchEntry;

  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLesson;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvTrainLog;

  /**
   * Called only from bind once every lookup has succeeded, so no parameter arrives null.
   */
  private ActivityAskListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull EditText etSearch, @NonNull View fakeStatusBar,
      @NonNull ImageView ivAsk, @NonNull ImageView ivClear, @NonNull ImageView ivReturn,
      @NonNull ConstraintLayout llSearch, @NonNull LinearLayout llSearchEntry,
      @NonNull ConstraintLayout llTitle, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvCancel,
      @NonNull TextView tvLesson, @NonNull TextView tvReview, @NonNull TextView tvTrainLog) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.fakeStatusBar = fakeStatusBar;
    this.ivAsk = ivAsk;
    this.ivClear = ivClear;
    this.ivReturn = ivReturn;
    this.llSearch = llSearch;
    this.llSearchEntry = llSearchEntry;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvCancel = tvCancel;
    this.tvLesson = tvLesson;
    this.tvReview = tvReview;
    this.tvTrainLog = tvTrainLog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAskListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root has no parent layout params, and the caller must
    // install getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params, while false keeps the returned view as the
    // inflated root passed to bind.
    View root = inflater.inflate(R.layout.activity_ask_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAskListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cl_search;
      ConstraintLayout clSearch = rootView.findViewById(id);
      if (clSearch == null) {
        break missingId;
      }

      // The assignment fixes the lookup type, so the view with ID et_search must be an EditText; a
      // wrong type throws ClassCastException here instead of the missing-view exception below.
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      // fakeStatusBar is typed as plain View, so any view class with this ID satisfies the lookup.
      id = R.id.fake_status_bar;
      View fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_ask;
      ImageView ivAsk = rootView.findViewById(id);
      if (ivAsk == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.ll_search;
      ConstraintLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      // Unlike the neighbouring ConstraintLayout containers, ll_search_entry must be a
      // LinearLayout.
      id = R.id.ll_search_entry;
      LinearLayout llSearchEntry = rootView.findViewById(id);
      if (llSearchEntry == null) {
        break missingId;
      }

      id = R.id.ll_title;
      ConstraintLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      // Both recyclerView and swipeRefresh must be present, or the whole bind fails even though
      // the list and refresh views are not needed to reach the others.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_lesson;
      TextView tvLesson = rootView.findViewById(id);
      if (tvLesson == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = rootView.findViewById(id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_train_log;
      TextView tvTrainLog = rootView.findViewById(id);
      if (tvTrainLog == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here
      // after all fifteen lookups pass.
      return new ActivityAskListBinding((ConstraintLayout) rootView, clSearch, etSearch,
          fakeStatusBar, ivAsk, ivClear, ivReturn, llSearch, llSearchEntry, llTitle, recyclerView,
          swipeRefresh, tvCancel, tvLesson, tvReview, tvTrainLog);
    }
    // If all fourteen earlier views resolve but tv_train_log does not, the last assignment left id
    // at R.id.tv_train_log, so the message names that resource; an earlier missing ID would stop
    // the chain first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
