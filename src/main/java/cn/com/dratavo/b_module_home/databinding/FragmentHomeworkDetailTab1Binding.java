/*
 * Wraps the fragment_homework_detail_tab1 layout, whose root is itself a TextView. Inflate creates
 * it and bind wraps it. The root and tvValue are the same object.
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

public final class FragmentHomeworkDetailTab1Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvValue;

  private FragmentHomeworkDetailTab1Binding(@NonNull TextView rootView,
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
  public static FragmentHomeworkDetailTab1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkDetailTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only contributes layout params here; attaching is done by the
    // following addView.
    View root = inflater.inflate(R.layout.fragment_homework_detail_tab1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkDetailTab1Binding bind(@NonNull View rootView) {
    // A null root is rejected with NullPointerException carrying the text "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed: the root is the value TextView, and a non-TextView root throws
    // ClassCastException here.
    TextView tvValue = (TextView) rootView;

    return new FragmentHomeworkDetailTab1Binding((TextView) rootView, tvValue);
  }
}
