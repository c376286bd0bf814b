/*
 * Binds the activity_weak_topic_list_top layout: two containers, four mastery labels and a
 * topic-count label under a ConstraintLayout root. inflate builds the tree and passes its root to
 * bind, which resolves the seven children in order and builds the instance from them. The first
 * absent child stops binding with a NullPointerException that names its id. A child of the wrong
 * class stops it with ClassCastException. Fields are final, so the binding cannot be pointed at
 * another tree.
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

import cn.com.dratavo.b_module_wrongquestion.R;

public final class ActivityWeakTopicListTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTopicTips;

  /**
   * The four mastery labels are separate fields rather than an array, so code that treats them as
   * a series must list all four by name.
   */
  @NonNull
  public final TextView tvMastery1;

  @NonNull
  public final TextView tvMastery2;

  @NonNull
  public final TextView tvMastery3;

  @NonNull
  public final TextView tvMastery4;

  @NonNull
  public final TextView tvTopicNum;

  private ActivityWeakTopicListTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTab, @NonNull LinearLayout llTopicTips,
      @NonNull TextView tvMastery1, @NonNull TextView tvMastery2, @NonNull TextView tvMastery3,
      @NonNull TextView tvMastery4, @NonNull TextView tvTopicNum) {
    this.rootView = rootView;
    this.llTab = llTab;
    this.llTopicTips = llTopicTips;
    this.tvMastery1 = tvMastery1;
    this.tvMastery2 = tvMastery2;
    this.tvMastery3 = tvMastery3;
    this.tvMastery4 = tvMastery4;
    this.tvTopicNum = tvTopicNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeakTopicListTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeakTopicListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params during inflation; whether the root is added is
    // decided next.
    View root = inflater.inflate(R.layout.activity_weak_topic_list_top, parent, false);
    // A true flag requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeakTopicListTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be reported.
    int id;
    // Lookups follow the order ll_tab, ll_topic_tips, tv_mastery_1 through tv_mastery_4, then
    // tv_topic_num; e.g. with tv_mastery_3 absent, the break leaves id at R.id.tv_mastery_3 and
    // tv_topic_num is never searched.
    missingId: {
      id = R.id.ll_tab;
      LinearLayout llTab = (LinearLayout) rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_topic_tips;
      LinearLayout llTopicTips = (LinearLayout) rootView.findViewById(id);
      if (llTopicTips == null) {
        break missingId;
      }

      id = R.id.tv_mastery_1;
      TextView tvMastery1 = (TextView) rootView.findViewById(id);
      if (tvMastery1 == null) {
        break missingId;
      }

      id = R.id.tv_mastery_2;
      TextView tvMastery2 = (TextView) rootView.findViewById(id);
      if (tvMastery2 == null) {
        break missingId;
      }

      id = R.id.tv_mastery_3;
      TextView tvMastery3 = (TextView) rootView.findViewById(id);
      if (tvMastery3 == null) {
        break missingId;
      }

      id = R.id.tv_mastery_4;
      TextView tvMastery4 = (TextView) rootView.findViewById(id);
      if (tvMastery4 == null) {
        break missingId;
      }

      id = R.id.tv_topic_num;
      TextView tvTopicNum = (TextView) rootView.findViewById(id);
      if (tvTopicNum == null) {
        break missingId;
      }

      // Runs only when all seven children were found; the root must also be a ConstraintLayout or
      // the cast throws.
      return new ActivityWeakTopicListTopBinding((ConstraintLayout) rootView, llTab, llTopicTips,
          tvMastery1, tvMastery2, tvMastery3, tvMastery4, tvTopicNum);
    }
    // Maps the failing id to its resource name so the message shows, for example,
    // ":id/tv_mastery_3" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
