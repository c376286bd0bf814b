/*
 * Binds the activity_wrong_filter_more layout to typed fields: a StarRatingBar, four FilterView
 * instances, a TitleBar, a ScrollView and three text views. inflate reads the layout and hands the
 * root to bind. bind resolves ten ids in a fixed order and stops at the first absent one, throwing
 * with its resource name; otherwise it builds the binding with the root cast to ConstraintLayout.
 * The fields are final, so one binding keeps the view references found at bind time.
 */
package cn.com.dratavo.b_module_wrongquestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.FilterView;
import cn.com.dratavo.a_common.app.widget.StarRatingBar;
import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.b_module_wrongquestion.R;

/**
 * Instances are constructed only by bind, through the private constructor.
 */
public final class ActivityWrongFilterMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StarRatingBar filterRationBar;

  @NonNull
  public final FilterView filterView4WrongCause;

  @NonNull
  public final FilterView filterView4WrongSource;

  @NonNull
  public final FilterView filterView4WrongStatus;

  @NonNull
  public final FilterView filterView4WrongTime;

  @NonNull
  public final TitleBar includeTop;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor stores the resolved views as given, so the non-null fields depend on bind
   * having checked each lookup.
   */
  private ActivityWrongFilterMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull StarRatingBar filterRationBar, @NonNull FilterView filterView4WrongCause,
      @NonNull FilterView filterView4WrongSource, @NonNull FilterView filterView4WrongStatus,
      @NonNull FilterView filterView4WrongTime, @NonNull TitleBar includeTop,
      @NonNull ScrollView scrollView, @NonNull TextView tvConfirm, @NonNull TextView tvReset,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.filterRationBar = filterRationBar;
    this.filterView4WrongCause = filterView4WrongCause;
    this.filterView4WrongSource = filterView4WrongSource;
    this.filterView4WrongStatus = filterView4WrongStatus;
    this.filterView4WrongTime = filterView4WrongTime;
    this.includeTop = includeTop;
    this.scrollView = scrollView;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongFilterMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the root's layout parameters from the XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongFilterMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, and the optional manual attach
    // below then adds it to a non-null parent.
    View root = inflater.inflate(R.layout.activity_wrong_filter_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongFilterMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // After a break, id names the lookup that failed; the success path returns from inside the
    // block and never reaches the throw.
    missingId: {
      id = R.id.filterRationBar;
      // The found view is cast to StarRatingBar on assignment, so another view class with this id
      // throws ClassCastException rather than taking the break.
      StarRatingBar filterRationBar = rootView.findViewById(id);
      if (filterRationBar == null) {
        break missingId;
      }

      id = R.id.filterView4WrongCause;
      FilterView filterView4WrongCause = rootView.findViewById(id);
      if (filterView4WrongCause == null) {
        break missingId;
      }

      id = R.id.filterView4WrongSource;
      FilterView filterView4WrongSource = rootView.findViewById(id);
      if (filterView4WrongSource == null) {
        break missingId;
      }

      id = R.id.filterView4WrongStatus;
      FilterView filterView4WrongStatus = rootView.findViewById(id);
      if (filterView4WrongStatus == null) {
        break missingId;
      }

      id = R.id.filterView4WrongTime;
      FilterView filterView4WrongTime = rootView.findViewById(id);
      if (filterView4WrongTime == null) {
        break missingId;
      }

      // The view carrying include_top must itself be a TitleBar, and a container wrapping one
      // fails the cast.
      id = R.id.include_top;
      TitleBar includeTop = rootView.findViewById(id);
      if (includeTop == null) {
        break missingId;
      }

      // Lookups search the whole tree, so views placed inside this ScrollView still resolve from
      // rootView.
      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityWrongFilterMoreBinding((ConstraintLayout) rootView, filterRationBar,
          filterView4WrongCause, filterView4WrongSource, filterView4WrongStatus,
          filterView4WrongTime, includeTop, scrollView, tvConfirm, tvReset, tvTitle);
    }
    // With tv_reset absent, the lookups stop after tv_confirm, tv_title is never searched, and the
    // message ends in id/tv_reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
