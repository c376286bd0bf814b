/*
 * Wraps the tab-item layout, whose root is itself a TextView, so there are no children to look up.
 * The inflate overloads inflate R.layout.view_tab_item and call bind, which casts the root and
 * uses it for both rootView and tvValue.
 */
package cn.com.dratavo.b_module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_login.R;

import java.util.Objects;

public final class ViewTabItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvValue;

    private ViewTabItemBinding(@NonNull TextView rootView, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTabItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent gives matching layout params; attachToParent true requires a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.view_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTabItemBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView; there is no
        // missing-id path, because nothing is searched for.
        Objects.requireNonNull(rootView, "rootView");

        // tvValue is the root itself, so a root that is not a TextView throws ClassCastException
        // here.
        TextView tvValue = (TextView) rootView;

        return new ViewTabItemBinding((TextView) rootView, tvValue);
    }
}
