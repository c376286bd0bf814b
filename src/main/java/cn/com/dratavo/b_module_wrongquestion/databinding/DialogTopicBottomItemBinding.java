/*
 * Gives typed access to R.layout.dialog_topic_bottom_item, a ConstraintLayout root holding a
 * TextView. bind looks up only tv_name. The container field is the root itself, so there is a
 * single lookup and no labeled block for the error path.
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

public final class DialogTopicBottomItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvName;

  private DialogTopicBottomItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.container = container;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopicBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since the view is added with
   * parent.addView after inflating.
   */
  @NonNull
  public static DialogTopicBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_topic_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopicBottomItemBinding bind(@NonNull View rootView) {
    // Assigned from the root before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before tv_name is checked.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id = R.id.tv_name;
    TextView tvName = (TextView) rootView.findViewById(id);
    // With only one required child, the error is raised inline and always names tv_name.
    if (tvName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DialogTopicBottomItemBinding((ConstraintLayout) rootView, container, tvName);
  }
}
