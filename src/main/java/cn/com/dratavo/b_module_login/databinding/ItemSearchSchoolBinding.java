/*
 * Inflates or wraps the school-search list item, whose root is a LinearLayout holding one TextView
 * for the school name. The inflate overloads inflate R.layout.item_search_school and pass the
 * result to bind, which finds the single child and builds the object, or throws if the child is
 * absent.
 */
package cn.com.dratavo.b_module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_login.R;

public final class ItemSearchSchoolBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSchoolName;

    private ItemSearchSchoolBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvSchoolName) {
        this.rootView = rootView;
        this.tvSchoolName = tvSchoolName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchSchoolBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the item is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchSchoolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; a true attachToParent requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_search_school, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchSchoolBinding bind(@NonNull View rootView) {
        // With only one child to find, the error is thrown inline, with no labeled block or loop.
        int id = R.id.tv_school_name;
        TextView tvSchoolName = (TextView) rootView.findViewById(id);
        if (tvSchoolName == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new ItemSearchSchoolBinding((LinearLayout) rootView, tvSchoolName);
    }
}
