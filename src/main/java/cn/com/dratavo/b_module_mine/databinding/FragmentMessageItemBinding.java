/*
 * Binds a message-list row to typed fields: a LinearLayout root holding a type icon, a circular
 * unread marker, a top ConstraintLayout and three text views. inflate creates the tree, and bind
 * checks the ids in declaration order, failing on the first absent one. The resulting object only
 * reads back the views it was given.
 */
package cn.com.dratavo.b_module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_mine.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMessageItemBinding implements ViewBinding {
  /**
   * This is cast from the view passed to bind, so only a layout whose root is a LinearLayout can
   * be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final CircleImageView ivUnread;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private FragmentMessageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivType,
      @NonNull CircleImageView ivUnread, @NonNull ConstraintLayout llTop,
      @NonNull AppCompatTextView tvMessage, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.ivUnread = ivUnread;
    this.llTop = llTop;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards, so parent only supplies layout params
    // here. Passing attachToParent as true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.iv_unread;
      // The result of findViewById is cast to CircleImageView on assignment, so a view with this
      // id but of another type throws ClassCastException instead of returning null.
      CircleImageView ivUnread = rootView.findViewById(id);
      if (ivUnread == null) {
        break missingId;
      }

      id = R.id.ll_top;
      ConstraintLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_message;
      // In this layout tv_message is typed AppCompatTextView, while the detail layout binds its
      // own tv_message as TextView; each binding takes the type from its own layout.
      AppCompatTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentMessageItemBinding((LinearLayout) rootView, ivType, ivUnread, llTop,
          tvMessage, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
