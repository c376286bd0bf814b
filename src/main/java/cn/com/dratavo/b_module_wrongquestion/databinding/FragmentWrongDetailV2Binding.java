/*
 * Binds the fourteen named views of the fragment_wrong_detail_v2 layout to one object. These
 * include a title bar, a refreshable list, a web view, a zoom container and several labels. bind
 * resolves them by id in the order the fields are declared and builds the binding only when every
 * one is present, so a single missing child makes the whole binding fail rather than leaving a
 * null field. inflate, with or without a parent, always routes through bind, and getRoot returns
 * the root LinearLayout that bind was given.
 */
package cn.com.dratavo.b_module_wrongquestion.databinding;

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

import cn.com.dratavo.a_common.app.widget.DotZoomLayout;
import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.a_common.app.widget.webview.MyWebView;
import cn.com.dratavo.b_module_wrongquestion.R;

public final class FragmentWrongDetailV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar includeTop;

  @NonNull
  public final ImageView ivBottomSheet;

  @NonNull
  public final ConstraintLayout llAction;

  @NonNull
  public final LinearLayout llBottomSheet;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final LinearLayout llTrain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAsk;

  @NonNull
  public final TextView tvBottomSheet;

  @NonNull
  public final TextView tvRemoveWrong;

  @NonNull
  public final TextView tvTrain;

  @NonNull
  public final MyWebView webView;

  @NonNull
  public final DotZoomLayout zoomLayout;

  /**
   * Takes the root plus one argument per child, in the same order bind passes them. Adding a view
   * means adding it here, as a field, and as a lookup in bind.
   */
  private FragmentWrongDetailV2Binding(@NonNull LinearLayout rootView,
      @NonNull TitleBar includeTop, @NonNull ImageView ivBottomSheet,
      @NonNull ConstraintLayout llAction, @NonNull LinearLayout llBottomSheet,
      @NonNull ConstraintLayout llContent, @NonNull LinearLayout llTrain,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvAsk, @NonNull TextView tvBottomSheet, @NonNull TextView tvRemoveWrong,
      @NonNull TextView tvTrain, @NonNull MyWebView webView, @NonNull DotZoomLayout zoomLayout) {
    this.rootView = rootView;
    this.includeTop = includeTop;
    this.ivBottomSheet = ivBottomSheet;
    this.llAction = llAction;
    this.llBottomSheet = llBottomSheet;
    this.llContent = llContent;
    this.llTrain = llTrain;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAsk = tvAsk;
    this.tvBottomSheet = tvBottomSheet;
    this.tvRemoveWrong = tvRemoveWrong;
    this.tvTrain = tvTrain;
    this.webView = webView;
    this.zoomLayout = zoomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWrongDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not applied; callers that need them
    // should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWrongDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens below through addView, so bind receives
    // the inflated root, not the parent, in both cases.
    View root = inflater.inflate(R.layout.fragment_wrong_detail_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWrongDetailV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup searches rootView and its descendants. The first null ends the block with id
    // left at that lookup's value, so the later views are never searched.
    missingId: {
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
      ConstraintLayout llAction = rootView.findViewById(id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_bottom_sheet;
      LinearLayout llBottomSheet = rootView.findViewById(id);
      if (llBottomSheet == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ConstraintLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_train;
      LinearLayout llTrain = rootView.findViewById(id);
      if (llTrain == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findViewById is generic, so a view with this id but of a different class fails with
      // ClassCastException at this assignment rather than returning null.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_ask;
      TextView tvAsk = rootView.findViewById(id);
      if (tvAsk == null) {
        break missingId;
      }

      id = R.id.tv_bottom_sheet;
      TextView tvBottomSheet = rootView.findViewById(id);
      if (tvBottomSheet == null) {
        break missingId;
      }

      id = R.id.tv_remove_wrong;
      TextView tvRemoveWrong = rootView.findViewById(id);
      if (tvRemoveWrong == null) {
        break missingId;
      }

      id = R.id.tv_train;
      TextView tvTrain = rootView.findViewById(id);
      if (tvTrain == null) {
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

      // Reached only when all fourteen lookups succeeded. The cast of rootView assumes the layout
      // root is a LinearLayout and throws ClassCastException otherwise.
      return new FragmentWrongDetailV2Binding((LinearLayout) rootView, includeTop, ivBottomSheet,
          llAction, llBottomSheet, llContent, llTrain, recyclerView, swipeRefreshLayout, tvAsk,
          tvBottomSheet, tvRemoveWrong, tvTrain, webView, zoomLayout);
    }
    // For example, if only tv_train is absent, the first eleven lookups pass, id holds
    // R.id.tv_train, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
