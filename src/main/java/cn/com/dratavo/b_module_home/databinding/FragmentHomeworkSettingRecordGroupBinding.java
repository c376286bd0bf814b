/*
 * Binds the fragment_homework_setting_record_group layout: a plain View, a ConstraintLayout, a
 * LinearLayout and two TextViews. bind checks five ids one after another against the given root
 * and constructs the object only once all are found. The inflate overloads create the root and
 * defer to bind.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_home.R;

public final class FragmentHomeworkSettingRecordGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ivLayer;

  @NonNull
  public final ConstraintLayout llLayer;

  @NonNull
  public final LinearLayout llRecordItem;

  @NonNull
  public final TextView tvLayer;

  @NonNull
  public final TextView tvTips4Layer;

  private FragmentHomeworkSettingRecordGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ivLayer, @NonNull ConstraintLayout llLayer,
      @NonNull LinearLayout llRecordItem, @NonNull TextView tvLayer,
      @NonNull TextView tvTips4Layer) {
    this.rootView = rootView;
    this.ivLayer = ivLayer;
    this.llLayer = llLayer;
    this.llRecordItem = llRecordItem;
    this.tvLayer = tvLayer;
    this.tvTips4Layer = tvTips4Layer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeworkSettingRecordGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkSettingRecordGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent's LayoutParams type be generated for the root
    // without adding it; addView follows only when asked.
    View root = inflater.inflate(R.layout.fragment_homework_setting_record_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkSettingRecordGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_layer;
      // Declared as View, this lookup accepts any view type under iv_layer, so only a missing id
      // can end the search here.
      View ivLayer = rootView.findViewById(id);
      if (ivLayer == null) {
        break missingId;
      }

      id = R.id.ll_layer;
      ConstraintLayout llLayer = rootView.findViewById(id);
      if (llLayer == null) {
        break missingId;
      }

      id = R.id.ll_record_item;
      LinearLayout llRecordItem = rootView.findViewById(id);
      if (llRecordItem == null) {
        break missingId;
      }

      id = R.id.tv_layer;
      TextView tvLayer = rootView.findViewById(id);
      if (tvLayer == null) {
        break missingId;
      }

      // This is the last of the five checks. A null here means the four earlier views were found,
      // yet the method still throws.
      id = R.id.tv_tips4Layer;
      TextView tvTips4Layer = rootView.findViewById(id);
      if (tvTips4Layer == null) {
        break missingId;
      }

      // rootView itself is cast, not looked up, so it must be the layout's ConstraintLayout root.
      return new FragmentHomeworkSettingRecordGroupBinding((ConstraintLayout) rootView, ivLayer,
          llLayer, llRecordItem, tvLayer, tvTips4Layer);
    }
    // With tv_tips4Layer missing, id equals R.id.tv_tips4Layer here and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
