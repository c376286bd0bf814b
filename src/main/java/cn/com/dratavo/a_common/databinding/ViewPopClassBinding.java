/*
 * Binds a pop-up layout whose ConstraintLayout root holds a RecyclerView. bind casts the root
 * first and reuses it as both rootView and the container field. It then requires recycler_view_pop
 * to exist.
 */
package cn.com.dratavo.a_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.R;

public final class ViewPopClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerViewPop;

  private ViewPopClassBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull RecyclerView recyclerViewPop) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerViewPop = recyclerViewPop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only below, when attachToParent is true; a null parent then throws at
    // addView.
    View root = inflater.inflate(R.layout.view_pop_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopClassBinding bind(@NonNull View rootView) {
    // This cast comes before any lookup, so a root of another type throws ClassCastException even
    // when the RecyclerView is present.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // On a missing view, id holds the resource that was looked up last.
    int id;
    // Since there is one lookup, a failure here always names recycler_view_pop.
    missingId: {
      id = R.id.recycler_view_pop;
      RecyclerView recyclerViewPop = rootView.findViewById(id);
      if (recyclerViewPop == null) {
        break missingId;
      }

      // container is passed twice, so getRoot() and the container field return the same view.
      return new ViewPopClassBinding(container, container, recyclerViewPop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
