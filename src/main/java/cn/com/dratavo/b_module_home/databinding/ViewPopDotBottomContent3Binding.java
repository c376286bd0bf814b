/*
 * Binds the view_pop_dot_bottom_content_3 layout: an EditText, a TextView and a
 * BottomOptionRecyclerView under a ConstraintLayout root. inflate builds the tree, attaches it if
 * asked, and then calls bind. bind looks up the three views by ID and either returns a binding
 * holding all of them or throws a NullPointerException naming the one it could not find.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cn.com.dratavo.b_module_home.R;
import cn.com.dratavo.b_module_home.ui.widget.seqDialog.BottomOptionRecyclerView;

/**
 * A view binding class for the layout file view_pop_dot_bottom_content_3.xml
 */
public final class ViewPopDotBottomContent3Binding implements ViewBinding {
  /**
   * The root view of the layout file view_pop_dot_bottom_content_3.xml
   */
  private final ConstraintLayout rootView;

  public final EditText etComment;

  /**
   * TextView under R.id.et_comment_num; the binding does not link it to etComment, so any relation
   * between their contents must be kept by the caller.
   */
  public final TextView etCommentNum;

  public final BottomOptionRecyclerView recyclerView3;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private ViewPopDotBottomContent3Binding(@NotNull ConstraintLayout rootView,
      @NotNull EditText etComment, @NotNull TextView etCommentNum,
      @NotNull BottomOptionRecyclerView recyclerView3) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.etCommentNum = etCommentNum;
    this.recyclerView3 = recyclerView3;
  }

  @Override
  @NotNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ViewPopDotBottomContent3Binding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ViewPopDotBottomContent3Binding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout root, not the
    // parent, so bind receives the view it expects.
    View root = inflater.inflate(R.layout.view_pop_dot_bottom_content_3, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, in which case parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ViewPopDotBottomContent3Binding bind(@NotNull View rootView) {
    int id;
    // If any lookup returns null, the break skips the constructor and leaves id at the failed ID
    // for the message below.
    missingId: {
      id = R.id.et_comment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.et_comment_num;
      TextView etCommentNum = rootView.findViewById(id);
      if (etCommentNum == null) {
        break missingId;
      }

      id = R.id.recyclerView3;
      BottomOptionRecyclerView recyclerView3 = rootView.findViewById(id);
      if (recyclerView3 == null) {
        break missingId;
      }

      return new ViewPopDotBottomContent3Binding((ConstraintLayout) rootView, etComment,
          etCommentNum, recyclerView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
