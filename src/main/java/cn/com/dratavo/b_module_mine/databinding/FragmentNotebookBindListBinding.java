/*
 * Binds the fragment_notebook_bind_list layout, whose LinearLayout root holds a back image, a top
 * ConstraintLayout, a school name text, and a SwipeRefreshLayout and RecyclerView for the student
 * list. inflate builds the tree and bind checks all five children by ID before constructing. If
 * any child is missing, bind throws with the resource name of the first one it could not find.
 */
package cn.com.dratavo.b_module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_mine.R;

public final class FragmentNotebookBindListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appCommonBack;

  /**
   * Typed as ConstraintLayout, so the view with ID include_top in this layout must be one, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout includeTop;

  @NonNull
  public final RecyclerView rvStudent;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvSchoolName;

  private FragmentNotebookBindListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appCommonBack, @NonNull ConstraintLayout includeTop,
      @NonNull RecyclerView rvStudent, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvSchoolName) {
    this.rootView = rootView;
    this.appCommonBack = appCommonBack;
    this.includeTop = includeTop;
    this.rvStudent = rvStudent;
    this.swipeRefresh = swipeRefresh;
    this.tvSchoolName = tvSchoolName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotebookBindListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotebookBindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Adding the view happens below, so bind gets
    // the list root itself.
    View root = inflater.inflate(R.layout.fragment_notebook_bind_list, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotebookBindListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null ends the block with id naming that view.
    missingId: {
      id = R.id.app_common_back;
      ImageView appCommonBack = rootView.findViewById(id);
      if (appCommonBack == null) {
        break missingId;
      }

      id = R.id.include_top;
      ConstraintLayout includeTop = rootView.findViewById(id);
      if (includeTop == null) {
        break missingId;
      }

      id = R.id.rv_student;
      RecyclerView rvStudent = rootView.findViewById(id);
      if (rvStudent == null) {
        break missingId;
      }

      // This ID is written in camelCase, unlike the others, and must match the spelling in the
      // layout exactly.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = rootView.findViewById(id);
      if (tvSchoolName == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, or it throws
      // ClassCastException.
      return new FragmentNotebookBindListBinding((LinearLayout) rootView, appCommonBack,
          includeTop, rvStudent, swipeRefresh, tvSchoolName);
    }
    // Reports the missing ID by resource name as a NullPointerException, matching the other
    // bindings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
