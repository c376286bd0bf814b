/*
 * Holds the views of the activity_homework_share_sheet_item layout as final fields. inflate
 * creates the tree from that layout resource. bind finds ten required children by id, five as View
 * and five as TextView, before the private constructor stores them with the root. bind accepts any
 * tree that is already built and whose root is a ConstraintLayout; a missing id stops it with an
 * exception, so no partly filled holder is returned.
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

public final class ActivityHomeworkShareSheetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineSheetFixStatus;

  @NonNull
  public final View lineSheetLevel;

  @NonNull
  public final View lineSheetName;

  @NonNull
  public final View lineSheetNumber;

  @NonNull
  public final View lineSheetScore;

  @NonNull
  public final TextView tvSheetFixStatus;

  @NonNull
  public final TextView tvSheetLevel;

  @NonNull
  public final TextView tvSheetName;

  @NonNull
  public final TextView tvSheetNumber;

  @NonNull
  public final TextView tvSheetScore;

  private ActivityHomeworkShareSheetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineSheetFixStatus, @NonNull View lineSheetLevel, @NonNull View lineSheetName,
      @NonNull View lineSheetNumber, @NonNull View lineSheetScore,
      @NonNull TextView tvSheetFixStatus, @NonNull TextView tvSheetLevel,
      @NonNull TextView tvSheetName, @NonNull TextView tvSheetNumber,
      @NonNull TextView tvSheetScore) {
    this.rootView = rootView;
    this.lineSheetFixStatus = lineSheetFixStatus;
    this.lineSheetLevel = lineSheetLevel;
    this.lineSheetName = lineSheetName;
    this.lineSheetNumber = lineSheetNumber;
    this.lineSheetScore = lineSheetScore;
    this.tvSheetFixStatus = tvSheetFixStatus;
    this.tvSheetLevel = tvSheetLevel;
    this.tvSheetName = tvSheetName;
    this.tvSheetNumber = tvSheetNumber;
    this.tvSheetScore = tvSheetScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeworkShareSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent container, leaving the new root unattached and without layout
    // parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkShareSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching is done by hand below when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.activity_homework_share_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This can bind a tree that was inflated elsewhere, and the lookups search rootView and its
   * descendants.
   */
  @NonNull
  public static ActivityHomeworkShareSheetItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below can name the missing view.
    int id;
    // Breaking out of this block skips the constructor call, so the only way past it is the
    // exception below.
    missingId: {
      // The first lookup that returns null decides the message: if line_sheet_fix_status and
      // line_sheet_level exist but line_sheet_name does not, id is left at R.id.line_sheet_name
      // and the last seven lookups are skipped.
      id = R.id.line_sheet_fix_status;
      View lineSheetFixStatus = rootView.findViewById(id);
      if (lineSheetFixStatus == null) {
        break missingId;
      }

      id = R.id.line_sheet_level;
      View lineSheetLevel = rootView.findViewById(id);
      if (lineSheetLevel == null) {
        break missingId;
      }

      id = R.id.line_sheet_name;
      View lineSheetName = rootView.findViewById(id);
      if (lineSheetName == null) {
        break missingId;
      }

      id = R.id.line_sheet_number;
      View lineSheetNumber = rootView.findViewById(id);
      if (lineSheetNumber == null) {
        break missingId;
      }

      id = R.id.line_sheet_score;
      View lineSheetScore = rootView.findViewById(id);
      if (lineSheetScore == null) {
        break missingId;
      }

      // Assigning to TextView inserts a cast, so an element with this id of another view type
      // throws ClassCastException instead of reaching the null check.
      id = R.id.tv_sheet_fix_status;
      TextView tvSheetFixStatus = rootView.findViewById(id);
      if (tvSheetFixStatus == null) {
        break missingId;
      }

      id = R.id.tv_sheet_level;
      TextView tvSheetLevel = rootView.findViewById(id);
      if (tvSheetLevel == null) {
        break missingId;
      }

      id = R.id.tv_sheet_name;
      TextView tvSheetName = rootView.findViewById(id);
      if (tvSheetName == null) {
        break missingId;
      }

      id = R.id.tv_sheet_number;
      TextView tvSheetNumber = rootView.findViewById(id);
      if (tvSheetNumber == null) {
        break missingId;
      }

      id = R.id.tv_sheet_score;
      TextView tvSheetScore = rootView.findViewById(id);
      if (tvSheetScore == null) {
        break missingId;
      }

      // The cast of rootView requires a ConstraintLayout root, and any other root type throws
      // ClassCastException here.
      return new ActivityHomeworkShareSheetItemBinding((ConstraintLayout) rootView,
          lineSheetFixStatus, lineSheetLevel, lineSheetName, lineSheetNumber, lineSheetScore,
          tvSheetFixStatus, tvSheetLevel, tvSheetName, tvSheetNumber, tvSheetScore);
    }
    // The resource name of the failing id makes the NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
