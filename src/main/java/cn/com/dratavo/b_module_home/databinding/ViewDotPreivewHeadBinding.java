/*
 * Wraps a layout whose ConstraintLayout root holds nineteen required children of mixed types:
 * image views, ConstraintLayout and LinearLayout groups, a RecyclerView and text views, each
 * exposed as a public final field. The inflate overloads inflate the tree and pass it to bind,
 * which is also usable on a root inflated elsewhere. bind looks up every child by id in the order
 * of its field list and returns a binding only when all nineteen are found; otherwise it throws a
 * NullPointerException naming the first id that failed. The binding holds references only and
 * keeps no other state, so the caller must set adapters or listeners for the RecyclerView.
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

/**
 * A view binding class for the layout file <code>view_dot_preivew_head.xml</code>.
 */
public final class ViewDotPreivewHeadBinding implements ViewBinding {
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

    private ViewDotPreivewHeadBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCommentImg, @NonNull ImageView ivFixStatusPassed,
            @NonNull ImageView ivFixStatusTodo, @NonNull ConstraintLayout llCard,
            @NonNull ConstraintLayout llComment, @NonNull LinearLayout llExpression,
            @NonNull LinearLayout llRightRate, @NonNull LinearLayout llTotalTime,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvCommentAdd,
            @NonNull TextView tvCommentContent, @NonNull TextView tvCommentTitle,
            @NonNull TextView tvLevel, @NonNull TextView tvLevelLabel, @NonNull TextView tvResult,
            @NonNull TextView tvRightRate, @NonNull TextView tvRightRateLabel,
            @NonNull TextView tvTotalTime, @NonNull TextView tvTotalTimeLabel) {
        // Fields are assigned once here and are final, so a binding cannot be repointed at another
        // tree. bind is the only caller, because the constructor is private.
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

    @NonNull
    public static ViewDotPreivewHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the root has no parent-derived layout params
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDotPreivewHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false lets the inflater build layout params of the
        // parent's type, while leaving attachment to addView. attachToParent true with a null
        // parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.view_dot_preivew_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDotPreivewHeadBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups follow field order, starting here. If iv_comment_img and tv_result are both
            // absent, only iv_comment_img is reported and tv_result is never searched.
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
            // findViewById searches the whole subtree, and the assignment casts to
            // ConstraintLayout. An id present on a view of another class therefore ends in
            // ClassCastException rather than the missing-view error.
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
            // A null result here is treated like any other missing child, so a layout variant
            // without this list cannot be bound by this class.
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

            // The root is cast only after all nineteen lookups succeed, so a wrong root type
            // surfaces as ClassCastException only for an otherwise complete tree.
            return new ViewDotPreivewHeadBinding((ConstraintLayout) rootView, ivCommentImg,
                    ivFixStatusPassed, ivFixStatusTodo, llCard, llComment, llExpression,
                    llRightRate, llTotalTime, recyclerView, tvCommentAdd, tvCommentContent,
                    tvCommentTitle, tvLevel, tvLevelLabel, tvResult, tvRightRate, tvRightRateLabel,
                    tvTotalTime, tvTotalTimeLabel);
        }
        // getResourceName returns the package:type/entry form, so a missing tv_level yields a
        // message ending in id/tv_level. If the id has no resource name, getResourceName throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
