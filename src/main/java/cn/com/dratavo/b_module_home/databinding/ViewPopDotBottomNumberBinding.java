/*
 * Binds the score-entry layout: a score EditText, a divider, its container, a NumberKeyboardView
 * from the common module, and confirm and finish text views. Either inflate overload inflates the
 * layout and calls bind, which looks up the six children in a fixed order, stops at the first
 * absent one and throws with its resource name; otherwise it returns a binding whose fields are
 * all non-null. Callers reach the keyboard and the score field through this object rather than by
 * searching the tree.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.keyboard.NumberKeyboardView;
import cn.com.dratavo.b_module_home.R;

public final class ViewPopDotBottomNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etScore;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout llScore;

  @NonNull
  public final NumberKeyboardView safeKeyboardView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFinish;

  /**
   * Private; bind is the only caller, and only after each lookup succeeded.
   */
  private ViewPopDotBottomNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etScore, @NonNull View line, @NonNull ConstraintLayout llScore,
      @NonNull NumberKeyboardView safeKeyboardView, @NonNull TextView tvConfirm,
      @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.etScore = etScore;
    this.line = line;
    this.llScore = llScore;
    this.safeKeyboardView = safeKeyboardView;
    this.tvConfirm = tvConfirm;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopDotBottomNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopDotBottomNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind runs on the same root whether or not it is then added to parent.
    View root = inflater.inflate(R.layout.view_pop_dot_bottom_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopDotBottomNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_score;
      EditText etScore = rootView.findViewById(id);
      if (etScore == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_score;
      ConstraintLayout llScore = rootView.findViewById(id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.safeKeyboardView;
      // findViewById is generic, so a view with this id that is not a NumberKeyboardView fails on
      // the assignment with ClassCastException instead of a missing-view error.
      NumberKeyboardView safeKeyboardView = rootView.findViewById(id);
      if (safeKeyboardView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      return new ViewPopDotBottomNumberBinding((ConstraintLayout) rootView, etScore, line, llScore,
          safeKeyboardView, tvConfirm, tvFinish);
    }
    // Reached only through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
