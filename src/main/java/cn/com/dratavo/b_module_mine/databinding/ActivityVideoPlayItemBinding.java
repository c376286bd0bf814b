/*
 * Wraps the activity_video_play_item layout, whose LinearLayout root holds a single
 * LandLayoutVideo player. inflate creates the tree and hands it to bind. bind finds the player by
 * ID, casts the root and returns the binding, or throws an exception naming the missing ID.
 */
package cn.com.dratavo.b_module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_mine.R;
import cn.com.dratavo.b_module_mine.ui.video.LandLayoutVideo;

public final class ActivityVideoPlayItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LandLayoutVideo detailPlayer;

    private ActivityVideoPlayItemBinding(@NonNull LinearLayout rootView,
            @NonNull LandLayoutVideo detailPlayer) {
        this.rootView = rootView;
        this.detailPlayer = detailPlayer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoPlayItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoPlayItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used for layout params only; the root is added to it afterwards only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_video_play_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoPlayItemBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.detailPlayer;
            // findViewById searches the root and its descendants, and its result is cast to
            // LandLayoutVideo; a view of another type under this ID throws ClassCastException.
            LandLayoutVideo detailPlayer = rootView.findViewById(id);
            if (detailPlayer == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new ActivityVideoPlayItemBinding((LinearLayout) rootView, detailPlayer);
        }
        // With a single lookup, the reported ID can only be detailPlayer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
