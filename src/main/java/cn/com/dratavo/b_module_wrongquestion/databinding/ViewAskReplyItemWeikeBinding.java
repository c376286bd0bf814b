/*
 * Gives typed access to the single TextView of the view_ask_reply_item_weike layout beside its
 * LinearLayout root; inflation passes the root to bind, which finds tvAboutWeike by id before
 * building the binding.
 */
package cn.com.dratavo.b_module_wrongquestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_wrongquestion.R;

public final class ViewAskReplyItemWeikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAboutWeike;

  private ViewAskReplyItemWeikeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAboutWeike) {
    this.rootView = rootView;
    this.tvAboutWeike = tvAboutWeike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAskReplyItemWeikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAskReplyItemWeikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching with a null parent fails at addView with a NullPointerException, since nothing
    // checks parent first.
    View root = inflater.inflate(R.layout.view_ask_reply_item_weike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAskReplyItemWeikeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With just one lookup, the only id that can reach the exception below is tv_about_weike; a
    // root that is not a LinearLayout instead fails at the cast with ClassCastException.
    missingId: {
      id = R.id.tv_about_weike;
      TextView tvAboutWeike = rootView.findViewById(id);
      if (tvAboutWeike == null) {
        break missingId;
      }

      return new ViewAskReplyItemWeikeBinding((LinearLayout) rootView, tvAboutWeike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
