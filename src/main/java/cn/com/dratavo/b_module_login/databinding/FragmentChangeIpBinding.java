/*
 * Gives typed access to the fragment_change_ip layout: a search EditText, a RecyclerView and a
 * confirm TextView under a ConstraintLayout root. bind finds the views once, checking them in the
 * order et_search, rv_homework, tv_confirm, and keeps them in final fields for the binding's
 * lifetime.
 */
package cn.com.dratavo.b_module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_login.R;

public final class FragmentChangeIpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvHomework;

  @NonNull
  public final TextView tvConfirm;

  private FragmentChangeIpBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull RecyclerView rvHomework, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvHomework = rvHomework;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeIpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is decided by attachToParent alone, because the inflater never attaches; the
    // returned binding's root is therefore the inflated layout, not parent.
    View root = inflater.inflate(R.layout.fragment_change_ip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeIpBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path below, instead
    // of repeating the throw for each view.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = (EditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv_homework;
      RecyclerView rvHomework = (RecyclerView) rootView.findViewById(id);
      if (rvHomework == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // All three views were found; the root cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentChangeIpBinding((ConstraintLayout) rootView, etSearch, rvHomework,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
