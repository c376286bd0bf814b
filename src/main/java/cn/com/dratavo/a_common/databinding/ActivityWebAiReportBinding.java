/*
 * Binds the AI report web screen layout to typed fields. inflate loads activity_web_ai_report,
 * then bind looks up ten child views by id: the report tab and view, the dot answer view, the
 * title bar, the action and content containers, the swipe refresh layout, the next and previous
 * texts and the web view. It returns a binding that wraps the root LinearLayout. If any lookup
 * fails, bind stops at that view and throws a NullPointerException naming its resource id.
 */
package cn.com.dratavo.a_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.R;
import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.a_common.app.widget.webview.MyWebView;
import cn.com.dratavo.a_common.ui.answer.DotSingleQuestionView;
import cn.com.dratavo.a_common.ui.base.AiReportTab;
import cn.com.dratavo.a_common.ui.base.AiReportView;

public final class ActivityWebAiReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AiReportTab aiReportTab;

  @NonNull
  public final AiReportView aiReportView;

  @NonNull
  public final DotSingleQuestionView dotAnswerView;

  @NonNull
  public final TitleBar includeTop;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final MyWebView webView;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private ActivityWebAiReportBinding(@NonNull LinearLayout rootView,
      @NonNull AiReportTab aiReportTab, @NonNull AiReportView aiReportView,
      @NonNull DotSingleQuestionView dotAnswerView, @NonNull TitleBar includeTop,
      @NonNull LinearLayout llAction, @NonNull ConstraintLayout llContent,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvNext,
      @NonNull TextView tvPre, @NonNull MyWebView webView) {
    this.rootView = rootView;
    this.aiReportTab = aiReportTab;
    this.aiReportView = aiReportView;
    this.dotAnswerView = dotAnswerView;
    this.includeTop = includeTop;
    this.llAction = llAction;
    this.llContent = llContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNext = tvNext;
    this.tvPre = tvPre;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebAiReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebAiReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the view is attached by hand afterwards; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_web_ai_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebAiReportBinding bind(@NonNull View rootView) {
    int id;
    // Each of the ten lookups writes id first and breaks on null, so at most one missing view is
    // reported: the first one in this order.
    missingId: {
      // The lookups follow a fixed order from aiReportTab to webView; a missing later view is
      // reported only once all the earlier ones are found.
      id = R.id.aiReportTab;
      AiReportTab aiReportTab = rootView.findViewById(id);
      if (aiReportTab == null) {
        break missingId;
      }

      id = R.id.aiReportView;
      AiReportView aiReportView = rootView.findViewById(id);
      if (aiReportView == null) {
        break missingId;
      }

      id = R.id.dotAnswerView;
      DotSingleQuestionView dotAnswerView = rootView.findViewById(id);
      if (dotAnswerView == null) {
        break missingId;
      }

      id = R.id.include_top;
      TitleBar includeTop = rootView.findViewById(id);
      if (includeTop == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = rootView.findViewById(id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // The field is typed ConstraintLayout, so the view with this id must be one, or the
      // assignment fails with ClassCastException.
      ConstraintLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The swipe refresh layout is found like any other child; it is not treated as the root.
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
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

      id = R.id.webView;
      MyWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException here,
      // after every child has been found.
      return new ActivityWebAiReportBinding((LinearLayout) rootView, aiReportTab, aiReportView,
          dotAnswerView, includeTop, llAction, llContent, swipeRefreshLayout, tvNext, tvPre,
          webView);
    }
    // Reached only through a break; the message holds the resource name of the first view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
