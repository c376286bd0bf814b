/*
 * Binds the video play item layout, a LinearLayout root holding one QLVideoPlayer. inflate loads
 * activity_video_play_item and calls bind, which finds detailPlayer by id and wraps it with the
 * root. If the player is absent, bind throws a NullPointerException naming its id.
 */
package cn.com.dratavo.a_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.R;
import cn.com.dratavo.a_common.ui.video.QLVideoPlayer;

public final class ActivityVideoPlayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QLVideoPlayer detailPlayer;

  private ActivityVideoPlayItemBinding(@NonNull LinearLayout rootView,
      @NonNull QLVideoPlayer detailPlayer) {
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
    // Inflates with no parent, so the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attachToParent is true it is added afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_video_play_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is recorded before the lookup so the error message can name it.
      id = R.id.detailPlayer;
      QLVideoPlayer detailPlayer = rootView.findViewById(id);
      if (detailPlayer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityVideoPlayItemBinding((LinearLayout) rootView, detailPlayer);
    }
    // Turns the missing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
