/*
 * Binds the fragment_help_feedback_tag_item layout, whose root is itself the only view, a
 * TextView. bind does no ID lookup: it casts the given view and stores it both as the root and as
 * tvTag, so the two fields always refer to the same object.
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

import java.util.Objects;

public final class FragmentHelpFeedbackTagItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, so a change made through either reference affects the one TextView.
   */
  @NonNull
  public final TextView tvTag;

  private FragmentHelpFeedbackTagItemBinding(@NonNull TextView rootView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpFeedbackTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpFeedbackTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_help_feedback_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpFeedbackTagItemBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, a null root is rejected explicitly, with the message rootView.
    Objects.requireNonNull(rootView, "rootView");
    // A root that is not a TextView throws ClassCastException here.
    TextView tvTag = (TextView) rootView;
    return new FragmentHelpFeedbackTagItemBinding((TextView) rootView, tvTag);
  }
}
