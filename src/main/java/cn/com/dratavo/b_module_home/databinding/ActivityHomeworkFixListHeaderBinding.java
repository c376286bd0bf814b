/*
 * Binds the views of the activity_homework_fix_list_header layout, whose root is a RelativeLayout,
 * holding three labels, four head containers and an action text.
 * ActivityHomeworkFixListBinding.bind calls bind on its ll_header view. The inflate overloads
 * inflate without attaching, optionally add the root to the parent, and hand the root to bind,
 * which checks every child in order and throws NullPointerException naming the first missing id.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_home.R;

public final class ActivityHomeworkFixListHeaderBinding implements ViewBinding {
    /**
     * Returned by getRoot. When built from the list layout, this is the ll_header view itself.
     */
    private final RelativeLayout rootView;

    public final TextView labelName;

    public final TextView labelNumber;

    public final TextView labelStatus;

    public final LinearLayout llActionHead;

    public final LinearLayout llNameHead;

    public final LinearLayout llNumberHead;

    public final LinearLayout llStatusHead;

    public final TextView tvAction;

    private ActivityHomeworkFixListHeaderBinding(RelativeLayout rootView, TextView labelName,
            TextView labelNumber, TextView labelStatus, LinearLayout llActionHead,
            LinearLayout llNameHead, LinearLayout llNumberHead, LinearLayout llStatusHead,
            TextView tvAction) {
        this.rootView = rootView;
        this.labelName = labelName;
        this.labelNumber = labelNumber;
        this.labelStatus = labelStatus;
        this.llActionHead = llActionHead;
        this.llNameHead = llNameHead;
        this.llNumberHead = llNumberHead;
        this.llStatusHead = llStatusHead;
        this.tvAction = tvAction;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflating with a null parent means LayoutInflater ignores the layout parameters on the root
     * element of the layout.
     */
    public static ActivityHomeworkFixListHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * A true attachToParent with a null parent throws at addView. The parent is still passed to
     * inflate so the root gets matching layout parameters.
     */
    public static ActivityHomeworkFixListHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_homework_fix_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * id always holds the id being looked up. If a lookup returns null, the code skips to the
     * error path with that id. Lookups are scoped to rootView, so ids that share a name with views
     * in other layouts do not clash.
     */
    public static ActivityHomeworkFixListHeaderBinding bind(View rootView) {
        int id = R.id.label_name;
        TextView labelName = rootView.findViewById(R.id.label_name);
        if(labelName != null) {
            id = R.id.label_number;
            TextView labelNumber = rootView.findViewById(R.id.label_number);
            if(labelNumber != null) {
                id = R.id.label_status;
                TextView labelStatus = rootView.findViewById(R.id.label_status);
                if(labelStatus != null) {
                    id = R.id.ll_action_head;
                    LinearLayout llActionHead = rootView.findViewById(R.id.ll_action_head);
                    if(llActionHead != null) {
                        id = R.id.ll_name_head;
                        LinearLayout llNameHead = rootView.findViewById(R.id.ll_name_head);
                        if(llNameHead != null) {
                            id = R.id.ll_number_head;
                            LinearLayout llNumberHead = rootView.findViewById(R.id.ll_number_head);
                            if(llNumberHead != null) {
                                id = R.id.ll_status_head;
                                LinearLayout llStatusHead = rootView.findViewById(R.id.ll_status_head);
                                if(llStatusHead != null) {
                                    id = R.id.tv_action;
                                    TextView tvAction = rootView.findViewById(R.id.tv_action);
                                    if(tvAction != null) {
                                        // Throws ClassCastException if the view passed in is not a
                                        // RelativeLayout.
                                        return new ActivityHomeworkFixListHeaderBinding(((RelativeLayout)rootView), labelName, labelNumber, labelStatus, llActionHead, llNameHead, llNumberHead, llStatusHead, tvAction);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The missing view is named in its full package:type/name resource form, and the failure
        // is thrown as NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
