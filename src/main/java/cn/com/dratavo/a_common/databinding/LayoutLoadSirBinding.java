/*
 * Binds the layout_load_sir layout, a ConstraintLayout root holding an icon, a Lottie animation, a
 * progress bar and a tips text. Both inflate overloads end in bind. bind resolves the four IDs in
 * order and constructs the binding only when all of them are present. Otherwise it throws a
 * NullPointerException that names the first missing one.
 */
package cn.com.dratavo.a_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.R;

import com.airbnb.lottie.LottieAnimationView;

public final class LayoutLoadSirBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoadIcon;

  @NonNull
  public final LottieAnimationView loadLottie;

  @NonNull
  public final ProgressBar loadProgressBar;

  @NonNull
  public final TextView tvLoadTips;

  private LayoutLoadSirBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLoadIcon,
      @NonNull LottieAnimationView loadLottie, @NonNull ProgressBar loadProgressBar,
      @NonNull TextView tvLoadTips) {
    this.rootView = rootView;
    this.ivLoadIcon = ivLoadIcon;
    this.loadLottie = loadLottie;
    this.loadProgressBar = loadProgressBar;
    this.tvLoadTips = tvLoadTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadSirBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadSirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; the root is added to it afterwards when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_load_sir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadSirBinding bind(@NonNull View rootView) {
    // Assigned before each findViewById, so the error path knows which lookup came back null.
    int id;
    missingId: {
      id = R.id.iv_load_icon;
      ImageView ivLoadIcon = (ImageView) rootView.findViewById(id);
      if (ivLoadIcon == null) {
        break missingId;
      }

      id = R.id.load_lottie;
      // The cast throws ClassCastException if this ID belongs to a view that is not a
      // LottieAnimationView.
      LottieAnimationView loadLottie = (LottieAnimationView) rootView.findViewById(id);
      if (loadLottie == null) {
        break missingId;
      }

      id = R.id.load_progressBar;
      ProgressBar loadProgressBar = (ProgressBar) rootView.findViewById(id);
      if (loadProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_load_tips;
      TextView tvLoadTips = (TextView) rootView.findViewById(id);
      if (tvLoadTips == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new LayoutLoadSirBinding((ConstraintLayout) rootView, ivLoadIcon, loadLottie,
          loadProgressBar, tvLoadTips);
    }
    // Example: if load_progressBar is missing, iv_load_icon and load_lottie resolve first, id
    // holds R.id.load_progressBar when the break happens, and its name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
