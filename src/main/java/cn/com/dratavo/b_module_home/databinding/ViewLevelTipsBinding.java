/*
 * Binds the view_level_tips layout, whose root is a LinearLayout, to five required children: a
 * LinearLayout, three AppCompatTextView fields and a plain View. inflate creates the layout and
 * passes its root to bind. bind resolves the children by id in a fixed order and throws on the
 * first missing one, naming it by resource name. Construction is private, so a binding exists only
 * once all five views are found.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_home.R;

public final class ViewLevelTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBtnNormal;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Held as a plain View, so bind checks only that a view with this id exists, not its class.
   */
  @NonNull
  public final View viewDivider;

  private ViewLevelTipsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBtnNormal,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvRight,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.llBtnNormal = llBtnNormal;
    this.tvContent = tvContent;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLevelTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root; with attachToParent true it is added by addView, so
   * parent must then be non-null.
   */
  @NonNull
  public static ViewLevelTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_level_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored before its lookup, so a break leaves id on the failing child; for example, a
   * layout lacking tv_right passes ll_btn_normal and tv_content, then reports tv_right and never
   * reaches tv_title or view_divider.
   */
  @NonNull
  public static ViewLevelTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_btn_normal;
      LinearLayout llBtnNormal = rootView.findViewById(id);
      if (llBtnNormal == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // findViewById is generic, so its result is cast on assignment; a view with this id that is
      // not an AppCompatTextView throws ClassCastException, not the missing-view message.
      AppCompatTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_right;
      AppCompatTextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ViewLevelTipsBinding((LinearLayout) rootView, llBtnNormal, tvContent, tvRight,
          tvTitle, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
