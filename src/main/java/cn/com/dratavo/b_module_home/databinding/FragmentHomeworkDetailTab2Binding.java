/*
 * Wraps the fragment_homework_detail_tab2 layout, whose single view is a TextView root. Inflate
 * builds that view and bind wraps it. getRoot and tvValue return the same object.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_home.R;

public final class FragmentHomeworkDetailTab2Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvValue;

  private FragmentHomeworkDetailTab2Binding(@NonNull TextView rootView,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeworkDetailTab2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkDetailTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params to the inflater; the explicit addView below attaches when
    // requested.
    View root = inflater.inflate(R.layout.fragment_homework_detail_tab2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkDetailTab2Binding bind(@NonNull View rootView) {
    // Fails with NullPointerException whose message is "rootView" if no root is passed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as tvValue; the cast throws ClassCastException if the inflated root is not
    // a TextView.
    TextView tvValue = (TextView) rootView;

    return new FragmentHomeworkDetailTab2Binding((TextView) rootView, tvValue);
  }
}
