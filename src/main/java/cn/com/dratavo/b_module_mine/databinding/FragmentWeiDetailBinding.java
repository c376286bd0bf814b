/*
 * Binds the ten required views of layout fragment_wei_detail, among them a QLVideoPlayer and four
 * ImageViews, to typed final fields. Both inflate overloads route through bind. bind searches the
 * ids one at a time and returns an instance only when all ten are present, so every field of a
 * constructed instance is non-null. A missing view raises NullPointerException naming it, and a
 * view of an incompatible class raises ClassCastException where the lookup result is assigned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.ui.video.QLVideoPlayer;
import cn.com.dratavo.b_module_mine.R;

public final class FragmentWeiDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id detailPlayer and assigned as a QLVideoPlayer, so the layout must declare that
   * class or a subclass there.
   */
  @NonNull
  public final QLVideoPlayer detailPlayer;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final TextView tvAboutQuestion;

  @NonNull
  public final TextView tvAboutTopic;

  @NonNull
  public final TextView tvResetTopic;

  @NonNull
  public final TextView tvSetTopic;

  /**
   * Private: instances exist only through bind, after all ten lookups succeed.
   */
  private FragmentWeiDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull QLVideoPlayer detailPlayer, @NonNull ImageView ivDel, @NonNull ImageView ivDownload,
      @NonNull ImageView ivEdit, @NonNull ImageView ivShare, @NonNull LinearLayout llAction,
      @NonNull TextView tvAboutQuestion, @NonNull TextView tvAboutTopic,
      @NonNull TextView tvResetTopic, @NonNull TextView tvSetTopic) {
    this.rootView = rootView;
    this.detailPlayer = detailPlayer;
    this.ivDel = ivDel;
    this.ivDownload = ivDownload;
    this.ivEdit = ivEdit;
    this.ivShare = ivShare;
    this.llAction = llAction;
    this.tvAboutQuestion = tvAboutQuestion;
    this.tvAboutTopic = tvAboutTopic;
    this.tvResetTopic = tvResetTopic;
    this.tvSetTopic = tvSetTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach: the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static FragmentWeiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static FragmentWeiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root that bind expects; a true attach
    // would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_wei_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeiDetailBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Ids are searched in declaration order, detailPlayer first and tv_set_topic last. If iv_edit
    // and tv_set_topic are both absent, the block exits at iv_edit, the later ids are not
    // searched, and the message names iv_edit only.
    missingId: {
      id = R.id.detailPlayer;
      QLVideoPlayer detailPlayer = rootView.findViewById(id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = rootView.findViewById(id);
      if (llAction == null) {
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

      id = R.id.tv_reset_topic;
      TextView tvResetTopic = rootView.findViewById(id);
      if (tvResetTopic == null) {
        break missingId;
      }

      id = R.id.tv_set_topic;
      TextView tvSetTopic = rootView.findViewById(id);
      if (tvSetTopic == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new FragmentWeiDetailBinding((ConstraintLayout) rootView, detailPlayer, ivDel,
          ivDownload, ivEdit, ivShare, llAction, tvAboutQuestion, tvAboutTopic, tvResetTopic,
          tvSetTopic);
    }
    // Maps the id left by the break to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
