/*
 * Collects the sixteen child views of the fragment_about_qinglu layout, plus its ConstraintLayout
 * root, into one object a screen can keep after inflation. Control runs from either inflate
 * overload into bind. Bind resolves each id under the root in field order, stops on the first one
 * not found, and otherwise passes every view to the private constructor. Several fields have types
 * narrower than View, such as TitleBar, CircleImageView, RelativeLayout and LinearLayout. The
 * layout must declare those ids with matching classes, or the assignment in bind fails with
 * ClassCastException. No field changes after construction.
 */
package cn.com.dratavo.b_module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.b_module_mine.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentAboutQingluBinding implements ViewBinding {
    /**
     * The inflated root; getRoot returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    /**
     * Found by id like any other child and typed as the shared TitleBar widget, so the view under
     * include_top must be that class.
     */
    @NonNull
    public final TitleBar includeTop;

    /**
     * Typed as the third-party CircleImageView, so iv_tip in the layout must use that class.
     */
    @NonNull
    public final CircleImageView ivTip;

    @NonNull
    public final RelativeLayout llAccount;

    @NonNull
    public final RelativeLayout rlContact;

    @NonNull
    public final RelativeLayout rlReport;

    /**
     * Typed LinearLayout, unlike the other row fields, which are RelativeLayout. Bind assigns the
     * rl_update view to this type, so changing the layout's class for that id means changing this
     * field too.
     */
    @NonNull
    public final LinearLayout rlUpdate;

    @NonNull
    public final TextView tvAppVersion;

    @NonNull
    public final TextView tvCopyright;

    @NonNull
    public final TextView tvIcp;

    @NonNull
    public final TextView tvProtocol01;

    @NonNull
    public final TextView tvProtocol02;

    @NonNull
    public final TextView tvTel;

    @NonNull
    public final TextView tvUpdateStatus;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final View viewDivider4;

    /**
     * Private; bind is the only caller and supplies the seventeen references in this order, root
     * first.
     */
    private FragmentAboutQingluBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView, @NonNull TitleBar includeTop, @NonNull CircleImageView ivTip,
            @NonNull RelativeLayout llAccount, @NonNull RelativeLayout rlContact,
            @NonNull RelativeLayout rlReport, @NonNull LinearLayout rlUpdate,
            @NonNull TextView tvAppVersion, @NonNull TextView tvCopyright, @NonNull TextView tvIcp,
            @NonNull TextView tvProtocol01, @NonNull TextView tvProtocol02, @NonNull TextView tvTel,
            @NonNull TextView tvUpdateStatus, @NonNull TextView tvUserName,
            @NonNull View viewDivider4) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.includeTop = includeTop;
        this.ivTip = ivTip;
        this.llAccount = llAccount;
        this.rlContact = rlContact;
        this.rlReport = rlReport;
        this.rlUpdate = rlUpdate;
        this.tvAppVersion = tvAppVersion;
        this.tvCopyright = tvCopyright;
        this.tvIcp = tvIcp;
        this.tvProtocol01 = tvProtocol01;
        this.tvProtocol02 = tvProtocol02;
        this.tvTel = tvTel;
        this.tvUpdateStatus = tvUpdateStatus;
        this.tvUserName = tvUserName;
        this.viewDivider4 = viewDivider4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAboutQingluBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching, for callers that add the root to a
        // container themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAboutQingluBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false, so the returned view is the layout root whichever way
        // the flag is set.
        View root = inflater.inflate(R.layout.fragment_about_qinglu, parent, false);
        // Requires parent to be non-null when the flag is true; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAboutQingluBinding bind(@NonNull View rootView) {
        // Tracks the id being resolved so the error path can report it.
        int id;
        // Sixteen lookups follow, and each breaks out on null. Say tv_icp is absent: imageView
        // through tv_copyright are found, id becomes R.id.tv_icp, the null check breaks, and the
        // remaining six ids are never looked up.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.include_top;
            // findViewById infers TitleBar from the variable type, so a view of another class with
            // this id throws ClassCastException here instead of yielding null.
            TitleBar includeTop = rootView.findViewById(id);
            if (includeTop == null) {
                break missingId;
            }

            id = R.id.iv_tip;
            CircleImageView ivTip = rootView.findViewById(id);
            if (ivTip == null) {
                break missingId;
            }

            id = R.id.ll_account;
            RelativeLayout llAccount = rootView.findViewById(id);
            if (llAccount == null) {
                break missingId;
            }

            id = R.id.rl_contact;
            RelativeLayout rlContact = rootView.findViewById(id);
            if (rlContact == null) {
                break missingId;
            }

            id = R.id.rl_report;
            RelativeLayout rlReport = rootView.findViewById(id);
            if (rlReport == null) {
                break missingId;
            }

            id = R.id.rl_update;
            LinearLayout rlUpdate = rootView.findViewById(id);
            if (rlUpdate == null) {
                break missingId;
            }

            id = R.id.tv_app_version;
            TextView tvAppVersion = rootView.findViewById(id);
            if (tvAppVersion == null) {
                break missingId;
            }

            id = R.id.tv_copyright;
            TextView tvCopyright = rootView.findViewById(id);
            if (tvCopyright == null) {
                break missingId;
            }

            id = R.id.tv_icp;
            TextView tvIcp = rootView.findViewById(id);
            if (tvIcp == null) {
                break missingId;
            }

            id = R.id.tv_protocol01;
            TextView tvProtocol01 = rootView.findViewById(id);
            if (tvProtocol01 == null) {
                break missingId;
            }

            id = R.id.tv_protocol02;
            TextView tvProtocol02 = rootView.findViewById(id);
            if (tvProtocol02 == null) {
                break missingId;
            }

            id = R.id.tv_tel;
            TextView tvTel = rootView.findViewById(id);
            if (tvTel == null) {
                break missingId;
            }

            id = R.id.tv_update_status;
            TextView tvUpdateStatus = rootView.findViewById(id);
            if (tvUpdateStatus == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.view_divider4;
            View viewDivider4 = rootView.findViewById(id);
            if (viewDivider4 == null) {
                break missingId;
            }

            // Casting the root assumes the layout's top element is a ConstraintLayout.
            return new FragmentAboutQingluBinding((ConstraintLayout) rootView, imageView,
                    includeTop, ivTip, llAccount, rlContact, rlReport, rlUpdate, tvAppVersion,
                    tvCopyright, tvIcp, tvProtocol01, tvProtocol02, tvTel, tvUpdateStatus,
                    tvUserName, viewDivider4);
        }
        // Only reached through a break. The resource name gives the readable package:type/entry
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
