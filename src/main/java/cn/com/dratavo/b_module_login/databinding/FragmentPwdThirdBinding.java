/*
 * Inflates or wraps the third-party login layout and keeps its root ConstraintLayout with four
 * children: a plain View named line, the LinearLayout llWechat and two TextViews. Both inflate
 * overloads inflate R.layout.fragment_pwd_third and pass the result to bind. bind resolves the
 * children by id one after another and builds the object only when none is missing, so all four
 * fields are non-null for any instance.
 */
package cn.com.dratavo.b_module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_login.R;

public final class FragmentPwdThirdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llWechat;

    @NonNull
    public final TextView tvThirdDialog;

    @NonNull
    public final TextView tvWechat;

    private FragmentPwdThirdBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
            @NonNull LinearLayout llWechat, @NonNull TextView tvThirdDialog,
            @NonNull TextView tvWechat) {
        this.rootView = rootView;
        this.line = line;
        this.llWechat = llWechat;
        this.tvThirdDialog = tvThirdDialog;
        this.tvWechat = tvWechat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPwdThirdBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the caller gets a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPwdThirdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent lets the inflater create matching layout params while false keeps the view
        // unattached until the explicit addView below, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_pwd_third, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPwdThirdBinding bind(@NonNull View rootView) {
        int id;
        // A missing child breaks out of this block with id set to the id that failed, and lookups
        // after it are skipped. For example, if line and ll_wechat are found but tv_third_dialog
        // is not, the error names tv_third_dialog.
        missingId: {
            id = R.id.line;
            // line is kept as a plain View, so no cast is applied and any view type with this id
            // is accepted.
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_wechat;
            LinearLayout llWechat = (LinearLayout) rootView.findViewById(id);
            if (llWechat == null) {
                break missingId;
            }

            id = R.id.tv_third_dialog;
            TextView tvThirdDialog = (TextView) rootView.findViewById(id);
            if (tvThirdDialog == null) {
                break missingId;
            }

            id = R.id.tv_wechat;
            TextView tvWechat = (TextView) rootView.findViewById(id);
            if (tvWechat == null) {
                break missingId;
            }

            // Reached only when all four views are found; the root must be a ConstraintLayout for
            // the cast to succeed.
            return new FragmentPwdThirdBinding((ConstraintLayout) rootView, line, llWechat,
                    tvThirdDialog, tvWechat);
        }
        // Converts the failing id into its full resource name, which becomes part of the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
