/*
 * Holds typed references to the thirteen named children of the activity_web_single layout, plus
 * its LinearLayout root. inflate creates the tree without attaching it, adds it to the parent only
 * on request, and passes it to bind. bind checks every child in a fixed order and stops at the
 * first one that is absent, throwing with that child's resource name. After a successful bind,
 * callers read the public final fields, which the holder never reassigns.
 */
package cn.com.dratavo.a_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.R;
import cn.com.dratavo.a_common.app.widget.DotZoomLayout;
import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.a_common.app.widget.webview.MyWebView;

public final class ActivityWebSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar includeTop;

  @NonNull
  public final ImageView ivBottomSheet;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llBottomSheet;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvBottomSheet;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvWeike;

  @NonNull
  public final MyWebView webView;

  @NonNull
  public final DotZoomLayout zoomLayout;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private ActivityWebSingleBinding(@NonNull LinearLayout rootView, @NonNull TitleBar includeTop,
      @NonNull ImageView ivBottomSheet, @NonNull LinearLayout llAction,
      @NonNull LinearLayout llBottomSheet, @NonNull ConstraintLayout llContent,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvBottomSheet, @NonNull TextView tvNext, @NonNull TextView tvPre,
      @NonNull TextView tvWeike, @NonNull MyWebView webView, @NonNull DotZoomLayout zoomLayout) {
    this.rootView = rootView;
    this.includeTop = includeTop;
    this.ivBottomSheet = ivBottomSheet;
    this.llAction = llAction;
    this.llBottomSheet = llBottomSheet;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBottomSheet = tvBottomSheet;
    this.tvNext = tvNext;
    this.tvPre = tvPre;
    this.tvWeike = tvWeike;
    this.webView = webView;
    this.zoomLayout = zoomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, cast to LinearLayout when the holder was built.
    return rootView;
  }

  @NonNull
  public static ActivityWebSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater, so bind receives
    // the layout root and not the parent. With attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_web_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebSingleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // findViewById searches the root and its descendants. The lookups run in this order, and the
      // first missing id ends the block before any later id is checked.
      id = R.id.include_top;
      TitleBar includeTop = rootView.findViewById(id);
      if (includeTop == null) {
        break missingId;
      }

      id = R.id.iv_bottom_sheet;
      ImageView ivBottomSheet = rootView.findViewById(id);
      if (ivBottomSheet == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = rootView.findViewById(id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_bottom_sheet;
      LinearLayout llBottomSheet = rootView.findViewById(id);
      if (llBottomSheet == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // Each result is cast to the type of its local variable. A view with this id but of another
      // class fails with ClassCastException, not with the missing-view exception.
      ConstraintLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_bottom_sheet;
      TextView tvBottomSheet = rootView.findViewById(id);
      if (tvBottomSheet == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = rootView.findViewById(id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tv_weike;
      TextView tvWeike = rootView.findViewById(id);
      if (tvWeike == null) {
        break missingId;
      }

      id = R.id.webView;
      MyWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.zoomLayout;
      DotZoomLayout zoomLayout = rootView.findViewById(id);
      if (zoomLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all thirteen lookups have succeeded. A
      // root of another type therefore surfaces as ClassCastException only when every child is
      // present.
      return new ActivityWebSingleBinding((LinearLayout) rootView, includeTop, ivBottomSheet,
          llAction, llBottomSheet, llContent, recyclerView, swipeRefreshLayout, tvBottomSheet,
          tvNext, tvPre, tvWeike, webView, zoomLayout);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null. For
    // example, if tv_next is absent, the message names the tv_next resource and tv_pre is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
