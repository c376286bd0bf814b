/*
 * Binds the activity_study_train_log_tab layout: a TitleBar, a tab container, a MagicIndicator, a
 * lesson label and a ViewPager, all typed fields under a ConstraintLayout root. inflate turns the
 * layout into a tree and hands its root to bind. bind looks up the five children in a fixed order,
 * include_top, ll_tab, magic_indicator, tv_lesson and viewpager, and stops at the first one
 * absent. So when several are missing, the NullPointerException names only the earliest in that
 * order.
 */
package cn.com.dratavo.b_module_wrongquestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.b_module_wrongquestion.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityStudyTrainLogTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TitleBar, so the view under include_top must be a TitleBar, or the cast in bind
   * throws ClassCastException rather than the missing-id exception.
   */
  @NonNull
  public final TitleBar includeTop;

  @NonNull
  public final ConstraintLayout llTab;

  /**
   * Typed as MagicIndicator, so bind fails with ClassCastException if the view under
   * magic_indicator has another type.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvLesson;

  @NonNull
  public final ViewPager viewpager;

  private ActivityStudyTrainLogTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar includeTop, @NonNull ConstraintLayout llTab,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvLesson,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.includeTop = includeTop;
    this.llTab = llTab;
    this.magicIndicator = magicIndicator;
    this.tvLesson = tvLesson;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyTrainLogTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyTrainLogTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params and attaching stays
    // with the check below.
    View root = inflater.inflate(R.layout.activity_study_train_log_tab, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyTrainLogTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be reported.
    int id;
    // Leaving this block by break means a lookup failed, and id then holds that failing id, since
    // it is reassigned before each search.
    missingId: {
      id = R.id.include_top;
      TitleBar includeTop = (TitleBar) rootView.findViewById(id);
      if (includeTop == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      ConstraintLayout llTab = (ConstraintLayout) rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_lesson;
      TextView tvLesson = (TextView) rootView.findViewById(id);
      if (tvLesson == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all five children were found; the root must also be a ConstraintLayout
      // or the cast throws.
      return new ActivityStudyTrainLogTabBinding((ConstraintLayout) rootView, includeTop, llTab,
          magicIndicator, tvLesson, viewpager);
    }
    // Turns the numeric id into its resource name for the message, e.g. a missing viewpager is
    // reported as ":id/viewpager" after its package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
