/*
 * Wraps the item_publish_homework_preview layout, whose LinearLayout root must contain a
 * LinearLayout with ID ll_image. inflate builds the tree, and bind checks that single ID, throwing
 * with its resource name if it is absent.
 */
package cn.com.dratavo.a_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.R;

public final class ItemPublishHomeworkPreviewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout llImage;

    private ItemPublishHomeworkPreviewBinding(LinearLayout rootView, LinearLayout llImage) {
        this.rootView = rootView;
        this.llImage = llImage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemPublishHomeworkPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPublishHomeworkPreviewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach is always false so the root LinearLayout is returned; attaching is done below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_publish_homework_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPublishHomeworkPreviewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ll_image;
            LinearLayout llImage = rootView.findViewById(id);
            if (llImage == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; llImage is already known to
            // be non-null.
            return new ItemPublishHomeworkPreviewBinding((LinearLayout) rootView, llImage);
        }
        // Reached only when ll_image is absent, so id always holds that ID here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
