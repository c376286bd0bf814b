/*
 * Turns the activity_homework_share layout into a holder of typed view references. inflate builds
 * the tree from that layout and passes its root to bind. bind finds twelve required children by id
 * and stores them with the root in final fields. bind also works on a tree built elsewhere, as
 * long as its root is a ConstraintLayout and every id is present. A missing id aborts binding with
 * an exception, so no holder ever exists with a null view.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.MiniEmptyView;
import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.b_module_home.R;
import cn.com.dratavo.b_module_home.ui.manager.view.SheetView;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * The constructor is private, so instances come only from bind, and each reference is set once and
 * never reassigned.
 */
public final class ActivityHomeworkShareBinding implements ViewBinding {
  /**
   * This field stays private and is exposed through getRoot; it is typed ConstraintLayout because
   * bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbFixStatus;

  @NonNull
  public final CheckBox cbHideLevelB;

  @NonNull
  public final CheckBox cbName;

  @NonNull
  public final CheckBox cbScore;

  @NonNull
  public final MiniEmptyView emptyView;

  @NonNull
  public final View guideLine;

  @NonNull
  public final TitleBar includeTop;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final PhotoView preView;

  @NonNull
  public final SheetView sheetView;

  @NonNull
  public final TextView tvShareDownload;

  @NonNull
  public final TextView tvShareWx;

  private ActivityHomeworkShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbFixStatus, @NonNull CheckBox cbHideLevelB, @NonNull CheckBox cbName,
      @NonNull CheckBox cbScore, @NonNull MiniEmptyView emptyView, @NonNull View guideLine,
      @NonNull TitleBar includeTop, @NonNull ConstraintLayout llBottom, @NonNull PhotoView preView,
      @NonNull SheetView sheetView, @NonNull TextView tvShareDownload,
      @NonNull TextView tvShareWx) {
    this.rootView = rootView;
    this.cbFixStatus = cbFixStatus;
    this.cbHideLevelB = cbHideLevelB;
    this.cbName = cbName;
    this.cbScore = cbScore;
    this.emptyView = emptyView;
    this.guideLine = guideLine;
    this.includeTop = includeTop;
    this.llBottom = llBottom;
    this.preView = preView;
    this.sheetView = sheetView;
    this.tvShareDownload = tvShareDownload;
    this.tvShareWx = tvShareWx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so the root gets no layout parameters from a container
   * and is not attached anywhere; the caller must add it.
   */
  @NonNull
  public static ActivityHomeworkShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout
    // parameters from that container without adding the root, and the next lines add it only when
    // requested, so it is attached at most once.
    View root = inflater.inflate(R.layout.activity_homework_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below can name the missing view.
    int id;
    // The labeled block holds the success path; a break jumps past the return to the error code
    // below, with id still holding the view that was not found.
    missingId: {
      // The lookups run in this fixed order, so only the first absent view is reported: if
      // cb_fix_status exists but cb_hide_level_b does not, id ends as R.id.cb_hide_level_b and the
      // remaining ten lookups never run.
      id = R.id.cb_fix_status;
      CheckBox cbFixStatus = rootView.findViewById(id);
      if (cbFixStatus == null) {
        break missingId;
      }

      id = R.id.cb_hide_level_b;
      CheckBox cbHideLevelB = rootView.findViewById(id);
      if (cbHideLevelB == null) {
        break missingId;
      }

      id = R.id.cb_name;
      CheckBox cbName = rootView.findViewById(id);
      if (cbName == null) {
        break missingId;
      }

      id = R.id.cb_score;
      CheckBox cbScore = rootView.findViewById(id);
      if (cbScore == null) {
        break missingId;
      }

      id = R.id.emptyView;
      MiniEmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.guideLine;
      View guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.include_top;
      TitleBar includeTop = rootView.findViewById(id);
      if (includeTop == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      ConstraintLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.preView;
      PhotoView preView = rootView.findViewById(id);
      if (preView == null) {
        break missingId;
      }

      id = R.id.sheetView;
      SheetView sheetView = rootView.findViewById(id);
      if (sheetView == null) {
        break missingId;
      }

      id = R.id.tv_share_download;
      TextView tvShareDownload = rootView.findViewById(id);
      if (tvShareDownload == null) {
        break missingId;
      }

      id = R.id.tv_share_wx;
      TextView tvShareWx = rootView.findViewById(id);
      if (tvShareWx == null) {
        break missingId;
      }

      // This point is reached only when all twelve lookups succeed, and the cast throws
      // ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityHomeworkShareBinding((ConstraintLayout) rootView, cbFixStatus, cbHideLevelB,
          cbName, cbScore, emptyView, guideLine, includeTop, llBottom, preView, sheetView,
          tvShareDownload, tvShareWx);
    }
    // This converts the numeric id into its resource name, so the message identifies the view in
    // readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
