/*
 * Binds the two-tab layout: a background view and, for each of tab 0 and tab 1, a label plus a
 * second show label. Inflation builds the tree and hands it to bind, which resolves all five
 * children in a fixed order before casting the root to ConstraintLayout. Callers then read the
 * public fields and getRoot.
 */
package cn.com.dratavo.a_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.R;

public final class ViewAiReportTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final TextView tvTab0;

  @NonNull
  public final TextView tvTab0Show;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab1Show;

  /**
   * The constructor is private, so every instance comes from bind with all five children already
   * checked non-null.
   */
  private ViewAiReportTabBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull TextView tvTab0, @NonNull TextView tvTab0Show, @NonNull TextView tvTab1,
      @NonNull TextView tvTab1Show) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.tvTab0 = tvTab0;
    this.tvTab0Show = tvTab0Show;
    this.tvTab1 = tvTab1;
    this.tvTab1Show = tvTab1Show;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiReportTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiReportTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params typed for that
    // parent; the root is added afterwards only if attachToParent is true, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_ai_report_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiReportTabBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was looked up last.
    int id;
    // Lookups stop at the first null. If bgView and tv_tab0 resolve but tv_tab0_show does not, id
    // is R.id.tv_tab0_show and the message reads like package:id/tv_tab0_show.
    missingId: {
      id = R.id.bgView;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.tv_tab0;
      TextView tvTab0 = rootView.findViewById(id);
      if (tvTab0 == null) {
        break missingId;
      }

      id = R.id.tv_tab0_show;
      TextView tvTab0Show = rootView.findViewById(id);
      if (tvTab0Show == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      TextView tvTab1 = rootView.findViewById(id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab1_show;
      TextView tvTab1Show = rootView.findViewById(id);
      if (tvTab1Show == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout is only detected after
      // every child id resolves.
      return new ViewAiReportTabBinding((ConstraintLayout) rootView, bgView, tvTab0, tvTab0Show,
          tvTab1, tvTab1Show);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
