/*
 * Gives typed access to the views of layout fragment_smart_pen_list, among them a RecyclerView and
 * a MySwipeRefreshLayout. Both inflate methods lead into bind, which checks five ids in order and
 * builds an instance only once all are found. Otherwise it throws, naming the first missing id.
 */
package cn.com.dratavo.b_module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.a_common.app.widget.recyclerview.MySwipeRefreshLayout;
import cn.com.dratavo.b_module_mine.R;

public final class FragmentSmartPenListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar includeTop;

  @NonNull
  public final RecyclerView recyPenSwitch;

  @NonNull
  public final MySwipeRefreshLayout swipeRefresh;

  /**
   * Typed as plain View, so a view of any class with id tv_add_bg satisfies the lookup.
   */
  @NonNull
  public final View tvAddBg;

  @NonNull
  public final TextView tvHint;

  private FragmentSmartPenListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar includeTop, @NonNull RecyclerView recyPenSwitch,
      @NonNull MySwipeRefreshLayout swipeRefresh, @NonNull View tvAddBg, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.includeTop = includeTop;
    this.recyPenSwitch = recyPenSwitch;
    this.swipeRefresh = swipeRefresh;
    this.tvAddBg = tvAddBg;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root gets no parent-derived layout params and is left
   * detached for the caller to place.
   */
  @NonNull
  public static FragmentSmartPenListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentSmartPenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the layout root itself, which bind needs;
    // the optional attach happens next.
    View root = inflater.inflate(R.layout.fragment_smart_pen_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartPenListBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // The order is include_top, recy_pen_switch, swipeRefresh, tv_add_bg, tv_hint. A layout
    // lacking both swipeRefresh and tv_hint reports swipeRefresh, because it is checked first and
    // the block exits there.
    missingId: {
      id = R.id.include_top;
      TitleBar includeTop = rootView.findViewById(id);
      if (includeTop == null) {
        break missingId;
      }

      id = R.id.recy_pen_switch;
      RecyclerView recyPenSwitch = rootView.findViewById(id);
      if (recyPenSwitch == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      MySwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_add_bg;
      View tvAddBg = rootView.findViewById(id);
      if (tvAddBg == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new FragmentSmartPenListBinding((ConstraintLayout) rootView, includeTop,
          recyPenSwitch, swipeRefresh, tvAddBg, tvHint);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
