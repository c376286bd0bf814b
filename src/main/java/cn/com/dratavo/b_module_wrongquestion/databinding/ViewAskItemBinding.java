/*
 * Gives typed access to the fourteen child views of the view_ask_item layout, whose root is a
 * LinearLayout. Inflating goes through bind, which searches the root's tree for each id in turn
 * and stops at the first one not found. Only when all fourteen are present does it build the
 * binding, so every public field is non-null. A missing view surfaces as a NullPointerException
 * carrying its resource name, and a root of another type as a ClassCastException. Callers read the
 * fields directly, and nothing here changes them after construction.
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

public final class ViewAskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivDel;

  /**
   * Typed as plain View, like llAboutSpace, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View lineAskReply;

  @NonNull
  public final View llAboutSpace;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ShowMediaView selectMediaView;

  @NonNull
  public final TextView tvAboutQuestion;

  @NonNull
  public final TextView tvAboutTopic;

  @NonNull
  public final TextView tvAskReplyNum;

  @NonNull
  public final TextView tvAskTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  /**
   * Private: bind is the only way in, and it passes views already checked for null.
   */
  private ViewAskItemBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivDel, @NonNull View lineAskReply, @NonNull View llAboutSpace,
      @NonNull ConstraintLayout llBottom, @NonNull ConstraintLayout llContent,
      @NonNull LinearLayout llTop, @NonNull ShowMediaView selectMediaView,
      @NonNull TextView tvAboutQuestion, @NonNull TextView tvAboutTopic,
      @NonNull TextView tvAskReplyNum, @NonNull TextView tvAskTime, @NonNull TextView tvContent,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivDel = ivDel;
    this.lineAskReply = lineAskReply;
    this.llAboutSpace = llAboutSpace;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.llTop = llTop;
    this.selectMediaView = selectMediaView;
    this.tvAboutQuestion = tvAboutQuestion;
    this.tvAboutTopic = tvAboutTopic;
    this.tvAskReplyNum = tvAskReplyNum;
    this.tvAskTime = tvAskTime;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_ attributes set on the layout's root element are not turned into layout
   * params.
   */
  @NonNull
  public static ViewAskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned rather than the parent; addView
    // below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_ask_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAskItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first, and a null result breaks out with id still pointing at
    // that view. If both iv_del and tv_name were missing, only iv_del would be reported, since it
    // is checked earlier.
    missingId: {
      id = R.id.iv_avatar;
      // findViewById is generic, so the assignment casts: a view with this id but of another class
      // throws ClassCastException here instead of breaking out.
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.line_ask_reply;
      View lineAskReply = rootView.findViewById(id);
      if (lineAskReply == null) {
        break missingId;
      }

      id = R.id.ll_about_space;
      View llAboutSpace = rootView.findViewById(id);
      if (llAboutSpace == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      ConstraintLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ConstraintLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.selectMediaView;
      ShowMediaView selectMediaView = rootView.findViewById(id);
      if (selectMediaView == null) {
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

      id = R.id.tv_ask_reply_num;
      TextView tvAskReplyNum = rootView.findViewById(id);
      if (tvAskReplyNum == null) {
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

      // The root cast fails with ClassCastException if the layout's top element is not a
      // LinearLayout.
      return new ViewAskItemBinding((LinearLayout) rootView, ivAvatar, ivDel, lineAskReply,
          llAboutSpace, llBottom, llContent, llTop, selectMediaView, tvAboutQuestion, tvAboutTopic,
          tvAskReplyNum, tvAskTime, tvContent, tvName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
