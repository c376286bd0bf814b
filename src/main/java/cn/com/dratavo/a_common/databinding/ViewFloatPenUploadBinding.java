/*
 * Binds the pen-upload floating layout: a Lottie animation plus an uploading text and an
 * upload-failed text inside a RelativeLayout root. bind checks lottie, casts the root, then checks
 * the two texts. A finished binding carries all four views, and rootFloatBall is the same object
 * as getRoot().
 */
package cn.com.dratavo.a_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.R;

import com.airbnb.lottie.LottieAnimationView;

public final class ViewFloatPenUploadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final RelativeLayout rootFloatBall;

  @NonNull
  public final TextView tvUploadFail;

  @NonNull
  public final TextView tvUploadIng;

  private ViewFloatPenUploadBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottie, @NonNull RelativeLayout rootFloatBall,
      @NonNull TextView tvUploadFail, @NonNull TextView tvUploadIng) {
    this.rootView = rootView;
    this.lottie = lottie;
    this.rootFloatBall = rootFloatBall;
    this.tvUploadFail = tvUploadFail;
    this.tvUploadIng = tvUploadIng;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatPenUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatPenUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only for its layout params and is attached in the branch
    // below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_float_pen_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatPenUploadBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was looked up last.
    int id;
    missingId: {
      // Lookup order is lottie, tv_upload_fail, tv_upload_ing; the first null ends the block with
      // id naming that view.
      id = R.id.lottie;
      LottieAnimationView lottie = rootView.findViewById(id);
      if (lottie == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only once lottie is found, but before the two texts are checked.
      RelativeLayout rootFloatBall = (RelativeLayout) rootView;

      id = R.id.tv_upload_fail;
      TextView tvUploadFail = rootView.findViewById(id);
      if (tvUploadFail == null) {
        break missingId;
      }

      id = R.id.tv_upload_ing;
      TextView tvUploadIng = rootView.findViewById(id);
      if (tvUploadIng == null) {
        break missingId;
      }

      // Example: if both texts are absent, only tv_upload_fail is reported, because the block
      // exits on the first miss.
      return new ViewFloatPenUploadBinding((RelativeLayout) rootView, lottie, rootFloatBall,
          tvUploadFail, tvUploadIng);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
