/*
 * Binds the views of the activity_homework_fix_list layout, whose root is a SwipeRefreshLayout,
 * into final fields. Both inflate overloads inflate without attaching, optionally add the root to
 * the parent, and then go through bind. bind looks up each required child by id in a fixed order,
 * builds the nested header binding from the ll_header view, and throws NullPointerException naming
 * the first id it cannot find.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.MiniEmptyView;
import cn.com.dratavo.b_module_home.R;

public final class ActivityHomeworkFixListBinding implements ViewBinding {
    /**
     * The root returned by getRoot. It is the same object as swipeRefresh.
     */
    private final SwipeRefreshLayout rootView;

    public final MiniEmptyView emptyView;

    public final View line;

    public final ConstraintLayout llAction;

    public final ConstraintLayout llContent;

    /**
     * A nested binding built from the ll_header view, not the view itself. Its root is reached
     * through llHeader.getRoot().
     */
    public final ActivityHomeworkFixListHeaderBinding llHeader;

    public final LinearLayout llTips;

    public final RecyclerView recyclerView;

    /**
     * Not looked up by id. bind sets it by casting the root, so it always equals rootView.
     */
    public final SwipeRefreshLayout swipeRefresh;

    public final TextView tvFixAll;

    public final TextView tvSelectAll;

    public final TextView tvTipsLayer;

    private ActivityHomeworkFixListBinding(SwipeRefreshLayout rootView, MiniEmptyView emptyView,
                                           View line, ConstraintLayout llAction,
                                           ConstraintLayout llContent, ActivityHomeworkFixListHeaderBinding llHeader,
                                           LinearLayout llTips, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
                                           TextView tvFixAll, TextView tvSelectAll, TextView tvTipsLayer) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.line = line;
        this.llAction = llAction;
        this.llContent = llContent;
        this.llHeader = llHeader;
        this.llTips = llTips;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.tvFixAll = tvFixAll;
        this.tvSelectAll = tvSelectAll;
        this.tvTipsLayer = tvTipsLayer;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflating with a null parent means LayoutInflater ignores the layout parameters on the root
     * element of the layout.
     */
    public static ActivityHomeworkFixListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * The parent is passed to inflate so layout parameters are generated, but attaching is done by
     * hand with addView. A true attachToParent with a null parent throws at addView.
     */
    public static ActivityHomeworkFixListBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                         boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_homework_fix_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Each lookup first stores its id in id. On the first null, id still holds that view's id, and
     * the message after the nested ifs reports it. Lookups search only under rootView.
     */
    public static ActivityHomeworkFixListBinding bind(View rootView) {
        int id = R.id.emptyView;
        MiniEmptyView emptyView = rootView.findViewById(R.id.emptyView);
        if(emptyView != null) {
            id = R.id.line;
            View line = rootView.findViewById(R.id.line);
            if(line != null) {
                id = R.id.ll_action;
                ConstraintLayout llAction = rootView.findViewById(R.id.ll_action);
                if(llAction != null) {
                    id = R.id.ll_content;
                    ConstraintLayout llContent = rootView.findViewById(R.id.ll_content);
                    if(llContent != null) {
                        id = R.id.ll_header;
                        View llHeader = rootView.findViewById(R.id.ll_header);
                        if(llHeader != null) {
                            // The header's own bind runs before ll_tips is checked. A header
                            // missing any of its children therefore throws, naming a header id,
                            // before the later ids here are tried.
                            ActivityHomeworkFixListHeaderBinding binding = ActivityHomeworkFixListHeaderBinding.bind(llHeader);
                            id = R.id.ll_tips;
                            LinearLayout llTips = rootView.findViewById(R.id.ll_tips);
                            if(llTips != null) {
                                id = R.id.recyclerView;
                                RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
                                if(recyclerView != null) {
                                    // Throws ClassCastException if the root view passed to bind is
                                    // not a SwipeRefreshLayout.
                                    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout)rootView;
                                    id = R.id.tv_fix_all;
                                    TextView tvFixAll = rootView.findViewById(R.id.tv_fix_all);
                                    if(tvFixAll != null) {
                                        id = R.id.tv_select_all;
                                        TextView tvSelectAll = rootView.findViewById(R.id.tv_select_all);
                                        if(tvSelectAll != null) {
                                            id = R.id.tv_tips_layer;
                                            TextView tvTipsLayer = rootView.findViewById(R.id.tv_tips_layer);
                                            if(tvTipsLayer != null) {
                                                return new ActivityHomeworkFixListBinding(((SwipeRefreshLayout)rootView), emptyView, line, llAction, llContent, binding, llTips, recyclerView, swipeRefresh, tvFixAll, tvSelectAll, tvTipsLayer);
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

        // getResourceName turns the id into its full package:type/name form for the message. The
        // failure is reported as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
