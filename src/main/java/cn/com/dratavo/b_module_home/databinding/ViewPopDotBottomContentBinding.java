/*
 * Provides typed references to the views of the view_pop_dot_bottom_content layout. Its
 * ConstraintLayout root holds three custom content view types, a BottomAnswerWallStatusView, a
 * ConstraintLayout Group and three TextViews. inflate creates the tree and passes the root to
 * bind. bind resolves eight children by ID and throws a NullPointerException naming the first one
 * missing. Unlike the other fields, llSelect is not looked up: it is the root itself, so llSelect
 * and getRoot() return the same object.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cn.com.dratavo.b_module_home.R;
import cn.com.dratavo.b_module_home.ui.widget.seqDialog.BottomAnswerWallStatusView;
import cn.com.dratavo.b_module_home.ui.widget.seqDialog.BottomContentView01;
import cn.com.dratavo.b_module_home.ui.widget.seqDialog.BottomContentView02;
import cn.com.dratavo.b_module_home.ui.widget.seqDialog.BottomContentView03;

/**
 * A view binding class for the layout file view_pop_dot_bottom_content.xml
 */
public final class ViewPopDotBottomContentBinding implements ViewBinding {
  /**
   * The root view of the layout file view_pop_dot_bottom_content.xml
   */
  private final ConstraintLayout rootView;

  public final BottomAnswerWallStatusView answerWallStatusView;

  /**
   * A ConstraintLayout Group: its visibility and elevation are applied to the views it references,
   * since it has no visible content of its own.
   */
  public final Group group4Top;

  public final BottomContentView03 llAppraise;

  public final BottomContentView01 llObjective;

  /**
   * The same object as rootView, so changes made through llSelect, such as visibility or padding,
   * apply to the whole layout.
   */
  public final ConstraintLayout llSelect;

  public final BottomContentView02 llSubjective;

  public final TextView tvSeq;

  public final TextView tvTitle;

  public final TextView tvTitleAppraise;

  private ViewPopDotBottomContentBinding(@NotNull ConstraintLayout rootView,
      @NotNull BottomAnswerWallStatusView answerWallStatusView, @NotNull Group group4Top,
      @NotNull BottomContentView03 llAppraise, @NotNull BottomContentView01 llObjective,
      @NotNull ConstraintLayout llSelect, @NotNull BottomContentView02 llSubjective,
      @NotNull TextView tvSeq, @NotNull TextView tvTitle, @NotNull TextView tvTitleAppraise) {
    this.rootView = rootView;
    this.answerWallStatusView = answerWallStatusView;
    this.group4Top = group4Top;
    this.llAppraise = llAppraise;
    this.llObjective = llObjective;
    this.llSelect = llSelect;
    this.llSubjective = llSubjective;
    this.tvSeq = tvSeq;
    this.tvTitle = tvTitle;
    this.tvTitleAppraise = tvTitleAppraise;
  }

  @Override
  @NotNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ViewPopDotBottomContentBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ViewPopDotBottomContentBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches, so it returns the root that bind needs; addView then
    // attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_pop_dot_bottom_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ViewPopDotBottomContentBinding bind(@NotNull View rootView) {
    int id;
    // A failed lookup breaks with id still set to that lookup's ID, so the error names exactly the
    // absent view; the lookups after it are skipped.
    missingId: {
      id = R.id.answerWallStatusView;
      BottomAnswerWallStatusView answerWallStatusView = rootView.findViewById(id);
      if (answerWallStatusView == null) {
        break missingId;
      }

      id = R.id.group4Top;
      Group group4Top = rootView.findViewById(id);
      if (group4Top == null) {
        break missingId;
      }

      id = R.id.ll_appraise;
      BottomContentView03 llAppraise = rootView.findViewById(id);
      if (llAppraise == null) {
        break missingId;
      }

      id = R.id.ll_objective;
      BottomContentView01 llObjective = rootView.findViewById(id);
      if (llObjective == null) {
        break missingId;
      }

      // No lookup or null check: llSelect is taken to be the root itself. A root that is not a
      // ConstraintLayout therefore fails at this cast with ClassCastException rather than with a
      // missing-view message, and the same cast at the constructor call below cannot fail
      // afterwards.
      ConstraintLayout llSelect = (ConstraintLayout) rootView;

      id = R.id.ll_subjective;
      BottomContentView02 llSubjective = rootView.findViewById(id);
      if (llSubjective == null) {
        break missingId;
      }

      id = R.id.tv_seq;
      TextView tvSeq = rootView.findViewById(id);
      if (tvSeq == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_appraise;
      TextView tvTitleAppraise = rootView.findViewById(id);
      if (tvTitleAppraise == null) {
        break missingId;
      }

      // llSelect and the first argument are the same view, so the binding holds the root twice.
      return new ViewPopDotBottomContentBinding((ConstraintLayout) rootView, answerWallStatusView,
          group4Top, llAppraise, llObjective, llSelect, llSubjective, tvSeq, tvTitle,
          tvTitleAppraise);
    }
    // Reached only by a break. For example, if tv_seq is absent after the first five lookups
    // succeed, id equals R.id.tv_seq and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
