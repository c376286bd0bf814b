/*
 * Wraps the fragment_video_play layout, whose LinearLayout root holds one LandLayoutVideo player.
 * inflate creates the tree and hands it to bind. bind finds the player by ID, casts the root and
 * returns the binding, or throws naming the missing ID.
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

public final class FragmentVideoPlayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LandLayoutVideo detailPlayer;

    private FragmentVideoPlayBinding(@NonNull LinearLayout rootView,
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
    public static FragmentVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; the root is added to it below when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_video_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideoPlayBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.detailPlayer;
            // The lookup searches the root and its descendants, and its result is cast to
            // LandLayoutVideo, so a view of another type under this ID throws ClassCastException.
            LandLayoutVideo detailPlayer = rootView.findViewById(id);
            if (detailPlayer == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout for this cast to succeed.
            return new FragmentVideoPlayBinding((LinearLayout) rootView, detailPlayer);
        }
        // Only one ID is checked, so the reported name is always detailPlayer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
