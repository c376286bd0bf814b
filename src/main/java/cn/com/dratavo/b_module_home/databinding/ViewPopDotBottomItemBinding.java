/*
 * Binds the answer-item layout, an image and two text views under a RelativeLayout root, to typed
 * fields. inflate builds the view tree and passes it to bind, which finds each child by id and
 * throws naming the first absent one, so a returned binding has every field set.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_home.R;

public final class ViewPopDotBottomItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAnswer;

  /**
   * Same object as the root view returned by getRoot, exposed under its own field name.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvUnAnswer;

  private ViewPopDotBottomItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAnswer, @NonNull RelativeLayout root, @NonNull TextView tvAnswer,
      @NonNull TextView tvUnAnswer) {
    this.rootView = rootView;
    this.imgAnswer = imgAnswer;
    this.root = root;
    this.tvAnswer = tvAnswer;
    this.tvUnAnswer = tvUnAnswer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopDotBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopDotBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached by addView below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_pop_dot_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopDotBottomItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_answer;
      ImageView imgAnswer = rootView.findViewById(id);
      if (imgAnswer == null) {
        break missingId;
      }

      // Casting before the remaining checks means a root of another type fails with
      // ClassCastException rather than the missing-view message.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_answer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_unAnswer;
      TextView tvUnAnswer = rootView.findViewById(id);
      if (tvUnAnswer == null) {
        break missingId;
      }

      return new ViewPopDotBottomItemBinding((RelativeLayout) rootView, imgAnswer, root, tvAnswer,
          tvUnAnswer);
    }
    // Example: with img_answer present and tv_answer absent, id still holds tv_answer when the
    // block is left, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
