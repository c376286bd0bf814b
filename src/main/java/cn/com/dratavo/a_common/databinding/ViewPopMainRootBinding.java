/*
 * Binds the view_pop_main_root layout by finding its children by id and holding them in final
 * fields. The inflate methods build the view tree from that resource and pass its root to bind.
 * bind looks up two MiniEmptyView children and two RecyclerView children and stores them, with the
 * LinearLayout root. A binding exists only when all four children were found; otherwise bind
 * throws and nothing is returned.
 */
package cn.com.dratavo.a_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.R;
import cn.com.dratavo.a_common.app.widget.MiniEmptyView;

public final class ViewPopMainRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MiniEmptyView emptyLL;

  @NonNull
  public final MiniEmptyView emptyLL2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  private ViewPopMainRootBinding(@NonNull LinearLayout rootView, @NonNull MiniEmptyView emptyLL,
      @NonNull MiniEmptyView emptyLL2, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerView2) {
    this.rootView = rootView;
    this.emptyLL = emptyLL;
    this.emptyLL2 = emptyLL2;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopMainRootBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to turn them into
    // LayoutParams, so they stay unset until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopMainRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply LayoutParams for the root. Attaching is done
    // separately below, so the inflated view, not the parent, is what reaches bind. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_pop_main_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopMainRootBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.emptyLL;
      MiniEmptyView emptyLL = (MiniEmptyView) rootView.findViewById(id);
      if (emptyLL == null) {
        break missingId;
      }

      id = R.id.emptyLL2;
      MiniEmptyView emptyLL2 = (MiniEmptyView) rootView.findViewById(id);
      if (emptyLL2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = (RecyclerView) rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException after all
      // four lookups have succeeded.
      return new ViewPopMainRootBinding((LinearLayout) rootView, emptyLL, emptyLL2, recyclerView,
          recyclerView2);
    }
    // This is reached only through a break, so id still holds the id whose lookup returned null.
    // For example, if emptyLL2 is absent, id is R.id.emptyLL2 and that resource name ends up in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
