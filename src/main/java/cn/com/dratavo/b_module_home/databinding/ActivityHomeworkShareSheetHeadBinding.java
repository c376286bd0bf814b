/*
 * Wraps the activity_homework_share_sheet_head layout in an object of final view references.
 * inflate builds the tree and passes its root to bind. bind resolves ten required children by id,
 * five held as plain View and five as TextView, before calling the private constructor. bind can
 * also work on an existing tree whose root is a ConstraintLayout, and the first id it cannot find
 * stops binding with an exception that names that id.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_home.R;

public final class ActivityHomeworkShareSheetHeadBinding implements ViewBinding {
  /**
   * This root is returned by getRoot, and its static type relies on the ConstraintLayout cast made
   * in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineSheetHeadFixStatus;

  @NonNull
  public final View lineSheetHeadLevel;

  @NonNull
  public final View lineSheetHeadName;

  @NonNull
  public final View lineSheetHeadNumber;

  @NonNull
  public final View lineSheetHeadScore;

  @NonNull
  public final TextView tvSheetHeadFixStatus;

  @NonNull
  public final TextView tvSheetHeadLevel;

  @NonNull
  public final TextView tvSheetHeadName;

  @NonNull
  public final TextView tvSheetHeadNumber;

  @NonNull
  public final TextView tvSheetHeadScore;

  private ActivityHomeworkShareSheetHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineSheetHeadFixStatus, @NonNull View lineSheetHeadLevel,
      @NonNull View lineSheetHeadName, @NonNull View lineSheetHeadNumber,
      @NonNull View lineSheetHeadScore, @NonNull TextView tvSheetHeadFixStatus,
      @NonNull TextView tvSheetHeadLevel, @NonNull TextView tvSheetHeadName,
      @NonNull TextView tvSheetHeadNumber, @NonNull TextView tvSheetHeadScore) {
    this.rootView = rootView;
    this.lineSheetHeadFixStatus = lineSheetHeadFixStatus;
    this.lineSheetHeadLevel = lineSheetHeadLevel;
    this.lineSheetHeadName = lineSheetHeadName;
    this.lineSheetHeadNumber = lineSheetHeadNumber;
    this.lineSheetHeadScore = lineSheetHeadScore;
    this.tvSheetHeadFixStatus = tvSheetHeadFixStatus;
    this.tvSheetHeadLevel = tvSheetHeadLevel;
    this.tvSheetHeadName = tvSheetHeadName;
    this.tvSheetHeadNumber = tvSheetHeadNumber;
    this.tvSheetHeadScore = tvSheetHeadScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeworkShareSheetHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attachment, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkShareSheetHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout parameters and
    // adding the root is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_homework_share_sheet_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkShareSheetHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below can name the missing view.
    int id;
    // Any lookup in this block can break out to the error path, and control cannot fall through
    // the end of the block because it ends in a return.
    missingId: {
      // The five line_ views are held only as View, so their concrete class in the layout does not
      // matter to bind.
      id = R.id.line_sheet_head_fix_status;
      View lineSheetHeadFixStatus = rootView.findViewById(id);
      if (lineSheetHeadFixStatus == null) {
        break missingId;
      }

      id = R.id.line_sheet_head_level;
      View lineSheetHeadLevel = rootView.findViewById(id);
      if (lineSheetHeadLevel == null) {
        break missingId;
      }

      id = R.id.line_sheet_head_name;
      View lineSheetHeadName = rootView.findViewById(id);
      if (lineSheetHeadName == null) {
        break missingId;
      }

      id = R.id.line_sheet_head_number;
      View lineSheetHeadNumber = rootView.findViewById(id);
      if (lineSheetHeadNumber == null) {
        break missingId;
      }

      id = R.id.line_sheet_head_score;
      View lineSheetHeadScore = rootView.findViewById(id);
      if (lineSheetHeadScore == null) {
        break missingId;
      }

      // The text views are typed TextView, so a layout element with this id that is not a TextView
      // or subclass fails the assignment with ClassCastException rather than reaching the null
      // check.
      id = R.id.tv_sheet_head_fix_status;
      TextView tvSheetHeadFixStatus = rootView.findViewById(id);
      if (tvSheetHeadFixStatus == null) {
        break missingId;
      }

      id = R.id.tv_sheet_head_level;
      TextView tvSheetHeadLevel = rootView.findViewById(id);
      if (tvSheetHeadLevel == null) {
        break missingId;
      }

      id = R.id.tv_sheet_head_name;
      TextView tvSheetHeadName = rootView.findViewById(id);
      if (tvSheetHeadName == null) {
        break missingId;
      }

      id = R.id.tv_sheet_head_number;
      TextView tvSheetHeadNumber = rootView.findViewById(id);
      if (tvSheetHeadNumber == null) {
        break missingId;
      }

      id = R.id.tv_sheet_head_score;
      TextView tvSheetHeadScore = rootView.findViewById(id);
      if (tvSheetHeadScore == null) {
        break missingId;
      }

      // All ten references are non-null at this point, which matches the @NonNull fields.
      return new ActivityHomeworkShareSheetHeadBinding((ConstraintLayout) rootView,
          lineSheetHeadFixStatus, lineSheetHeadLevel, lineSheetHeadName, lineSheetHeadNumber,
          lineSheetHeadScore, tvSheetHeadFixStatus, tvSheetHeadLevel, tvSheetHeadName,
          tvSheetHeadNumber, tvSheetHeadScore);
    }
    // For example, if line_sheet_head_score is absent, id still holds R.id.line_sheet_head_score
    // and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
