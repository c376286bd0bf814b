/*
 * Binds the view_toolbar_simple layout: a ConstraintLayout root with menu and return ImageView
 * children, a divider View and an AppCompatTextView title. inflate builds the tree and delegates
 * to bind. bind finds each child by id in order, stopping with a NullPointerException at the first
 * one that is absent. The root is kept both as rootView and as llRoot.
 */
package cn.com.dratavo.a_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.R;

public final class ViewToolbarSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivReturn;

  /**
   * Typed as a plain View, so any view class with this id satisfies bind and no cast can fail for
   * it.
   */
  @NonNull
  public final View line;

  /**
   * This is the same object as rootView, taken directly from the root.
   */
  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewToolbarSimpleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMenu,
      @NonNull ImageView ivReturn, @NonNull View line, @NonNull ConstraintLayout llRoot,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.ivReturn = ivReturn;
    this.line = line;
    this.llRoot = llRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_toolbar_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarSimpleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_menu;
      ImageView ivMenu = (ImageView) rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = (ImageView) rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.line;
      // This lookup has no cast, because the field accepts any View.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException before the
      // title is looked up.
      ConstraintLayout llRoot = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      // The title view must be an AppCompatTextView or a subclass of it; a plain TextView with
      // this id fails the cast.
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewToolbarSimpleBinding((ConstraintLayout) rootView, ivMenu, ivReturn, line,
          llRoot, tvTitle);
    }
    // For example, if only line is missing, both image lookups passed and the message names
    // R.id.line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
