/*
 * Binds the activity_study_train_after layout: a ConstraintLayout root with nine children found by
 * id, including a TitleBar imported from the a_common package and a ViewPager2. inflate builds the
 * tree and hands it to bind. bind looks the children up in a fixed order and constructs the
 * binding only when all are present. Every field is final and set once, so a binding remains tied
 * to one inflated tree, and inflating again yields a new binding.
 */
package cn.com.dratavo.b_module_wrongquestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.b_module_wrongquestion.R;

public final class ActivityStudyTrainAfterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TitleBar, so the view carrying include_top must itself be a TitleBar; a different
   * class would fail the typed lookup with ClassCastException.
   */
  @NonNull
  public final TitleBar includeTop;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final LinearLayout llTrainReport;

  @NonNull
  public final TextView tvAsk;

  @NonNull
  public final TextView tvTrainAgain;

  @NonNull
  public final TextView tvTrainReport;

  @NonNull
  public final TextView tvTrainStop;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private constructor fed only by bind, in the order the lookups run.
   */
  private ActivityStudyTrainAfterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar includeTop, @NonNull ConstraintLayout llBottom,
      @NonNull ConstraintLayout llContent, @NonNull LinearLayout llTrainReport,
      @NonNull TextView tvAsk, @NonNull TextView tvTrainAgain, @NonNull TextView tvTrainReport,
      @NonNull TextView tvTrainStop, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.includeTop = includeTop;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.llTrainReport = llTrainReport;
    this.tvAsk = tvAsk;
    this.tvTrainAgain = tvTrainAgain;
    this.tvTrainReport = tvTrainReport;
    this.tvTrainStop = tvTrainStop;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyTrainAfterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyTrainAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here; addView below does the attaching, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_study_train_after, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyTrainAfterBinding bind(@NonNull View rootView) {
    int id;
    // Each check records its id before the lookup, so the break leaves id naming the missing view;
    // for example, a layout without tv_train_stop stops at that check and viewPager2 is never
    // looked up.
    missingId: {
      id = R.id.include_top;
      TitleBar includeTop = rootView.findViewById(id);
      if (includeTop == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      ConstraintLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ConstraintLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_train_report;
      LinearLayout llTrainReport = rootView.findViewById(id);
      if (llTrainReport == null) {
        break missingId;
      }

      id = R.id.tv_ask;
      TextView tvAsk = rootView.findViewById(id);
      if (tvAsk == null) {
        break missingId;
      }

      id = R.id.tv_train_again;
      TextView tvTrainAgain = rootView.findViewById(id);
      if (tvTrainAgain == null) {
        break missingId;
      }

      id = R.id.tv_train_report;
      TextView tvTrainReport = rootView.findViewById(id);
      if (tvTrainReport == null) {
        break missingId;
      }

      id = R.id.tv_train_stop;
      TextView tvTrainStop = rootView.findViewById(id);
      if (tvTrainStop == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root cast assumes a ConstraintLayout.
      return new ActivityStudyTrainAfterBinding((ConstraintLayout) rootView, includeTop, llBottom,
          llContent, llTrainReport, tvAsk, tvTrainAgain, tvTrainReport, tvTrainStop, viewPager2);
    }
    // Reports the first missing view by resource name through a NullPointerException instead of
    // returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
