/*
 * Holds typed references to the return image, the VideoViewPager and the root of the
 * activity_video_play layout. inflate builds the tree and passes it to bind, which checks the
 * return image and the pager by ID and throws on the first one absent. bind does not look
 * rootAvatarDetail up; it takes it from the root view itself. So rootAvatarDetail and getRoot
 * refer to the same ConstraintLayout.
 */
package cn.com.dratavo.b_module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_mine.R;
import cn.com.dratavo.b_module_mine.ui.video.VideoViewPager;

public final class ActivityVideoPlayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivReturn;

    /**
     * Same object as the private rootView; it is never searched for, so it can never trigger the
     * missing-view error.
     */
    @NonNull
    public final ConstraintLayout rootAvatarDetail;

    @NonNull
    public final VideoViewPager viewPager;

    private ActivityVideoPlayBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivReturn, @NonNull ConstraintLayout rootAvatarDetail,
            @NonNull VideoViewPager viewPager) {
        this.rootView = rootView;
        this.ivReturn = ivReturn;
        this.rootAvatarDetail = rootAvatarDetail;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; when attachToParent is true the root is added below,
        // and a null parent then fails at addView.
        View root = inflater.inflate(R.layout.activity_video_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.iv_return;
            ImageView ivReturn = rootView.findViewById(id);
            if (ivReturn == null) {
                break missingId;
            }

            // No findViewById here: the root itself fills this field, and a root of another type
            // fails this cast with ClassCastException.
            ConstraintLayout rootAvatarDetail = (ConstraintLayout) rootView;

            // Checked after the return image, so if both are absent only iv_return is reported.
            id = R.id.viewPager;
            VideoViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityVideoPlayBinding((ConstraintLayout) rootView, ivReturn,
                    rootAvatarDetail, viewPager);
        }
        // The ID left in id is converted to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
