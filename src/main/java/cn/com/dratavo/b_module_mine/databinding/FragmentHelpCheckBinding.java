/*
 * Binds the fragment_help_check layout, including one nested binding for the child found under
 * ll_top. Inflate produces the tree, and bind walks twelve ids in field order. It stops at the
 * first id that is absent and throws a NullPointerException with its name. For ll_top, the found
 * view is handed to FragmentHelpCheckTopBinding.bind, and the resulting binding is stored instead
 * of the view, so that child's views are reached through llTop. Any exception from the nested bind
 * is not caught here and leaves this method directly.
 */
package cn.com.dratavo.b_module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.MiniEmptyView;
import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.b_module_mine.R;

public final class FragmentHelpCheckBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the shared MiniEmptyView widget; the layout must declare emptyView with that class.
     */
    @NonNull
    public final MiniEmptyView emptyView;

    @NonNull
    public final TitleBar includeTop;

    @NonNull
    public final View line;

    @NonNull
    public final ConstraintLayout llBottom;

    /**
     * A binding object rather than a view; the ll_top child's views are reached through its
     * fields.
     */
    @NonNull
    public final FragmentHelpCheckTopBinding llTop;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final TextView tvFeedback;

    @NonNull
    public final TextView tvKefu;

    @NonNull
    public final TextView tvTel;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitleCheck;

    @NonNull
    public final TextView tvTitleHelp;

    /**
     * Private; bind supplies the already-built nested binding along with the checked views.
     */
    private FragmentHelpCheckBinding(@NonNull ConstraintLayout rootView,
            @NonNull MiniEmptyView emptyView, @NonNull TitleBar includeTop, @NonNull View line,
            @NonNull ConstraintLayout llBottom, @NonNull FragmentHelpCheckTopBinding llTop,
            @NonNull RecyclerView recyclerview, @NonNull TextView tvFeedback,
            @NonNull TextView tvKefu, @NonNull TextView tvTel, @NonNull TextView tvTips,
            @NonNull TextView tvTitleCheck, @NonNull TextView tvTitleHelp) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.includeTop = includeTop;
        this.line = line;
        this.llBottom = llBottom;
        this.llTop = llTop;
        this.recyclerview = recyclerview;
        this.tvFeedback = tvFeedback;
        this.tvKefu = tvKefu;
        this.tvTel = tvTel;
        this.tvTips = tvTips;
        this.tvTitleCheck = tvTitleCheck;
        this.tvTitleHelp = tvTitleHelp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHelpCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHelpCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call, so the method returns the layout root.
        View root = inflater.inflate(R.layout.fragment_help_check, parent, false);
        // A true flag with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHelpCheckBinding bind(@NonNull View rootView) {
        // Holds the id being resolved so the error path can name it.
        int id;
        // Example: if ll_bottom is missing, emptyView, include_top and line are found, id becomes
        // R.id.ll_bottom, the block exits, and ll_top is never bound.
        missingId: {
            id = R.id.emptyView;
            MiniEmptyView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.include_top;
            TitleBar includeTop = rootView.findViewById(id);
            if (includeTop == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            ConstraintLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_top;
            // Looked up as a plain View because only its presence is checked here; its typed
            // children are resolved by the nested binding.
            View llTop = rootView.findViewById(id);
            if (llTop == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind receives a non-null view.
            // Anything it throws propagates without becoming this method's missing-id message.
            FragmentHelpCheckTopBinding binding_llTop = FragmentHelpCheckTopBinding.bind(llTop);

            id = R.id.recyclerview;
            RecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.tv_feedback;
            TextView tvFeedback = rootView.findViewById(id);
            if (tvFeedback == null) {
                break missingId;
            }

            id = R.id.tv_kefu;
            TextView tvKefu = rootView.findViewById(id);
            if (tvKefu == null) {
                break missingId;
            }

            id = R.id.tv_tel;
            TextView tvTel = rootView.findViewById(id);
            if (tvTel == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_title_check;
            TextView tvTitleCheck = rootView.findViewById(id);
            if (tvTitleCheck == null) {
                break missingId;
            }

            id = R.id.tv_title_help;
            TextView tvTitleHelp = rootView.findViewById(id);
            if (tvTitleHelp == null) {
                break missingId;
            }

            // The nested binding, not the raw ll_top view, goes into the constructor, and the root
            // must be a ConstraintLayout for the cast.
            return new FragmentHelpCheckBinding((ConstraintLayout) rootView, emptyView, includeTop,
                    line, llBottom, binding_llTop, recyclerview, tvFeedback, tvKefu, tvTel, tvTips,
                    tvTitleCheck, tvTitleHelp);
        }
        // Reached only by a break, with id still holding the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
