/*
 * Binds the fragment_student_report layout: a ConstraintLayout root holding a FixDragLayout, an
 * included header, a RecyclerView and a SwipeRefreshLayout. The header is not exposed as a raw
 * view but as its own ItemStudentReportHeadBinding, built from the header view inside bind, so its
 * child views are reached through header. Lookups run in field order and the first missing one
 * raises an exception.
 */
package cn.com.dratavo.b_module_statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.swipeRefresh.FixDragLayout;
import cn.com.dratavo.b_module_statistics.R;

public final class FragmentStudentReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FixDragLayout fixed;

  /**
   * A binding built from the view with id header, rather than the view itself.
   */
  @NonNull
  public final ItemStudentReportHeadBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentStudentReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull FixDragLayout fixed, @NonNull ItemStudentReportHeadBinding header,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.fixed = fixed;
    this.header = header;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; when attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.fragment_student_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.fixed;
      FixDragLayout fixed = rootView.findViewById(id);
      if (fixed == null) {
        break missingId;
      }

      id = R.id.header;
      // Found as a plain View and checked for null before being handed to the nested binding.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Any failure inside this nested bind comes from ItemStudentReportHeadBinding, not from this
      // method's missingId path.
      ItemStudentReportHeadBinding binding_header = ItemStudentReportHeadBinding.bind(header);

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new FragmentStudentReportBinding((ConstraintLayout) rootView, fixed, binding_header,
          recyclerView, swipeRefresh);
    }
    // id still holds the last id tried, which is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
