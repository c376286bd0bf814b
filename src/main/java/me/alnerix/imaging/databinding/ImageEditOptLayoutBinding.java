/*
 * Binds the image_edit_opt_layout tree to nineteen typed fields plus its LinearLayout root. Each
 * lookup happens once, inside bind, and the views are then read straight from the public final
 * fields. Both inflate overloads inflate the layout and hand the result to bind. bind checks each
 * id in a fixed sequence and stops at the first one it cannot find, so any binding it returns has
 * every view present.
 */
package me.alnerix.imaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.alnerix.imaging.R;
import me.alnerix.imaging.view.IMGColorGroup;
import me.alnerix.imaging.view.IMGColorRadio;

public final class ImageEditOptLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClip;

  @NonNull
  public final ImageButton btnText;

  /**
   * btnUndo and tvCancel are declared as ImageView, so the views with those ids need only be an
   * ImageView or a subclass. A view of any other class makes bind throw ClassCastException at the
   * assignment.
   */
  @NonNull
  public final ImageView btnUndo;

  @NonNull
  public final IMGColorGroup cgColors;

  @NonNull
  public final IMGColorRadio crRed;

  @NonNull
  public final LinearLayout layoutOpSub;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final RadioButton rbArrow;

  @NonNull
  public final RadioButton rbBox;

  @NonNull
  public final RadioButton rbDoodle;

  @NonNull
  public final RadioButton rbMosaic;

  @NonNull
  public final RadioButton rbRound;

  @NonNull
  public final RadioGroup rgModes;

  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, after every lookup there has
   * returned a non-null view.
   */
  private ImageEditOptLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnClip,
      @NonNull ImageButton btnText, @NonNull ImageView btnUndo, @NonNull IMGColorGroup cgColors,
      @NonNull IMGColorRadio crRed, @NonNull LinearLayout layoutOpSub,
      @NonNull LinearLayout llSwitch, @NonNull RadioButton rbArrow, @NonNull RadioButton rbBox,
      @NonNull RadioButton rbDoodle, @NonNull RadioButton rbMosaic, @NonNull RadioButton rbRound,
      @NonNull RadioGroup rgModes, @NonNull ImageView tvCancel, @NonNull TextView tvDone,
      @NonNull TextView tvNext, @NonNull TextView tvPage, @NonNull TextView tvPre,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClip = btnClip;
    this.btnText = btnText;
    this.btnUndo = btnUndo;
    this.cgColors = cgColors;
    this.crRed = crRed;
    this.layoutOpSub = layoutOpSub;
    this.llSwitch = llSwitch;
    this.rbArrow = rbArrow;
    this.rbBox = rbBox;
    this.rbDoodle = rbDoodle;
    this.rbMosaic = rbMosaic;
    this.rbRound = rbRound;
    this.rgModes = rgModes;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvNext = tvNext;
    this.tvPage = tvPage;
    this.tvPre = tvPre;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageEditOptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageEditOptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated LinearLayout itself comes back rather than the
    // parent. The parent is used only for layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.image_edit_opt_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it. The
      // default inflate overload passes null with false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageEditOptLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in the order the fields are declared, and the first null decides the
    // message. For example, if rb_box and tv_title are both absent, id still holds R.id.rb_box
    // when the break runs, so the exception names only rb_box.
    missingId: {
      id = R.id.btn_clip;
      ImageButton btnClip = rootView.findViewById(id);
      if (btnClip == null) {
        break missingId;
      }

      id = R.id.btn_text;
      ImageButton btnText = rootView.findViewById(id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.btn_undo;
      ImageView btnUndo = rootView.findViewById(id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.cg_colors;
      IMGColorGroup cgColors = rootView.findViewById(id);
      if (cgColors == null) {
        break missingId;
      }

      id = R.id.cr_red;
      // findViewById searches every descendant of rootView, not just its direct children, so
      // cr_red is found wherever it sits in the tree. If two views share an id, the first one met
      // in the depth-first search is bound.
      IMGColorRadio crRed = rootView.findViewById(id);
      if (crRed == null) {
        break missingId;
      }

      id = R.id.layout_op_sub;
      LinearLayout layoutOpSub = rootView.findViewById(id);
      if (layoutOpSub == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = rootView.findViewById(id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.rb_arrow;
      RadioButton rbArrow = rootView.findViewById(id);
      if (rbArrow == null) {
        break missingId;
      }

      id = R.id.rb_box;
      RadioButton rbBox = rootView.findViewById(id);
      if (rbBox == null) {
        break missingId;
      }

      id = R.id.rb_doodle;
      RadioButton rbDoodle = rootView.findViewById(id);
      if (rbDoodle == null) {
        break missingId;
      }

      id = R.id.rb_mosaic;
      RadioButton rbMosaic = rootView.findViewById(id);
      if (rbMosaic == null) {
        break missingId;
      }

      id = R.id.rb_round;
      RadioButton rbRound = rootView.findViewById(id);
      if (rbRound == null) {
        break missingId;
      }

      id = R.id.rg_modes;
      RadioGroup rgModes = rootView.findViewById(id);
      if (rgModes == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = rootView.findViewById(id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = rootView.findViewById(id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException after all
      // the lookups have succeeded.
      return new ImageEditOptLayoutBinding((LinearLayout) rootView, btnClip, btnText, btnUndo,
          cgColors, crRed, layoutOpSub, llSwitch, rbArrow, rbBox, rbDoodle, rbMosaic, rbRound,
          rgModes, tvCancel, tvDone, tvNext, tvPage, tvPre, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
