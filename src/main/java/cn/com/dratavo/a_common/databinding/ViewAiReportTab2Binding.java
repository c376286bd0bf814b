/*
 * Binds the second AI report tab, a ScrollView root with a title image, a comment container, a
 * RecyclerView and two text views. bind resolves five children by id in order and exposes the root
 * twice, through getRoot and as llReview. If a lookup fails, it throws with the first absent id's
 * name.
 */
package cn.com.dratavo.a_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.R;

public final class ViewAiReportTab2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivReviewTitle;

  /**
   * Same instance as the root. It is never looked up, so it can never be the cause of a
   * missing-view error.
   */
  @NonNull
  public final ScrollView llReview;

  @NonNull
  public final ConstraintLayout llReviewComment;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvReviewComment;

  @NonNull
  public final TextView tvReviewTitle;

  private ViewAiReportTab2Binding(@NonNull ScrollView rootView,
      @NonNull ImageView ivReviewTitle, @NonNull ScrollView llReview,
      @NonNull ConstraintLayout llReviewComment, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvReviewComment, @NonNull TextView tvReviewTitle) {
    this.rootView = rootView;
    this.ivReviewTitle = ivReviewTitle;
    this.llReview = llReview;
    this.llReviewComment = llReviewComment;
    this.recyclerView = recyclerView;
    this.tvReviewComment = tvReviewComment;
    this.tvReviewTitle = tvReviewTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiReportTab2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiReportTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so this call returns the ScrollView root itself; the optional attach
    // happens below.
    View root = inflater.inflate(R.layout.view_ai_report_tab2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiReportTab2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_review_title;
      ImageView ivReviewTitle = (ImageView) rootView.findViewById(id);
      if (ivReviewTitle == null) {
        break missingId;
      }

      // Taken from the root by cast, between two lookups. id still holds R.id.iv_review_title
      // here, but no break follows, so this step does not affect the message.
      ScrollView llReview = (ScrollView) rootView;

      id = R.id.ll_review_comment;
      ConstraintLayout llReviewComment = (ConstraintLayout) rootView.findViewById(id);
      if (llReviewComment == null) {
        break missingId;
      }

      // The id name recyclerView also appears in the popup bindings, but findViewById searches
      // only this root's tree, so the match is this layout's own list.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_review_comment;
      TextView tvReviewComment = (TextView) rootView.findViewById(id);
      if (tvReviewComment == null) {
        break missingId;
      }

      id = R.id.tv_review_title;
      TextView tvReviewTitle = (TextView) rootView.findViewById(id);
      if (tvReviewTitle == null) {
        break missingId;
      }

      return new ViewAiReportTab2Binding((ScrollView) rootView, ivReviewTitle, llReview,
          llReviewComment, recyclerView, tvReviewComment, tvReviewTitle);
    }
    // For example, if tv_review_comment is missing, id holds R.id.tv_review_comment at the break
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
