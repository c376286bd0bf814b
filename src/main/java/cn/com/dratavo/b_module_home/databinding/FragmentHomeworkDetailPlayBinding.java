/*
 * Gives typed access to the fragment_homework_detail_play layout: a DotScrollViewPlay, a TitleBar,
 * a nested ConstraintLayout and a PlayActionView under a ConstraintLayout root. The inflate
 * overloads build the tree and send it to bind. bind resolves the four children by id and fails
 * fast on the first one absent. Note that the field dotScrollView has the play-specific
 * DotScrollViewPlay type, not DotScrollView.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.b_module_home.R;
import cn.com.dratavo.b_module_home.ui.widget.play.DotScrollViewPlay;
import cn.com.dratavo.b_module_home.ui.widget.play.PlayActionView;

public final class FragmentHomeworkDetailPlayBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DotScrollViewPlay dotScrollView;

  @NonNull
  public final TitleBar includeTop;

  @NonNull
  public final ConstraintLayout llLoad;

  @NonNull
  public final PlayActionView playActionView;

  private FragmentHomeworkDetailPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull DotScrollViewPlay dotScrollView, @NonNull TitleBar includeTop,
      @NonNull ConstraintLayout llLoad, @NonNull PlayActionView playActionView) {
    this.rootView = rootView;
    this.dotScrollView = dotScrollView;
    this.includeTop = includeTop;
    this.llLoad = llLoad;
    this.playActionView = playActionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeworkDetailPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkDetailPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets parent supply layout params; the
    // conditional addView below then does the attaching.
    View root = inflater.inflate(R.layout.fragment_homework_detail_play, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkDetailPlayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is updated before every lookup, so after a break it names the missing child; if ll_load
    // is absent, the message reports ll_load and playActionView is never searched.
    missingId: {
      id = R.id.dotScrollView;
      DotScrollViewPlay dotScrollView = rootView.findViewById(id);
      if (dotScrollView == null) {
        break missingId;
      }

      id = R.id.include_top;
      TitleBar includeTop = rootView.findViewById(id);
      if (includeTop == null) {
        break missingId;
      }

      id = R.id.ll_load;
      ConstraintLayout llLoad = rootView.findViewById(id);
      if (llLoad == null) {
        break missingId;
      }

      id = R.id.playActionView;
      PlayActionView playActionView = rootView.findViewById(id);
      if (playActionView == null) {
        break missingId;
      }

      // All four lookups succeeded here; the root cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new FragmentHomeworkDetailPlayBinding((ConstraintLayout) rootView, dotScrollView,
          includeTop, llLoad, playActionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
