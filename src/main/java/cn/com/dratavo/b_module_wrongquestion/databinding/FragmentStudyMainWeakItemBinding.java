/*
 * Binds the status image and three text views of the fragment_wrong_item layout to typed fields.
 * inflate builds the view tree from that layout, optionally adds it to a parent, and passes it to
 * bind. bind looks up each child by id in order and returns an instance only when all four exist.
 * A missing child stops the lookups and raises NullPointerException carrying that id's resource
 * name; a root that is not a LinearLayout fails the cast with ClassCastException.
 */
package cn.com.dratavo.b_module_wrongquestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_wrongquestion.R;

public final class FragmentStudyMainWeakItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWeakItemStatus;

  @NonNull
  public final TextView tvWeakItemExercise;

  @NonNull
  public final TextView tvWeakItemStatus;

  @NonNull
  public final TextView tvWeakItemTitle;

  /**
   * Only reachable from bind, after all four lookups succeeded, so no field is ever null.
   */
  private FragmentStudyMainWeakItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWeakItemStatus, @NonNull TextView tvWeakItemExercise,
      @NonNull TextView tvWeakItemStatus, @NonNull TextView tvWeakItemTitle) {
    this.rootView = rootView;
    this.ivWeakItemStatus = ivWeakItemStatus;
    this.tvWeakItemExercise = tvWeakItemExercise;
    this.tvWeakItemStatus = tvWeakItemStatus;
    this.tvWeakItemTitle = tvWeakItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyMainWeakItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyMainWeakItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards, so bind gets the item's own LinearLayout
    // rather than the parent even when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_study_main_weak_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyMainWeakItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_weak_item_status;
      ImageView ivWeakItemStatus = rootView.findViewById(id);
      if (ivWeakItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_weak_item_exercise;
      TextView tvWeakItemExercise = rootView.findViewById(id);
      if (tvWeakItemExercise == null) {
        break missingId;
      }

      id = R.id.tv_weak_item_status;
      TextView tvWeakItemStatus = rootView.findViewById(id);
      if (tvWeakItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_weak_item_title;
      TextView tvWeakItemTitle = rootView.findViewById(id);
      if (tvWeakItemTitle == null) {
        break missingId;
      }

      return new FragmentStudyMainWeakItemBinding((LinearLayout) rootView, ivWeakItemStatus,
          tvWeakItemExercise, tvWeakItemStatus, tvWeakItemTitle);
    }
    // Reached only through a break. For example, if tv_weak_item_status is absent, id still holds
    // R.id.tv_weak_item_status and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
