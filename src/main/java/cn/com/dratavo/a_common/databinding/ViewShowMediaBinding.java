/*
 * Binds the view_show_media layout: a ConstraintLayout root holding a single CustomRecyclerView.
 * inflate builds the tree from the resource and passes it to bind. bind finds that one child by id
 * and wraps it together with the root. If the child is absent, bind throws instead of returning a
 * binding.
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
import cn.com.dratavo.a_common.app.widget.recyclerview.CustomRecyclerView;

public final class ViewShowMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a CustomRecyclerView or a subclass of it in the layout; a plain RecyclerView with this
   * id fails the cast.
   */
  @NonNull
  public final CustomRecyclerView recyclerView;

  private ViewShowMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShowMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShowMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is the inflated ConstraintLayout. If attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_show_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShowMediaBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // findViewById also checks rootView itself, so this lookup would match the root if the root
      // carried this id.
      CustomRecyclerView recyclerView = (CustomRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewShowMediaBinding((ConstraintLayout) rootView, recyclerView);
    }
    // With only one lookup, id here is always R.id.recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
