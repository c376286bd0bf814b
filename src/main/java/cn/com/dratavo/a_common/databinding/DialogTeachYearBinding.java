/*
 * Inflates or wraps the dialog_teach_year layout and keeps direct references to its content
 * LinearLayout, two RecyclerViews and two TextViews, so callers avoid repeated lookups. Both
 * inflate overloads create the view tree and hand it to bind. bind looks up each required view by
 * ID and either builds the binding or throws, naming the first ID it could not find.
 */
package cn.com.dratavo.a_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.R;

public final class DialogTeachYearBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final LinearLayout llContent;

    public final RecyclerView recyclerView;

    public final RecyclerView recyclerView2;

    /**
     * The same object as rootView, cast to RelativeLayout, exposed as a public field alongside
     * getRoot().
     */
    public final RelativeLayout root;

    public final TextView tvCancel;

    public final TextView tvConfirm;

    private DialogTeachYearBinding(RelativeLayout rootView, LinearLayout llContent,
            RecyclerView recyclerView, RecyclerView recyclerView2, RelativeLayout root,
            TextView tvCancel, TextView tvConfirm) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.recyclerView = recyclerView;
        this.recyclerView2 = recyclerView2;
        this.root = root;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes have no container to build layout params from,
     * and nothing is attached.
     */
    public static DialogTeachYearBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogTeachYearBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false, so the returned view is the layout root rather
        // than the parent; the parent still supplies layout params, and attaching is done by hand
        // below, which throws if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.dialog_teach_year, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogTeachYearBinding bind(View rootView) {
        int id;
        // Any failed lookup breaks out of this labeled block to the error path, and id always
        // holds the last ID tried, so the message names the view that was missing; because lookups
        // run in this order, only the first missing view is reported.
        missingId: {
            id = R.id.ll_content;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.recyclerView2;
            RecyclerView recyclerView2 = rootView.findViewById(id);
            if (recyclerView2 == null) {
                break missingId;
            }
            // The cast runs before the TextView lookups, so a root that is not a RelativeLayout
            // throws ClassCastException even if tv_cancel or tv_confirm is also missing.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            return new DialogTeachYearBinding((RelativeLayout) rootView, llContent, recyclerView,
                    recyclerView2, root, tvCancel, tvConfirm);
        }
        // Reached only through break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
