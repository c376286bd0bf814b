/*
 * Gives typed access to the four child views of the view_pop_dot_bottom_content_1 layout: three
 * TextViews and one BottomOptionRecyclerView under a ConstraintLayout root. inflate builds the
 * tree and delegates to bind. bind also works on a tree created elsewhere, as long as the tree
 * contains all four IDs. A missing ID makes bind throw a NullPointerException that names it.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cn.com.dratavo.b_module_home.R;
import cn.com.dratavo.b_module_home.ui.widget.seqDialog.BottomOptionRecyclerView;

/**
 * A view binding class for the layout file view_pop_dot_bottom_content_1.xml
 */
public final class ViewPopDotBottomContent1Binding implements ViewBinding {
  /**
   * The root view of the layout file view_pop_dot_bottom_content_1.xml
   */
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so the view under R.id.iv_warn_assist must be a TextView or a
   * subclass, else the assignment in bind throws ClassCastException.
   */
  public final TextView ivWarnAssist;

  public final BottomOptionRecyclerView recyclerView1;

  public final TextView tvMuchTips;

  public final TextView tvTips;

  private ViewPopDotBottomContent1Binding(@NotNull ConstraintLayout rootView,
      @NotNull TextView ivWarnAssist, @NotNull BottomOptionRecyclerView recyclerView1,
      @NotNull TextView tvMuchTips, @NotNull TextView tvTips) {
    this.rootView = rootView;
    this.ivWarnAssist = ivWarnAssist;
    this.recyclerView1 = recyclerView1;
    this.tvMuchTips = tvMuchTips;
    this.tvTips = tvTips;
  }

  @Override
  @NotNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ViewPopDotBottomContent1Binding inflate(@NotNull LayoutInflater inflater) {
    // The root is created without a parent, so it has no layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ViewPopDotBottomContent1Binding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pop_dot_bottom_content_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ViewPopDotBottomContent1Binding bind(@NotNull View rootView) {
    int id;
    // id is updated before each lookup so that, if a lookup returns null, the break leaves id
    // holding the absent view's ID.
    missingId: {
      id = R.id.iv_warn_assist;
      TextView ivWarnAssist = rootView.findViewById(id);
      if (ivWarnAssist == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      BottomOptionRecyclerView recyclerView1 = rootView.findViewById(id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.tv_much_tips;
      TextView tvMuchTips = rootView.findViewById(id);
      if (tvMuchTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type fails here even when all
      // four children were found.
      return new ViewPopDotBottomContent1Binding((ConstraintLayout) rootView, ivWarnAssist,
          recyclerView1, tvMuchTips, tvTips);
    }
    // Reached only through a break; the resource name makes the message readable, for example
    // ending in id/tv_tips if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
