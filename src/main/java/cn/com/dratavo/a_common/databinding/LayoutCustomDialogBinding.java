/*
 * Binds the views of the layout_custom_dialog layout to typed, non-null fields, so callers can
 * reach the title, content text, input field, check box, icons, button rows and dividers without
 * their own lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up fourteen child views by ID in a fixed order and hands them, with the root cast to
 * RelativeLayout, to the private constructor. A binding therefore exists only after every lookup
 * has succeeded. The first ID that is not found ends bind with a NullPointerException naming that
 * resource.
 */
package cn.com.dratavo.a_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.R;

public final class LayoutCustomDialogBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as RelativeLayout rather than
   * as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnLeft;

  @NonNull
  public final AppCompatTextView btnRight;

  @NonNull
  public final AppCompatCheckBox cbTips;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconExt;

  @NonNull
  public final LinearLayout llBtnCircle;

  @NonNull
  public final LinearLayout llBtnNormal;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Typed as a plain View, so bind stores it without a cast and accepts whatever view class the
   * layout uses for this ID.
   */
  @NonNull
  public final View tvDivider;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind after all fourteen lookups succeed; it stores the
   * references as given and does no checks of its own.
   */
  private LayoutCustomDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnLeft, @NonNull AppCompatTextView btnRight,
      @NonNull AppCompatCheckBox cbTips, @NonNull EditText etInput, @NonNull ImageView ivIcon,
      @NonNull ImageView ivIconExt, @NonNull LinearLayout llBtnCircle,
      @NonNull LinearLayout llBtnNormal, @NonNull AppCompatTextView tvContent,
      @NonNull View tvDivider, @NonNull AppCompatTextView tvLeft,
      @NonNull AppCompatTextView tvRight, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.cbTips = cbTips;
    this.etInput = etInput;
    this.ivIcon = ivIcon;
    this.ivIconExt = ivIconExt;
    this.llBtnCircle = llBtnCircle;
    this.llBtnNormal = llBtnNormal;
    this.tvContent = tvContent;
    this.tvDivider = tvDivider;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere; the caller must add getRoot() to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout parameters for the root, but false so the
    // root is not attached here. The root is added below only when attachToParent is true, and in
    // that case parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Each step assigns it before calling findViewById, so
    // when a break leaves the block it still names the view that was not found.
    int id;
    // Labeled block: every null check breaks out of it to the error path below it, and only the
    // return at the end of the block avoids that path.
    missingId: {
      id = R.id.btn_left;
      // The cast throws ClassCastException if a view with this ID exists but is not an
      // AppCompatTextView; only a missing view is turned into the missing-ID error.
      AppCompatTextView btnLeft = (AppCompatTextView) rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      AppCompatTextView btnRight = (AppCompatTextView) rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.cb_tips;
      AppCompatCheckBox cbTips = (AppCompatCheckBox) rootView.findViewById(id);
      if (cbTips == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = (EditText) rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_ext;
      ImageView ivIconExt = (ImageView) rootView.findViewById(id);
      if (ivIconExt == null) {
        break missingId;
      }

      id = R.id.ll_btn_circle;
      LinearLayout llBtnCircle = (LinearLayout) rootView.findViewById(id);
      if (llBtnCircle == null) {
        break missingId;
      }

      id = R.id.ll_btn_normal;
      LinearLayout llBtnNormal = (LinearLayout) rootView.findViewById(id);
      if (llBtnNormal == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = (AppCompatTextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      View tvDivider = rootView.findViewById(id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tv_left;
      AppCompatTextView tvLeft = (AppCompatTextView) rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      AppCompatTextView tvRight = (AppCompatTextView) rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views; the cast requires the layout's
      // top-level view to be a RelativeLayout.
      return new LayoutCustomDialogBinding((RelativeLayout) rootView, btnLeft, btnRight, cbTips,
          etInput, ivIcon, ivIconExt, llBtnCircle, llBtnNormal, tvContent, tvDivider, tvLeft,
          tvRight, tvTitle, viewDivider);
    }
    // Example: if tv_content is absent, the lookups from btn_left through ll_btn_normal succeed,
    // id is set to R.id.tv_content, the null check breaks out, and the message ends with that ID's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
