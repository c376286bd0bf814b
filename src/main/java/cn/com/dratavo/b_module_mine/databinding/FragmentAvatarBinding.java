/*
 * Binds the fragment_avatar layout, whose ConstraintLayout root also serves as one of the named
 * views. Inflate creates the tree and passes it to bind. Bind looks up three children and aborts
 * with a NullPointerException naming the first missing id, or else builds the binding. The
 * zoomable PhotoView, the title bar and the menu image are held in final fields.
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

import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.b_module_mine.R;

import com.github.chrisbanes.photoview.PhotoView;

public final class FragmentAvatarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the PhotoView library widget, so img_photo in the layout must be declared with that
     * class.
     */
    @NonNull
    public final PhotoView imgPhoto;

    @NonNull
    public final TitleBar includeTop;

    @NonNull
    public final ImageView ivMenu;

    /**
     * Refers to the same object as rootView, because bind assigns it from the root cast rather
     * than from a lookup.
     */
    @NonNull
    public final ConstraintLayout rootAvatarDetail;

    /**
     * Private; only bind constructs instances, passing the root twice, once as rootView and once
     * as rootAvatarDetail.
     */
    private FragmentAvatarBinding(@NonNull ConstraintLayout rootView,
            @NonNull PhotoView imgPhoto, @NonNull TitleBar includeTop, @NonNull ImageView ivMenu,
            @NonNull ConstraintLayout rootAvatarDetail) {
        this.rootView = rootView;
        this.imgPhoto = imgPhoto;
        this.includeTop = includeTop;
        this.ivMenu = ivMenu;
        this.rootAvatarDetail = rootAvatarDetail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs the layout params. Attaching is left to the check below, so the
        // method returns the inflated root.
        View root = inflater.inflate(R.layout.fragment_avatar, parent, false);
        // A true flag with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAvatarBinding bind(@NonNull View rootView) {
        int id;
        // Only three ids are searched. The fourth field needs no search because its view is the
        // root itself.
        missingId: {
            id = R.id.img_photo;
            PhotoView imgPhoto = rootView.findViewById(id);
            if (imgPhoto == null) {
                break missingId;
            }

            id = R.id.include_top;
            TitleBar includeTop = rootView.findViewById(id);
            if (includeTop == null) {
                break missingId;
            }

            id = R.id.iv_menu;
            ImageView ivMenu = rootView.findViewById(id);
            if (ivMenu == null) {
                break missingId;
            }

            // No lookup or null check: rootView is the non-null argument, so this cast can only
            // fail with ClassCastException if the root is not a ConstraintLayout. getRoot and
            // rootAvatarDetail therefore return this one view.
            ConstraintLayout rootAvatarDetail = (ConstraintLayout) rootView;

            return new FragmentAvatarBinding((ConstraintLayout) rootView, imgPhoto, includeTop,
                    ivMenu, rootAvatarDetail);
        }
        // id holds whichever of the three lookups found nothing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
