/*
 * Binds the image preview layout's views to typed fields. inflate loads activity_image_preview and
 * passes the root to bind, which finds each required child by id and builds the binding, or throws
 * when one is missing. Callers reach the title bar, the index text and the ViewPager through the
 * public fields, and the root through getRoot.
 */
package cn.com.dratavo.a_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.dratavo.a_common.R;
import cn.com.dratavo.a_common.app.widget.TitleBar;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar includeTop;

  /**
   * This is the root view itself; bind assigns the cast root here instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout rootAvatarDetail;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final ViewPager viewPager;

  private ActivityImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar includeTop, @NonNull ConstraintLayout rootAvatarDetail,
      @NonNull TextView tvIndex, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.includeTop = includeTop;
    this.rootAvatarDetail = rootAvatarDetail;
    this.tvIndex = tvIndex;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand, so bind always gets the inflated view
    // and never the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id set to the view that is
    // missing; for example, if tv_index is absent, the exception names tv_index.
    missingId: {
      id = R.id.include_top;
      TitleBar includeTop = rootView.findViewById(id);
      if (includeTop == null) {
        break missingId;
      }

      // No search is needed because the root serves as this view; the cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout rootAvatarDetail = (ConstraintLayout) rootView;

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityImagePreviewBinding((ConstraintLayout) rootView, includeTop,
          rootAvatarDetail, tvIndex, viewPager);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
