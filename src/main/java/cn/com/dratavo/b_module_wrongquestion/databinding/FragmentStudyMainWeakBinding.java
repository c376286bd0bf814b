/*
 * Binds the views of the fragment_study_main_weak layout to typed fields, so callers can reach
 * them without repeated lookups. Both inflate overloads end in bind. bind resolves each required
 * child by id in a fixed order and builds an instance only when all five are found; otherwise it
 * throws, naming the first absent id. The root is cast to LinearLayout, and getRoot returns that
 * same view.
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

public final class FragmentStudyMainWeakBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyLL;

  @NonNull
  public final LinearLayout llTopicList;

  @NonNull
  public final TextView tvMoreWeak;

  @NonNull
  public final TextView tvWeakLabel;

  @NonNull
  public final TextView tvWeakTips;

  private FragmentStudyMainWeakBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyLL,
      @NonNull LinearLayout llTopicList, @NonNull TextView tvMoreWeak,
      @NonNull TextView tvWeakLabel, @NonNull TextView tvWeakTips) {
    this.rootView = rootView;
    this.emptyLL = emptyLL;
    this.llTopicList = llTopicList;
    this.tvMoreWeak = tvMoreWeak;
    this.tvWeakLabel = tvWeakLabel;
    this.tvWeakTips = tvWeakTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyMainWeakBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no container layout params are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyMainWeakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so bind always receives the layout root itself. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_study_main_weak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyMainWeakBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.emptyLL;
      ImageView emptyLL = rootView.findViewById(id);
      if (emptyLL == null) {
        break missingId;
      }

      id = R.id.ll_topic_list;
      LinearLayout llTopicList = rootView.findViewById(id);
      if (llTopicList == null) {
        break missingId;
      }

      id = R.id.tv_more_weak;
      TextView tvMoreWeak = rootView.findViewById(id);
      if (tvMoreWeak == null) {
        break missingId;
      }

      id = R.id.tv_weak_label;
      TextView tvWeakLabel = rootView.findViewById(id);
      if (tvWeakLabel == null) {
        break missingId;
      }

      id = R.id.tv_weak_tips;
      TextView tvWeakTips = rootView.findViewById(id);
      if (tvWeakTips == null) {
        break missingId;
      }

      return new FragmentStudyMainWeakBinding((LinearLayout) rootView, emptyLL, llTopicList,
          tvMoreWeak, tvWeakLabel, tvWeakTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
