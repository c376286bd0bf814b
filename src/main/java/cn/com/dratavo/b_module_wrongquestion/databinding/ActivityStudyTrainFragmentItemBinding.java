/*
 * Gives typed access to the two views of R.layout.activity_study_train_fragment_item: a
 * SelectMediaView and a MyWebView. Both inflate overloads inflate the layout and hand its root to
 * bind. bind either returns a binding holding both views or throws, naming the first id it could
 * not find.
 */
package cn.com.dratavo.b_module_wrongquestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.media.SelectMediaView;
import cn.com.dratavo.a_common.app.widget.webview.MyWebView;
import cn.com.dratavo.b_module_wrongquestion.R;

public final class ActivityStudyTrainFragmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectMediaView selectMediaView;

  @NonNull
  public final MyWebView webView;

  /**
   * Reachable only through bind, so both view arguments have already been checked for null.
   */
  private ActivityStudyTrainFragmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectMediaView selectMediaView, @NonNull MyWebView webView) {
    this.rootView = rootView;
    this.selectMediaView = selectMediaView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyTrainFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyTrainFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_study_train_fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyTrainFragmentItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // selectMediaView is searched first. If it is missing, the block exits with id still equal to
    // R.id.selectMediaView, and webView is never looked up.
    missingId: {
      id = R.id.selectMediaView;
      SelectMediaView selectMediaView = (SelectMediaView) rootView.findViewById(id);
      if (selectMediaView == null) {
        break missingId;
      }

      id = R.id.webView;
      MyWebView webView = (MyWebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityStudyTrainFragmentItemBinding((ConstraintLayout) rootView,
          selectMediaView, webView);
    }
    // getResourceName turns the stored int back into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
