/*
 * Binds the AI report container, a ConstraintLayout root holding a MiniEmptyView and a
 * MagicIndicator. inflate creates the root and passes it to bind, which checks the two views in
 * order and builds the binding only when both are found.
 */
package cn.com.dratavo.a_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.R;
import cn.com.dratavo.a_common.app.widget.MiniEmptyView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ViewAiReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MiniEmptyView emptyView;

  @NonNull
  public final MagicIndicator magicIndicator;

  private ViewAiReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull MiniEmptyView emptyView, @NonNull MagicIndicator magicIndicator) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.magicIndicator = magicIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the call returns the inflated root; adding it to the parent
    // afterwards gives the same result without losing that reference.
    View root = inflater.inflate(R.layout.view_ai_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyView;
      MiniEmptyView emptyView = (MiniEmptyView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // Reassigning id before each lookup keeps the later error message matched to the view that
      // was actually absent. If both are absent, emptyView's id is reported since it is checked
      // first.
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      return new ViewAiReportBinding((ConstraintLayout) rootView, emptyView, magicIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
