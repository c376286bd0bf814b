package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_home.R;

/**
 * A view binding class for the layout 'R.layout.module_homework_class_select_item'.
 */
public final class ModuleHomeworkClassSelectItemBinding implements ViewBinding {
    /**
     * The root is the text view itself, so getRoot and btnSelectClass return the same object.
     */
    @NonNull
    private final TextView rootView;

    /**
     * A view with the id '@+id/btn_select_class'.
     */
    @NonNull
    public final TextView btnSelectClass;

    private ModuleHomeworkClassSelectItemBinding(@NonNull TextView rootView,
            @NonNull TextView btnSelectClass) {
        this.rootView = rootView;
        this.btnSelectClass = btnSelectClass;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    /**
     * Inflates an instance of ModuleHomeworkClassSelectItemBinding.
     *
     * @param inflater A LayoutInflater for inflating an View hierarchy from the XML files.
     */
    @NonNull
    public static ModuleHomeworkClassSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an instance of ModuleHomeworkClassSelectItemBinding.
     *
     * @param inflater A LayoutInflater for inflating an View hierarchy from the XML files.
     * @param root A parent view for the View hierarchy.
     * @param attachToRoot The result of binding must be added to the parent view if attachToRoot is true.
     */
    @NonNull
    public static ModuleHomeworkClassSelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // false keeps the returned view as the text view itself rather than the parent. Attaching
        // is done below, and needs a non-null root when attachToRoot is true.
        View view = inflater.inflate(R.layout.module_homework_class_select_item, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds an instance of ModuleHomeworkClassSelectItemBinding.
     *
     * @param rootView A root view of the binding instance.
     */
    @NonNull
    public static ModuleHomeworkClassSelectItemBinding bind(@NonNull View rootView) {
        // No child lookup is made because the root is the only view bound. The check only turns a
        // null argument into an exception naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The same view fills both fields. A root of any type other than TextView fails here with
        // a ClassCastException.
        return new ModuleHomeworkClassSelectItemBinding((TextView) rootView, (TextView) rootView);
    }
}
