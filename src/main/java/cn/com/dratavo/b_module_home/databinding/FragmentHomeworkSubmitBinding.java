/*
 * Binds the fragment_homework_submit layout, the largest here with seventeen child references:
 * count and label TextViews, several containers, a RecyclerView, a SwipeRefreshLayout, a
 * MiniEmptyView and a nested ItemStudentHeaderBinding. bind walks the ids in a fixed order. For
 * ll_header it delegates to ItemStudentHeaderBinding.bind, so the header's own children are
 * resolved as part of the same call. Any failed lookup ends construction, so a returned instance
 * has every field set.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.MiniEmptyView;
import cn.com.dratavo.b_module_home.R;

public final class FragmentHomeworkSubmitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MiniEmptyView emptyView;

  @NonNull
  public final TextView labelFixNum;

  @NonNull
  public final TextView labelReviewNum;

  @NonNull
  public final TextView labelSubmitNum;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout llAction;

  @NonNull
  public final LinearLayout llAnswerSheet;

  /**
   * Unlike the other fields, this holds a child binding built from the view with id ll_header, not
   * a view. Its inner views are reached through it rather than through this class.
   */
  @NonNull
  public final ItemStudentHeaderBinding llHeader;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final RecyclerView rvStudent;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAnswerSheet;

  @NonNull
  public final TextView tvFixManager;

  @NonNull
  public final TextView tvFixNum;

  @NonNull
  public final TextView tvReviewNum;

  @NonNull
  public final TextView tvShareManager;

  @NonNull
  public final TextView tvSubmitNum;

  /**
   * Eighteen parameters in the same order as the fields. Mixing up two same-typed TextViews by
   * position would compile silently.
   */
  private FragmentHomeworkSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull MiniEmptyView emptyView, @NonNull TextView labelFixNum,
      @NonNull TextView labelReviewNum, @NonNull TextView labelSubmitNum, @NonNull View line,
      @NonNull ConstraintLayout llAction, @NonNull LinearLayout llAnswerSheet,
      @NonNull ItemStudentHeaderBinding llHeader, @NonNull ConstraintLayout llTop,
      @NonNull RecyclerView rvStudent, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvAnswerSheet, @NonNull TextView tvFixManager, @NonNull TextView tvFixNum,
      @NonNull TextView tvReviewNum, @NonNull TextView tvShareManager,
      @NonNull TextView tvSubmitNum) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.labelFixNum = labelFixNum;
    this.labelReviewNum = labelReviewNum;
    this.labelSubmitNum = labelSubmitNum;
    this.line = line;
    this.llAction = llAction;
    this.llAnswerSheet = llAnswerSheet;
    this.llHeader = llHeader;
    this.llTop = llTop;
    this.rvStudent = rvStudent;
    this.swipeRefresh = swipeRefresh;
    this.tvAnswerSheet = tvAnswerSheet;
    this.tvFixManager = tvFixManager;
    this.tvFixNum = tvFixNum;
    this.tvReviewNum = tvReviewNum;
    this.tvShareManager = tvShareManager;
    this.tvSubmitNum = tvSubmitNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeworkSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_homework_submit, parent, false);
    // When attachToParent is true, a null parent fails here with NullPointerException, so callers
    // must pair true with a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkSubmitBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.emptyView;
      // emptyView is checked first, and its absence aborts before any counter text view is looked
      // up.
      MiniEmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.label_fix_num;
      TextView labelFixNum = rootView.findViewById(id);
      if (labelFixNum == null) {
        break missingId;
      }

      id = R.id.label_review_num;
      TextView labelReviewNum = rootView.findViewById(id);
      if (labelReviewNum == null) {
        break missingId;
      }

      id = R.id.label_submit_num;
      TextView labelSubmitNum = rootView.findViewById(id);
      if (labelSubmitNum == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_action;
      ConstraintLayout llAction = rootView.findViewById(id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_answer_sheet;
      LinearLayout llAnswerSheet = rootView.findViewById(id);
      if (llAnswerSheet == null) {
        break missingId;
      }

      id = R.id.ll_header;
      // Looked up as a plain View because it is only passed on to the nested binding, not stored.
      View llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }
      // The nested bind runs before ll_top is checked. If it throws, that exception leaves this
      // method directly, the message below is never built, and later ids are not examined.
      ItemStudentHeaderBinding binding_llHeader = ItemStudentHeaderBinding.bind(llHeader);

      id = R.id.ll_top;
      ConstraintLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_student;
      RecyclerView rvStudent = rootView.findViewById(id);
      if (rvStudent == null) {
        break missingId;
      }

      // swipeRefresh is found like any other child. This class does not link it to rvStudent, so
      // any refresh wiring belongs to the caller.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_answer_sheet;
      TextView tvAnswerSheet = rootView.findViewById(id);
      if (tvAnswerSheet == null) {
        break missingId;
      }

      id = R.id.tv_fix_manager;
      TextView tvFixManager = rootView.findViewById(id);
      if (tvFixManager == null) {
        break missingId;
      }

      id = R.id.tv_fix_num;
      TextView tvFixNum = rootView.findViewById(id);
      if (tvFixNum == null) {
        break missingId;
      }

      id = R.id.tv_review_num;
      TextView tvReviewNum = rootView.findViewById(id);
      if (tvReviewNum == null) {
        break missingId;
      }

      id = R.id.tv_share_manager;
      TextView tvShareManager = rootView.findViewById(id);
      if (tvShareManager == null) {
        break missingId;
      }

      id = R.id.tv_submit_num;
      TextView tvSubmitNum = rootView.findViewById(id);
      if (tvSubmitNum == null) {
        break missingId;
      }

      // binding_llHeader, not the raw header view, goes into the llHeader field.
      return new FragmentHomeworkSubmitBinding((ConstraintLayout) rootView, emptyView, labelFixNum,
          labelReviewNum, labelSubmitNum, line, llAction, llAnswerSheet, binding_llHeader, llTop,
          rvStudent, swipeRefresh, tvAnswerSheet, tvFixManager, tvFixNum, tvReviewNum,
          tvShareManager, tvSubmitNum);
    }
    // If rv_student is missing after the header binds, id equals R.id.rv_student here and its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
