/*
 * Binds the view_dot_tips layout, a LinearLayout root holding one required TextView,
 * tv_tips_layer. inflate builds the root and passes it to bind, which casts the root, looks up the
 * text view, and throws a NullPointerException naming tv_tips_layer if it is absent.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_home.R;

public final class ViewDotTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootTips;

  @NonNull
  public final TextView tvTipsLayer;

  private ViewDotTipsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootTips,
      @NonNull TextView tvTipsLayer) {
    this.rootView = rootView;
    this.rootTips = rootTips;
    this.tvTipsLayer = tvTipsLayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDotTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDotTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dot_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDotTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as rootTips; casting first means a root of another type fails with
      // ClassCastException before any lookup, and id stays unassigned here, which compiles because
      // no break comes before the assignment below.
      LinearLayout rootTips = (LinearLayout) rootView;

      id = R.id.tv_tips_layer;
      TextView tvTipsLayer = rootView.findViewById(id);
      if (tvTipsLayer == null) {
        break missingId;
      }

      return new ViewDotTipsBinding((LinearLayout) rootView, rootTips, tvTipsLayer);
    }
    // Only tv_tips_layer can be missing, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
