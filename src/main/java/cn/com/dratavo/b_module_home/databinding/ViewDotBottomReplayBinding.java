/*
 * Wraps a layout whose LinearLayout root holds a start image, a SeekBar and three text views, and
 * exposes each as a typed field. The inflate overloads build the tree and pass it to bind. bind
 * looks up children by id in a fixed order and constructs the holder through the private
 * constructor; the first child not found ends binding with a NullPointerException. seekLayout is
 * not a separate child but the root itself.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_home.R;

/**
 * A view binding class for the layout file <code>view_dot_bottom_replay.xml</code>.
 */
public final class ViewDotBottomReplayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivStart;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final LinearLayout seekLayout;

    @NonNull
    public final TextView tvCurrent;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvTotal;

    private ViewDotBottomReplayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStart,
            @NonNull SeekBar seekBar, @NonNull LinearLayout seekLayout,
            @NonNull TextView tvCurrent, @NonNull TextView tvSpeed, @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.ivStart = ivStart;
        this.seekBar = seekBar;
        this.seekLayout = seekLayout;
        this.tvCurrent = tvCurrent;
        this.tvSpeed = tvSpeed;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDotBottomReplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDotBottomReplayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false gives the root layout params for the parent's
        // type. attachToParent true requires a non-null parent, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.view_dot_bottom_replay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDotBottomReplayBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.iv_start;
            ImageView ivStart = rootView.findViewById(id);
            if (ivStart == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = rootView.findViewById(id);
            if (seekBar == null) {
                break missingId;
            }

            // No lookup and no null check here: the root is cast directly. This throws
            // ClassCastException if the root is not a LinearLayout, but only after iv_start and
            // seekBar were already found.
            LinearLayout seekLayout = (LinearLayout) rootView;

            id = R.id.tv_current;
            TextView tvCurrent = rootView.findViewById(id);
            if (tvCurrent == null) {
                break missingId;
            }

            id = R.id.tv_speed;
            TextView tvSpeed = rootView.findViewById(id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = rootView.findViewById(id);
            if (tvTotal == null) {
                break missingId;
            }

            return new ViewDotBottomReplayBinding((LinearLayout) rootView, ivStart, seekBar,
                    seekLayout, tvCurrent, tvSpeed, tvTotal);
        }
        // id still holds the last id tried, e.g. tv_speed when iv_start, seekBar and tv_current
        // were found but tv_speed was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
