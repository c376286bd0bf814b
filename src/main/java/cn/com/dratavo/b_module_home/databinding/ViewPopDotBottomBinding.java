/*
 * Binds the view_pop_dot_bottom layout, whose root is a LinearLayout, to typed references for its
 * three child views. inflate creates the tree and hands it to bind. bind finds each child by ID in
 * a fixed order and throws a NullPointerException naming the first one it cannot find; on success
 * the private constructor stores the root and the three views.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cn.com.dratavo.a_common.app.widget.keyboard.NumberKeyboardView;
import cn.com.dratavo.b_module_home.R;
import cn.com.dratavo.b_module_home.ui.widget.seqDialog.BottomContentView;
import cn.com.dratavo.b_module_home.ui.widget.seqDialog.BottomFootView;

/**
 * A view binding class for the layout file view_pop_dot_bottom.xml
 */
public final class ViewPopDotBottomBinding implements ViewBinding {
  /**
   * The root view of the layout file view_pop_dot_bottom.xml
   */
  private final LinearLayout rootView;

  public final BottomFootView footView;

  public final BottomContentView llSeq;

  public final NumberKeyboardView safeKeyboardView;

  private ViewPopDotBottomBinding(@NotNull LinearLayout rootView, @NotNull BottomFootView footView,
      @NotNull BottomContentView llSeq, @NotNull NumberKeyboardView safeKeyboardView) {
    this.rootView = rootView;
    this.footView = footView;
    this.llSeq = llSeq;
    this.safeKeyboardView = safeKeyboardView;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ViewPopDotBottomBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ViewPopDotBottomBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root is not attached here, so the inflater returns it rather than the parent;
    // addView attaches it below, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.view_pop_dot_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ViewPopDotBottomBinding bind(@NotNull View rootView) {
    int id;
    // A missing view breaks out of this block with id set to the failed lookup; the message after
    // the block turns that ID into its resource name.
    missingId: {
      id = R.id.footView;
      BottomFootView footView = rootView.findViewById(id);
      if (footView == null) {
        break missingId;
      }

      id = R.id.ll_seq;
      BottomContentView llSeq = rootView.findViewById(id);
      if (llSeq == null) {
        break missingId;
      }

      // Lookups after a failed one are never made, so when several views are missing only the
      // first in this order is reported.
      id = R.id.safeKeyboardView;
      NumberKeyboardView safeKeyboardView = rootView.findViewById(id);
      if (safeKeyboardView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new ViewPopDotBottomBinding((LinearLayout) rootView, footView, llSeq,
          safeKeyboardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
