/*
 * Binds a left-hand pop-up item: a ConstraintLayout root, also exposed as container, with a more
 * text, a name text and a divider. bind casts the root up front, then resolves tv_more, tv_name
 * and view_divider in that order and fails on the first absent one. Each binding therefore holds
 * all four views.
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

public final class ViewPopMainLeftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewDivider;

  private ViewPopMainLeftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView tvMore, @NonNull TextView tvName,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.container = container;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopMainLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopMainLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root layout params fitted to that parent; the
    // branch below attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_pop_main_left_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopMainLeftItemBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type fails first, with
    // ClassCastException.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // On a missing view, id holds the resource that was looked up last.
    int id;
    // If tv_more resolves but tv_name does not, the block exits with id at R.id.tv_name and
    // view_divider is never searched.
    missingId: {
      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // container and the cast rootView are the same object.
      return new ViewPopMainLeftItemBinding((ConstraintLayout) rootView, container, tvMore, tvName,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
