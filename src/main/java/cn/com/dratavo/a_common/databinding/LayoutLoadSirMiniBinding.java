/*
 * Binds the layout_load_sir_mini layout, a ConstraintLayout holding an icon, a Lottie animation, a
 * progress bar and a tips text. inflate passes the new root to bind. bind checks four child IDs in
 * order and throws a NullPointerException naming the first one it cannot find. The public root
 * field holds the layout's own top view, so it is the same object that getRoot() returns.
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

public final class LayoutLoadSirMiniBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoadIconMini;

  @NonNull
  public final LottieAnimationView loadLottieMini;

  @NonNull
  public final ProgressBar loadProgressBarMini;

  /**
   * The same object as rootView, offered as a public field with the ConstraintLayout type.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvLoadTipsMini;

  private LayoutLoadSirMiniBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLoadIconMini, @NonNull LottieAnimationView loadLottieMini,
      @NonNull ProgressBar loadProgressBarMini, @NonNull ConstraintLayout root,
      @NonNull TextView tvLoadTipsMini) {
    this.rootView = rootView;
    this.ivLoadIconMini = ivLoadIconMini;
    this.loadLottieMini = loadLottieMini;
    this.loadProgressBarMini = loadProgressBarMini;
    this.root = root;
    this.tvLoadTipsMini = tvLoadTipsMini;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadSirMiniBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the root is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadSirMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters; when attachToParent is true the root is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_load_sir_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadSirMiniBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.iv_load_icon_mini;
      ImageView ivLoadIconMini = (ImageView) rootView.findViewById(id);
      if (ivLoadIconMini == null) {
        break missingId;
      }

      id = R.id.load_lottie_mini;
      LottieAnimationView loadLottieMini = (LottieAnimationView) rootView.findViewById(id);
      if (loadLottieMini == null) {
        break missingId;
      }

      id = R.id.load_progressBar_mini;
      ProgressBar loadProgressBarMini = (ProgressBar) rootView.findViewById(id);
      if (loadProgressBarMini == null) {
        break missingId;
      }

      // The root is not looked up by ID because it is the view bind received. It therefore needs
      // no null check and leaves id unchanged. A root that is not a ConstraintLayout fails this
      // cast.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_load_tips_mini;
      TextView tvLoadTipsMini = (TextView) rootView.findViewById(id);
      if (tvLoadTipsMini == null) {
        break missingId;
      }

      // rootView and root receive the same reference.
      return new LayoutLoadSirMiniBinding((ConstraintLayout) rootView, ivLoadIconMini,
          loadLottieMini, loadProgressBarMini, root, tvLoadTipsMini);
    }
    // Example: if tv_load_tips_mini is absent, id was last set to R.id.tv_load_tips_mini, because
    // the root step does not touch id, so that name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
