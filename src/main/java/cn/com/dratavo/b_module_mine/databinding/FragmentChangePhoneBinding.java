/*
 * Keeps the views of the fragment_change_phone layout: a title bar, two ClearEditText inputs and
 * two text views, under a ConstraintLayout root. Inflate builds the tree, then bind resolves the
 * five ids in order. Bind either returns a binding with all of them or throws a
 * NullPointerException naming the first id it could not find. The root cast in bind fixes the
 * required root type.
 */
package cn.com.dratavo.b_module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.a_common.app.widget.edittext.ClearEditText;
import cn.com.dratavo.b_module_mine.R;

public final class FragmentChangePhoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed TextView, so bind accepts any view of that class or a subclass under btn_submit, a
     * Button included.
     */
    @NonNull
    public final TextView btnSubmit;

    /**
     * Both input fields use the shared ClearEditText widget, so the layout must declare these ids
     * with that class.
     */
    @NonNull
    public final ClearEditText etCode;

    @NonNull
    public final ClearEditText etPhone;

    @NonNull
    public final TitleBar includeTop;

    @NonNull
    public final TextView tvGetIdentifyCode;

    /**
     * Private; reached only from bind, after every argument has passed its null check.
     */
    private FragmentChangePhoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnSubmit, @NonNull ClearEditText etCode,
            @NonNull ClearEditText etPhone, @NonNull TitleBar includeTop,
            @NonNull TextView tvGetIdentifyCode) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.includeTop = includeTop;
        this.tvGetIdentifyCode = tvGetIdentifyCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater, so the return value is the layout root and
        // not the parent.
        View root = inflater.inflate(R.layout.fragment_change_phone, parent, false);
        // A true flag needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangePhoneBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is btn_submit, et_code, et_phone, include_top, tv_get_identify_code. If
        // et_code and et_phone are both absent, the exception names only et_code.
        missingId: {
            id = R.id.btn_submit;
            TextView btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.et_code;
            ClearEditText etCode = rootView.findViewById(id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_phone;
            ClearEditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.include_top;
            TitleBar includeTop = rootView.findViewById(id);
            if (includeTop == null) {
                break missingId;
            }

            id = R.id.tv_get_identify_code;
            TextView tvGetIdentifyCode = rootView.findViewById(id);
            if (tvGetIdentifyCode == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, throwing ClassCastException for any other root.
            return new FragmentChangePhoneBinding((ConstraintLayout) rootView, btnSubmit, etCode,
                    etPhone, includeTop, tvGetIdentifyCode);
        }
        // id holds the failed lookup's value, since no assignment follows the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
