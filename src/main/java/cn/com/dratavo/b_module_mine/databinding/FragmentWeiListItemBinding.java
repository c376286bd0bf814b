/*
 * Binds layout fragment_wei_list_item, whose ConstraintLayout root is also exposed as itemLL, to
 * typed final fields. bind casts the root first and then checks six child ids in order. It returns
 * only when all are found; otherwise it throws with the first missing id's resource name.
 */
package cn.com.dratavo.b_module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_mine.R;

public final class FragmentWeiListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as getRoot(): bind passes the one cast root for both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout itemLL;

  /**
   * Typed as plain View, so a view of any class with id ll_about_space satisfies the lookup.
   */
  @NonNull
  public final View llAboutSpace;

  @NonNull
  public final TextView tvAboutQuestion;

  @NonNull
  public final TextView tvAboutTopic;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private FragmentWeiListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLL, @NonNull View llAboutSpace,
      @NonNull TextView tvAboutQuestion, @NonNull TextView tvAboutTopic, @NonNull TextView tvShare,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemLL = itemLL;
    this.llAboutSpace = llAboutSpace;
    this.tvAboutQuestion = tvAboutQuestion;
    this.tvAboutTopic = tvAboutTopic;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the item root gets no parent-derived layout params.
   */
  @NonNull
  public static FragmentWeiListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentWeiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the item root that bind casts and searches.
    View root = inflater.inflate(R.layout.fragment_wei_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root of another class fails with ClassCastException
   * before a missing child could be reported.
   */
  @NonNull
  public static FragmentWeiListItemBinding bind(@NonNull View rootView) {
    // The root view itself is the item layout
    ConstraintLayout itemLL = (ConstraintLayout) rootView;

    // id holds the first required view that could not be found
    int id;
    // The order is ll_about_space, tv_about_question, tv_about_topic, tv_share, tv_time, tv_title;
    // for example, a layout missing tv_share but having all earlier ids exits with id set to
    // R.id.tv_share.
    missingId: {
      id = R.id.ll_about_space;
      View llAboutSpace = rootView.findViewById(id);
      if (llAboutSpace == null) {
        break missingId;
      }

      id = R.id.tv_about_question;
      TextView tvAboutQuestion = rootView.findViewById(id);
      if (tvAboutQuestion == null) {
        break missingId;
      }

      id = R.id.tv_about_topic;
      TextView tvAboutTopic = rootView.findViewById(id);
      if (tvAboutTopic == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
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

      // This second cast acts on the same object as itemLL, so it cannot fail once the earlier
      // cast has succeeded.
      return new FragmentWeiListItemBinding((ConstraintLayout) rootView, itemLL, llAboutSpace,
          tvAboutQuestion, tvAboutTopic, tvShare, tvTime, tvTitle);
    }
    // Turns the leftover id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
