/*
 * Binds the activity_homework_fix_tab_item layout, whose whole content is a single TextView that
 * is both the root and the tvValue field. bind does no child lookup; it only checks the view for
 * null and casts it.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_home.R;

import java.util.Objects;

public final class ActivityHomeworkFixTabItemBinding implements ViewBinding {
    /**
     * Holds the same TextView object as tvValue.
     */
    private final TextView rootView;

    public final TextView tvValue;

    private ActivityHomeworkFixTabItemBinding(TextView rootView, TextView tvValue) {
        this.rootView = rootView;
        this.tvValue = tvValue;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    public static ActivityHomeworkFixTabItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static ActivityHomeworkFixTabItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_homework_fix_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * A null view throws NullPointerException with the message "rootView". A view that is not a
     * TextView throws ClassCastException. Otherwise the one view fills both fields.
     */
    public static ActivityHomeworkFixTabItemBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        TextView textView = (TextView) rootView;
        return new ActivityHomeworkFixTabItemBinding(textView, textView);
    }
}
