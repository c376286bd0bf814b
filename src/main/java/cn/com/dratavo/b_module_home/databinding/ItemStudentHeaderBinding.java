package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_home.R;

/**
 * A view binding class for the layout 'R.layout.item_student_header'.
 */
public final class ItemStudentHeaderBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot. bind casts the bound view to RelativeLayout, so any
     * other root type fails with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A view with the id '@+id/label_name'.
     */
    @NonNull
    public final TextView labelName;

    /**
     * A view with the id '@+id/label_number'.
     */
    @NonNull
    public final TextView labelNumber;

    /**
     * A view with the id '@+id/label_status'.
     */
    @NonNull
    public final TextView labelStatus;

    /**
     * A view with the id '@+id/ll_name'.
     */
    @NonNull
    public final LinearLayout llName;

    /**
     * A view with the id '@+id/ll_number'.
     */
    @NonNull
    public final LinearLayout llNumber;

    /**
     * A view with the id '@+id/ll_status'.
     */
    @NonNull
    public final LinearLayout llStatus;

    /**
     * Private, so the only ways in are inflate and bind, which check that every view exists first.
     */
    private ItemStudentHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView labelName,
            @NonNull TextView labelNumber, @NonNull TextView labelStatus,
            @NonNull LinearLayout llName, @NonNull LinearLayout llNumber,
            @NonNull LinearLayout llStatus) {
        this.rootView = rootView;
        this.labelName = labelName;
        this.labelNumber = labelNumber;
        this.labelStatus = labelStatus;
        this.llName = llName;
        this.llNumber = llNumber;
        this.llStatus = llStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates an instance of ItemStudentHeaderBinding.
     *
     * @param inflater A LayoutInflater for inflating an View hierarchy from the XML files.
     */
    @NonNull
    public static ItemStudentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an instance of ItemStudentHeaderBinding.
     *
     * @param inflater A LayoutInflater for inflating an View hierarchy from the XML files.
     * @param root A parent view for the View hierarchy.
     * @param attachToRoot The result of binding must be added to the parent view if attachToRoot is true.
     */
    @NonNull
    public static ItemStudentHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is given only so that layout params are built from it. Passing false keeps
        // the returned view as this layout's root, which is what bind must receive.
        View view = inflater.inflate(R.layout.item_student_header, root, false);
        // A null root with attachToRoot true throws a NullPointerException on addView.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds an instance of ItemStudentHeaderBinding.
     *
     * @param rootView A root view of the binding instance.
     */
    @NonNull
    public static ItemStudentHeaderBinding bind(@NonNull View rootView) {
        // Keeps the id of the most recent lookup so the failure message can name it.
        int viewId;
        // The six lookups run top to bottom and stop at the first one that returns null. The
        // labels are checked before the containers, so with both missing, a label id is reported.
        notfound: {
            TextView labelName_bind;
            viewId = R.id.label_name;
            labelName_bind = rootView.findViewById(viewId);
            if (labelName_bind == null) {
                break notfound;
            }
            TextView labelNumber_bind;
            viewId = R.id.label_number;
            labelNumber_bind = rootView.findViewById(viewId);
            if (labelNumber_bind == null) {
                break notfound;
            }
            TextView labelStatus_bind;
            viewId = R.id.label_status;
            labelStatus_bind = rootView.findViewById(viewId);
            if (labelStatus_bind == null) {
                break notfound;
            }
            LinearLayout llName_bind;
            viewId = R.id.ll_name;
            llName_bind = rootView.findViewById(viewId);
            if (llName_bind == null) {
                break notfound;
            }
            LinearLayout llNumber_bind;
            viewId = R.id.ll_number;
            llNumber_bind = rootView.findViewById(viewId);
            if (llNumber_bind == null) {
                break notfound;
            }
            LinearLayout llStatus_bind;
            viewId = R.id.ll_status;
            llStatus_bind = rootView.findViewById(viewId);
            if (llStatus_bind == null) {
                break notfound;
            }
            // All six lookups succeeded here, so every public field is non-null.
            return new ItemStudentHeaderBinding((RelativeLayout) rootView, labelName_bind, labelNumber_bind, labelStatus_bind, llName_bind, llNumber_bind, llStatus_bind);
        }
        // Builds the message from the resource name rather than the raw integer, so the missing id
        // is readable in the crash.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
