package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_home.R;

/**
 * A view binding class for the layout 'R.layout.item_student_content'.
 */
public final class ItemStudentContentBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot. bind casts the bound view to RelativeLayout, so a
     * layout whose root is another type fails there with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A view with the id '@+id/tv_number'.
     */
    @NonNull
    public final TextView tvNumber;

    /**
     * A view with the id '@+id/tv_revised'.
     */
    @NonNull
    public final TextView tvRevised;

    /**
     * A view with the id '@+id/tv_status'.
     */
    @NonNull
    public final TextView tvStatus;

    /**
     * A view with the id '@+id/tv_stu_name'.
     */
    @NonNull
    public final TextView tvStuName;

    /**
     * Private, so instances come only from inflate or bind, which pass non-null views.
     */
    private ItemStudentContentBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvNumber, @NonNull TextView tvRevised, @NonNull TextView tvStatus,
            @NonNull TextView tvStuName) {
        this.rootView = rootView;
        this.tvNumber = tvNumber;
        this.tvRevised = tvRevised;
        this.tvStatus = tvStatus;
        this.tvStuName = tvStuName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates an instance of ItemStudentContentBinding.
     *
     * @param inflater A LayoutInflater for inflating an View hierarchy from the XML files.
     */
    @NonNull
    public static ItemStudentContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an instance of ItemStudentContentBinding.
     *
     * @param inflater A LayoutInflater for inflating an View hierarchy from the XML files.
     * @param root A parent view for the View hierarchy.
     * @param attachToRoot The result of binding must be added to the parent view if attachToRoot is true.
     */
    @NonNull
    public static ItemStudentContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the parent with false lets the inflater build layout params from it but still
        // returns the layout's own root. With true it would return the parent, and bind would then
        // search the wrong view.
        View view = inflater.inflate(R.layout.item_student_content, root, false);
        // Attaching is done by hand after inflation. A null root with attachToRoot true throws a
        // NullPointerException here.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds an instance of ItemStudentContentBinding.
     *
     * @param rootView A root view of the binding instance.
     */
    @NonNull
    public static ItemStudentContentBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup, so after a break it names the view that was missing.
        int viewId;
        // Lookups run in field order and stop at the first miss. If several views are missing,
        // only the first in this order is reported.
        notfound: {
            TextView tvNumber_bind;
            viewId = R.id.tv_number;
            tvNumber_bind = rootView.findViewById(viewId);
            if (tvNumber_bind == null) {
                break notfound;
            }
            TextView tvRevised_bind;
            viewId = R.id.tv_revised;
            tvRevised_bind = rootView.findViewById(viewId);
            if (tvRevised_bind == null) {
                break notfound;
            }
            TextView tvStatus_bind;
            viewId = R.id.tv_status;
            tvStatus_bind = rootView.findViewById(viewId);
            if (tvStatus_bind == null) {
                break notfound;
            }
            TextView tvStuName_bind;
            viewId = R.id.tv_stu_name;
            tvStuName_bind = rootView.findViewById(viewId);
            if (tvStuName_bind == null) {
                break notfound;
            }
            // Reached only when all four views were found, so no field of the binding is ever
            // null.
            return new ItemStudentContentBinding((RelativeLayout) rootView, tvNumber_bind, tvRevised_bind, tvStatus_bind, tvStuName_bind);
        }
        // Turns the numeric id into its package:type/name form for the error message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
