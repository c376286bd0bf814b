/*
 * Binds the landscape player layout activity_wei_detail_video_land to typed fields. It covers the
 * top and bottom bars, back, start and lock images, seek bar with current and total text,
 * thumbnail, fullscreen and small-close images and the surface container. Unlike the portrait
 * layout's binding, it has no download field, so bind checks sixteen IDs instead of seventeen.
 * inflate builds the tree and passes it to bind, which fails on the first absent ID. The root is
 * cast once for the private rootView_ that getRoot returns and again for the public rootView
 * field, so the two fields hold the same object.
 */
package cn.com.dratavo.b_module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_mine.R;

public final class ActivityWeiDetailVideoLandBinding implements ViewBinding {
    /**
     * Root returned by getRoot; the public rootView field points to this same view.
     */
    @NonNull
    private final RelativeLayout rootView_;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView backTiny;

    @NonNull
    public final TextView current;

    @NonNull
    public final ImageView fullscreen;

    @NonNull
    public final ImageView ivStart;

    @NonNull
    public final LinearLayout layoutBottom1;

    @NonNull
    public final LinearLayout layoutTop1;

    @NonNull
    public final ImageView lockScreen;

    @NonNull
    public final SeekBar progress;

    /**
     * Filled from the layout root by a cast, not by findViewById, so it is never reported as
     * missing.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView smallClose;

    @NonNull
    public final ImageView start;

    @NonNull
    public final RelativeLayout surfaceContainer;

    @NonNull
    public final RelativeLayout thumb;

    @NonNull
    public final ImageView thumbIv;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView total;

    /**
     * Eighteen parameters in field order; the root appears first and again as rootView.
     */
    private ActivityWeiDetailVideoLandBinding(@NonNull RelativeLayout rootView_,
            @NonNull ImageView back, @NonNull ImageView backTiny, @NonNull TextView current,
            @NonNull ImageView fullscreen, @NonNull ImageView ivStart,
            @NonNull LinearLayout layoutBottom1, @NonNull LinearLayout layoutTop1,
            @NonNull ImageView lockScreen, @NonNull SeekBar progress,
            @NonNull RelativeLayout rootView, @NonNull ImageView smallClose,
            @NonNull ImageView start, @NonNull RelativeLayout surfaceContainer,
            @NonNull RelativeLayout thumb, @NonNull ImageView thumbIv, @NonNull TextView title,
            @NonNull TextView total) {
        this.rootView_ = rootView_;
        this.back = back;
        this.backTiny = backTiny;
        this.current = current;
        this.fullscreen = fullscreen;
        this.ivStart = ivStart;
        this.layoutBottom1 = layoutBottom1;
        this.layoutTop1 = layoutTop1;
        this.lockScreen = lockScreen;
        this.progress = progress;
        this.rootView = rootView;
        this.smallClose = smallClose;
        this.start = start;
        this.surfaceContainer = surfaceContainer;
        this.thumb = thumb;
        this.thumbIv = thumbIv;
        this.title = title;
        this.total = total;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ActivityWeiDetailVideoLandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWeiDetailVideoLandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent gives layout params only; with attachToParent true a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.activity_wei_detail_video_land, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWeiDetailVideoLandBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        // IDs are checked in alphabetical order of name, and the first one not found is the only
        // one reported, even if later ones are also absent.
        missingId: {
            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.back_tiny;
            ImageView backTiny = rootView.findViewById(id);
            if (backTiny == null) {
                break missingId;
            }

            id = R.id.current;
            TextView current = rootView.findViewById(id);
            if (current == null) {
                break missingId;
            }

            id = R.id.fullscreen;
            ImageView fullscreen = rootView.findViewById(id);
            if (fullscreen == null) {
                break missingId;
            }

            id = R.id.iv_start;
            ImageView ivStart = rootView.findViewById(id);
            if (ivStart == null) {
                break missingId;
            }

            id = R.id.layout_bottom_1;
            LinearLayout layoutBottom1 = rootView.findViewById(id);
            if (layoutBottom1 == null) {
                break missingId;
            }

            id = R.id.layout_top_1;
            LinearLayout layoutTop1 = rootView.findViewById(id);
            if (layoutTop1 == null) {
                break missingId;
            }

            id = R.id.lock_screen;
            ImageView lockScreen = rootView.findViewById(id);
            if (lockScreen == null) {
                break missingId;
            }

            id = R.id.progress;
            // If the view under this ID is not a SeekBar, the assignment throws ClassCastException
            // rather than taking the break.
            SeekBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails this cast; no lookup or null check happens
            // for this field.
            RelativeLayout rootView1 = (RelativeLayout) rootView;

            id = R.id.small_close;
            ImageView smallClose = rootView.findViewById(id);
            if (smallClose == null) {
                break missingId;
            }

            id = R.id.start;
            ImageView start = rootView.findViewById(id);
            if (start == null) {
                break missingId;
            }

            id = R.id.surface_container;
            // Expected to be a RelativeLayout; thumb below has the same type requirement.
            RelativeLayout surfaceContainer = rootView.findViewById(id);
            if (surfaceContainer == null) {
                break missingId;
            }

            id = R.id.thumb;
            RelativeLayout thumb = rootView.findViewById(id);
            if (thumb == null) {
                break missingId;
            }

            id = R.id.thumbIv;
            ImageView thumbIv = rootView.findViewById(id);
            if (thumbIv == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.total;
            TextView total = rootView.findViewById(id);
            if (total == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups found a view, so no field is ever left null.
            return new ActivityWeiDetailVideoLandBinding((RelativeLayout) rootView, back, backTiny,
                    current, fullscreen, ivStart, layoutBottom1, layoutTop1, lockScreen, progress,
                    rootView1, smallClose, start, surfaceContainer, thumb, thumbIv, title, total);
        }
        // Converts the last tried ID to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
