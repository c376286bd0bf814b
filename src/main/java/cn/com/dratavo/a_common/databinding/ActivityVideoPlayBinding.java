/*
 * Binds the video play layout to typed fields. inflate loads activity_video_play and calls bind,
 * which finds the return button and the VideoViewPager by id and reuses the root as
 * rootAvatarDetail. bind throws, naming the first missing id, if a lookup fails. getRoot and
 * rootAvatarDetail return the same view.
 */
package cn.com.dratavo.a_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.R;
import cn.com.dratavo.a_common.ui.video.VideoViewPager;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivReturn;

  /**
   * The same instance as the root view, not a separately found child.
   */
  @NonNull
  public final ConstraintLayout rootAvatarDetail;

  @NonNull
  public final VideoViewPager viewPager;

  private ActivityVideoPlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivReturn,
      @NonNull ConstraintLayout rootAvatarDetail, @NonNull VideoViewPager viewPager) {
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
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so bind always gets the layout's own root;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order, iv_return and then viewPager; the first one missing stops the search
      // and its id is reported.
      id = R.id.iv_return;
      ImageView ivReturn = rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      // No lookup is done: the root also fills this field, and the cast throws if the root is not
      // a ConstraintLayout.
      ConstraintLayout rootAvatarDetail = (ConstraintLayout) rootView;

      id = R.id.viewPager;
      VideoViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityVideoPlayBinding((ConstraintLayout) rootView, ivReturn, rootAvatarDetail,
          viewPager);
    }
    // Reached only through a break, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
