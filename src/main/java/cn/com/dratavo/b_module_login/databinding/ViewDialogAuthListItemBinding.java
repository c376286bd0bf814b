/*
 * Inflates or wraps a single row of the auth-list dialog: a ConstraintLayout root holding an icon
 * ImageView and a name TextView. The inflate overloads inflate R.layout.view_dialog_auth_list_item
 * and pass the view to bind, which finds both children and builds the object, or throws naming the
 * first id that is missing.
 */
package cn.com.dratavo.b_module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_login.R;

public final class ViewDialogAuthListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvName;

    private ViewDialogAuthListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivIcon, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDialogAuthListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDialogAuthListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the row, and it is attached only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_dialog_auth_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDialogAuthListItemBinding bind(@NonNull View rootView) {
        int id;
        // iv_icon is checked before tv_name, so if both are missing the error names iv_icon; if
        // only tv_name is missing, id holds R.id.tv_name at the break.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = (ImageView) rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // Built only when both lookups succeed; the root has to be a ConstraintLayout or the
            // cast throws.
            return new ViewDialogAuthListItemBinding((ConstraintLayout) rootView, ivIcon, tvName);
        }
        // Turns the failing id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
