/*
 * Gives typed access to the title bar and web view of the fragment_wrong_detail4ask layout, whose
 * root must be a LinearLayout. bind checks the title bar first and then the web view, so when both
 * are absent the error names include_top.
 */
package cn.com.dratavo.b_module_wrongquestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.a_common.app.widget.webview.MyWebView;
import cn.com.dratavo.b_module_wrongquestion.R;

public final class FragmentWrongDetail4askBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar includeTop;

  @NonNull
  public final MyWebView webView;

  /**
   * All three references are final and set once here; getRoot returns the same view that bind
   * received.
   */
  private FragmentWrongDetail4askBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar includeTop, @NonNull MyWebView webView) {
    this.rootView = rootView;
    this.includeTop = includeTop;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWrongDetail4askBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWrongDetail4askBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false whatever the caller asks, so the returned view is the
    // layout root; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_wrong_detail4ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWrongDetail4askBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include_top;
      TitleBar includeTop = rootView.findViewById(id);
      if (includeTop == null) {
        break missingId;
      }

      id = R.id.webView;
      MyWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentWrongDetail4askBinding((LinearLayout) rootView, includeTop, webView);
    }
    // getResourceName yields the id's full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
