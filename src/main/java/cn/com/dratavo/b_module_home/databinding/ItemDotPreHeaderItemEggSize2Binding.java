/*
 * Binds the views of the item_dot_pre_header_item_egg_size2 layout to typed fields, so callers can
 * reach the warning image, its assist view and the two text views without repeated lookups. Both
 * inflate overloads build the view tree and pass it to bind. bind resolves each child by ID and
 * either returns a filled instance or throws. getRoot then gives back the top-level
 * ConstraintLayout. The constructor is private, so an instance only ever comes from bind.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_home.R;

public final class ItemDotPreHeaderItemEggSize2Binding implements ViewBinding {
    /**
     * Top-level view of the inflated layout, returned by getRoot; every public field below is
     * found inside it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivWarn;

    @NonNull
    public final View ivWarnAssist;

    @NonNull
    public final TextView tvSeq;

    @NonNull
    public final TextView tvValue;

    private ItemDotPreHeaderItemEggSize2Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivWarn, @NonNull View ivWarnAssist, @NonNull TextView tvSeq,
            @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.ivWarn = ivWarn;
        this.ivWarnAssist = ivWarnAssist;
        this.tvSeq = tvSeq;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDotPreHeaderItemEggSize2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDotPreHeaderItemEggSize2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets matching layout params; attaching is done
        // separately below, so attachToParent true needs a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.item_dot_pre_header_item_egg_size2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDotPreHeaderItemEggSize2Binding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        // The id variable always holds the ID being tried, so after a break it names the view that
        // was not found.
        missingId: {
            id = R.id.iv_warn;
            ImageView ivWarn = rootView.findViewById(id);
            if (ivWarn == null) {
                break missingId;
            }

            id = R.id.iv_warn_assist;
            View ivWarnAssist = rootView.findViewById(id);
            if (ivWarnAssist == null) {
                break missingId;
            }

            id = R.id.tv_seq;
            TextView tvSeq = rootView.findViewById(id);
            if (tvSeq == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = rootView.findViewById(id);
            if (tvValue == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type ends
            // here in a ClassCastException instead of the missing-view error.
            return new ItemDotPreHeaderItemEggSize2Binding((ConstraintLayout) rootView, ivWarn,
                    ivWarnAssist, tvSeq, tvValue);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // shows a readable ID rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
