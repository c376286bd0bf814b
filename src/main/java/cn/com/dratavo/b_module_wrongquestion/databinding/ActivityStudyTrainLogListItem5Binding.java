/*
 * Binds the views of the activity_study_train_log_list_item5 layout to typed, final fields, so
 * callers reach them without repeated lookups. The inflate overloads build the view tree and pass
 * its root to bind. bind finds each required child by id, casts it to its declared type and builds
 * the instance. If any child is absent, construction stops with a NullPointerException that names
 * that id. Because every field is final, a binding stays tied to the one tree it was built from.
 */
package cn.com.dratavo.b_module_wrongquestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_wrongquestion.R;

public final class ActivityStudyTrainLogListItem5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ActivityStudyTrainLogListItem5Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull ConstraintLayout llContent,
      @NonNull LinearLayout llTop, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.llTop = llTop;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyTrainLogListItem5Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so this overload never reaches addView and returns a
    // detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyTrainLogListItem5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, while
    // adding the view is left to the check below, so the root is attached at most once.
    View root = inflater.inflate(R.layout.activity_study_train_log_list_item5, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyTrainLogListItem5Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be reported.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the id just
    // searched, so the code after the block runs only on failure and the success path returns from
    // inside.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ConstraintLayout llContent = (ConstraintLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = (LinearLayout) rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the passed root to be a ConstraintLayout, otherwise
      // ClassCastException is thrown here after all five children were found.
      return new ActivityStudyTrainLogListItem5Binding((ConstraintLayout) rootView, llBottom,
          llContent, llTop, tvContent, tvTitle);
    }
    // getResourceName turns the numeric id into its full name, so a missing tv_title yields a
    // message ending in ":id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
