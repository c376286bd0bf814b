/*
 * Binds the nine child views of the item_homework_list layout to final fields: one ImageView and
 * eight TextViews under a LinearLayout root. Both inflate overloads build the view tree and pass
 * its root to bind. bind resolves each ID in a fixed order and either builds the holder through
 * the private constructor or throws, naming the first ID it could not find. The fields are
 * assigned once and never changed, so an instance stays tied to the single view tree it was bound
 * to.
 */
package cn.com.dratavo.b_module_statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_statistics.R;

public final class ItemHomeworkListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCommitValue;

  @NonNull
  public final TextView tvHomeworkName;

  @NonNull
  public final TextView tvLayer;

  @NonNull
  public final TextView tvProficiency;

  @NonNull
  public final TextView tvProficiencyValue;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument reaches
   * here as null.
   */
  private ItemHomeworkListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTop,
      @NonNull TextView tvCommit, @NonNull TextView tvCommitValue,
      @NonNull TextView tvHomeworkName, @NonNull TextView tvLayer, @NonNull TextView tvProficiency,
      @NonNull TextView tvProficiencyValue, @NonNull TextView tvState, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.tvCommit = tvCommit;
    this.tvCommitValue = tvCommitValue;
    this.tvHomeworkName = tvHomeworkName;
    this.tvLayer = tvLayer;
    this.tvProficiency = tvProficiency;
    this.tvProficiencyValue = tvProficiencyValue;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeworkListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root without parent layout params and
    // unattached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets it supply layout params but still
    // returns the inflated root rather than the parent, which is what bind needs; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.item_homework_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_commit_value;
      TextView tvCommitValue = rootView.findViewById(id);
      if (tvCommitValue == null) {
        break missingId;
      }

      id = R.id.tv_homework_name;
      TextView tvHomeworkName = rootView.findViewById(id);
      if (tvHomeworkName == null) {
        break missingId;
      }

      id = R.id.tv_layer;
      TextView tvLayer = rootView.findViewById(id);
      if (tvLayer == null) {
        break missingId;
      }

      id = R.id.tv_proficiency;
      TextView tvProficiency = rootView.findViewById(id);
      if (tvProficiency == null) {
        break missingId;
      }

      id = R.id.tv_proficiency_value;
      TextView tvProficiencyValue = rootView.findViewById(id);
      if (tvProficiencyValue == null) {
        break missingId;
      }

      // The resource is named tv_State with a capital S, so the layout must declare exactly that
      // ID.
      id = R.id.tv_State;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; a root of any other type fails this cast with
      // ClassCastException even if all nine children were found.
      return new ItemHomeworkListBinding((LinearLayout) rootView, ivTop, tvCommit, tvCommitValue,
          tvHomeworkName, tvLayer, tvProficiency, tvProficiencyValue, tvState, tvTime);
    }
    // id still holds the ID whose lookup returned null. If iv_top is found but tv_commit is not,
    // the break leaves id at R.id.tv_commit, and the message names that resource in the form
    // package:id/tv_commit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
