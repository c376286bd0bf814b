/*
 * Collects typed references to the eighteen child views of the view_pop_dot_bottom_content_2
 * layout under its ConstraintLayout root. The children are two EditTexts, two
 * BottomOptionRecyclerViews, a BottomAiResultView, an ImageView, linear and constraint containers,
 * and several TextViews. inflate builds the tree and passes its root to bind. bind resolves each
 * view by its ID in alphabetical field order and throws a NullPointerException naming the first
 * one absent, so a binding either holds every view or is never created. Callers reach the children
 * through the public final fields and the root through getRoot.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cn.com.dratavo.b_module_home.R;
import cn.com.dratavo.b_module_home.ui.widget.seqDialog.BottomAiResultView;
import cn.com.dratavo.b_module_home.ui.widget.seqDialog.BottomOptionRecyclerView;

/**
 * A view binding class for the layout file view_pop_dot_bottom_content_2.xml
 */
public final class ViewPopDotBottomContent2Binding implements ViewBinding {
  /**
   * The root view of the layout file view_pop_dot_bottom_content_2.xml
   */
  private final ConstraintLayout rootView;

  public final BottomAiResultView aiResultView;

  /**
   * EditText found by R.id.et_score; the binding only holds the reference, so reading or checking
   * its text is left to the caller.
   */
  public final EditText etScore;

  public final EditText etTeacherComment;

  /**
   * Held as a TextView rather than an EditText, so only TextView methods are available through
   * this field without a cast.
   */
  public final TextView etTeacherCommentNum;

  public final TextView hintScore;

  public final ImageView ivClear;

  public final LinearLayout llAiReview;

  public final LinearLayout llReviewSmallQuestion;

  public final ConstraintLayout llScore;

  public final ConstraintLayout llTeacherComment;

  /**
   * Shares the BottomOptionRecyclerView type with recyclerViewSmallQuestion, but the two are
   * distinct views, found by R.id.recyclerView2 and R.id.recyclerView_small_question.
   */
  public final BottomOptionRecyclerView recyclerView2;

  public final BottomOptionRecyclerView recyclerViewSmallQuestion;

  public final TextView tvReviewSmallAllRight;

  public final TextView tvReviewSmallAllWrong;

  public final TextView tvScore;

  public final TextView tvTeacherCommentFinish;

  public final TextView tvTipsBlank;

  public final TextView tvWarnSubjective;

  /**
   * Nineteen parameters in the same order as the fields: the root first, then the eighteen
   * children. bind passes them by position, so reordering one list without the other would
   * silently swap same-typed views, such as the two EditTexts or the two recycler views.
   */
  private ViewPopDotBottomContent2Binding(@NotNull ConstraintLayout rootView,
      @NotNull BottomAiResultView aiResultView, @NotNull EditText etScore,
      @NotNull EditText etTeacherComment, @NotNull TextView etTeacherCommentNum,
      @NotNull TextView hintScore, @NotNull ImageView ivClear, @NotNull LinearLayout llAiReview,
      @NotNull LinearLayout llReviewSmallQuestion, @NotNull ConstraintLayout llScore,
      @NotNull ConstraintLayout llTeacherComment, @NotNull BottomOptionRecyclerView recyclerView2,
      @NotNull BottomOptionRecyclerView recyclerViewSmallQuestion,
      @NotNull TextView tvReviewSmallAllRight, @NotNull TextView tvReviewSmallAllWrong,
      @NotNull TextView tvScore, @NotNull TextView tvTeacherCommentFinish,
      @NotNull TextView tvTipsBlank, @NotNull TextView tvWarnSubjective) {
    this.rootView = rootView;
    this.aiResultView = aiResultView;
    this.etScore = etScore;
    this.etTeacherComment = etTeacherComment;
    this.etTeacherCommentNum = etTeacherCommentNum;
    this.hintScore = hintScore;
    this.ivClear = ivClear;
    this.llAiReview = llAiReview;
    this.llReviewSmallQuestion = llReviewSmallQuestion;
    this.llScore = llScore;
    this.llTeacherComment = llTeacherComment;
    this.recyclerView2 = recyclerView2;
    this.recyclerViewSmallQuestion = recyclerViewSmallQuestion;
    this.tvReviewSmallAllRight = tvReviewSmallAllRight;
    this.tvReviewSmallAllWrong = tvReviewSmallAllWrong;
    this.tvScore = tvScore;
    this.tvTeacherCommentFinish = tvTeacherCommentFinish;
    this.tvTipsBlank = tvTipsBlank;
    this.tvWarnSubjective = tvWarnSubjective;
  }

  @Override
  @NotNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ViewPopDotBottomContent2Binding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ViewPopDotBottomContent2Binding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned view is the layout root that bind expects; when
    // attachToParent is true the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.view_pop_dot_bottom_content_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ViewPopDotBottomContent2Binding bind(@NotNull View rootView) {
    int id;
    // Each lookup writes id first and breaks out on null, so the throw below reports the view
    // whose lookup just failed; later views are not looked up at all.
    missingId: {
      id = R.id.aiResultView;
      BottomAiResultView aiResultView = rootView.findViewById(id);
      if (aiResultView == null) {
        break missingId;
      }

      id = R.id.et_score;
      EditText etScore = rootView.findViewById(id);
      if (etScore == null) {
        break missingId;
      }

      id = R.id.et_teacher_comment;
      EditText etTeacherComment = rootView.findViewById(id);
      if (etTeacherComment == null) {
        break missingId;
      }

      id = R.id.et_teacher_comment_num;
      TextView etTeacherCommentNum = rootView.findViewById(id);
      if (etTeacherCommentNum == null) {
        break missingId;
      }

      id = R.id.hint_score;
      TextView hintScore = rootView.findViewById(id);
      if (hintScore == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_ai_review;
      LinearLayout llAiReview = rootView.findViewById(id);
      if (llAiReview == null) {
        break missingId;
      }

      id = R.id.ll_review_small_question;
      LinearLayout llReviewSmallQuestion = rootView.findViewById(id);
      if (llReviewSmallQuestion == null) {
        break missingId;
      }

      id = R.id.ll_score;
      ConstraintLayout llScore = rootView.findViewById(id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.ll_teacher_comment;
      ConstraintLayout llTeacherComment = rootView.findViewById(id);
      if (llTeacherComment == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      BottomOptionRecyclerView recyclerView2 = rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }

      // The ID mixes camel case and an underscore, so it must be written exactly this way wherever
      // it is referenced.
      id = R.id.recyclerView_small_question;
      BottomOptionRecyclerView recyclerViewSmallQuestion = rootView.findViewById(id);
      if (recyclerViewSmallQuestion == null) {
        break missingId;
      }

      id = R.id.tv_review_small_all_right;
      TextView tvReviewSmallAllRight = rootView.findViewById(id);
      if (tvReviewSmallAllRight == null) {
        break missingId;
      }

      id = R.id.tv_review_small_all_wrong;
      TextView tvReviewSmallAllWrong = rootView.findViewById(id);
      if (tvReviewSmallAllWrong == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_teacher_comment_finish;
      TextView tvTeacherCommentFinish = rootView.findViewById(id);
      if (tvTeacherCommentFinish == null) {
        break missingId;
      }

      id = R.id.tv_tips_blank;
      TextView tvTipsBlank = rootView.findViewById(id);
      if (tvTipsBlank == null) {
        break missingId;
      }

      id = R.id.tv_warn_subjective;
      TextView tvWarnSubjective = rootView.findViewById(id);
      if (tvWarnSubjective == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root element; the arguments follow the
      // constructor order exactly.
      return new ViewPopDotBottomContent2Binding((ConstraintLayout) rootView, aiResultView, etScore,
          etTeacherComment, etTeacherCommentNum, hintScore, ivClear, llAiReview,
          llReviewSmallQuestion, llScore, llTeacherComment, recyclerView2, recyclerViewSmallQuestion,
          tvReviewSmallAllRight, tvReviewSmallAllWrong, tvScore, tvTeacherCommentFinish, tvTipsBlank,
          tvWarnSubjective);
    }
    // Example: if ll_score is absent, bind has already found the eight views before it and breaks
    // with id equal to R.id.ll_score, so the message ends with a name such as package:id/ll_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
