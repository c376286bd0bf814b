/*
 * Inflates or wraps the login popup layout: a ConstraintLayout root and one RecyclerView. The
 * container field is the root itself, not a separate child found by id. The inflate overloads
 * inflate R.layout.view_pop_login and pass the view to bind, which needs only the
 * recycler_view_pop lookup to succeed.
 */
package cn.com.dratavo.b_module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_login.R;

public final class ViewPopLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, exposed as a public field.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RecyclerView recyclerViewPop;

    private ViewPopLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull RecyclerView recyclerViewPop) {
        this.rootView = rootView;
        this.container = container;
        this.recyclerViewPop = recyclerViewPop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPopLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, returning a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPopLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params, and it is attached only on request, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.view_pop_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPopLoginBinding bind(@NonNull View rootView) {
        // The root is cast before the lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException before any missing-view check runs.
        ConstraintLayout container = (ConstraintLayout) rootView;

        int id = R.id.recycler_view_pop;
        RecyclerView recyclerViewPop = (RecyclerView) rootView.findViewById(id);
        // The only required child; when it is absent, its full resource name is put into the
        // NullPointerException message.
        if (recyclerViewPop == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root object fills both the rootView and container arguments.
        return new ViewPopLoginBinding((ConstraintLayout) rootView, container, recyclerViewPop);
    }
}
