/*
 * Binds the views of the activity_homework_fix_tab layout: a TitleBar, a tab container with a
 * MagicIndicator, and a NoScrollViewPager under a ConstraintLayout root. The inflate overloads
 * inflate without attaching, optionally add the root to the parent, and pass it to bind. bind
 * checks the four children in order and throws NullPointerException naming the first missing id.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.a_common.app.widget.viewpager.NoScrollViewPager;
import cn.com.dratavo.b_module_home.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityHomeworkFixTabBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * The TitleBar found by the include_top id.
     */
    public final TitleBar includeTop;

    public final ConstraintLayout llTab;

    public final MagicIndicator magicIndicator;

    /**
     * The NoScrollViewPager found by the viewpager id.
     */
    public final NoScrollViewPager viewpager;

    private ActivityHomeworkFixTabBinding(ConstraintLayout rootView, TitleBar includeTop,
            ConstraintLayout llTab, MagicIndicator magicIndicator, NoScrollViewPager viewpager) {
        this.rootView = rootView;
        this.includeTop = includeTop;
        this.llTab = llTab;
        this.magicIndicator = magicIndicator;
        this.viewpager = viewpager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityHomeworkFixTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * A true attachToParent with a null parent throws at addView. The parent is still given to
     * inflate so the root gets its layout parameters.
     */
    public static ActivityHomeworkFixTabBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_homework_fix_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * id is updated before each lookup, so after a null it names the view that was not found.
     */
    public static ActivityHomeworkFixTabBinding bind(View rootView) {
        int id = R.id.include_top;
        TitleBar includeTop = rootView.findViewById(R.id.include_top);
        if(includeTop != null) {
            id = R.id.ll_tab;
            ConstraintLayout llTab = rootView.findViewById(R.id.ll_tab);
            if(llTab != null) {
                id = R.id.magic_indicator;
                MagicIndicator magicIndicator = rootView.findViewById(R.id.magic_indicator);
                if(magicIndicator != null) {
                    id = R.id.viewpager;
                    NoScrollViewPager viewpager = rootView.findViewById(R.id.viewpager);
                    if(viewpager != null) {
                        // Throws ClassCastException if the root view is not a ConstraintLayout.
                        return new ActivityHomeworkFixTabBinding(((ConstraintLayout)rootView), includeTop, llTab, magicIndicator, viewpager);
                    }
                }
            }
        }

        // The id is turned into its package:type/name resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
