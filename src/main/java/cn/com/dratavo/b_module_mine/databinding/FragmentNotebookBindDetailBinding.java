/*
 * Holds typed references into the fragment_notebook_bind_detail layout: a title bar, a modify
 * text, an editable homework ID field, student name and number key and value texts, and two
 * divider views. inflate creates the tree and passes its top view to bind. bind resolves each
 * child by ID in a fixed order and stops at the first absent one, throwing with that view's
 * resource name. The RelativeLayout root is reachable twice, through getRoot and through the
 * public root field, and both are the same object.
 */
package cn.com.dratavo.b_module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.b_module_mine.R;

public final class FragmentNotebookBindDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnModify;

  @NonNull
  public final EditText etHomeworkIdValue;

  @NonNull
  public final TitleBar includeTop;

  /**
   * Same object as rootView. bind fills it by casting the root view itself, not by an ID lookup,
   * so it can never be the missing view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvHomeworkIdKey;

  @NonNull
  public final TextView tvStuNameKey;

  @NonNull
  public final TextView tvStuNameValue;

  @NonNull
  public final TextView tvStuNumberKey;

  @NonNull
  public final TextView tvStuNumberValue;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  private FragmentNotebookBindDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnModify, @NonNull EditText etHomeworkIdValue,
      @NonNull TitleBar includeTop, @NonNull RelativeLayout root,
      @NonNull TextView tvHomeworkIdKey, @NonNull TextView tvStuNameKey,
      @NonNull TextView tvStuNameValue, @NonNull TextView tvStuNumberKey,
      @NonNull TextView tvStuNumberValue, @NonNull View viewDivider1, @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.btnModify = btnModify;
    this.etHomeworkIdValue = etHomeworkIdValue;
    this.includeTop = includeTop;
    this.root = root;
    this.tvHomeworkIdKey = tvHomeworkIdKey;
    this.tvStuNameKey = tvStuNameKey;
    this.tvStuNameValue = tvStuNameValue;
    this.tvStuNumberKey = tvStuNumberKey;
    this.tvStuNumberValue = tvStuNumberValue;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotebookBindDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotebookBindDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root layout params for that
    // parent without adding it. That keeps the return value the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_notebook_bind_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException, because
      // nothing checks for that pairing.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotebookBindDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below, so the constructor runs only
    // when every lookup inside it passed.
    missingId: {
      id = R.id.btn_modify;
      TextView btnModify = rootView.findViewById(id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.et_homework_id_value;
      EditText etHomeworkIdValue = rootView.findViewById(id);
      if (etHomeworkIdValue == null) {
        break missingId;
      }

      id = R.id.include_top;
      TitleBar includeTop = rootView.findViewById(id);
      if (includeTop == null) {
        break missingId;
      }

      // No ID lookup is made here; the top view itself becomes root. The cast throws
      // ClassCastException if that view is not a RelativeLayout. Leaving id unchanged is harmless,
      // since the next step reassigns it before any further break.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_homework_id_key;
      TextView tvHomeworkIdKey = rootView.findViewById(id);
      if (tvHomeworkIdKey == null) {
        break missingId;
      }

      id = R.id.tv_stu_name_key;
      TextView tvStuNameKey = rootView.findViewById(id);
      if (tvStuNameKey == null) {
        break missingId;
      }

      id = R.id.tv_stu_name_value;
      TextView tvStuNameValue = rootView.findViewById(id);
      if (tvStuNameValue == null) {
        break missingId;
      }

      id = R.id.tv_stu_number_key;
      TextView tvStuNumberKey = rootView.findViewById(id);
      if (tvStuNumberKey == null) {
        break missingId;
      }

      id = R.id.tv_stu_number_value;
      TextView tvStuNumberValue = rootView.findViewById(id);
      if (tvStuNumberValue == null) {
        break missingId;
      }

      id = R.id.view_divider1;
      // Dividers are bound as plain View, so a view of any class with these IDs satisfies the
      // lookup.
      View viewDivider1 = rootView.findViewById(id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.view_divider2;
      View viewDivider2 = rootView.findViewById(id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // The root view is cast to RelativeLayout a second time here, yielding the same instance
      // already held in root. The rootView and root fields therefore end up equal.
      return new FragmentNotebookBindDetailBinding((RelativeLayout) rootView, btnModify,
          etHomeworkIdValue, includeTop, root, tvHomeworkIdKey, tvStuNameKey, tvStuNameValue,
          tvStuNumberKey, tvStuNumberValue, viewDivider1, viewDivider2);
    }
    // The ID left in id at the break is the one that failed. For example, if only view_divider2 is
    // missing, every earlier lookup passes and id names view_divider2 in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
