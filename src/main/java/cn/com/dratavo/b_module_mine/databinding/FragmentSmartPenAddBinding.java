/*
 * Binds the views of layout fragment_smart_pen_add to typed final fields, so callers reach them
 * without their own lookups. A caller either inflates through one of the two inflate methods,
 * which both end in bind, or passes an already inflated root straight to bind. bind looks up each
 * required id in a fixed order and either returns a fully populated instance or throws, so an
 * instance never holds a null view.
 */
package cn.com.dratavo.b_module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.b_module_mine.R;

public final class FragmentSmartPenAddBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; getRoot hands out this same object with that type,
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editNo;

  @NonNull
  public final TitleBar includeTop;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvGradeLabel;

  @NonNull
  public final TextView tvNumberLabel;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so every instance comes from bind after each view has been found.
   */
  private FragmentSmartPenAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editNo, @NonNull TitleBar includeTop, @NonNull TextView tvClass,
      @NonNull TextView tvCommit, @NonNull TextView tvGradeLabel, @NonNull TextView tvNumberLabel,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.editNo = editNo;
    this.includeTop = includeTop;
    this.tvClass = tvClass;
    this.tvCommit = tvCommit;
    this.tvGradeLabel = tvGradeLabel;
    this.tvNumberLabel = tvNumberLabel;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartPenAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params that fit that parent.
   * attachToParent true requires a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static FragmentSmartPenAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root instead of the parent, and bind
    // needs that root; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_smart_pen_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartPenAddBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each step stores the id before its lookup, so breaking out leaves id naming the first absent
    // view; for example, if edit_no is found but include_top is not, id is R.id.include_top when
    // the block exits and later ids are never searched.
    missingId: {
      id = R.id.edit_no;
      EditText editNo = rootView.findViewById(id);
      if (editNo == null) {
        break missingId;
      }

      id = R.id.include_top;
      TitleBar includeTop = rootView.findViewById(id);
      if (includeTop == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = rootView.findViewById(id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_grade_label;
      TextView tvGradeLabel = rootView.findViewById(id);
      if (tvGradeLabel == null) {
        break missingId;
      }

      id = R.id.tv_number_label;
      TextView tvNumberLabel = rootView.findViewById(id);
      if (tvNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentSmartPenAddBinding((ConstraintLayout) rootView, editNo, includeTop,
          tvClass, tvCommit, tvGradeLabel, tvNumberLabel, tvTips);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
