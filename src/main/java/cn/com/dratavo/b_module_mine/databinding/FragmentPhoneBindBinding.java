/*
 * Binds the fragment_phone_bind layout: a LinearLayout root with a title bar, a phone EditText and
 * a change Button. Either inflate overload hands the new tree to bind. bind requires all three IDs
 * and throws NullPointerException naming the first one missing.
 */
package cn.com.dratavo.b_module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.b_module_mine.R;

public final class FragmentPhoneBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as Button, so the view with ID btn_change must be a Button or a subclass, or the lookup
   * in bind throws ClassCastException.
   */
  @NonNull
  public final Button btnChange;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TitleBar includeTop;

  private FragmentPhoneBindBinding(@NonNull LinearLayout rootView, @NonNull Button btnChange,
      @NonNull EditText etPhone, @NonNull TitleBar includeTop) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.etPhone = etPhone;
    this.includeTop = includeTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root. Attaching to the parent,
    // when requested, is done just below.
    View root = inflater.inflate(R.layout.fragment_phone_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneBindBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order btn_change, et_phone, include_top. With two views missing, only the
    // earlier one is reported.
    missingId: {
      id = R.id.btn_change;
      Button btnChange = rootView.findViewById(id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.include_top;
      TitleBar includeTop = rootView.findViewById(id);
      if (includeTop == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout and throws ClassCastException
      // otherwise.
      return new FragmentPhoneBindBinding((LinearLayout) rootView, btnChange, etPhone, includeTop);
    }
    // getResourceName gives the readable name of the ID that ended the block, which the exception
    // message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
