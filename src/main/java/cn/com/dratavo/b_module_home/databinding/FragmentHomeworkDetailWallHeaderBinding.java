/*
 * Binds the fragment_homework_detail_wall_header layout: a ConstraintLayout root with nine
 * required children. These are a MagicIndicator, three nested ConstraintLayouts, a spacer View and
 * four TextViews. Both inflate overloads build the tree and hand it to bind, which looks up the
 * children in a fixed order. The holder exists only if every child is found. Callers then work
 * with the paired right and wrong title and value TextViews and their containers, and with the
 * indicator inside llGroupTab, through the public final fields.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_home.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeworkDetailWallHeaderBinding implements ViewBinding {
  /**
   * Private root returned as is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Indicator view from the third-party MagicIndicator library.
   */
  @NonNull
  public final MagicIndicator groupMagicIndicator;

  @NonNull
  public final ConstraintLayout llGroupTab;

  @NonNull
  public final ConstraintLayout llRight;

  @NonNull
  public final ConstraintLayout llWrong;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final TextView tvWrong;

  @NonNull
  public final TextView tvWrongTitle;

  private FragmentHomeworkDetailWallHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator groupMagicIndicator, @NonNull ConstraintLayout llGroupTab,
      @NonNull ConstraintLayout llRight, @NonNull ConstraintLayout llWrong, @NonNull View space,
      @NonNull TextView tvRight, @NonNull TextView tvRightTitle, @NonNull TextView tvWrong,
      @NonNull TextView tvWrongTitle) {
    this.rootView = rootView;
    this.groupMagicIndicator = groupMagicIndicator;
    this.llGroupTab = llGroupTab;
    this.llRight = llRight;
    this.llWrong = llWrong;
    this.space = space;
    this.tvRight = tvRight;
    this.tvRightTitle = tvRightTitle;
    this.tvWrong = tvWrong;
    this.tvWrongTitle = tvWrongTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeworkDetailWallHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkDetailWallHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only shapes the root's layout params; the
    // optional addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_homework_detail_wall_header, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkDetailWallHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Nine lookups run in sequence, each storing its id first. For example, if tv_right is found
    // but tv_right_title is not, the break leaves id set to tv_right_title. The exception names
    // that view, and tv_wrong and tv_wrong_title are never searched.
    missingId: {
      id = R.id.group_magic_indicator;
      MagicIndicator groupMagicIndicator = rootView.findViewById(id);
      if (groupMagicIndicator == null) {
        break missingId;
      }

      id = R.id.ll_group_tab;
      ConstraintLayout llGroupTab = rootView.findViewById(id);
      if (llGroupTab == null) {
        break missingId;
      }

      id = R.id.ll_right;
      ConstraintLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_wrong;
      ConstraintLayout llWrong = rootView.findViewById(id);
      if (llWrong == null) {
        break missingId;
      }

      // R.id.space is the same id name used by the wall group binding; each binding searches only
      // its own tree.
      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      TextView tvRightTitle = rootView.findViewById(id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_wrong;
      TextView tvWrong = rootView.findViewById(id);
      if (tvWrong == null) {
        break missingId;
      }

      id = R.id.tv_wrong_title;
      TextView tvWrongTitle = rootView.findViewById(id);
      if (tvWrongTitle == null) {
        break missingId;
      }

      // All nine children were found; the cast throws ClassCastException unless the root is a
      // ConstraintLayout.
      return new FragmentHomeworkDetailWallHeaderBinding((ConstraintLayout) rootView,
          groupMagicIndicator, llGroupTab, llRight, llWrong, space, tvRight, tvRightTitle, tvWrong,
          tvWrongTitle);
    }
    // Resolves the missing id to its resource name so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
