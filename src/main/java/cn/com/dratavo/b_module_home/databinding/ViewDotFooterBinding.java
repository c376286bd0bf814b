/*
 * Wraps a layout whose ConstraintLayout root holds two ConstraintLayout groups and nine text
 * views, and exposes each as a public final field. Both inflate overloads inflate the tree and
 * hand it to bind, and bind can also adopt a root inflated elsewhere. bind searches for the eleven
 * children by id in a fixed order and stops at the first one that is absent. Otherwise it passes
 * all of them, with the root, to the private constructor, so every field of a returned binding
 * refers to a view that was found.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_home.R;

/**
 * A view binding class for the layout file <code>view_dot_footer.xml</code>.
 */
public final class ViewDotFooterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout llReview;

    @NonNull
    public final ConstraintLayout llSwitch;

    @NonNull
    public final TextView tvCheck;

    @NonNull
    public final TextView tvFix;

    @NonNull
    public final TextView tvFixPass;

    @NonNull
    public final TextView tvFixPassCancel;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvPre;

    @NonNull
    public final TextView tvReviewAllRight;

    @NonNull
    public final TextView tvReviewAllWrong;

    @NonNull
    public final TextView tvReviewLabel;

    private ViewDotFooterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout llReview, @NonNull ConstraintLayout llSwitch,
            @NonNull TextView tvCheck, @NonNull TextView tvFix, @NonNull TextView tvFixPass,
            @NonNull TextView tvFixPassCancel, @NonNull TextView tvNext, @NonNull TextView tvPre,
            @NonNull TextView tvReviewAllRight, @NonNull TextView tvReviewAllWrong,
            @NonNull TextView tvReviewLabel) {
        this.rootView = rootView;
        this.llReview = llReview;
        this.llSwitch = llSwitch;
        this.tvCheck = tvCheck;
        this.tvFix = tvFix;
        this.tvFixPass = tvFixPass;
        this.tvFixPassCancel = tvFixPassCancel;
        this.tvNext = tvNext;
        this.tvPre = tvPre;
        this.tvReviewAllRight = tvReviewAllRight;
        this.tvReviewAllWrong = tvReviewAllWrong;
        this.tvReviewLabel = tvReviewLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDotFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is neither attached nor given layout params from a
        // container, so the caller must add getRoot() somewhere for it to show.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDotFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach false so the inflater builds layout params of the
        // parent's type. Attaching then happens through addView, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_dot_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDotFooterBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.ll_review;
            // findViewById searches the root and all its descendants, so these groups may sit at
            // any depth. The assignment casts to ConstraintLayout, so an id that belongs to
            // another view class gives ClassCastException.
            ConstraintLayout llReview = rootView.findViewById(id);
            if (llReview == null) {
                break missingId;
            }

            id = R.id.ll_switch;
            ConstraintLayout llSwitch = rootView.findViewById(id);
            if (llSwitch == null) {
                break missingId;
            }

            id = R.id.tv_check;
            TextView tvCheck = rootView.findViewById(id);
            if (tvCheck == null) {
                break missingId;
            }

            id = R.id.tv_fix;
            TextView tvFix = rootView.findViewById(id);
            if (tvFix == null) {
                break missingId;
            }

            id = R.id.tv_fix_pass;
            TextView tvFixPass = rootView.findViewById(id);
            if (tvFixPass == null) {
                break missingId;
            }

            id = R.id.tv_fix_pass_cancel;
            TextView tvFixPassCancel = rootView.findViewById(id);
            if (tvFixPassCancel == null) {
                break missingId;
            }

            // Each check overwrites id before its lookup, so the value left on breaking out
            // matches the view that was not found. For example, if tv_next and tv_pre are both
            // absent, the exception names tv_next because the search stops there.
            id = R.id.tv_next;
            TextView tvNext = rootView.findViewById(id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_pre;
            TextView tvPre = rootView.findViewById(id);
            if (tvPre == null) {
                break missingId;
            }

            id = R.id.tv_review_all_right;
            TextView tvReviewAllRight = rootView.findViewById(id);
            if (tvReviewAllRight == null) {
                break missingId;
            }

            id = R.id.tv_review_all_wrong;
            TextView tvReviewAllWrong = rootView.findViewById(id);
            if (tvReviewAllWrong == null) {
                break missingId;
            }

            id = R.id.tv_review_label;
            TextView tvReviewLabel = rootView.findViewById(id);
            if (tvReviewLabel == null) {
                break missingId;
            }

            // The root cast comes last, so a missing child is reported before a root that is not a
            // ConstraintLayout raises ClassCastException.
            return new ViewDotFooterBinding((ConstraintLayout) rootView, llReview, llSwitch,
                    tvCheck, tvFix, tvFixPass, tvFixPassCancel, tvNext, tvPre, tvReviewAllRight,
                    tvReviewAllWrong, tvReviewLabel);
        }
        // getResourceName gives the package:type/entry form, so a missing tv_fix produces a
        // message ending in id/tv_fix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
