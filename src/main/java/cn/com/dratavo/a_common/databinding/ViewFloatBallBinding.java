/*
 * Binds the floating-ball layout, whose RelativeLayout root holds a PenUploadView. bind requires
 * only that one child to exist. The root is exposed twice, through getRoot and through the
 * rootFloatBall field, and both point at the same object.
 */
package cn.com.dratavo.a_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.R;
import cn.com.dratavo.a_common.app.easyfloat.floatingview.PenUploadView;

public final class ViewFloatBallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PenUploadView penUploadView;

  @NonNull
  public final RelativeLayout rootFloatBall;

  private ViewFloatBallBinding(@NonNull RelativeLayout rootView,
      @NonNull PenUploadView penUploadView, @NonNull RelativeLayout rootFloatBall) {
    this.rootView = rootView;
    this.penUploadView = penUploadView;
    this.rootFloatBall = rootFloatBall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.view_float_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatBallBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was looked up last.
    int id;
    // With a single lookup, a missing penUploadView is the only way this block exits early, so the
    // message always names penUploadView.
    missingId: {
      id = R.id.penUploadView;
      PenUploadView penUploadView = rootView.findViewById(id);
      if (penUploadView == null) {
        break missingId;
      }

      // The root itself is cast instead of searching for a child. A root that is not a
      // RelativeLayout throws ClassCastException here, after the child check.
      RelativeLayout rootFloatBall = (RelativeLayout) rootView;

      return new ViewFloatBallBinding((RelativeLayout) rootView, penUploadView, rootFloatBall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
