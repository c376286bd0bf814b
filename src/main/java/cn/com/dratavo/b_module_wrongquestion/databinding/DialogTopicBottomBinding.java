/*
 * Gives typed access to R.layout.dialog_topic_bottom: a close ImageView, a ConstraintLayout
 * content container and a RecyclerView, under a RelativeLayout root. inflate builds the tree and
 * hands it to bind. bind finds the three children by id in order, throws naming the first missing
 * one, and stores the root a second time as the root field. No adapter or layout manager is set on
 * the RecyclerView here.
 */
package cn.com.dratavo.b_module_wrongquestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_wrongquestion.R;

public final class DialogTopicBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout llContentDialog;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView; bind assigns it from the root without an id lookup.
   */
  @NonNull
  public final RelativeLayout root;

  private DialogTopicBottomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout llContentDialog, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContentDialog = llContentDialog;
    this.recyclerView = recyclerView;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopicBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. When attachToParent is true the
   * view is added afterwards, so the parent must then be non-null.
   */
  @NonNull
  public static DialogTopicBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_topic_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopicBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // A break here carries the id of the view that was not found to the message built after the
    // block.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content_dialog;
      ConstraintLayout llContentDialog = (ConstraintLayout) rootView.findViewById(id);
      if (llContentDialog == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cannot fail as a lookup, but a root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      return new DialogTopicBottomBinding((RelativeLayout) rootView, ivClose, llContentDialog,
          recyclerView, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
