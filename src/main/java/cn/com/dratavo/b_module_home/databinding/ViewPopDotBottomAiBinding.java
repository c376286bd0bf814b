/*
 * Holds typed references to the ten child views of the view_pop_dot_bottom_ai layout, so callers
 * read fields instead of calling findViewById themselves. Either inflate overload builds the
 * layout and passes its root to bind. bind looks up every view by its ID and throws a
 * NullPointerException naming the first one that is absent; otherwise it builds the instance
 * through the private constructor. The root must be a ConstraintLayout, because bind casts it. All
 * fields are final and set once, so a binding stays tied to the view tree it was built from.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cn.com.dratavo.a_common.app.widget.MiniEmptyView;
import cn.com.dratavo.b_module_home.R;

/**
 * A view binding class for the layout file view_pop_dot_bottom_ai.xml
 */
public final class ViewPopDotBottomAiBinding implements ViewBinding {
  /**
   * The root view of the layout file view_pop_dot_bottom_ai.xml
   */
  private final ConstraintLayout rootView;

  /**
   * Linear container found by R.id.ll_comment; like every public field here it is non-null once
   * bind returns, because bind throws rather than leave a view unset.
   */
  public final LinearLayout llComment;

  /**
   * Typed as a ScrollView, so the view under R.id.ll_comment_scroll must be a ScrollView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  public final ScrollView llCommentScroll;

  public final ConstraintLayout llContentAi;

  public final ConstraintLayout llContentTeacher;

  /**
   * Widget of the common module's MiniEmptyView type, found by R.id.miniEmptyView.
   */
  public final MiniEmptyView miniEmptyView;

  public final TextView tvAiResultH5;

  public final TextView tvCompositionAiComment;

  public final TextView tvCompositionAiSuggestions;

  public final TextView tvTeacherComment;

  public final TextView tvTeacherCommentLabel;

  /**
   * Private, so bind is the only way to create an instance; it stores the references without
   * checks and relies on bind having already rejected nulls.
   */
  private ViewPopDotBottomAiBinding(@NotNull ConstraintLayout rootView,
      @NotNull LinearLayout llComment, @NotNull ScrollView llCommentScroll,
      @NotNull ConstraintLayout llContentAi, @NotNull ConstraintLayout llContentTeacher,
      @NotNull MiniEmptyView miniEmptyView, @NotNull TextView tvAiResultH5,
      @NotNull TextView tvCompositionAiComment, @NotNull TextView tvCompositionAiSuggestions,
      @NotNull TextView tvTeacherComment, @NotNull TextView tvTeacherCommentLabel) {
    this.rootView = rootView;
    this.llComment = llComment;
    this.llCommentScroll = llCommentScroll;
    this.llContentAi = llContentAi;
    this.llContentTeacher = llContentTeacher;
    this.miniEmptyView = miniEmptyView;
    this.tvAiResultH5 = tvAiResultH5;
    this.tvCompositionAiComment = tvCompositionAiComment;
    this.tvCompositionAiSuggestions = tvCompositionAiSuggestions;
    this.tvTeacherComment = tvTeacherComment;
    this.tvTeacherCommentLabel = tvTeacherCommentLabel;
  }

  @Override
  @NotNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ViewPopDotBottomAiBinding inflate(@NotNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ViewPopDotBottomAiBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, because LayoutInflater returns the
    // parent rather than the new root when it attaches, and bind needs the root; passing parent
    // still lets the root's layout params be generated from it.
    View root = inflater.inflate(R.layout.view_pop_dot_bottom_ai, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ViewPopDotBottomAiBinding bind(@NotNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the ID just tried, so the
    // code after the block reports exactly that view; on success the method returns from inside
    // and never reaches the throw.
    missingId: {
      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_comment_scroll;
      ScrollView llCommentScroll = rootView.findViewById(id);
      if (llCommentScroll == null) {
        break missingId;
      }

      id = R.id.ll_content_ai;
      ConstraintLayout llContentAi = rootView.findViewById(id);
      if (llContentAi == null) {
        break missingId;
      }

      id = R.id.ll_content_teacher;
      ConstraintLayout llContentTeacher = rootView.findViewById(id);
      if (llContentTeacher == null) {
        break missingId;
      }

      id = R.id.miniEmptyView;
      MiniEmptyView miniEmptyView = rootView.findViewById(id);
      if (miniEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_ai_result_h5;
      TextView tvAiResultH5 = rootView.findViewById(id);
      if (tvAiResultH5 == null) {
        break missingId;
      }

      id = R.id.tv_composition_ai_comment;
      TextView tvCompositionAiComment = rootView.findViewById(id);
      if (tvCompositionAiComment == null) {
        break missingId;
      }

      id = R.id.tv_composition_ai_suggestions;
      TextView tvCompositionAiSuggestions = rootView.findViewById(id);
      if (tvCompositionAiSuggestions == null) {
        break missingId;
      }

      id = R.id.tv_teacher_comment;
      TextView tvTeacherComment = rootView.findViewById(id);
      if (tvTeacherComment == null) {
        break missingId;
      }

      id = R.id.tv_teacher_comment_label;
      TextView tvTeacherCommentLabel = rootView.findViewById(id);
      if (tvTeacherCommentLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all ten lookups have succeeded.
      return new ViewPopDotBottomAiBinding((ConstraintLayout) rootView, llComment, llCommentScroll,
          llContentAi, llContentTeacher, miniEmptyView, tvAiResultH5, tvCompositionAiComment,
          tvCompositionAiSuggestions, tvTeacherComment, tvTeacherCommentLabel);
    }
    // getResourceName gives the full package:type/entry form, for example a message ending in
    // id/tv_teacher_comment when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
