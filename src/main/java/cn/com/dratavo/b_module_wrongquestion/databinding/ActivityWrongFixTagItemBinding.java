/*
 * Binds the activity_wrong_fix_tag_item layout, whose root is itself a TextView. bind therefore
 * does no child lookups and exposes that one view both as getRoot and as tvTag.
 */
package cn.com.dratavo.b_module_wrongquestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_wrongquestion.R;

public final class ActivityWrongFixTagItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTag;

  private ActivityWrongFixTagItemBinding(@NonNull TextView rootView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongFixTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongFixTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wrong_fix_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongFixTagItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a binding with null fields would be built
    // despite the @NonNull markings.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTag and rootView end up as the same object, and a root of any other class throws
    // ClassCastException here.
    TextView tvTag = (TextView) rootView;

    return new ActivityWrongFixTagItemBinding((TextView) rootView, tvTag);
  }
}
