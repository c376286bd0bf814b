/*
 * Binds layout fragment_smart_pen_record_item, whose root is a SwipeMenuLayout from the
 * swipemenulib library, to typed final fields. As in the other bindings, inflate leads into bind.
 * bind looks up four ids in order and throws on the first one missing.
 */
package cn.com.dratavo.b_module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_mine.R;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class FragmentSmartPenRecordItemBinding implements ViewBinding {
  /**
   * The root is typed SwipeMenuLayout, and getRoot returns it with that type so callers can use
   * its methods without a cast.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvPenMac;

  private FragmentSmartPenRecordItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull TextView tvDelete, @NonNull TextView tvGrade,
      @NonNull TextView tvPenMac) {
    this.rootView = rootView;
    this.cl = cl;
    this.tvDelete = tvDelete;
    this.tvGrade = tvGrade;
    this.tvPenMac = tvPenMac;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartPenRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the parent otherwise only supplies layout
   * params.
   */
  @NonNull
  public static FragmentSmartPenRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the SwipeMenuLayout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_smart_pen_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartPenRecordItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Checked in the order cl, tv_delete, tv_grade, tv_pen_mac; if tv_grade is absent, id holds
    // R.id.tv_grade at the break and tv_pen_mac is never searched.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_pen_mac;
      TextView tvPenMac = rootView.findViewById(id);
      if (tvPenMac == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a SwipeMenuLayout.
      return new FragmentSmartPenRecordItemBinding((SwipeMenuLayout) rootView, cl, tvDelete,
          tvGrade, tvPenMac);
    }
    // The message carries the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
