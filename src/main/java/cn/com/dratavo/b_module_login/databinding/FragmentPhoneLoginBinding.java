/*
 * Inflates or wraps the phone-login layout and exposes its root ConstraintLayout and five child
 * views as final fields: the login button, two clearable text fields, the get-code text and the
 * school-name text. Each inflate overload inflates R.layout.fragment_phone_login and passes the
 * result to bind, and bind can also be called on a view that is already inflated. bind finds each
 * child by id in a fixed order and constructs the object only if all five are found, so every
 * field is non-null once an instance exists.
 */
package cn.com.dratavo.b_module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.edittext.ClearEditText;
import cn.com.dratavo.b_module_login.R;

public final class FragmentPhoneLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnLogin;

    @NonNull
    public final ClearEditText editIdentify;

    @NonNull
    public final ClearEditText editPhone;

    @NonNull
    public final TextView tvGetIdentifyCode;

    @NonNull
    public final TextView tvSchoolName;

    private FragmentPhoneLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLogin,
            @NonNull ClearEditText editIdentify, @NonNull ClearEditText editPhone,
            @NonNull TextView tvGetIdentifyCode, @NonNull TextView tvSchoolName) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.editIdentify = editIdentify;
        this.editPhone = editPhone;
        this.tvGetIdentifyCode = tvGetIdentifyCode;
        this.tvSchoolName = tvSchoolName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout's own root layout attributes get no parent to apply to
        // and the returned root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with a fixed false lets the inflater build layout params that suit the
        // parent without attaching the view, and the attach is then done by hand below.
        // attachToParent true needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_phone_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhoneLoginBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labeled block to one shared error path, and id
        // still holds the id being searched for, so the exception names the first missing view.
        // For example, if btn_login is found but edit_identify is not, id equals
        // R.id.edit_identify at the break.
        missingId: {
            id = R.id.btn_login;
            TextView btnLogin = (TextView) rootView.findViewById(id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.edit_identify;
            ClearEditText editIdentify = (ClearEditText) rootView.findViewById(id);
            if (editIdentify == null) {
                break missingId;
            }

            id = R.id.edit_phone;
            ClearEditText editPhone = (ClearEditText) rootView.findViewById(id);
            if (editPhone == null) {
                break missingId;
            }

            id = R.id.tv_get_identify_code;
            TextView tvGetIdentifyCode = (TextView) rootView.findViewById(id);
            if (tvGetIdentifyCode == null) {
                break missingId;
            }

            id = R.id.tv_school_name;
            TextView tvSchoolName = (TextView) rootView.findViewById(id);
            if (tvSchoolName == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the cast needs the layout root to be a
            // ConstraintLayout, or a ClassCastException is thrown.
            return new FragmentPhoneLoginBinding((ConstraintLayout) rootView, btnLogin,
                    editIdentify, editPhone, tvGetIdentifyCode, tvSchoolName);
        }
        // The full resource name of the missing id is appended to the message, ending in
        // id/edit_identify in the example above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
