/*
 * Gives typed access to the fragment_homework_detail_wall_group layout, a ConstraintLayout root
 * with a LinearLayout, a plain View and two TextViews. The inflate overloads produce the tree and
 * call bind. bind checks for the four children in a fixed order and builds the holder only when
 * all are present. space is typed as View, so only base View operations are available on it
 * without a cast.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_home.R;

public final class FragmentHomeworkDetailWallGroupBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvGroupNumber;

  @NonNull
  public final TextView tvGroupValue;

  private FragmentHomeworkDetailWallGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llUser, @NonNull View space, @NonNull TextView tvGroupNumber,
      @NonNull TextView tvGroupValue) {
    this.rootView = rootView;
    this.llUser = llUser;
    this.space = space;
    this.tvGroupNumber = tvGroupNumber;
    this.tvGroupValue = tvGroupValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeworkDetailWallGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkDetailWallGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs the root's layout params only; attaching is a separate step.
    View root = inflater.inflate(R.layout.fragment_homework_detail_wall_group, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkDetailWallGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The search order is ll_user, space, tv_group_number, tv_group_value. id keeps the current
    // one, so if tv_group_number is missing, that name is reported and tv_group_value is not
    // searched.
    missingId: {
      id = R.id.ll_user;
      LinearLayout llUser = rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_group_number;
      TextView tvGroupNumber = rootView.findViewById(id);
      if (tvGroupNumber == null) {
        break missingId;
      }

      id = R.id.tv_group_value;
      TextView tvGroupValue = rootView.findViewById(id);
      if (tvGroupValue == null) {
        break missingId;
      }

      // Reached only when all four children exist; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new FragmentHomeworkDetailWallGroupBinding((ConstraintLayout) rootView, llUser, space,
          tvGroupNumber, tvGroupValue);
    }
    // Maps the missing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
