/*
 * Binds one row of the student list, the fragment_notebook_bind_list_item layout: status, student
 * name and student number texts under a RelativeLayout root. inflate creates the row and hands it
 * to bind. bind looks up the three TextViews by ID and throws with the missing view's resource
 * name if any is absent.
 */
package cn.com.dratavo.b_module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_mine.R;

public final class FragmentNotebookBindListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStuName;

  @NonNull
  public final TextView tvStuNumber;

  private FragmentNotebookBindListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvStatus, @NonNull TextView tvStuName, @NonNull TextView tvStuNumber) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.tvStuName = tvStuName;
    this.tvStuNumber = tvStuNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotebookBindListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotebookBindListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the row layout params for that parent
    // without adding it. A container that adds its children itself needs this, because adding a
    // view that already has a parent throws IllegalStateException.
    View root = inflater.inflate(R.layout.fragment_notebook_bind_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotebookBindListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any of the three lookups jump straight to the shared error path with
    // id naming the failed view.
    missingId: {
      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_stu_name;
      TextView tvStuName = rootView.findViewById(id);
      if (tvStuName == null) {
        break missingId;
      }

      id = R.id.tv_stu_number;
      TextView tvStuNumber = rootView.findViewById(id);
      if (tvStuNumber == null) {
        break missingId;
      }

      // Runs only when all three texts were found. The cast requires the row's top view to be a
      // RelativeLayout.
      return new FragmentNotebookBindListItemBinding((RelativeLayout) rootView, tvStatus, tvStuName,
          tvStuNumber);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
