/*
 * Wraps a layout whose root is a LinearLayout holding two ImageView children, tvRight and tvWrong.
 * Either inflate overload produces the tree and passes it to bind. bind finds each child by id and
 * builds the holder, or throws NullPointerException naming the first missing id.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_home.R;

/**
 * A view binding class for the layout file <code>view_check_right_wrong.xml</code>.
 */
public final class ViewCheckRightWrongBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView tvRight;

    @NonNull
    public final ImageView tvWrong;

    private ViewCheckRightWrongBinding(@NonNull LinearLayout rootView, @NonNull ImageView tvRight,
            @NonNull ImageView tvWrong) {
        this.rootView = rootView;
        this.tvRight = tvRight;
        this.tvWrong = tvWrong;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCheckRightWrongBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckRightWrongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent while passing false makes the inflater create layout params suited to
        // parent without attaching. attachToParent true requires a non-null parent for the addView
        // call.
        View root = inflater.inflate(R.layout.view_check_right_wrong, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCheckRightWrongBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.tv_right;
            ImageView tvRight = rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }

            // Reached only once tv_right was found, so if both are missing the message names
            // tv_right.
            id = R.id.tv_wrong;
            ImageView tvWrong = rootView.findViewById(id);
            if (tvWrong == null) {
                break missingId;
            }

            return new ViewCheckRightWrongBinding((LinearLayout) rootView, tvRight, tvWrong);
        }
        // getResourceName returns the full package:type/entry form of the id, so the message ends
        // with id/ followed by the missing entry name, e.g. id/tv_wrong.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
