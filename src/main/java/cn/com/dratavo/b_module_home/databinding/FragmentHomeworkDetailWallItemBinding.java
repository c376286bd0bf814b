/*
 * Gives typed access to the fragment_homework_detail_wall_item layout: a ConstraintLayout root
 * containing a ConstraintLayout, a RoundImageView and two TextViews. The inflate overloads create
 * the tree and pass the root to bind. bind resolves each child by id and stops at the first absent
 * one. Because inflate accepts a parent, it can create a view whose layout params match the
 * container it will be added to.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.imageview.RoundImageView;
import cn.com.dratavo.b_module_home.R;

public final class FragmentHomeworkDetailWallItemBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgItem;

  @NonNull
  public final RoundImageView ivAnswer;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvItemValue;

  private FragmentHomeworkDetailWallItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgItem, @NonNull RoundImageView ivAnswer,
      @NonNull TextView tvItemTitle, @NonNull TextView tvItemValue) {
    this.rootView = rootView;
    this.bgItem = bgItem;
    this.ivAnswer = ivAnswer;
    this.tvItemTitle = tvItemTitle;
    this.tvItemValue = tvItemValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeworkDetailWallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkDetailWallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params suited to it; attaching is decided
    // separately below.
    View root = inflater.inflate(R.layout.fragment_homework_detail_wall_item, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkDetailWallItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id always holds the id under search. If bg_item and iv_answer are found but tv_item_title is
    // not, the exception reports tv_item_title and skips tv_item_value.
    missingId: {
      id = R.id.bg_item;
      ConstraintLayout bgItem = rootView.findViewById(id);
      if (bgItem == null) {
        break missingId;
      }

      id = R.id.iv_answer;
      RoundImageView ivAnswer = rootView.findViewById(id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_value;
      TextView tvItemValue = rootView.findViewById(id);
      if (tvItemValue == null) {
        break missingId;
      }

      // Reached once all four children are found; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentHomeworkDetailWallItemBinding((ConstraintLayout) rootView, bgItem, ivAnswer,
          tvItemTitle, tvItemValue);
    }
    // Looks up the resource name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
