/*
 * Binds the mine screen under a ScrollView root: a battery indicator, an avatar, a background
 * view, a RecyclerView of labels, four row containers and three text views. inflate creates or
 * attaches the tree, and bind resolves all eleven ids in field order. bind throws a
 * NullPointerException on the first missing id, so a returned binding has every field set. The
 * binding only exposes the views; filling them is left to callers.
 */
package cn.com.dratavo.b_module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.BatteryViewLarger;
import cn.com.dratavo.b_module_mine.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMineV2Binding implements ViewBinding {
  /**
   * bind casts the layout's top element to ScrollView, so it must be one; findViewById searches
   * beneath it for the other views.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as BatteryViewLarger from the a_common widget package, so a view with this id but of
   * another class throws ClassCastException when bound.
   */
  @NonNull
  public final BatteryViewLarger batteryViewLarger;

  @NonNull
  public final CircleImageView imgAvatar;

  /**
   * Held as a plain View, so any view class under img_mine_bg is accepted, but only View methods
   * are available without a cast.
   */
  @NonNull
  public final View imgMineBg;

  /**
   * This is a RecyclerView; showing items needs an adapter and a layout manager set by the caller.
   */
  @NonNull
  public final RecyclerView labelView;

  @NonNull
  public final LinearLayout llItem01;

  @NonNull
  public final LinearLayout llItem02;

  @NonNull
  public final LinearLayout llItem03;

  @NonNull
  public final LinearLayout llItemStudy;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final TextView tvWeike;

  private FragmentMineV2Binding(@NonNull ScrollView rootView,
      @NonNull BatteryViewLarger batteryViewLarger, @NonNull CircleImageView imgAvatar,
      @NonNull View imgMineBg, @NonNull RecyclerView labelView, @NonNull LinearLayout llItem01,
      @NonNull LinearLayout llItem02, @NonNull LinearLayout llItem03,
      @NonNull LinearLayout llItemStudy, @NonNull TextView tvSchoolName,
      @NonNull AppCompatTextView tvUserName, @NonNull TextView tvWeike) {
    this.rootView = rootView;
    this.batteryViewLarger = batteryViewLarger;
    this.imgAvatar = imgAvatar;
    this.imgMineBg = imgMineBg;
    this.labelView = labelView;
    this.llItem01 = llItem01;
    this.llItem02 = llItem02;
    this.llItem03 = llItem03;
    this.llItemStudy = llItemStudy;
    this.tvSchoolName = tvSchoolName;
    this.tvUserName = tvUserName;
    this.tvWeike = tvWeike;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly: parent, when given, only shapes the layout params, and
    // the addView below needs it to be non-null.
    View root = inflater.inflate(R.layout.fragment_mine_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineV2Binding bind(@NonNull View rootView) {
    int id;
    // The eleven lookups run in field order. For example, if ll_item_03 is missing, the first six
    // succeed, the seventh breaks out with id equal to R.id.ll_item_03, and the last four are not
    // tried.
    missingId: {
      id = R.id.batteryViewLarger;
      BatteryViewLarger batteryViewLarger = rootView.findViewById(id);
      if (batteryViewLarger == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_mine_bg;
      View imgMineBg = rootView.findViewById(id);
      if (imgMineBg == null) {
        break missingId;
      }

      id = R.id.labelView;
      RecyclerView labelView = rootView.findViewById(id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.ll_item_01;
      LinearLayout llItem01 = rootView.findViewById(id);
      if (llItem01 == null) {
        break missingId;
      }

      id = R.id.ll_item_02;
      LinearLayout llItem02 = rootView.findViewById(id);
      if (llItem02 == null) {
        break missingId;
      }

      id = R.id.ll_item_03;
      LinearLayout llItem03 = rootView.findViewById(id);
      if (llItem03 == null) {
        break missingId;
      }

      id = R.id.ll_item_study;
      LinearLayout llItemStudy = rootView.findViewById(id);
      if (llItemStudy == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = rootView.findViewById(id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_weike;
      TextView tvWeike = rootView.findViewById(id);
      if (tvWeike == null) {
        break missingId;
      }

      // All eleven views were found. The root is cast here and not earlier, so a wrong root type
      // fails only after every child lookup has passed.
      return new FragmentMineV2Binding((ScrollView) rootView, batteryViewLarger, imgAvatar,
          imgMineBg, labelView, llItem01, llItem02, llItem03, llItemStudy, tvSchoolName, tvUserName,
          tvWeike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
