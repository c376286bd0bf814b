/*
 * Gives typed access to a TagFlowLayout and two TextViews of the view_filter_tag layout under a
 * ConstraintLayout root. Both inflate overloads pass the inflated root to bind, which resolves the
 * three views by id. It builds the binding only when all are found, and otherwise throws a
 * NullPointerException with the first missing id's name.
 */
package cn.com.dratavo.b_module_wrongquestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_wrongquestion.R;

import com.zhy.view.flowlayout.TagFlowLayout;

public final class ViewFilterTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView tvFeedbackMust;

  @NonNull
  public final TextView tvTitleFilter;

  /**
   * Only bind calls this, so none of the views it stores is null.
   */
  private ViewFilterTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagFlowLayout tagFlowLayout, @NonNull TextView tvFeedbackMust,
      @NonNull TextView tvTitleFilter) {
    this.rootView = rootView;
    this.tagFlowLayout = tagFlowLayout;
    this.tvFeedbackMust = tvFeedbackMust;
    this.tvTitleFilter = tvTitleFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_filter_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run tagFlowLayout, tv_feedback_must, then tv_title_filter; the first null breaks out
    // with id still set to it, so when tv_feedback_must is absent the later id is never tried.
    missingId: {
      id = R.id.tagFlowLayout;
      TagFlowLayout tagFlowLayout = rootView.findViewById(id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.tv_feedback_must;
      TextView tvFeedbackMust = rootView.findViewById(id);
      if (tvFeedbackMust == null) {
        break missingId;
      }

      id = R.id.tv_title_filter;
      TextView tvTitleFilter = rootView.findViewById(id);
      if (tvTitleFilter == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewFilterTagBinding((ConstraintLayout) rootView, tagFlowLayout, tvFeedbackMust,
          tvTitleFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
