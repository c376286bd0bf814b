/*
 * Binds one row of the first kind in the selection list: a ConstraintLayout holding a navigation
 * icon, a selection icon and a section title. inflate and bind follow the same path as the other
 * bindings in this package. bind resolves the three ids and throws if any is missing.
 */
package cn.com.dratavo.b_module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_mine.R;

public final class FragmentMessageSelectItem1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNav;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvSection;

  private FragmentMessageSelectItem1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNav, @NonNull ImageView ivSelect, @NonNull TextView tvSection) {
    this.rootView = rootView;
    // The fields are assigned once here and are final, so the binding keeps pointing at these
    // exact views for its whole lifetime.
    this.ivNav = ivNav;
    this.ivSelect = ivSelect;
    this.tvSection = tvSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageSelectItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageSelectItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For a list row, pass the list as parent with attachToParent false. This keeps the row's
    // width and height from the layout while leaving the adding to the list.
    View root = inflater.inflate(R.layout.fragment_message_select_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageSelectItem1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order (ivNav, ivSelect, tvSection) decides which id is reported when several
      // are missing.
      id = R.id.iv_nav;
      ImageView ivNav = rootView.findViewById(id);
      if (ivNav == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_section;
      TextView tvSection = rootView.findViewById(id);
      if (tvSection == null) {
        break missingId;
      }

      return new FragmentMessageSelectItem1Binding((ConstraintLayout) rootView, ivNav, ivSelect,
          tvSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
