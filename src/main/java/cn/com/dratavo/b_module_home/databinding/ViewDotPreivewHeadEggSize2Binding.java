/*
 * Holds direct references to the views of the view_dot_preivew_head_egg_size2 layout. The root is
 * a ConstraintLayout with nineteen required children, so callers can reach them without repeated
 * lookups. Either inflate overload creates the layout and passes its root to bind. bind finds each
 * child by id in a fixed order and only then calls the private constructor, and a caller that
 * already has an inflated root can call bind directly. The object holds no other state and does no
 * work after binding, so each public field points at the same view for the object's whole
 * lifetime.
 */
package cn.com.dratavo.b_module_home.databinding;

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
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_home.R;

public final class ViewDotPreivewHeadEggSize2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCommentImg;

  @NonNull
  public final ImageView ivFixStatusPassed;

  @NonNull
  public final ImageView ivFixStatusTodo;

  @NonNull
  public final ConstraintLayout llCard;

  @NonNull
  public final ConstraintLayout llComment;

  @NonNull
  public final LinearLayout llExpression;

  @NonNull
  public final LinearLayout llRightRate;

  @NonNull
  public final LinearLayout llTotalTime;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCommentAdd;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelLabel;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvRightRate;

  @NonNull
  public final TextView tvRightRateLabel;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvTotalTimeLabel;

  private ViewDotPreivewHeadEggSize2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCommentImg, @NonNull ImageView ivFixStatusPassed,
      @NonNull ImageView ivFixStatusTodo, @NonNull ConstraintLayout llCard,
      @NonNull ConstraintLayout llComment, @NonNull LinearLayout llExpression,
      @NonNull LinearLayout llRightRate, @NonNull LinearLayout llTotalTime,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCommentAdd,
      @NonNull TextView tvCommentContent, @NonNull TextView tvCommentTitle,
      @NonNull TextView tvLevel, @NonNull TextView tvLevelLabel, @NonNull TextView tvResult,
      @NonNull TextView tvRightRate, @NonNull TextView tvRightRateLabel,
      @NonNull TextView tvTotalTime, @NonNull TextView tvTotalTimeLabel) {
    this.rootView = rootView;
    this.ivCommentImg = ivCommentImg;
    this.ivFixStatusPassed = ivFixStatusPassed;
    this.ivFixStatusTodo = ivFixStatusTodo;
    this.llCard = llCard;
    this.llComment = llComment;
    this.llExpression = llExpression;
    this.llRightRate = llRightRate;
    this.llTotalTime = llTotalTime;
    this.recyclerView = recyclerView;
    this.tvCommentAdd = tvCommentAdd;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentTitle = tvCommentTitle;
    this.tvLevel = tvLevel;
    this.tvLevelLabel = tvLevelLabel;
    this.tvResult = tvResult;
    this.tvRightRate = tvRightRate;
    this.tvRightRateLabel = tvRightRateLabel;
    this.tvTotalTime = tvTotalTime;
    this.tvTotalTimeLabel = tvTotalTimeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so LayoutInflater builds no layout params for the
   * root from a parent; the caller adds or uses the view itself.
   */
  @NonNull
  public static ViewDotPreivewHeadEggSize2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent, when given, is passed to the inflater only for the root's layout params; attachment
   * there is always false and is done afterwards with addView, so a true attachToParent requires a
   * non-null parent.
   */
  @NonNull
  public static ViewDotPreivewHeadEggSize2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dot_preivew_head_egg_size2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the nineteen child ids in declaration order, storing each id before its lookup so a
   * break leaves id naming the view that failed. For example, if iv_comment_img is found but
   * iv_fix_status_passed is not, the block exits with id equal to R.id.iv_fix_status_passed and
   * the message ends with a resource name of the form package:id/iv_fix_status_passed. Only the
   * first missing view is reported, and later lookups never run.
   */
  @NonNull
  public static ViewDotPreivewHeadEggSize2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and reaches the
    // error path below.
    int id;
    missingId: {
      id = R.id.iv_comment_img;
      ImageView ivCommentImg = rootView.findViewById(id);
      if (ivCommentImg == null) {
        break missingId;
      }

      id = R.id.iv_fix_status_passed;
      ImageView ivFixStatusPassed = rootView.findViewById(id);
      if (ivFixStatusPassed == null) {
        break missingId;
      }

      id = R.id.iv_fix_status_todo;
      ImageView ivFixStatusTodo = rootView.findViewById(id);
      if (ivFixStatusTodo == null) {
        break missingId;
      }

      id = R.id.ll_card;
      ConstraintLayout llCard = rootView.findViewById(id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      ConstraintLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_expression;
      LinearLayout llExpression = rootView.findViewById(id);
      if (llExpression == null) {
        break missingId;
      }

      id = R.id.ll_right_rate;
      LinearLayout llRightRate = rootView.findViewById(id);
      if (llRightRate == null) {
        break missingId;
      }

      id = R.id.ll_total_time;
      LinearLayout llTotalTime = rootView.findViewById(id);
      if (llTotalTime == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Found like any other child; bind sets no adapter or layout manager on it.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_comment_add;
      TextView tvCommentAdd = rootView.findViewById(id);
      if (tvCommentAdd == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = rootView.findViewById(id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_title;
      TextView tvCommentTitle = rootView.findViewById(id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_label;
      TextView tvLevelLabel = rootView.findViewById(id);
      if (tvLevelLabel == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_right_rate;
      TextView tvRightRate = rootView.findViewById(id);
      if (tvRightRate == null) {
        break missingId;
      }

      id = R.id.tv_right_rate_label;
      TextView tvRightRateLabel = rootView.findViewById(id);
      if (tvRightRateLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time_label;
      TextView tvTotalTimeLabel = rootView.findViewById(id);
      if (tvTotalTimeLabel == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the root itself is never looked up, only
      // cast, so a root that is not a ConstraintLayout throws ClassCastException here.
      return new ViewDotPreivewHeadEggSize2Binding((ConstraintLayout) rootView, ivCommentImg,
          ivFixStatusPassed, ivFixStatusTodo, llCard, llComment, llExpression, llRightRate,
          llTotalTime, recyclerView, tvCommentAdd, tvCommentContent, tvCommentTitle, tvLevel,
          tvLevelLabel, tvResult, tvRightRate, tvRightRateLabel, tvTotalTime, tvTotalTimeLabel);
    }
    // Runs only after a break; getResourceName turns the numeric id into a readable name, and
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
