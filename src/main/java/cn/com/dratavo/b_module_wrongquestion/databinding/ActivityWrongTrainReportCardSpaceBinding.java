/*
 * Wraps R.layout.activity_wrong_train_report_card_space, whose binding exposes only its root view
 * and no children. inflate creates the view and bind stores it without any id lookups, so binding
 * cannot fail over a missing child.
 */
package cn.com.dratavo.b_module_wrongquestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_wrongquestion.R;

public final class ActivityWrongTrainReportCardSpaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityWrongTrainReportCardSpaceBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongTrainReportCardSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the view is added through parent.addView
   * after inflation.
   */
  @NonNull
  public static ActivityWrongTrainReportCardSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wrong_train_report_card_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongTrainReportCardSpaceBinding bind(@NonNull View rootView) {
    // The root is the only thing stored, and this check rejects null with a NullPointerException
    // whose message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityWrongTrainReportCardSpaceBinding(rootView);
  }
}
