/*
 * Holds typed references to the seven child views of the fragment_homework_detail layout, which
 * sit beneath a ConstraintLayout root. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each required child by id and constructs the holder only when every
 * lookup succeeds. Callers then reach the children through the public final fields and the root
 * through getRoot. The fields are filled once at construction, so they point at the views found at
 * bind time.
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

import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.b_module_home.R;
import cn.com.dratavo.b_module_home.ui.widget.DotFooterView;
import cn.com.dratavo.b_module_home.ui.widget.DotScrollView;
import cn.com.dratavo.b_module_home.ui.widget.DotTipsView;

public final class FragmentHomeworkDetailBinding implements ViewBinding {
  /**
   * Kept private; the same root instance is returned by getRoot for the holder's whole life.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DotFooterView dotFootView;

  @NonNull
  public final DotScrollView dotScrollView;

  @NonNull
  public final TitleBar includeTop;

  @NonNull
  public final TextView ivCommentEdit;

  @NonNull
  public final TextView ivPageSwitch;

  @NonNull
  public final DotTipsView llTips;

  @NonNull
  public final TextView tvPlay;

  private FragmentHomeworkDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull DotFooterView dotFootView, @NonNull DotScrollView dotScrollView,
      @NonNull TitleBar includeTop, @NonNull TextView ivCommentEdit, @NonNull TextView ivPageSwitch,
      @NonNull DotTipsView llTips, @NonNull TextView tvPlay) {
    this.rootView = rootView;
    this.dotFootView = dotFootView;
    this.dotScrollView = dotScrollView;
    this.includeTop = includeTop;
    this.ivCommentEdit = ivCommentEdit;
    this.ivPageSwitch = ivPageSwitch;
    this.llTips = llTips;
    this.tvPlay = tvPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params for the root
    // from parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_homework_detail, parent, false);
    // With attachToParent true the caller must supply a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step writes its id into id before searching, so any break leaves id holding the id that
    // was not found. For example, if dotFootView is found but dotScrollView is not, the exception
    // names the dotScrollView resource and later ids are never searched.
    missingId: {
      id = R.id.dotFootView;
      DotFooterView dotFootView = rootView.findViewById(id);
      if (dotFootView == null) {
        break missingId;
      }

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

      id = R.id.iv_comment_edit;
      TextView ivCommentEdit = rootView.findViewById(id);
      if (ivCommentEdit == null) {
        break missingId;
      }

      id = R.id.iv_page_switch;
      TextView ivPageSwitch = rootView.findViewById(id);
      if (ivPageSwitch == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      DotTipsView llTips = rootView.findViewById(id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = rootView.findViewById(id);
      if (tvPlay == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentHomeworkDetailBinding((ConstraintLayout) rootView, dotFootView,
          dotScrollView, includeTop, ivCommentEdit, ivPageSwitch, llTips, tvPlay);
    }
    // Turns the integer id into its package:type/name form so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
