/*
 * Holds the views of the activity_ask_list_item layout, a LinearLayout root with one AskItemView
 * child found by id. Both inflate methods lead into bind, which fails fast when the child is
 * absent, so a built binding never carries a null view.
 */
package cn.com.dratavo.b_module_wrongquestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_wrongquestion.R;
import cn.com.dratavo.b_module_wrongquestion.ui.ask.view.AskItemView;

public final class ActivityAskListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AskItemView askItemView;

  private ActivityAskListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AskItemView askItemView) {
    this.rootView = rootView;
    this.askItemView = askItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ask_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAskListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, on the break below, it still names the view that was
      // not found and the error message can report it.
      id = R.id.askItemView;
      AskItemView askItemView = rootView.findViewById(id);
      if (askItemView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ActivityAskListItemBinding((LinearLayout) rootView, askItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
