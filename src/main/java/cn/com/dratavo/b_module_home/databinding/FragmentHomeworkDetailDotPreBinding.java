/*
 * Binds the fragment_homework_detail_dot_pre layout, a ConstraintLayout root with six required
 * children: a DotScrollView, a TitleBar, an ImageView, a DotTipsView and two TextViews. Both
 * inflate overloads create the tree and delegate to bind. bind searches for the children one by
 * one and builds the holder only if none is missing. Afterwards callers work with the exposed
 * final fields, and getRoot gives the view to install in a fragment or container.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.b_module_home.R;
import cn.com.dratavo.b_module_home.ui.widget.DotScrollView;
import cn.com.dratavo.b_module_home.ui.widget.DotTipsView;

public final class FragmentHomeworkDetailDotPreBinding implements ViewBinding {
  /**
   * Private root; exposed only through getRoot, which returns this same reference every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DotScrollView dotScrollView;

  @NonNull
  public final TitleBar includeTop;

  @NonNull
  public final ImageView ivTtsStatus;

  @NonNull
  public final DotTipsView llTips;

  @NonNull
  public final TextView tvInputNum;

  @NonNull
  public final TextView tvWeike;

  private FragmentHomeworkDetailDotPreBinding(@NonNull ConstraintLayout rootView,
      @NonNull DotScrollView dotScrollView, @NonNull TitleBar includeTop,
      @NonNull ImageView ivTtsStatus, @NonNull DotTipsView llTips, @NonNull TextView tvInputNum,
      @NonNull TextView tvWeike) {
    this.rootView = rootView;
    this.dotScrollView = dotScrollView;
    this.includeTop = includeTop;
    this.ivTtsStatus = ivTtsStatus;
    this.llTips = llTips;
    this.tvInputNum = tvInputNum;
    this.tvWeike = tvWeike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeworkDetailDotPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkDetailDotPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; attachment happens below so the same
    // bind path serves both cases.
    View root = inflater.inflate(R.layout.fragment_homework_detail_dot_pre, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkDetailDotPreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. id always holds
    // the id being searched, so a break after ivTtsStatus returns null reports the iv_tts_status
    // resource.
    missingId: {
      id = R.id.dotScrollView;
      DotScrollView dotScrollView = rootView.findViewById(id);
      if (dotScrollView == null) {
        break missingId;
      }

      id = R.id.include_top;
      TitleBar includeTop = rootView.findViewById(id);
      if (includeTop == null) {
        break missingId;
      }

      id = R.id.iv_tts_status;
      ImageView ivTtsStatus = rootView.findViewById(id);
      if (ivTtsStatus == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      DotTipsView llTips = rootView.findViewById(id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.tv_input_num;
      TextView tvInputNum = rootView.findViewById(id);
      if (tvInputNum == null) {
        break missingId;
      }

      id = R.id.tv_weike;
      TextView tvWeike = rootView.findViewById(id);
      if (tvWeike == null) {
        break missingId;
      }

      // Only reached after all six children were found; throws ClassCastException if the bound
      // root is not a ConstraintLayout.
      return new FragmentHomeworkDetailDotPreBinding((ConstraintLayout) rootView, dotScrollView,
          includeTop, ivTtsStatus, llTips, tvInputNum, tvWeike);
    }
    // Converts the numeric id of the missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
