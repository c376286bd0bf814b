/*
 * Holds typed references into the fragment_wrong_list layout: a TitleBar header from the common
 * module, a SwipeRefreshLayout, a RecyclerView and two text views, all under a ConstraintLayout
 * root. inflate builds the tree detached, adds it to the parent if asked, and passes it to bind.
 * bind resolves the five ids in turn. It either returns a holder with every child set or throws a
 * NullPointerException that names the first id it could not find.
 */
package cn.com.dratavo.b_module_wrongquestion2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.b_module_wrongquestion2.R;

public final class FragmentWrongListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar includeTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAllRate;

  @NonNull
  public final TextView tvKnowledge;

  private FragmentWrongListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar includeTop, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvAllRate,
      @NonNull TextView tvKnowledge) {
    this.rootView = rootView;
    this.includeTop = includeTop;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvAllRate = tvAllRate;
    this.tvKnowledge = tvKnowledge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWrongListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWrongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so the call returns the inflated root and not the parent; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.fragment_wrong_list, parent, false);
    // Requires a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWrongListBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.include_top;
      // findViewById casts through its generic return type, so a view at include_top that is not a
      // TitleBar fails with ClassCastException at this assignment, not with the missing-view
      // error.
      TitleBar includeTop = rootView.findViewById(id);
      if (includeTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This layout uses the id swipeRefresh; a view carrying a differently named refresh id would
      // count as missing here.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_all_rate;
      TextView tvAllRate = rootView.findViewById(id);
      if (tvAllRate == null) {
        break missingId;
      }

      id = R.id.tv_knowledge;
      TextView tvKnowledge = rootView.findViewById(id);
      if (tvKnowledge == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new FragmentWrongListBinding((ConstraintLayout) rootView, includeTop, recyclerView,
          swipeRefresh, tvAllRate, tvKnowledge);
    }
    // id holds the last id tried. For example, a missing tv_all_rate stops the block after three
    // successful lookups, and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
