/*
 * Wraps the activity_ask_list_header layout: a LinearLayout root holding one TextView found by id.
 * Both inflate methods end in bind, which checks that the child exists before it builds the
 * holder, so a returned binding never has a null field.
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

public final class ActivityAskListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHeaderNum;

  /**
   * Private, so instances come only from bind, which has already checked that both views exist.
   */
  private ActivityAskListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHeaderNum) {
    this.rootView = rootView;
    this.tvHeaderNum = tvHeaderNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAskListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater use it for layout parameters, while false keeps the root
    // detached; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_ask_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAskListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_header_num;
      TextView tvHeaderNum = rootView.findViewById(id);
      if (tvHeaderNum == null) {
        break missingId;
      }

      return new ActivityAskListHeaderBinding((LinearLayout) rootView, tvHeaderNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
