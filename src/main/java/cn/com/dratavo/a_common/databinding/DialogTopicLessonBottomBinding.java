/*
 * Inflates or wraps the dialog_topic_lesson_bottom layout and holds its FilterView, close
 * ImageView, ConstraintLayout content area and RelativeLayout root. The inflate overloads create
 * the tree and delegate to bind. bind checks three required IDs and throws, naming the first that
 * is absent.
 */
package cn.com.dratavo.a_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.R;
import cn.com.dratavo.a_common.app.widget.FilterView;

public final class DialogTopicLessonBottomBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final FilterView filterView;

    public final ImageView ivClose;

    public final ConstraintLayout llContentDialog;

    /**
     * The same object as rootView, exposed as a public field in addition to getRoot().
     */
    public final RelativeLayout root;

    private DialogTopicLessonBottomBinding(RelativeLayout rootView, FilterView filterView,
            ImageView ivClose, ConstraintLayout llContentDialog, RelativeLayout root) {
        this.rootView = rootView;
        this.filterView = filterView;
        this.ivClose = ivClose;
        this.llContentDialog = llContentDialog;
        this.root = root;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogTopicLessonBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogTopicLessonBottomBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false so the layout root is returned; the root is added to the parent
        // by hand only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_topic_lesson_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogTopicLessonBottomBinding bind(View rootView) {
        int id;
        // id tracks the lookup in progress, so a break leaves it on the missing view's ID for the
        // message below.
        missingId: {
            id = R.id.filterView;
            FilterView filterView = rootView.findViewById(id);
            if (filterView == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_content_dialog;
            ConstraintLayout llContentDialog = rootView.findViewById(id);
            if (llContentDialog == null) {
                break missingId;
            }

            // The cast comes after all three lookups, so a missing child is reported as such
            // before a wrong root type can cause ClassCastException.
            RelativeLayout root = (RelativeLayout) rootView;

            return new DialogTopicLessonBottomBinding((RelativeLayout) rootView, filterView,
                    ivClose, llContentDialog, root);
        }
        // Reached only through break; getResourceName supplies the readable name of the missing
        // ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
