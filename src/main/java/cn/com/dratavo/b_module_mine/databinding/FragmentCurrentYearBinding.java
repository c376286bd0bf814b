/*
 * Binds the fragment_current_year layout: a RelativeLayout root holding a title bar, a
 * RecyclerView and one text view. Either inflate overload ends in bind. Bind checks the three ids
 * in order and throws a NullPointerException naming the first absent one, or returns a binding
 * holding all three.
 */
package cn.com.dratavo.b_module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.b_module_mine.R;

public final class FragmentCurrentYearBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TitleBar includeTop;

    /**
     * Only the RecyclerView itself is held; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvHomework;

    @NonNull
    public final TextView tvMore;

    private FragmentCurrentYearBinding(@NonNull RelativeLayout rootView,
            @NonNull TitleBar includeTop, @NonNull RecyclerView rvHomework,
            @NonNull TextView tvMore) {
        this.rootView = rootView;
        this.includeTop = includeTop;
        this.rvHomework = rvHomework;
        this.tvMore = tvMore;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCurrentYearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCurrentYearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the return value the layout root; the flag is applied
        // afterwards.
        View root = inflater.inflate(R.layout.fragment_current_year, parent, false);
        // With attachToParent true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCurrentYearBinding bind(@NonNull View rootView) {
        int id;
        // Breaks on the first null. With rv_homework missing, id is R.id.rv_homework when the
        // block exits, and tv_more is never looked up.
        missingId: {
            id = R.id.include_top;
            TitleBar includeTop = rootView.findViewById(id);
            if (includeTop == null) {
                break missingId;
            }

            id = R.id.rv_homework;
            RecyclerView rvHomework = rootView.findViewById(id);
            if (rvHomework == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = rootView.findViewById(id);
            if (tvMore == null) {
                break missingId;
            }

            // Requires the layout root to be a RelativeLayout, or the cast throws
            // ClassCastException.
            return new FragmentCurrentYearBinding((RelativeLayout) rootView, includeTop, rvHomework,
                    tvMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
