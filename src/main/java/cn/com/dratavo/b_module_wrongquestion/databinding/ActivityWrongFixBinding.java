/*
 * Binds the activity_wrong_fix layout to typed fields: a FilterView, a TitleBar, an InputTextView,
 * a SelectMediaView, a plain View and four text views. inflate reads the layout and passes its
 * root to bind. bind looks up nine ids in a fixed order and either builds the binding with the
 * root cast to ConstraintLayout or throws with the first missing id's resource name.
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

import cn.com.dratavo.a_common.app.widget.FilterView;
import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.a_common.app.widget.media.InputTextView;
import cn.com.dratavo.a_common.app.widget.media.SelectMediaView;
import cn.com.dratavo.b_module_wrongquestion.R;

public final class ActivityWrongFixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilterView filterView;

  @NonNull
  public final TitleBar includeTop;

  @NonNull
  public final InputTextView inputTextView;

  @NonNull
  public final View line;

  @NonNull
  public final SelectMediaView selectMediaView;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvDateValue;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The constructor assigns the views bind resolved without checking them, so only bind guarantees
   * they are non-null.
   */
  private ActivityWrongFixBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilterView filterView, @NonNull TitleBar includeTop,
      @NonNull InputTextView inputTextView, @NonNull View line,
      @NonNull SelectMediaView selectMediaView, @NonNull TextView tvDateLabel,
      @NonNull TextView tvDateValue, @NonNull TextView tvInput, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.filterView = filterView;
    this.includeTop = includeTop;
    this.inputTextView = inputTextView;
    this.line = line;
    this.selectMediaView = selectMediaView;
    this.tvDateLabel = tvDateLabel;
    this.tvDateValue = tvDateValue;
    this.tvInput = tvInput;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongFixBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not applied, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached so that the value given to bind is the layout root. A
    // true attachToParent then adds it to the parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_wrong_fix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongFixBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found.
    missingId: {
      id = R.id.filterView;
      FilterView filterView = rootView.findViewById(id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.include_top;
      TitleBar includeTop = rootView.findViewById(id);
      if (includeTop == null) {
        break missingId;
      }

      id = R.id.inputTextView;
      // The generic findViewById result is cast to InputTextView here, so a view of another class
      // with this id throws ClassCastException instead of breaking out.
      InputTextView inputTextView = rootView.findViewById(id);
      if (inputTextView == null) {
        break missingId;
      }

      id = R.id.line;
      // This lookup is typed as plain View, so any view class carrying this id passes.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.selectMediaView;
      SelectMediaView selectMediaView = rootView.findViewById(id);
      if (selectMediaView == null) {
        break missingId;
      }

      id = R.id.tv_date_label;
      TextView tvDateLabel = rootView.findViewById(id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_date_value;
      TextView tvDateValue = rootView.findViewById(id);
      if (tvDateValue == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = rootView.findViewById(id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast, even after all nine children are
      // found.
      return new ActivityWrongFixBinding((ConstraintLayout) rootView, filterView, includeTop,
          inputTextView, line, selectMediaView, tvDateLabel, tvDateValue, tvInput, tvSubmit);
    }
    // If selectMediaView is the first id absent, the message ends in id/selectMediaView, and the
    // date, input and submit views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
