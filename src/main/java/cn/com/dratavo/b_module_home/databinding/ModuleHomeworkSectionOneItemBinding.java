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
 * A view binding class for the layout 'R.layout.module_homework_section_one_item'.
 */
public final class ModuleHomeworkSectionOneItemBinding implements ViewBinding {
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
     * A view with the id '@+id/tv_section'.
     */
    @NonNull
    public final TextView tvSection;

    /**
     * Private, so instances come only from inflate or bind, which check both views first.
     */
    private ModuleHomeworkSectionOneItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivNav, @NonNull TextView tvSection) {
        this.rootView = rootView;
        this.ivNav = ivNav;
        this.tvSection = tvSection;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates an instance of ModuleHomeworkSectionOneItemBinding.
     *
     * @param inflater A LayoutInflater for inflating an View hierarchy from the XML files.
     */
    @NonNull
    public static ModuleHomeworkSectionOneItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an instance of ModuleHomeworkSectionOneItemBinding.
     *
     * @param inflater A LayoutInflater for inflating an View hierarchy from the XML files.
     * @param root A parent view for the View hierarchy.
     * @param attachToRoot The result of binding must be added to the parent view if attachToRoot is true.
     */
    @NonNull
    public static ModuleHomeworkSectionOneItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // false keeps the returned view as this layout's root, as bind requires. The parent only
        // supplies layout params.
        View view = inflater.inflate(R.layout.module_homework_section_one_item, root, false);
        // A null root with attachToRoot true throws a NullPointerException here.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds an instance of ModuleHomeworkSectionOneItemBinding.
     *
     * @param rootView A root view of the binding instance.
     */
    @NonNull
    public static ModuleHomeworkSectionOneItemBinding bind(@NonNull View rootView) {
        // Keeps the id of the latest lookup so the error after a break names it.
        int viewId;
        // iv_nav is looked up first and the block stops at the first miss. With both views
        // missing, only iv_nav is reported.
        notfound: {
            ImageView ivNav_bind;
            viewId = R.id.iv_nav;
            ivNav_bind = rootView.findViewById(viewId);
            if (ivNav_bind == null) {
                break notfound;
            }
            TextView tvSection_bind;
            viewId = R.id.tv_section;
            tvSection_bind = rootView.findViewById(viewId);
            if (tvSection_bind == null) {
                break notfound;
            }
            // Both lookups succeeded here, so neither field is null.
            return new ModuleHomeworkSectionOneItemBinding((ConstraintLayout) rootView, ivNav_bind, tvSection_bind);
        }
        // Converts the id to its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
