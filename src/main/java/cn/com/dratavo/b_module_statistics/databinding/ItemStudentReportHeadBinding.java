/*
 * Binds the same four TextView IDs as the student report row (tv_commit, tv_name, tv_right and
 * tv_student_id), but inside the item_student_report_head layout under a RelativeLayout root.
 * Because lookups search only the given root's subtree, the shared ID names resolve to this
 * layout's own views. The flow is the same: inflate builds the tree and passes it to bind, which
 * either fills the final fields in order or throws for the first absent ID.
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

public final class ItemStudentReportHeadBinding implements ViewBinding {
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

  private ItemStudentReportHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCommit, @NonNull TextView tvName, @NonNull TextView tvRight,
      @NonNull TextView tvStudentId) {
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
  public static ItemStudentReportHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned detached and without parent layout params, so the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentReportHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, while the parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_student_report_head, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentReportHeadBinding bind(@NonNull View rootView) {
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

      // The cast makes a RelativeLayout root a precondition; any other root type throws
      // ClassCastException here.
      return new ItemStudentReportHeadBinding((RelativeLayout) rootView, tvCommit, tvName,
          tvRight, tvStudentId);
    }
    // Only the first missing ID is reported: if both tv_right and tv_student_id are absent, the
    // break at tv_right leaves id there and tv_student_id is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
