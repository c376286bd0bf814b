/*
 * Inflates or wraps the school-search layout and holds its root ConstraintLayout together with the
 * search field, a clear icon, a divider view, the result RecyclerView and a cancel text. The
 * inflate overloads inflate R.layout.fragment_search_login_school and pass the view to bind. bind
 * looks up the five children in a fixed order and constructs the object only if each is found;
 * otherwise it throws naming the first id that is missing. Every public field is therefore
 * non-null on any constructed instance.
 */
package cn.com.dratavo.b_module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_login.R;

public final class FragmentSearchLoginSchoolBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final View line;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvCancel;

    private FragmentSearchLoginSchoolBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etSearch, @NonNull ImageView ivClear, @NonNull View line,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.line = line;
        this.recyclerView = recyclerView;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchLoginSchoolBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, without a parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchLoginSchoolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while the false flag defers attaching; when
        // attachToParent is true the parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.fragment_search_login_school, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchLoginSchoolBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is et_search, iv_clear, line, recyclerView, tv_cancel, and a null
        // result at any step breaks here with id still naming that step. For example, if only
        // tv_cancel is absent, all four earlier lookups succeed and id ends as R.id.tv_cancel.
        missingId: {
            id = R.id.et_search;
            EditText etSearch = (EditText) rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView ivClear = (ImageView) rootView.findViewById(id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.line;
            // No cast is applied, so the divider may be any View subclass.
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            // Only reached when no lookup failed; the root has to be a ConstraintLayout or the
            // cast throws ClassCastException.
            return new FragmentSearchLoginSchoolBinding((ConstraintLayout) rootView, etSearch,
                    ivClear, line, recyclerView, tvCancel);
        }
        // The failing id's full resource name goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
