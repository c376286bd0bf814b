/*
 * Inflates or wraps the item_select_homework layout and holds an ImageView, a LinearLayout and two
 * TextViews found under a RelativeLayout root. Both inflate overloads create the tree and pass it
 * to bind. bind resolves the four IDs in order and throws, naming the first that is missing, so
 * any binding it returns has all fields set.
 */
package cn.com.dratavo.a_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.R;

public final class ItemSelectHomeworkBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Typed as ImageView, so any ImageView subclass with the cb_homework ID satisfies bind.
     */
    public final ImageView cbHomework;

    public final LinearLayout llMore;

    public final TextView tvHomeworkName;

    public final TextView tvMore;

    private ItemSelectHomeworkBinding(RelativeLayout rootView, ImageView cbHomework,
            LinearLayout llMore, TextView tvHomeworkName, TextView tvMore) {
        this.rootView = rootView;
        this.cbHomework = cbHomework;
        this.llMore = llMore;
        this.tvHomeworkName = tvHomeworkName;
        this.tvMore = tvMore;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemSelectHomeworkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSelectHomeworkBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false so the RelativeLayout root is returned; when attachToParent is
        // true it is added manually, and a null parent then throws.
        View root = inflater.inflate(R.layout.item_select_homework, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSelectHomeworkBinding bind(View rootView) {
        int id;
        // Each ID is stored in id before its lookup, so breaking out leaves id on the missing
        // view; lookup order is cb_homework, ll_more, tv_homework_name, tv_more.
        missingId: {
            id = R.id.cb_homework;
            ImageView cbHomework = rootView.findViewById(id);
            if (cbHomework == null) {
                break missingId;
            }

            id = R.id.ll_more;
            LinearLayout llMore = rootView.findViewById(id);
            if (llMore == null) {
                break missingId;
            }

            id = R.id.tv_homework_name;
            TextView tvHomeworkName = rootView.findViewById(id);
            if (tvHomeworkName == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = rootView.findViewById(id);
            if (tvMore == null) {
                break missingId;
            }

            // All four children are non-null here; the cast requires the layout root to be a
            // RelativeLayout.
            return new ItemSelectHomeworkBinding((RelativeLayout) rootView, cbHomework, llMore,
                    tvHomeworkName, tvMore);
        }
        // Reached only through break; turns the numeric id into its resource name so the exception
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
