/*
 * Gives typed access to the six views of R.layout.activity_study_train_log_list_item3: three
 * containers, a ShowMediaView and two TextViews. Both inflate overloads inflate the layout and
 * hand its root to bind. bind looks up each id in order and returns a binding only when all of
 * them resolve; otherwise it throws, naming the first missing id.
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

import cn.com.dratavo.a_common.app.widget.media.ShowMediaView;
import cn.com.dratavo.b_module_wrongquestion.R;

public final class ActivityStudyTrainLogListItem3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ShowMediaView selectMediaView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only once bind has found every view.
   */
  private ActivityStudyTrainLogListItem3Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull ConstraintLayout llContent,
      @NonNull LinearLayout llTop, @NonNull ShowMediaView selectMediaView,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.llTop = llTop;
    this.selectMediaView = selectMediaView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyTrainLogListItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyTrainLogListItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_study_train_log_list_item3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyTrainLogListItem3Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first failing lookup ends the block. For example, if ll_bottom is missing, id stays
    // R.id.ll_bottom, and none of the other five ids is searched.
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

      id = R.id.selectMediaView;
      // The id name selectMediaView resolves to a ShowMediaView in this layout, whereas the
      // fragment item layout uses a SelectMediaView under the same name. This cast throws
      // ClassCastException if the view is of another class.
      ShowMediaView selectMediaView = (ShowMediaView) rootView.findViewById(id);
      if (selectMediaView == null) {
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

      // The layout's root must be a ConstraintLayout, or this cast throws.
      return new ActivityStudyTrainLogListItem3Binding((ConstraintLayout) rootView, llBottom,
          llContent, llTop, selectMediaView, tvContent, tvTitle);
    }
    // Only a break reaches here, so id is the lookup that failed; its resource name is put in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
