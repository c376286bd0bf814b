/*
 * Inflates or wraps the auth-list dialog layout, whose root is a LinearLayout holding a
 * ConstraintLayout section, a MiniEmptyView, a RecyclerView and a tips text. The inflate overloads
 * inflate R.layout.view_dialog_auth_list and delegate to bind. bind resolves the four children by
 * id in order and constructs the object only when all are present; otherwise it throws naming the
 * first missing id. Fields are final and non-null, so the dialog can use them directly after
 * binding.
 */
package cn.com.dratavo.b_module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.MiniEmptyView;
import cn.com.dratavo.b_module_login.R;

public final class ViewDialogAuthListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clThird;

    @NonNull
    public final MiniEmptyView emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvTips;

    private ViewDialogAuthListBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clThird, @NonNull MiniEmptyView emptyView,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.clThird = clThird;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDialogAuthListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDialogAuthListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent gives layout params that match it; the later addView is what attaches, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_dialog_auth_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDialogAuthListBinding bind(@NonNull View rootView) {
        int id;
        // The ids are checked as cl_third, emptyView, recyclerView, tv_tips, and the first null
        // one breaks out with id set to it. For example, if cl_third is found but emptyView is
        // not, the message names emptyView and the last two ids are not searched.
        missingId: {
            id = R.id.cl_third;
            ConstraintLayout clThird = (ConstraintLayout) rootView.findViewById(id);
            if (clThird == null) {
                break missingId;
            }

            id = R.id.emptyView;
            // The cast needs the view with this id to be a MiniEmptyView, or ClassCastException is
            // thrown instead of the missing-view error.
            MiniEmptyView emptyView = (MiniEmptyView) rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = (TextView) rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            // Reached only when all four are found; the root has to be a LinearLayout for this
            // cast.
            return new ViewDialogAuthListBinding((LinearLayout) rootView, clThird, emptyView,
                    recyclerView, tvTips);
        }
        // The id from the failed step becomes its full resource name in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
