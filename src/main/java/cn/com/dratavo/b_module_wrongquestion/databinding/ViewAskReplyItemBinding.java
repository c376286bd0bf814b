/*
 * Gives typed access to the ten child views of the view_ask_reply_item layout under a LinearLayout
 * root. Inflation hands the root to bind, which looks the views up by id in declaration order and
 * creates the binding only once all ten are found. Several ids match those of ViewAskItemBinding,
 * but ll_top is bound as a ConstraintLayout here, so each layout must give its own view the class
 * its binding expects. The first missing id ends bind with a NullPointerException that names it.
 */
package cn.com.dratavo.b_module_wrongquestion.databinding;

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

import cn.com.dratavo.a_common.app.widget.media.ShowMediaView;
import cn.com.dratavo.b_module_wrongquestion.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewAskReplyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout llAboutWeike;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final ShowMediaView selectMediaView;

  @NonNull
  public final TextView tvAskTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserType;

  /**
   * Only reached from bind, with every argument already found.
   */
  private ViewAskReplyItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivDel,
      @NonNull LinearLayout llAboutWeike, @NonNull ConstraintLayout llContent,
      @NonNull ConstraintLayout llTop, @NonNull ShowMediaView selectMediaView,
      @NonNull TextView tvAskTime, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvUserType) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivDel = ivDel;
    this.llAboutWeike = llAboutWeike;
    this.llContent = llContent;
    this.llTop = llTop;
    this.selectMediaView = selectMediaView;
    this.tvAskTime = tvAskTime;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvUserType = tvUserType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAskReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place getRoot() in a view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAskReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; with attachToParent true it must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_ask_reply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAskReplyItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so on a break it identifies the missing view; with
    // iv_avatar present but iv_del missing, the message names iv_del and no later id is checked.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ll_about_weike;
      LinearLayout llAboutWeike = rootView.findViewById(id);
      if (llAboutWeike == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ConstraintLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_top;
      // A view with id ll_top that is not a ConstraintLayout throws ClassCastException at this
      // assignment.
      ConstraintLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.selectMediaView;
      ShowMediaView selectMediaView = rootView.findViewById(id);
      if (selectMediaView == null) {
        break missingId;
      }

      id = R.id.tv_ask_time;
      TextView tvAskTime = rootView.findViewById(id);
      if (tvAskTime == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user_type;
      TextView tvUserType = rootView.findViewById(id);
      if (tvUserType == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout's top element is a
      // LinearLayout.
      return new ViewAskReplyItemBinding((LinearLayout) rootView, ivAvatar, ivDel, llAboutWeike,
          llContent, llTop, selectMediaView, tvAskTime, tvContent, tvName, tvUserType);
    }
    // The numeric id is turned into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
