/*
 * Holds typed references into the fragment_knowledge_point_list layout: a search field with a
 * clear icon, a recycler list, and cancel, confirm and reset text views, all under a
 * ConstraintLayout root. Callers either inflate, which creates the tree, attaches it if asked and
 * then binds it, or call bind on a tree they already have. bind checks the ids in a fixed order
 * and fails fast with a NullPointerException naming the first absent one, so a layout missing
 * several ids reports only the earliest.
 */
package cn.com.dratavo.b_module_wrongquestion2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_wrongquestion2.R;

public final class FragmentKnowledgePointListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  private FragmentKnowledgePointListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivClear, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKnowledgePointListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, the form to use when the caller places the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKnowledgePointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflater returns the layout root itself; the optional
    // attach happens on the next lines instead.
    View root = inflater.inflate(R.layout.fragment_knowledge_point_list, parent, false);
    // Requires a non-null parent when true, because parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKnowledgePointListBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      // The id name recyclerView also appears in another layout of this module, but findViewById
      // searches only this root's subtree, so the match is local.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast needs the layout root to be a
      // ConstraintLayout.
      return new FragmentKnowledgePointListBinding((ConstraintLayout) rootView, etSearch, ivClear,
          recyclerView, tvCancel, tvConfirm, tvReset);
    }
    // Only the first failure is reported. If both et_search and tv_reset are missing, the break
    // happens at et_search, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
