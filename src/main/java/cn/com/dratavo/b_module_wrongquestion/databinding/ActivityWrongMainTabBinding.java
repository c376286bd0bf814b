/*
 * Wraps the activity_wrong_main_tab layout: a ConstraintLayout root holding a number view and two
 * filter text views. inflate creates the tree and delegates to bind. bind finds the three children
 * in order and throws a NullPointerException naming the first one it cannot find.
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

public final class ActivityWrongMainTabBinding implements ViewBinding {
  /**
   * getRoot returns this. It is the ConstraintLayout cast from the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNumberWrong;

  @NonNull
  public final TextView tvWrongMainFilter;

  @NonNull
  public final TextView tvWrongMainFilterMore;

  private ActivityWrongMainTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNumberWrong, @NonNull TextView tvWrongMainFilter,
      @NonNull TextView tvWrongMainFilterMore) {
    this.rootView = rootView;
    this.tvNumberWrong = tvNumberWrong;
    this.tvWrongMainFilter = tvWrongMainFilter;
    this.tvWrongMainFilterMore = tvWrongMainFilterMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree is detached until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so bind always gets the layout root. The manual add
    // below requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_wrong_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongMainTabBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // For example, if only tv_wrong_main_filter_more is absent, the first two lookups succeed, id
    // ends as that view's id, and its name appears in the thrown message.
    missingId: {
      id = R.id.tv_number_wrong;
      TextView tvNumberWrong = rootView.findViewById(id);
      if (tvNumberWrong == null) {
        break missingId;
      }

      id = R.id.tv_wrong_main_filter;
      TextView tvWrongMainFilter = rootView.findViewById(id);
      if (tvWrongMainFilter == null) {
        break missingId;
      }

      id = R.id.tv_wrong_main_filter_more;
      TextView tvWrongMainFilterMore = rootView.findViewById(id);
      if (tvWrongMainFilterMore == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even after all three
      // children were found.
      return new ActivityWrongMainTabBinding((ConstraintLayout) rootView, tvNumberWrong,
          tvWrongMainFilter, tvWrongMainFilterMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
