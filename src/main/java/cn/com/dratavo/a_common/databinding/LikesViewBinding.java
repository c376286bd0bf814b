/*
 * Binds the likes_view layout, a ConstraintLayout root holding a Lottie animation and a text view.
 * bind finds the two children and exposes the root itself as rootLikesView. If either child is
 * missing, it throws a NullPointerException naming the first missing ID.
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

import cn.com.dratavo.a_common.R;

import com.airbnb.lottie.LottieAnimationView;

public final class LikesViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottie;

  /**
   * The same object as rootView, exposed publicly with the ConstraintLayout type.
   */
  @NonNull
  public final ConstraintLayout rootLikesView;

  @NonNull
  public final TextView tvLike;

  private LikesViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottie, @NonNull ConstraintLayout rootLikesView,
      @NonNull TextView tvLike) {
    this.rootView = rootView;
    this.lottie = lottie;
    this.rootLikesView = rootLikesView;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; attaching below requires a non-null parent.
    View root = inflater.inflate(R.layout.likes_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikesViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if it is absent the error names lottie and tv_like is never checked.
      id = R.id.lottie;
      LottieAnimationView lottie = (LottieAnimationView) rootView.findViewById(id);
      if (lottie == null) {
        break missingId;
      }

      // Taken from the root passed in rather than found by ID, so it cannot be missing and leaves
      // id unchanged; a root that is not a ConstraintLayout fails the cast.
      ConstraintLayout rootLikesView = (ConstraintLayout) rootView;

      id = R.id.tv_like;
      TextView tvLike = (TextView) rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      // The first and third arguments are the same reference.
      return new LikesViewBinding((ConstraintLayout) rootView, lottie, rootLikesView, tvLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
