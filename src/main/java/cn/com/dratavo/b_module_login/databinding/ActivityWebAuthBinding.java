/*
 * Wraps the inflated activity_web_auth layout so callers reach its title bar and web view through
 * typed final fields instead of repeated lookups. Callers either call inflate, which builds the
 * view tree and hands it to bind, or call bind on a tree that already exists. bind resolves each
 * required child once and throws straight away if one is absent.
 */
package cn.com.dratavo.b_module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.a_common.app.widget.webview.MyWebView;
import cn.com.dratavo.b_module_login.R;

public final class ActivityWebAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerHelp;

  @NonNull
  public final TitleBar includeTop;

  @NonNull
  public final MyWebView webView;

  private ActivityWebAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerHelp, @NonNull TitleBar includeTop,
      @NonNull MyWebView webView) {
    // containerHelp and rootView are the same object, since bind passes the root for both.
    this.rootView = rootView;
    this.containerHelp = containerHelp;
    this.includeTop = includeTop;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without attaching the root,
    // so attachment happens only through addView below, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the container, so this cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      ConstraintLayout containerHelp = (ConstraintLayout) rootView;

      id = R.id.include_top;
      TitleBar includeTop = (TitleBar) rootView.findViewById(id);
      if (includeTop == null) {
        break missingId;
      }

      id = R.id.webView;
      MyWebView webView = (MyWebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebAuthBinding((ConstraintLayout) rootView, containerHelp, includeTop,
          webView);
    }
    // id still holds the lookup that failed, e.g. R.id.webView when only the title bar was found,
    // so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
