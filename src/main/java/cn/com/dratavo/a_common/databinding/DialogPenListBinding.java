/*
 * Binds the dialog_pen_list layout: a ConstraintLayout root with a close icon, a ConstraintLayout
 * list area, a progress bar, a RecyclerView, tips and title text, and an included block bound
 * through DialogPenListPermissionBinding. bind looks up each child in declaration order and hands
 * the ll_permission view to the nested binding's bind, so one call yields the outer binding plus a
 * complete binding for the included block. Any absent view stops binding with a
 * NullPointerException naming that view.
 */
package cn.com.dratavo.a_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.R;

public final class DialogPenListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout llPenList;

  /**
   * Not a view but the nested binding for the view with ID ll_permission; the children of that
   * block are reached through this object's own fields.
   */
  @NonNull
  public final DialogPenListPermissionBinding llPermission;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private DialogPenListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout llPenList, @NonNull DialogPenListPermissionBinding llPermission,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llPenList = llPenList;
    this.llPermission = llPermission;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPenListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root; with attaching,
    // LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_pen_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPenListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID and report it.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_pen_list;
      ConstraintLayout llPenList = (ConstraintLayout) rootView.findViewById(id);
      if (llPenList == null) {
        break missingId;
      }

      id = R.id.ll_permission;
      // Fetched as a plain View because it is only handed on to the nested bind, which does its
      // own typing and child checks.
      View llPermission = rootView.findViewById(id);
      if (llPermission == null) {
        break missingId;
      }
      // The nested bind casts this view to LinearLayout and resolves its own children, so a
      // missing child there throws from inside this call with that child's ID, before progressBar
      // and the later views are looked up.
      DialogPenListPermissionBinding binding_llPermission = DialogPenListPermissionBinding.bind(llPermission);

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPenListBinding((ConstraintLayout) rootView, ivClose, llPenList,
          binding_llPermission, progressBar, recyclerView, tvTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
