/*
 * Binds the activity_wei_record layout by looking up sixteen child views under a ConstraintLayout
 * root and holding them in final public fields for the screen's code. inflate creates the tree
 * from the layout and passes it to bind, and bind can also be called on a tree that already
 * exists. Lookups run in a fixed order. bind either returns a binding with every field set or
 * throws a NullPointerException naming the first id it could not find.
 */
package cn.com.dratavo.b_module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.MiniEmptyView;
import cn.com.dratavo.b_module_mine.R;
import cn.com.dratavo.b_module_mine.ui.wei.widget.WeiScrollView;

public final class ActivityWeiRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MiniEmptyView emptyView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final ConstraintLayout llAction;

  /**
   * Held as a plain View, so any view class under ll_power is accepted, unlike the typed fields,
   * whose lookups cast at assignment.
   */
  @NonNull
  public final View llPower;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final LinearLayout llStartCenter;

  @NonNull
  public final LinearLayout llStop;

  @NonNull
  public final WeiScrollView scrollView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvActionReset;

  @NonNull
  public final TextView tvActionStart;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private ActivityWeiRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MiniEmptyView emptyView, @NonNull ImageView ivLeft, @NonNull ImageView ivStart,
      @NonNull ImageView ivStop, @NonNull ConstraintLayout llAction, @NonNull View llPower,
      @NonNull LinearLayout llStart, @NonNull LinearLayout llStartCenter,
      @NonNull LinearLayout llStop, @NonNull WeiScrollView scrollView, @NonNull TextView tvAction,
      @NonNull TextView tvActionReset, @NonNull TextView tvActionStart, @NonNull TextView tvPower,
      @NonNull TextView tvStart, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivLeft = ivLeft;
    this.ivStart = ivStart;
    this.ivStop = ivStop;
    this.llAction = llAction;
    this.llPower = llPower;
    this.llStart = llStart;
    this.llStartCenter = llStartCenter;
    this.llStop = llStop;
    this.scrollView = scrollView;
    this.tvAction = tvAction;
    this.tvActionReset = tvActionReset;
    this.tvActionStart = tvActionStart;
    this.tvPower = tvPower;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeiRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeiRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params. The root is attached below by hand when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wei_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeiRecordBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.emptyView;
      // findViewById is generic, so the cast to MiniEmptyView happens at this assignment. A view
      // of another class under emptyView throws ClassCastException rather than reaching the null
      // check.
      MiniEmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = rootView.findViewById(id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.iv_stop;
      ImageView ivStop = rootView.findViewById(id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.ll_action;
      ConstraintLayout llAction = rootView.findViewById(id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_power;
      View llPower = rootView.findViewById(id);
      if (llPower == null) {
        break missingId;
      }

      id = R.id.ll_start;
      LinearLayout llStart = rootView.findViewById(id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.ll_start_center;
      LinearLayout llStartCenter = rootView.findViewById(id);
      if (llStartCenter == null) {
        break missingId;
      }

      id = R.id.ll_stop;
      LinearLayout llStop = rootView.findViewById(id);
      if (llStop == null) {
        break missingId;
      }

      id = R.id.scrollView;
      WeiScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_action_reset;
      TextView tvActionReset = rootView.findViewById(id);
      if (tvActionReset == null) {
        break missingId;
      }

      id = R.id.tv_action_start;
      TextView tvActionStart = rootView.findViewById(id);
      if (tvActionStart == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = rootView.findViewById(id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view, so every field of the new binding is
      // non-null.
      return new ActivityWeiRecordBinding((ConstraintLayout) rootView, emptyView, ivLeft, ivStart,
          ivStop, llAction, llPower, llStart, llStartCenter, llStop, scrollView, tvAction,
          tvActionReset, tvActionStart, tvPower, tvStart, tvTime);
    }
    // Worked case: if iv_stop and tv_time are both absent, the block is left at iv_stop because it
    // is checked first. The message is then "Missing required view with ID: " followed by the
    // package:id/iv_stop form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
