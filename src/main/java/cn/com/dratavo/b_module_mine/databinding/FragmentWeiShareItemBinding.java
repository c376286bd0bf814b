/*
 * Binds layout fragment_wei_share_item, whose root is a single TextView, exposing that same view
 * both as the root and as btnSelectClass.
 */
package cn.com.dratavo.b_module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_mine.R;

public final class FragmentWeiShareItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView btnSelectClass;

  private FragmentWeiShareItemBinding(@NonNull TextView rootView,
      @NonNull TextView btnSelectClass) {
    this.rootView = rootView;
    this.btnSelectClass = btnSelectClass;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeiShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeiShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent; attach stays false in the inflater so the
    // TextView root itself reaches bind.
    View root = inflater.inflate(R.layout.fragment_wei_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeiShareItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this explicit test gives a null root a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup: the root itself is bound as btnSelectClass, so the only other failure is
    // ClassCastException when the root is not a TextView.
    TextView btnSelectClass = (TextView) rootView;

    return new FragmentWeiShareItemBinding((TextView) rootView, btnSelectClass);
  }
}
