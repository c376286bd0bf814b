/*
 * Binds the module_homework_class_list_item layout, a ConstraintLayout root that is also exposed
 * as container, holding two text views and a divider. bind casts the root, looks up the three
 * children in order and builds the binding only when all of them exist. Otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package cn.com.dratavo.a_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.R;

public final class ModuleHomeworkClassListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed publicly with the ConstraintLayout type.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvMoreClass;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewDivider;

  private ModuleHomeworkClassListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView tvMoreClass, @NonNull TextView tvName,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.container = container;
    this.tvMoreClass = tvMoreClass;
    this.tvName = tvName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeworkClassListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeworkClassListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters; attachment below happens only on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.module_homework_class_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeworkClassListItemBinding bind(@NonNull View rootView) {
    // Left unassigned until the first lookup. The container step comes before that, but it has no
    // break, so the error path runs only after id has been set.
    int id;
    missingId: {
      // The root itself, so there is no lookup and no null check; a root that is not a
      // ConstraintLayout fails this cast with ClassCastException before any ID is examined.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_more_class;
      TextView tvMoreClass = (TextView) rootView.findViewById(id);
      if (tvMoreClass == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Kept as a plain View with no cast, so a view of any type with this ID passes.
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ModuleHomeworkClassListItemBinding((ConstraintLayout) rootView, container,
          tvMoreClass, tvName, viewDivider);
    }
    // Example: if tv_name is missing, tv_more_class resolves first, id is then R.id.tv_name when
    // the check breaks out, and that resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
