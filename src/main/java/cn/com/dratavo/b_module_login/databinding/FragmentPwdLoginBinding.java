/*
 * Inflates or wraps the password-login layout and holds its root ConstraintLayout and seven child
 * views: the login button, the password and teacher text fields, two images, the forgot-password
 * text and the school-name text. The inflate overloads inflate R.layout.fragment_pwd_login and
 * delegate to bind, which resolves every child by id and constructs the object only once all seven
 * are found. Callers can then reach each view through a field that is never null, and the
 * hierarchy is reached through getRoot.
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

import cn.com.dratavo.a_common.app.widget.edittext.ClearEditText;
import cn.com.dratavo.b_module_login.R;

public final class FragmentPwdLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnLogin;

    @NonNull
    public final ClearEditText editPwd;

    @NonNull
    public final ClearEditText editTeacher;

    @NonNull
    public final ImageView imgArrow;

    @NonNull
    public final ImageView ivPasswordEye;

    @NonNull
    public final TextView tvForgetPwd;

    @NonNull
    public final TextView tvSchoolName;

    private FragmentPwdLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLogin,
            @NonNull ClearEditText editPwd, @NonNull ClearEditText editTeacher,
            @NonNull ImageView imgArrow, @NonNull ImageView ivPasswordEye,
            @NonNull TextView tvForgetPwd, @NonNull TextView tvSchoolName) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.editPwd = editPwd;
        this.editTeacher = editTeacher;
        this.imgArrow = imgArrow;
        this.ivPasswordEye = ivPasswordEye;
        this.tvForgetPwd = tvForgetPwd;
        this.tvSchoolName = tvSchoolName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that fit it, and
        // attaching happens afterwards by hand. A true attachToParent therefore needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_pwd_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPwdLoginBinding bind(@NonNull View rootView) {
        int id;
        // The ids are checked in the order btn_login, edit_pwd, edit_teacher, img_arrow,
        // iv_password_eye, tv_forget_pwd, tv_school_name, and the first null one breaks out of the
        // block. For example, if the first four are found and iv_password_eye is not, id is left
        // as R.id.iv_password_eye and the later two ids are never searched.
        missingId: {
            id = R.id.btn_login;
            TextView btnLogin = (TextView) rootView.findViewById(id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.edit_pwd;
            ClearEditText editPwd = (ClearEditText) rootView.findViewById(id);
            if (editPwd == null) {
                break missingId;
            }

            id = R.id.edit_teacher;
            ClearEditText editTeacher = (ClearEditText) rootView.findViewById(id);
            if (editTeacher == null) {
                break missingId;
            }

            id = R.id.img_arrow;
            ImageView imgArrow = (ImageView) rootView.findViewById(id);
            if (imgArrow == null) {
                break missingId;
            }

            id = R.id.iv_password_eye;
            ImageView ivPasswordEye = (ImageView) rootView.findViewById(id);
            if (ivPasswordEye == null) {
                break missingId;
            }

            id = R.id.tv_forget_pwd;
            TextView tvForgetPwd = (TextView) rootView.findViewById(id);
            if (tvForgetPwd == null) {
                break missingId;
            }

            id = R.id.tv_school_name;
            TextView tvSchoolName = (TextView) rootView.findViewById(id);
            if (tvSchoolName == null) {
                break missingId;
            }

            // Runs only when all seven views are present; a layout root that is not a
            // ConstraintLayout makes this cast throw ClassCastException.
            return new FragmentPwdLoginBinding((ConstraintLayout) rootView, btnLogin, editPwd,
                    editTeacher, imgArrow, ivPasswordEye, tvForgetPwd, tvSchoolName);
        }
        // The id left over from the failed step is turned into its full resource name for the
        // message, so the error points at the exact view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
