/*
 * Binds nine views of layout fragment_wei_share, including two TagFlowLayout widgets from the
 * flowlayout library and a ScrollView, to typed final fields. Both inflate overloads end in bind.
 * bind finds each id in turn and returns an instance only after all nine are found. If one is
 * missing it throws NullPointerException carrying that view's resource name, and if the layout
 * declares an incompatible class for an id the assignment throws ClassCastException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.b_module_mine.R;

import com.zhy.view.flowlayout.TagFlowLayout;

public final class FragmentWeiShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from id_flowlayout, and idFlowlayout2 from id_flowlayout2. Both have the same class, so
   * each lookup checks only the id and the class; it cannot tell whether the two views were
   * swapped in the layout.
   */
  @NonNull
  public final TagFlowLayout idFlowlayout;

  @NonNull
  public final TagFlowLayout idFlowlayout2;

  @NonNull
  public final TitleBar includeTop;

  @NonNull
  public final LinearLayout llClass;

  /**
   * Bound from ll_content and assigned as a ScrollView; a view there that is not a ScrollView or
   * subclass makes bind throw ClassCastException.
   */
  @NonNull
  public final ScrollView llContent;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final TextView tvAboutQuestion;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvGroup;

  private FragmentWeiShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagFlowLayout idFlowlayout, @NonNull TagFlowLayout idFlowlayout2,
      @NonNull TitleBar includeTop, @NonNull LinearLayout llClass, @NonNull ScrollView llContent,
      @NonNull LinearLayout llGroup, @NonNull TextView tvAboutQuestion, @NonNull TextView tvClass,
      @NonNull TextView tvGroup) {
    this.rootView = rootView;
    this.idFlowlayout = idFlowlayout;
    this.idFlowlayout2 = idFlowlayout2;
    this.includeTop = includeTop;
    this.llClass = llClass;
    this.llContent = llContent;
    this.llGroup = llGroup;
    this.tvAboutQuestion = tvAboutQuestion;
    this.tvClass = tvClass;
    this.tvGroup = tvGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, leaving the root detached without parent-derived layout
   * params.
   */
  @NonNull
  public static FragmentWeiShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the parent is also used for the root's layout
   * params.
   */
  @NonNull
  public static FragmentWeiShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root itself, which bind searches and casts.
    View root = inflater.inflate(R.layout.fragment_wei_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeiShareBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // The order is id_flowlayout, id_flowlayout2, include_top, ll_class, ll_content, ll_group,
    // tv_about_question, tv_class, tv_group. If ll_class is the first absent id, the block exits
    // there and the remaining five are never searched.
    missingId: {
      id = R.id.id_flowlayout;
      TagFlowLayout idFlowlayout = rootView.findViewById(id);
      if (idFlowlayout == null) {
        break missingId;
      }

      id = R.id.id_flowlayout2;
      TagFlowLayout idFlowlayout2 = rootView.findViewById(id);
      if (idFlowlayout2 == null) {
        break missingId;
      }

      id = R.id.include_top;
      TitleBar includeTop = rootView.findViewById(id);
      if (includeTop == null) {
        break missingId;
      }

      id = R.id.ll_class;
      LinearLayout llClass = rootView.findViewById(id);
      if (llClass == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ScrollView llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_group;
      LinearLayout llGroup = rootView.findViewById(id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.tv_about_question;
      TextView tvAboutQuestion = rootView.findViewById(id);
      if (tvAboutQuestion == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = rootView.findViewById(id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a ConstraintLayout.
      return new FragmentWeiShareBinding((ConstraintLayout) rootView, idFlowlayout, idFlowlayout2,
          includeTop, llClass, llContent, llGroup, tvAboutQuestion, tvClass, tvGroup);
    }
    // Reports the first missing view by resource name, of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
