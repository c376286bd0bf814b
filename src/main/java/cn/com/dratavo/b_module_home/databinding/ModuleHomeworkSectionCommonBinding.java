package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_home.R;

/**
 * A view binding class for the layout 'R.layout.module_homework_section_common'.
 */
public final class ModuleHomeworkSectionCommonBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot. bind casts the bound view to ConstraintLayout, so any
     * other root type fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A view with the id '@+id/iv_nav'.
     */
    @NonNull
    public final ImageView ivNav;

    /**
     * A view with the id '@+id/iv_select'.
     */
    @NonNull
    public final ImageView ivSelect;

    /**
     * A view with the id '@+id/tv_print_status'.
     */
    @NonNull
    public final TextView tvPrintStatus;

    /**
     * A view with the id '@+id/tv_section'.
     */
    @NonNull
    public final TextView tvSection;

    /**
     * Private, so instances come only from inflate or bind, which check all four views first.
     */
    private ModuleHomeworkSectionCommonBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivNav, @NonNull ImageView ivSelect, @NonNull TextView tvPrintStatus,
            @NonNull TextView tvSection) {
        this.rootView = rootView;
        this.ivNav = ivNav;
        this.ivSelect = ivSelect;
        this.tvPrintStatus = tvPrintStatus;
        this.tvSection = tvSection;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates an instance of ModuleHomeworkSectionCommonBinding.
     *
     * @param inflater A LayoutInflater for inflating an View hierarchy from the XML files.
     */
    @NonNull
    public static ModuleHomeworkSectionCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an instance of ModuleHomeworkSectionCommonBinding.
     *
     * @param inflater A LayoutInflater for inflating an View hierarchy from the XML files.
     * @param root A parent view for the View hierarchy.
     * @param attachToRoot The result of binding must be added to the parent view if attachToRoot is true.
     */
    @NonNull
    public static ModuleHomeworkSectionCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // false keeps the returned view as this layout's root, which bind needs. The parent, if
        // any, only supplies layout params.
        View view = inflater.inflate(R.layout.module_homework_section_common, root, false);
        // A null root with attachToRoot true throws a NullPointerException on addView.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds an instance of ModuleHomeworkSectionCommonBinding.
     *
     * @param rootView A root view of the binding instance.
     */
    @NonNull
    public static ModuleHomeworkSectionCommonBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup so the error after a break names the missing view.
        int viewId;
        // The image views are looked up before the text views, and the lookups stop at the first
        // miss. Only that first missing id appears in the error.
        notfound: {
            ImageView ivNav_bind;
            viewId = R.id.iv_nav;
            ivNav_bind = rootView.findViewById(viewId);
            if (ivNav_bind == null) {
                break notfound;
            }
            ImageView ivSelect_bind;
            viewId = R.id.iv_select;
            ivSelect_bind = rootView.findViewById(viewId);
            if (ivSelect_bind == null) {
                break notfound;
            }
            TextView tvPrintStatus_bind;
            viewId = R.id.tv_print_status;
            tvPrintStatus_bind = rootView.findViewById(viewId);
            if (tvPrintStatus_bind == null) {
                break notfound;
            }
            TextView tvSection_bind;
            viewId = R.id.tv_section;
            tvSection_bind = rootView.findViewById(viewId);
            if (tvSection_bind == null) {
                break notfound;
            }
            // Reached only when all four lookups succeeded, so every field is non-null.
            return new ModuleHomeworkSectionCommonBinding((ConstraintLayout) rootView, ivNav_bind, ivSelect_bind, tvPrintStatus_bind, tvSection_bind);
        }
        // The resource name, not the integer id, goes into the message so the crash is readable.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
