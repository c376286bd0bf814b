/*
 * Binds the dialog_update_normal layout. Inflate builds the tree and hands it to bind, which looks
 * up the button, two text views and the divider in a fixed order and stores them in final fields.
 * Lookup stops at the first absent id and throws a NullPointerException naming it. A successful
 * return therefore carries four non-null views alongside the RelativeLayout root.
 */
package cn.com.dratavo.b_module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_mine.R;

public final class DialogUpdateNormalBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnUpdate;

    @NonNull
    public final TextView tvUpdateContent;

    @NonNull
    public final TextView tvUpdateVersion;

    @NonNull
    public final View viewDivider;

    /**
     * Private; bind is the only caller and passes the root plus four views it has already
     * null-checked.
     */
    private DialogUpdateNormalBinding(@NonNull RelativeLayout rootView, @NonNull Button btnUpdate,
            @NonNull TextView tvUpdateContent, @NonNull TextView tvUpdateVersion,
            @NonNull View viewDivider) {
        this.rootView = rootView;
        this.btnUpdate = btnUpdate;
        this.tvUpdateContent = tvUpdateContent;
        this.tvUpdateVersion = tvUpdateVersion;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params; attachment happens
        // separately below, so the returned view is the layout root.
        View root = inflater.inflate(R.layout.dialog_update_normal, parent, false);
        // A true flag with a null parent fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdateNormalBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order: btn_update, tv_update_content, tv_update_version,
        // view_divider. If both the content and version views were missing, only tv_update_content
        // would be reported, since the block exits at the first null.
        missingId: {
            id = R.id.btn_update;
            Button btnUpdate = rootView.findViewById(id);
            if (btnUpdate == null) {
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

            id = R.id.view_divider;
            View viewDivider = rootView.findViewById(id);
            if (viewDivider == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a RelativeLayout, or a
            // ClassCastException is thrown.
            return new DialogUpdateNormalBinding((RelativeLayout) rootView, btnUpdate,
                    tvUpdateContent, tvUpdateVersion, viewDivider);
        }
        // id still holds the failed lookup's value here, because nothing reassigns it after the
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
