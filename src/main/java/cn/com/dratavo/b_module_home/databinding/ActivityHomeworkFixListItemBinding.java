/*
 * Binds the views of one row of the homework fix list, using the activity_homework_fix_list_item
 * layout with a RelativeLayout root. The row holds a selection image, four cell containers and
 * their name, number, status and action texts. The inflate overloads inflate without attaching,
 * optionally add the root to the parent, and pass it to bind. bind checks the ten required
 * children in a fixed order and throws NullPointerException naming the first one it cannot find.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_home.R;

public final class ActivityHomeworkFixListItemBinding implements ViewBinding {
    /**
     * The row root returned by getRoot. It is a different view from llRootItem.
     */
    private final RelativeLayout rootView;

    public final ImageView ivNameSelect;

    public final LinearLayout llAction;

    public final LinearLayout llName;

    public final LinearLayout llNumber;

    /**
     * A LinearLayout child found by the ll_root_item id. It is not the binding's root, which is
     * the RelativeLayout.
     */
    public final LinearLayout llRootItem;

    public final LinearLayout llStatus;

    public final TextView tvAction;

    public final TextView tvName;

    public final TextView tvNumber;

    public final TextView tvStatus;

    private ActivityHomeworkFixListItemBinding(RelativeLayout rootView, ImageView ivNameSelect,
            LinearLayout llAction, LinearLayout llName, LinearLayout llNumber,
            LinearLayout llRootItem, LinearLayout llStatus, TextView tvAction, TextView tvName,
            TextView tvNumber, TextView tvStatus) {
        this.rootView = rootView;
        this.ivNameSelect = ivNameSelect;
        this.llAction = llAction;
        this.llName = llName;
        this.llNumber = llNumber;
        this.llRootItem = llRootItem;
        this.llStatus = llStatus;
        this.tvAction = tvAction;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.tvStatus = tvStatus;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent, LayoutInflater ignores the root element's layout parameters, so a list
     * row should normally use the three-argument overload.
     */
    public static ActivityHomeworkFixListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * Passing the parent lets the root get layout parameters from it. Attaching is done by hand
     * only when attachToParent is true, and a null parent then throws at addView.
     */
    public static ActivityHomeworkFixListItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_homework_fix_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * The ll_action and tv_action names are also used by the list and header layouts, so they
     * share the same R.id values. Searching only under rootView keeps each row's lookups inside
     * that row. On a null, id still holds the id just tried.
     */
    public static ActivityHomeworkFixListItemBinding bind(View rootView) {
        int id = R.id.iv_name_select;
        ImageView ivNameSelect = rootView.findViewById(R.id.iv_name_select);
        if(ivNameSelect != null) {
            id = R.id.ll_action;
            LinearLayout llAction = rootView.findViewById(R.id.ll_action);
            if(llAction != null) {
                id = R.id.ll_name;
                LinearLayout llName = rootView.findViewById(R.id.ll_name);
                if(llName != null) {
                    id = R.id.ll_number;
                    LinearLayout llNumber = rootView.findViewById(R.id.ll_number);
                    if(llNumber != null) {
                        id = R.id.ll_root_item;
                        LinearLayout llRootItem = rootView.findViewById(R.id.ll_root_item);
                        if(llRootItem != null) {
                            id = R.id.ll_status;
                            LinearLayout llStatus = rootView.findViewById(R.id.ll_status);
                            if(llStatus != null) {
                                id = R.id.tv_action;
                                TextView tvAction = rootView.findViewById(R.id.tv_action);
                                if(tvAction != null) {
                                    id = R.id.tv_name;
                                    TextView tvName = rootView.findViewById(R.id.tv_name);
                                    if(tvName != null) {
                                        id = R.id.tv_number;
                                        TextView tvNumber = rootView.findViewById(R.id.tv_number);
                                        if(tvNumber != null) {
                                            id = R.id.tv_status;
                                            TextView tvStatus = rootView.findViewById(R.id.tv_status);
                                            if(tvStatus != null) {
                                                // Throws ClassCastException if the view passed in is
                                                // not a RelativeLayout.
                                                return new ActivityHomeworkFixListItemBinding(((RelativeLayout)rootView), ivNameSelect, llAction, llName, llNumber, llRootItem, llStatus, tvAction, tvName, tvNumber, tvStatus);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reports the missing child by its full resource name as a NullPointerException. Every
        // required child must exist, even ones a screen never uses.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
