/*
 * Binds the eight named views of the activity_ask_detail layout under a ConstraintLayout root.
 * These include a custom AskItemView, a MiniEmptyView, a TitleBar, scrolling and refresh
 * containers, a reply row and a TextView. Both inflate overloads build the tree and pass its root
 * to bind. bind checks each ID in a fixed order and throws at the first null lookup. Only after
 * all eight are found does it construct the holder, whose final fields then always point into that
 * one tree.
 */
package cn.com.dratavo.b_module_wrongquestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.MiniEmptyView;
import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.b_module_wrongquestion.R;
import cn.com.dratavo.b_module_wrongquestion.ui.ask.view.AskItemView;

public final class ActivityAskDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AskItemView askItemView;

  @NonNull
  public final MiniEmptyView emptyView;

  @NonNull
  public final TitleBar includeTop;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final NestedScrollView llContent;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvReplyDialog;

  /**
   * Only bind invokes this, after every lookup has produced a view, so none of the stored
   * references is null.
   */
  private ActivityAskDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AskItemView askItemView, @NonNull MiniEmptyView emptyView,
      @NonNull TitleBar includeTop, @NonNull ConstraintLayout llBottom,
      @NonNull NestedScrollView llContent, @NonNull LinearLayout llReply,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvReplyDialog) {
    this.rootView = rootView;
    this.askItemView = askItemView;
    this.emptyView = emptyView;
    this.includeTop = includeTop;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.llReply = llReply;
    this.swipeRefresh = swipeRefresh;
    this.tvReplyDialog = tvReplyDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned unattached and without parent layout params; the caller
    // is responsible for placing getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false returns the inflated root rather than the parent, while the parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.activity_ask_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this addView call, so callers must pass a
      // parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAskDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookup's type comes from the assignment, so the view with ID askItemView must be an
      // AskItemView; any other type throws ClassCastException rather than being reported as
      // missing.
      id = R.id.askItemView;
      AskItemView askItemView = rootView.findViewById(id);
      if (askItemView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      MiniEmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.include_top;
      TitleBar includeTop = rootView.findViewById(id);
      if (includeTop == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      ConstraintLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // The field named llContent is typed NestedScrollView, so the view with ID ll_content must
      // be that class, whatever its name suggests.
      id = R.id.ll_content;
      NestedScrollView llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout llReply = rootView.findViewById(id);
      if (llReply == null) {
        break missingId;
      }

      // Lookups search only this root's subtree, so the swipeRefresh ID resolves to this layout's
      // own SwipeRefreshLayout.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_reply_dialog;
      TextView tvReplyDialog = rootView.findViewById(id);
      if (tvReplyDialog == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws after all eight children
      // were found.
      return new ActivityAskDetailBinding((ConstraintLayout) rootView, askItemView, emptyView,
          includeTop, llBottom, llContent, llReply, swipeRefresh, tvReplyDialog);
    }
    // If askItemView and emptyView resolve but include_top does not, id is left at
    // R.id.include_top, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
