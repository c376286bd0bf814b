/*
 * Wraps a layout with a ConstraintLayout root holding two AppCompatTextViews and exposes them as
 * typed fields. Both inflate overloads build the tree and forward it to bind. bind finds each
 * child by id in order, then builds the holder through the private constructor, or throws naming
 * the first id it could not find.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_home.R;

/**
 * A view binding class for the layout file <code>view_check_model.xml</code>.
 */
public final class ViewCheckModelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvModel01;

    @NonNull
    public final AppCompatTextView tvModel02;

    private ViewCheckModelBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tvModel01, @NonNull AppCompatTextView tvModel02) {
        this.rootView = rootView;
        this.tvModel01 = tvModel01;
        this.tvModel02 = tvModel02;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCheckModelBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the caller must add getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the layout params match its type. Attaching happens in
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_check_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCheckModelBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.tv_model_01;
            AppCompatTextView tvModel01 = rootView.findViewById(id);
            if (tvModel01 == null) {
                break missingId;
            }

            id = R.id.tv_model_02;
            AppCompatTextView tvModel02 = rootView.findViewById(id);
            if (tvModel02 == null) {
                break missingId;
            }

            // The root cast happens only after both lookups succeed, so a missing child is
            // reported before a root of the wrong type raises ClassCastException.
            return new ViewCheckModelBinding((ConstraintLayout) rootView, tvModel01, tvModel02);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
