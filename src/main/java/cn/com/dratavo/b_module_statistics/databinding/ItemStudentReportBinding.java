/*
 * Binds the four TextViews of the item_student_report layout, under a RelativeLayout root, to
 * final fields so callers can reach them directly. Each inflate overload produces the root and
 * defers to bind. bind looks up the IDs in a fixed order and either constructs the holder or
 * throws with the name of the first absent ID. An instance is bound to one view tree and its
 * references never change.
 */
package cn.com.dratavo.b_module_statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_statistics.R;

public final class ItemStudentReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvStudentId;

  private ItemStudentReportBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCommit,
      @NonNull TextView tvName, @NonNull TextView tvRight, @NonNull TextView tvStudentId) {
    this.rootView = rootView;
    this.tvCommit = tvCommit;
    this.tvName = tvName;
    this.tvRight = tvRight;
    this.tvStudentId = tvStudentId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no parent layout params and is not attached; the
    // caller adds getRoot() wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent but passing false returns the inflated root, not the parent, so bind
    // receives the row's own root.
    View root = inflater.inflate(R.layout.item_student_report, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentReportBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_student_id;
      TextView tvStudentId = rootView.findViewById(id);
      if (tvStudentId == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout, or this cast throws ClassCastException after all four
      // lookups succeed.
      return new ItemStudentReportBinding((RelativeLayout) rootView, tvCommit, tvName, tvRight, tvStudentId);
    }
    // If tv_commit is found but tv_name is not, id is R.id.tv_name at the break, and the message
    // reports that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
