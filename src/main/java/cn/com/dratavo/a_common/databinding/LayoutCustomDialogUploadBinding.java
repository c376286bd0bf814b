/*
 * Binds the layout_custom_dialog_upload layout, whose LinearLayout root holds an inner
 * LinearLayout, a Lottie animation view, a progress bar, a progress text and a title text. The
 * inflate overloads build the tree and pass its root to bind. bind finds the five children in a
 * fixed order and only then calls the private constructor. The first absent ID aborts the call
 * with a NullPointerException naming it.
 */
package cn.com.dratavo.a_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.R;

import com.airbnb.lottie.LottieAnimationView;

public final class LayoutCustomDialogUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvUploadTitle;

  private LayoutCustomDialogUploadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llProgress, @NonNull LottieAnimationView lottie,
      @NonNull ProgressBar progressBar, @NonNull TextView tvProgress,
      @NonNull TextView tvUploadTitle) {
    this.rootView = rootView;
    this.llProgress = llProgress;
    this.lottie = lottie;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
    this.tvUploadTitle = tvUploadTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomDialogUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root carries no container layout parameters until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomDialogUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout parameters and does not attach here;
    // attachToParent then adds the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_dialog_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomDialogUploadBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the error path after the block reports the ID whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.ll_progress;
      LinearLayout llProgress = (LinearLayout) rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.lottie;
      // LottieAnimationView comes from the Lottie library; a view with this ID of another class
      // fails the cast with ClassCastException instead of producing the missing-ID error.
      LottieAnimationView lottie = (LottieAnimationView) rootView.findViewById(id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_upload_title;
      TextView tvUploadTitle = (TextView) rootView.findViewById(id);
      if (tvUploadTitle == null) {
        break missingId;
      }

      // Reached only after all five checks pass; casting the root requires the layout's top-level
      // view to be a LinearLayout.
      return new LayoutCustomDialogUploadBinding((LinearLayout) rootView, llProgress, lottie,
          progressBar, tvProgress, tvUploadTitle);
    }
    // getResourceName expands the numeric ID into its full resource name for the message. For
    // example, if tv_progress is missing, ll_progress, lottie and progressBar are found first,
    // then that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
