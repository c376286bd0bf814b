/*
 * Binds the activity_wei_record_pre layout, whose only looked-up child is the LandLayoutVideoPre
 * under detail_player. inflate builds the tree and passes it to bind. bind returns a binding that
 * holds the player and the ConstraintLayout root, or throws a NullPointerException naming
 * detail_player.
 */
package cn.com.dratavo.b_module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_mine.R;
import cn.com.dratavo.b_module_mine.ui.wei.mediaprojection.LandLayoutVideoPre;

public final class ActivityWeiRecordPreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LandLayoutVideoPre detailPlayer;

  private ActivityWeiRecordPreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LandLayoutVideoPre detailPlayer) {
    this.rootView = rootView;
    this.detailPlayer = detailPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeiRecordPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeiRecordPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent below only when attachToParent is true. Passing parent here
    // still lets the inflater give the root matching layout params.
    View root = inflater.inflate(R.layout.activity_wei_record_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeiRecordPreBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.detail_player;
      LandLayoutVideoPre detailPlayer = rootView.findViewById(id);
      if (detailPlayer == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after the player is found, so a root of
      // another class fails here with ClassCastException.
      return new ActivityWeiRecordPreBinding((ConstraintLayout) rootView, detailPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
