/*
 * Wraps a layout whose root is a ConstraintLayout and gives typed access to three text views
 * inside it. Both inflate overloads build the view tree and pass it to bind, which finds each
 * required child by id and hands them to the private constructor. bind also works on a view
 * inflated elsewhere. Fields are set once, so a binding stays tied to the tree it was built from.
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
 * A view binding class for the layout file <code>view_check_left.xml</code>.
 */
public final class ViewCheckLeftBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout rootSwitch;

    @NonNull
    public final TextView tvCheck;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvPre;

    private ViewCheckLeftBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootSwitch, @NonNull TextView tvCheck,
            @NonNull TextView tvNext, @NonNull TextView tvPre) {
        this.rootView = rootView;
        this.rootSwitch = rootSwitch;
        this.tvCheck = tvCheck;
        this.tvNext = tvNext;
        this.tvPre = tvPre;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCheckLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater derive layout params from the
        // parent's type, while the addView below does the attaching. attachToParent true needs a
        // non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.view_check_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCheckLeftBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Throws ClassCastException before any lookup if the root is not a ConstraintLayout.
            ConstraintLayout rootSwitch = (ConstraintLayout) rootView;

            id = R.id.tv_check;
            TextView tvCheck = rootView.findViewById(id);
            if (tvCheck == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = rootView.findViewById(id);
            if (tvNext == null) {
                break missingId;
            }

            // Lookups run in a fixed order: if both tv_check and tv_pre are absent, only tv_check
            // is reported.
            id = R.id.tv_pre;
            TextView tvPre = rootView.findViewById(id);
            if (tvPre == null) {
                break missingId;
            }

            return new ViewCheckLeftBinding((ConstraintLayout) rootView, rootSwitch, tvCheck,
                    tvNext, tvPre);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
