/*
 * Binds six text views from the activity_wrong_main_collapsing layout. They fall into two groups,
 * add and fix, each with one number view and two label views. The inflate overloads create the
 * tree and delegate to bind. bind checks each id in a fixed order and builds the holder only if
 * every one is present; otherwise it throws with the first missing name.
 */
package cn.com.dratavo.b_module_wrongquestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_wrongquestion.R;

public final class ActivityWrongMainCollapsingBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the ConstraintLayout at the top of the inflated tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The number and its two labels are separate fields, so each can be changed without touching the
   * others.
   */
  @NonNull
  public final TextView tvNumberWeekAdd;

  @NonNull
  public final TextView tvNumberWeekAddLabel1;

  @NonNull
  public final TextView tvNumberWeekAddLabel2;

  @NonNull
  public final TextView tvNumberWeekFix;

  @NonNull
  public final TextView tvNumberWeekFixLabel1;

  @NonNull
  public final TextView tvNumberWeekFixLabel2;

  private ActivityWrongMainCollapsingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNumberWeekAdd, @NonNull TextView tvNumberWeekAddLabel1,
      @NonNull TextView tvNumberWeekAddLabel2, @NonNull TextView tvNumberWeekFix,
      @NonNull TextView tvNumberWeekFixLabel1, @NonNull TextView tvNumberWeekFixLabel2) {
    this.rootView = rootView;
    this.tvNumberWeekAdd = tvNumberWeekAdd;
    this.tvNumberWeekAddLabel1 = tvNumberWeekAddLabel1;
    this.tvNumberWeekAddLabel2 = tvNumberWeekAddLabel2;
    this.tvNumberWeekFix = tvNumberWeekFix;
    this.tvNumberWeekFixLabel1 = tvNumberWeekFixLabel1;
    this.tvNumberWeekFixLabel2 = tvNumberWeekFixLabel2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongMainCollapsingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment. The result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongMainCollapsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so the return value is the layout root. Any attaching
    // happens in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wrong_main_collapsing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongMainCollapsingBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // For example, if both add-group labels are missing, id is left at tv_number_week_add_label1,
    // because it is checked before label2, and that is the name in the exception.
    missingId: {
      id = R.id.tv_number_week_add;
      // findViewById infers the variable's type. A view with this id that is not a TextView throws
      // ClassCastException rather than yielding null.
      TextView tvNumberWeekAdd = rootView.findViewById(id);
      if (tvNumberWeekAdd == null) {
        break missingId;
      }

      id = R.id.tv_number_week_add_label1;
      TextView tvNumberWeekAddLabel1 = rootView.findViewById(id);
      if (tvNumberWeekAddLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_number_week_add_label2;
      TextView tvNumberWeekAddLabel2 = rootView.findViewById(id);
      if (tvNumberWeekAddLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_number_week_fix;
      TextView tvNumberWeekFix = rootView.findViewById(id);
      if (tvNumberWeekFix == null) {
        break missingId;
      }

      id = R.id.tv_number_week_fix_label1;
      TextView tvNumberWeekFixLabel1 = rootView.findViewById(id);
      if (tvNumberWeekFixLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_number_week_fix_label2;
      TextView tvNumberWeekFixLabel2 = rootView.findViewById(id);
      if (tvNumberWeekFixLabel2 == null) {
        break missingId;
      }

      // The cast of the root is the last check, so a wrong root type is only detected after all
      // six children were found.
      return new ActivityWrongMainCollapsingBinding((ConstraintLayout) rootView, tvNumberWeekAdd,
          tvNumberWeekAddLabel1, tvNumberWeekAddLabel2, tvNumberWeekFix, tvNumberWeekFixLabel1,
          tvNumberWeekFixLabel2);
    }
    // getResourceName resolves the id left in the variable into a readable name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
