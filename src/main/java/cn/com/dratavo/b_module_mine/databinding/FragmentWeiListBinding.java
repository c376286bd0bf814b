/*
 * Gives typed access to layout fragment_wei_list, whose root is a RelativeLayout. It follows the
 * same inflate-then-bind path as the other bindings: four required ids are checked in order, and
 * an instance is built only when all are found.
 */
package cn.com.dratavo.b_module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.a_common.app.widget.recyclerview.MySwipeRefreshLayout;
import cn.com.dratavo.b_module_mine.R;

public final class FragmentWeiListBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout; getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleBar includeTop;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final MySwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvSend;

  private FragmentWeiListBinding(@NonNull RelativeLayout rootView, @NonNull TitleBar includeTop,
      @NonNull RecyclerView rvMessage, @NonNull MySwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.includeTop = includeTop;
    this.rvMessage = rvMessage;
    this.swipeRefresh = swipeRefresh;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root is left detached.
   */
  @NonNull
  public static FragmentWeiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent; the parent otherwise only shapes the root's
   * layout params.
   */
  @NonNull
  public static FragmentWeiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the layout root itself for bind.
    View root = inflater.inflate(R.layout.fragment_wei_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeiListBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // The order is include_top, rv_message, swipeRefresh, tv_send; the first one not found ends
    // the block with its id kept in id.
    missingId: {
      id = R.id.include_top;
      TitleBar includeTop = rootView.findViewById(id);
      if (includeTop == null) {
        break missingId;
      }

      id = R.id.rv_message;
      RecyclerView rvMessage = rootView.findViewById(id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      MySwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentWeiListBinding((RelativeLayout) rootView, includeTop, rvMessage,
          swipeRefresh, tvSend);
    }
    // Names the missing view by resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
