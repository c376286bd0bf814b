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
 * A view binding class for the layout 'R.layout.module_homework_section_five_item'.
 */
public final class ModuleHomeworkSectionFiveItemBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot. bind casts the bound view to ConstraintLayout, so any
     * other root type fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A view with the id '@+id/tv_section'.
     */
    @NonNull
    public final TextView tvSection;

    /**
     * Private, so the only ways in are inflate and bind.
     */
    private ModuleHomeworkSectionFiveItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvSection) {
        this.rootView = rootView;
        this.tvSection = tvSection;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates an instance of ModuleHomeworkSectionFiveItemBinding.
     *
     * @param inflater A LayoutInflater for inflating an View hierarchy from the XML files.
     */
    @NonNull
    public static ModuleHomeworkSectionFiveItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an instance of ModuleHomeworkSectionFiveItemBinding.
     *
     * @param inflater A LayoutInflater for inflating an View hierarchy from the XML files.
     * @param root A parent view for the View hierarchy.
     * @param attachToRoot The result of binding must be added to the parent view if attachToRoot is true.
     */
    @NonNull
    public static ModuleHomeworkSectionFiveItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // false keeps this layout's own root as the returned view. The parent, if given, only
        // supplies layout params.
        View view = inflater.inflate(R.layout.module_homework_section_five_item, root, false);
        // With attachToRoot true, root must be non-null or addView throws a NullPointerException.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds an instance of ModuleHomeworkSectionFiveItemBinding.
     *
     * @param rootView A root view of the binding instance.
     */
    @NonNull
    public static ModuleHomeworkSectionFiveItemBinding bind(@NonNull View rootView) {
        // Keeps the looked-up id so the message can name it if the lookup fails.
        int viewId;
        // Only tv_section is required. Unlike the other section layouts, no iv_nav is looked up
        // here.
        notfound: {
            TextView tvSection_bind;
            viewId = R.id.tv_section;
            tvSection_bind = rootView.findViewById(viewId);
            if (tvSection_bind == null) {
                break notfound;
            }
            // tvSection was found, so the binding never holds a null field.
            return new ModuleHomeworkSectionFiveItemBinding((ConstraintLayout) rootView, tvSection_bind);
        }
        // Converts the id to its resource name for a readable crash message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
