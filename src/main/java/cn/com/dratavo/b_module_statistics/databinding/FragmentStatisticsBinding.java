/*
 * Wraps the fragment_statistics layout, whose ConstraintLayout root holds a MagicIndicator and a
 * ViewPager2, and exposes both as final fields. bind checks the indicator first and the pager
 * second. A binding is returned only if both are found, and the root passed in is what getRoot
 * returns.
 */
package cn.com.dratavo.b_module_statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.dratavo.b_module_statistics.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 viewPagerStatistics;

  private FragmentStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager2 viewPagerStatistics) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.viewPagerStatistics = viewPagerStatistics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; attachment happens below only when asked,
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager_statistics;
      ViewPager2 viewPagerStatistics = rootView.findViewById(id);
      if (viewPagerStatistics == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root that is not a ConstraintLayout fails in
      // the cast.
      return new FragmentStatisticsBinding((ConstraintLayout) rootView, magicIndicator,
          viewPagerStatistics);
    }
    // getResourceName converts the numeric id of the missing view into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
