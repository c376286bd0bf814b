/*
 * Holds typed references to the views of the activity_homework_share_sheet layout. inflate creates
 * the tree from that layout, and bind collects seven required children by id and stores them next
 * to the root in final fields. bind also works on a tree built elsewhere, provided its root is a
 * ConstraintLayout and all seven ids are present; otherwise it throws and no holder is made.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_home.R;
import cn.com.dratavo.b_module_home.ui.manager.view.SheetHeadView;

public final class ActivityHomeworkShareSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View guideLine;

  @NonNull
  public final LinearLayout llContent1;

  @NonNull
  public final LinearLayout llContent2;

  @NonNull
  public final SheetHeadView sheetHeadView;

  @NonNull
  public final SheetHeadView sheetHeadView2;

  @NonNull
  public final TextView tvSheetTime;

  @NonNull
  public final TextView tvSheetTitle;

  private ActivityHomeworkShareSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View guideLine, @NonNull LinearLayout llContent1, @NonNull LinearLayout llContent2,
      @NonNull SheetHeadView sheetHeadView, @NonNull SheetHeadView sheetHeadView2,
      @NonNull TextView tvSheetTime, @NonNull TextView tvSheetTitle) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.llContent1 = llContent1;
    this.llContent2 = llContent2;
    this.sheetHeadView = sheetHeadView;
    this.sheetHeadView2 = sheetHeadView2;
    this.tvSheetTime = tvSheetTime;
    this.tvSheetTitle = tvSheetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeworkShareSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout parameters from a container and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkShareSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false builds the root's layout parameters from
    // that container, and the root is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_homework_share_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkShareSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below can name the missing view.
    int id;
    missingId: {
      // The order of lookups matters for error reporting: with guideLine found and ll_content_1
      // missing, the break leaves id at R.id.ll_content_1 and the five later lookups are skipped.
      id = R.id.guideLine;
      View guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.ll_content_1;
      LinearLayout llContent1 = rootView.findViewById(id);
      if (llContent1 == null) {
        break missingId;
      }

      id = R.id.ll_content_2;
      LinearLayout llContent2 = rootView.findViewById(id);
      if (llContent2 == null) {
        break missingId;
      }

      id = R.id.sheetHeadView;
      SheetHeadView sheetHeadView = rootView.findViewById(id);
      if (sheetHeadView == null) {
        break missingId;
      }

      id = R.id.sheetHeadView2;
      SheetHeadView sheetHeadView2 = rootView.findViewById(id);
      if (sheetHeadView2 == null) {
        break missingId;
      }

      id = R.id.tv_sheet_time;
      TextView tvSheetTime = rootView.findViewById(id);
      if (tvSheetTime == null) {
        break missingId;
      }

      id = R.id.tv_sheet_title;
      TextView tvSheetTitle = rootView.findViewById(id);
      if (tvSheetTitle == null) {
        break missingId;
      }

      // This line is reachable only after all seven lookups have returned a view, and the cast
      // fails with ClassCastException for a root of another type.
      return new ActivityHomeworkShareSheetBinding((ConstraintLayout) rootView, guideLine,
          llContent1, llContent2, sheetHeadView, sheetHeadView2, tvSheetTime, tvSheetTitle);
    }
    // This is reached only through a break, and the id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
