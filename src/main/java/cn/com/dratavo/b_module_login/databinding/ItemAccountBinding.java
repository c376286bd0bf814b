/*
 * Inflates or wraps the account list-item layout and holds its root ConstraintLayout, a delete
 * icon, account and name texts and a divider. The inflate overloads inflate R.layout.item_account
 * and pass the result to bind. bind finds the four children by id and takes rootItemAccount from
 * the root itself rather than from a lookup, so rootView and rootItemAccount are the same object.
 * The instance is built only when every lookup succeeds.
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

public final class ItemAccountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgPopPwdDelete;

    /**
     * Holds the same object as rootView, exposed as a public field.
     */
    @NonNull
    public final ConstraintLayout rootItemAccount;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final View viewDivider;

    private ItemAccountBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgPopPwdDelete, @NonNull ConstraintLayout rootItemAccount,
            @NonNull TextView tvAccount, @NonNull TextView tvName, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.imgPopPwdDelete = imgPopPwdDelete;
        this.rootItemAccount = rootItemAccount;
        this.tvAccount = tvAccount;
        this.tvName = tvName;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, leaving the item detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the item take layout params suited to it, such as a list
        // container, while attaching stays under the attachToParent flag, which needs a non-null
        // parent when true.
        View root = inflater.inflate(R.layout.item_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAccountBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks to the shared error path with id naming that view. For example,
        // if img_pop_pwd_delete and tv_account are found but tv_name is not, the message names
        // tv_name and view_divider is never searched.
        missingId: {
            id = R.id.img_pop_pwd_delete;
            ImageView imgPopPwdDelete = (ImageView) rootView.findViewById(id);
            if (imgPopPwdDelete == null) {
                break missingId;
            }

            // The root is cast directly instead of searched for, so this entry cannot be missing.
            // A root that is not a ConstraintLayout throws ClassCastException here, after the
            // delete-icon lookup has already succeeded.
            ConstraintLayout rootItemAccount = (ConstraintLayout) rootView;

            id = R.id.tv_account;
            TextView tvAccount = (TextView) rootView.findViewById(id);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = rootView.findViewById(id);
            if (viewDivider == null) {
                break missingId;
            }

            // The same root object is passed twice, as rootView and as rootItemAccount.
            return new ItemAccountBinding((ConstraintLayout) rootView, imgPopPwdDelete,
                    rootItemAccount, tvAccount, tvName, viewDivider);
        }
        // Builds the error message from the full resource name of the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
