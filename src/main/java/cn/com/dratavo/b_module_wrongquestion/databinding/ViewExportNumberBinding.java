/*
 * Gives typed access to five TextViews of the view_export_number layout, held under a LinearLayout
 * root. Inflation hands the root to bind, which finds the three label views and then the max and
 * min views by id. It builds the binding only when all five exist. A missing one stops bind with a
 * NullPointerException naming it.
 */
package cn.com.dratavo.b_module_wrongquestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_wrongquestion.R;

public final class ViewExportNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNumLabel01;

  @NonNull
  public final TextView tvNumLabel02;

  @NonNull
  public final TextView tvNumLabel03;

  @NonNull
  public final TextView tvNumMax;

  @NonNull
  public final TextView tvNumMin;

  /**
   * Private, so bind is the one place these fields get values.
   */
  private ViewExportNumberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNumLabel01, @NonNull TextView tvNumLabel02,
      @NonNull TextView tvNumLabel03, @NonNull TextView tvNumMax, @NonNull TextView tvNumMin) {
    this.rootView = rootView;
    this.tvNumLabel01 = tvNumLabel01;
    this.tvNumLabel02 = tvNumLabel02;
    this.tvNumLabel03 = tvNumLabel03;
    this.tvNumMax = tvNumMax;
    this.tvNumMin = tvNumMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExportNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExportNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching happens below, and requesting it with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_export_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExportNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the lookup in progress, so a break leaves it naming the missing view: if
    // tv_num_label01 through tv_num_label03 are found and tv_num_max is not, the message names
    // tv_num_max and tv_num_min is never looked up.
    missingId: {
      id = R.id.tv_num_label01;
      TextView tvNumLabel01 = rootView.findViewById(id);
      if (tvNumLabel01 == null) {
        break missingId;
      }

      id = R.id.tv_num_label02;
      TextView tvNumLabel02 = rootView.findViewById(id);
      if (tvNumLabel02 == null) {
        break missingId;
      }

      id = R.id.tv_num_label03;
      TextView tvNumLabel03 = rootView.findViewById(id);
      if (tvNumLabel03 == null) {
        break missingId;
      }

      id = R.id.tv_num_max;
      TextView tvNumMax = rootView.findViewById(id);
      if (tvNumMax == null) {
        break missingId;
      }

      id = R.id.tv_num_min;
      TextView tvNumMin = rootView.findViewById(id);
      if (tvNumMin == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewExportNumberBinding((LinearLayout) rootView, tvNumLabel01, tvNumLabel02,
          tvNumLabel03, tvNumMax, tvNumMin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
