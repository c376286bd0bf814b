/*
 * Binds the fragment_message layout: a RelativeLayout root holding a TitleBar, a RecyclerView, a
 * MySwipeRefreshLayout and a TextView. inflate builds the tree and hands its root to bind. bind
 * looks the four children up by ID in that order and, if any is absent, throws and names the first
 * one not found. Instances are only created through bind, so each field of a returned binding is
 * non-null.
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

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleBar includeTop;

  @NonNull
  public final RecyclerView rvMessage;

  /**
   * MySwipeRefreshLayout comes from the project's common module, and its ID swipeRefresh is
   * camel-case, unlike the other IDs here; bind requires both the ID and the class to match.
   */
  @NonNull
  public final MySwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvSend;

  private FragmentMessageBinding(@NonNull RelativeLayout rootView, @NonNull TitleBar includeTop,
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

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the result is the layout root; passing attachToParent true with a null
   * parent makes addView throw.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on failure it holds the ID that returned null; for example, if
    // only tv_send is absent, three lookups pass and the message names tv_send.
    int id;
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

      // Reached only when all four lookups succeeded; the cast then requires the root to be a
      // RelativeLayout.
      return new FragmentMessageBinding((RelativeLayout) rootView, includeTop, rvMessage,
          swipeRefresh, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
