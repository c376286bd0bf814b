/*
 * Binds the filter-tag layout: a TagFlowLayout, a must-select text and a title text. The inflate
 * overloads feed the new tree to bind, which checks the three children in order and then casts the
 * root to ConstraintLayout. A returned binding therefore has every field set.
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

import com.zhy.view.flowlayout.TagFlowLayout;

public final class ViewFilterTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView tvMustSelect;

  @NonNull
  public final TextView tvTitleFilter;

  private ViewFilterTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagFlowLayout tagFlowLayout, @NonNull TextView tvMustSelect,
      @NonNull TextView tvTitleFilter) {
    this.rootView = rootView;
    this.tagFlowLayout = tagFlowLayout;
    this.tvMustSelect = tvMustSelect;
    this.tvTitleFilter = tvTitleFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root gets layout params fitted to the parent but stays
    // detached for the caller to add. With true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_filter_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterTagBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was looked up last.
    int id;
    // Example: with tagFlowLayout present and tv_must_select absent, the block exits with id set
    // to R.id.tv_must_select, and tv_title_filter is never looked up.
    missingId: {
      id = R.id.tagFlowLayout;
      TagFlowLayout tagFlowLayout = rootView.findViewById(id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.tv_must_select;
      TextView tvMustSelect = rootView.findViewById(id);
      if (tvMustSelect == null) {
        break missingId;
      }

      id = R.id.tv_title_filter;
      TextView tvTitleFilter = rootView.findViewById(id);
      if (tvTitleFilter == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeed; the ConstraintLayout cast here
      // throws ClassCastException for any other root type.
      return new ViewFilterTagBinding((ConstraintLayout) rootView, tagFlowLayout, tvMustSelect,
          tvTitleFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
