/*
 * Binds the view_pop_ai_review_basis layout, a ConstraintLayout root, to six required children,
 * among them a RadiusCardView and a MyWebView. inflate builds the root and hands it to bind, which
 * looks up each child by id. bind stops at the first absent child and throws a
 * NullPointerException naming it; otherwise the private constructor stores all six. The binding
 * only holds references and configures none of the views, webView included.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.RadiusCardView;
import cn.com.dratavo.a_common.app.widget.webview.MyWebView;
import cn.com.dratavo.b_module_home.R;

public final class ViewPopAiReviewBasisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconExt;

  @NonNull
  public final RadiusCardView llTop;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Found by id like the other children; no settings are applied to it in this class.
   */
  @NonNull
  public final MyWebView webView;

  private ViewPopAiReviewBasisBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIconExt, @NonNull RadiusCardView llTop, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle, @NonNull View viewDivider, @NonNull MyWebView webView) {
    this.rootView = rootView;
    this.ivIconExt = ivIconExt;
    this.llTop = llTop;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopAiReviewBasisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; with attachToParent true the root is added through addView, which
   * requires a non-null parent.
   */
  @NonNull
  public static ViewPopAiReviewBasisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pop_ai_review_basis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order ivIconExt, llTop, tvConfirm, tvTitle, viewDivider, webView; if only
   * webView is missing, all five earlier lookups succeed and id holds R.id.webView when the block
   * is left.
   */
  @NonNull
  public static ViewPopAiReviewBasisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon_ext;
      ImageView ivIconExt = rootView.findViewById(id);
      if (ivIconExt == null) {
        break missingId;
      }

      id = R.id.ll_top;
      // The found view is cast to RadiusCardView on assignment, so a view of another class under
      // ll_top throws ClassCastException rather than the missing-view exception.
      RadiusCardView llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.webView;
      MyWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root is cast to ConstraintLayout rather
      // than looked up.
      return new ViewPopAiReviewBasisBinding((ConstraintLayout) rootView, ivIconExt, llTop,
          tvConfirm, tvTitle, viewDivider, webView);
    }
    // getResourceName turns the stored id into its resource name for the message, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
