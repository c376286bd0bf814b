/*
 * Binds the study main layout to typed public fields: a ConstraintLayout root holding a status-bar
 * placeholder view, three LinearLayouts, a SwipeRefreshLayout and three text views. inflate builds
 * the tree and calls bind, which checks eight IDs in order and stops at the first one absent. Only
 * a complete set yields an instance. A partial layout produces a NullPointerException naming the
 * missing ID rather than a binding with null fields.
 */
package cn.com.dratavo.b_module_wrongquestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_wrongquestion.R;

/**
 * 学习模块
 */
public final class FragmentStudyMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View because bind looks it up without a cast, so any view type may carry this
   * ID.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Must be a LinearLayout in the layout, or the cast in bind throws a ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public final LinearLayout loadMoreLoadEndView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvLesson;

  @NonNull
  public final TextView tvNoMore;

  @NonNull
  public final TextView tvUpdateTime;

  private FragmentStudyMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull View fakeStatusBar, @NonNull LinearLayout llContent, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout loadMoreLoadEndView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvLesson, @NonNull TextView tvNoMore, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.fakeStatusBar = fakeStatusBar;
    this.llContent = llContent;
    this.llTitle = llTitle;
    this.loadMoreLoadEndView = loadMoreLoadEndView;
    this.swipeRefresh = swipeRefresh;
    this.tvLesson = tvLesson;
    this.tvNoMore = tvNoMore;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind receives the inflated root, not the parent, because inflate is told not to attach; this
    // keeps getRoot pointing at the layout itself.
    View root = inflater.inflate(R.layout.fragment_study_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump straight to the shared throw below, with id
    // left at the failing ID.
    missingId: {
      id = R.id.fake_status_bar;
      View fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.load_more_load_end_view;
      LinearLayout loadMoreLoadEndView = (LinearLayout) rootView.findViewById(id);
      if (loadMoreLoadEndView == null) {
        break missingId;
      }

      // The export-record layout uses the same R.id.swipeRefresh. findViewById searches only under
      // rootView, so the two do not clash.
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

      id = R.id.tv_no_more;
      TextView tvNoMore = (TextView) rootView.findViewById(id);
      if (tvNoMore == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = (TextView) rootView.findViewById(id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      return new FragmentStudyMainBinding((ConstraintLayout) rootView, fakeStatusBar, llContent,
          llTitle, loadMoreLoadEndView, swipeRefresh, tvLesson, tvNoMore, tvUpdateTime);
    }
    // Example: a layout lacking tv_update_time passes the first seven checks, leaves id at
    // R.id.tv_update_time, and throws with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
