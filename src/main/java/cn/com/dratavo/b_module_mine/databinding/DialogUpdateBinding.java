/*
 * Holds direct references to the views of the dialog_update layout so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree from that layout and pass
 * it to bind. Bind resolves eight child ids against the root, checks each one and hands the
 * results to the private constructor. The root must be a RelativeLayout because bind casts it. A
 * missing child stops binding with a NullPointerException that names the absent id. Every field is
 * final, so a binding keeps pointing at the tree it was created from.
 */
package cn.com.dratavo.b_module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_mine.R;

public final class DialogUpdateBinding implements ViewBinding {
    /**
     * The inflated root, kept private and exposed through getRoot so the ViewBinding contract
     * returns the concrete RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final ImageView ivUpdate;

    @NonNull
    public final TextView labelUpdateContent;

    @NonNull
    public final TextView labelUpdateVersion;

    @NonNull
    public final TextView tvUpdate;

    @NonNull
    public final TextView tvUpdateContent;

    @NonNull
    public final TextView tvUpdateVersion;

    @NonNull
    public final View viewBg;

    /**
     * Private, so instances come only from bind, which has already checked that no argument is
     * null.
     */
    private DialogUpdateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCancel,
            @NonNull ImageView ivUpdate, @NonNull TextView labelUpdateContent,
            @NonNull TextView labelUpdateVersion, @NonNull TextView tvUpdate,
            @NonNull TextView tvUpdateContent, @NonNull TextView tvUpdateVersion,
            @NonNull View viewBg) {
        this.rootView = rootView;
        this.ivCancel = ivCancel;
        this.ivUpdate = ivUpdate;
        this.labelUpdateContent = labelUpdateContent;
        this.labelUpdateVersion = labelUpdateVersion;
        this.tvUpdate = tvUpdate;
        this.tvUpdateContent = tvUpdateContent;
        this.tvUpdateVersion = tvUpdateVersion;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the root gets no layout params generated from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent only
        // supplies layout params. Attaching is done by hand below, which lets inflate return the
        // layout root rather than the parent.
        View root = inflater.inflate(R.layout.dialog_update, parent, false);
        // A true flag requires a non-null parent; if parent is null, the addView call throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdateBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the first view that
        // was not found.
        int id;
        // Each lookup breaks out of this labeled block on the first null, and reaching the return
        // means all eight views were found. For example, if iv_cancel exists but iv_update does
        // not, the break happens with id set to R.id.iv_update and the six lookups after it are
        // skipped.
        missingId: {
            id = R.id.iv_cancel;
            ImageView ivCancel = rootView.findViewById(id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.iv_update;
            ImageView ivUpdate = rootView.findViewById(id);
            if (ivUpdate == null) {
                break missingId;
            }

            id = R.id.label_update_content;
            TextView labelUpdateContent = rootView.findViewById(id);
            if (labelUpdateContent == null) {
                break missingId;
            }

            id = R.id.label_update_version;
            TextView labelUpdateVersion = rootView.findViewById(id);
            if (labelUpdateVersion == null) {
                break missingId;
            }

            id = R.id.tv_update;
            TextView tvUpdate = rootView.findViewById(id);
            if (tvUpdate == null) {
                break missingId;
            }

            id = R.id.tv_update_content;
            TextView tvUpdateContent = rootView.findViewById(id);
            if (tvUpdateContent == null) {
                break missingId;
            }

            id = R.id.tv_update_version;
            TextView tvUpdateVersion = rootView.findViewById(id);
            if (tvUpdateVersion == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = rootView.findViewById(id);
            if (viewBg == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; any other root type fails
            // here with ClassCastException.
            return new DialogUpdateBinding((RelativeLayout) rootView, ivCancel, ivUpdate,
                    labelUpdateContent, labelUpdateVersion, tvUpdate, tvUpdateContent,
                    tvUpdateVersion, viewBg);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
