/*
 * Binds the views of the activity_wrong_analysis layout to typed public fields so callers can
 * reach them without their own lookups. Either inflate overload reads the layout and passes its
 * root to bind. bind looks up twenty-two child views by id in a fixed order and builds the binding
 * only when every one is found; otherwise it throws with the first missing id. bind casts the root
 * to ConstraintLayout, so the layout's top element has to be one. All fields are final and set
 * once in the private constructor, so a binding keeps the references found at bind time.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.webview.MyWebView;
import cn.com.dratavo.b_module_wrongquestion.R;

/**
 * Instances come only from bind, since the constructor is private, and each public field holds one
 * resolved view.
 */
public final class ActivityWrongAnalysisBinding implements ViewBinding {
  /**
   * This field is exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyQuestionType;

  @NonNull
  public final ImageView emptyTag;

  @NonNull
  public final ImageView emptyTopic;

  @NonNull
  public final ImageView emptyUnitTarget;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final View lineQuestionType;

  @NonNull
  public final ConstraintLayout llFilter;

  @NonNull
  public final ConstraintLayout llQuestionType;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final LinearLayout llTagList;

  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTopic;

  @NonNull
  public final LinearLayout llTopicList;

  @NonNull
  public final LinearLayout llUnitTarget;

  @NonNull
  public final LinearLayout llUnitTargetList;

  @NonNull
  public final TextView tvFilterTime;

  @NonNull
  public final TextView tvFixValue;

  @NonNull
  public final TextView tvQuestionType;

  @NonNull
  public final TextView tvWrongNum;

  @NonNull
  public final MyWebView webView;

  /**
   * The constructor stores the views bind has already resolved without checking them, so the
   * non-null promise of the public fields rests on bind's lookups.
   */
  private ActivityWrongAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyQuestionType, @NonNull ImageView emptyTag,
      @NonNull ImageView emptyTopic, @NonNull ImageView emptyUnitTarget,
      @NonNull View fakeStatusBar, @NonNull ImageView ivReturn, @NonNull View lineQuestionType,
      @NonNull ConstraintLayout llFilter, @NonNull ConstraintLayout llQuestionType,
      @NonNull LinearLayout llTag, @NonNull LinearLayout llTagList,
      @NonNull ConstraintLayout llTitle, @NonNull LinearLayout llTop,
      @NonNull LinearLayout llTopic, @NonNull LinearLayout llTopicList,
      @NonNull LinearLayout llUnitTarget, @NonNull LinearLayout llUnitTargetList,
      @NonNull TextView tvFilterTime, @NonNull TextView tvFixValue,
      @NonNull TextView tvQuestionType, @NonNull TextView tvWrongNum,
      @NonNull MyWebView webView) {
    this.rootView = rootView;
    this.emptyQuestionType = emptyQuestionType;
    this.emptyTag = emptyTag;
    this.emptyTopic = emptyTopic;
    this.emptyUnitTarget = emptyUnitTarget;
    this.fakeStatusBar = fakeStatusBar;
    this.ivReturn = ivReturn;
    this.lineQuestionType = lineQuestionType;
    this.llFilter = llFilter;
    this.llQuestionType = llQuestionType;
    this.llTag = llTag;
    this.llTagList = llTagList;
    this.llTitle = llTitle;
    this.llTop = llTop;
    this.llTopic = llTopic;
    this.llTopicList = llTopicList;
    this.llUnitTarget = llUnitTarget;
    this.llUnitTargetList = llUnitTargetList;
    this.tvFilterTime = tvFilterTime;
    this.tvFixValue = tvFixValue;
    this.tvQuestionType = tvQuestionType;
    this.tvWrongNum = tvWrongNum;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout parameters from the XML are not applied, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of the parent, while a non-null
    // parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_wrong_analysis, parent, false);
    // Attaching by hand keeps root as the value handed to bind, and this branch needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongAnalysisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup sets id before calling findViewById, so after any break id names the view that
    // was missing. When all lookups succeed, the return inside the block skips the throw.
    missingId: {
      id = R.id.empty_question_type;
      // findViewById searches rootView and all its descendants and returns the first match. Its
      // generic result is cast to ImageView here, so a view of another class with this id throws
      // ClassCastException instead of taking the break.
      ImageView emptyQuestionType = rootView.findViewById(id);
      if (emptyQuestionType == null) {
        break missingId;
      }

      id = R.id.empty_tag;
      ImageView emptyTag = rootView.findViewById(id);
      if (emptyTag == null) {
        break missingId;
      }

      id = R.id.empty_topic;
      ImageView emptyTopic = rootView.findViewById(id);
      if (emptyTopic == null) {
        break missingId;
      }

      id = R.id.empty_unit_target;
      ImageView emptyUnitTarget = rootView.findViewById(id);
      if (emptyUnitTarget == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      // This lookup is declared as plain View, so any view class carrying this id is accepted.
      View fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.line_question_type;
      View lineQuestionType = rootView.findViewById(id);
      if (lineQuestionType == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      ConstraintLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_question_type;
      ConstraintLayout llQuestionType = rootView.findViewById(id);
      if (llQuestionType == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.ll_tag_list;
      LinearLayout llTagList = rootView.findViewById(id);
      if (llTagList == null) {
        break missingId;
      }

      id = R.id.ll_title;
      ConstraintLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_topic;
      LinearLayout llTopic = rootView.findViewById(id);
      if (llTopic == null) {
        break missingId;
      }

      id = R.id.ll_topic_list;
      LinearLayout llTopicList = rootView.findViewById(id);
      if (llTopicList == null) {
        break missingId;
      }

      id = R.id.ll_unit_target;
      LinearLayout llUnitTarget = rootView.findViewById(id);
      if (llUnitTarget == null) {
        break missingId;
      }

      id = R.id.ll_unit_target_list;
      LinearLayout llUnitTargetList = rootView.findViewById(id);
      if (llUnitTargetList == null) {
        break missingId;
      }

      id = R.id.tv_filter_time;
      TextView tvFilterTime = rootView.findViewById(id);
      if (tvFilterTime == null) {
        break missingId;
      }

      id = R.id.tv_fix_value;
      TextView tvFixValue = rootView.findViewById(id);
      if (tvFixValue == null) {
        break missingId;
      }

      id = R.id.tv_question_type;
      TextView tvQuestionType = rootView.findViewById(id);
      if (tvQuestionType == null) {
        break missingId;
      }

      id = R.id.tv_wrong_num;
      TextView tvWrongNum = rootView.findViewById(id);
      if (tvWrongNum == null) {
        break missingId;
      }

      id = R.id.webView;
      // This is the last of the twenty-two lookups, and passing it means every required id
      // resolved.
      MyWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even when
      // every child was found.
      return new ActivityWrongAnalysisBinding((ConstraintLayout) rootView, emptyQuestionType,
          emptyTag, emptyTopic, emptyUnitTarget, fakeStatusBar, ivReturn, lineQuestionType, llFilter,
          llQuestionType, llTag, llTagList, llTitle, llTop, llTopic, llTopicList, llUnitTarget,
          llUnitTargetList, tvFilterTime, tvFixValue, tvQuestionType, tvWrongNum, webView);
    }
    // getResourceName gives the package:type/entry form of the id. If only tv_wrong_num were
    // absent, the lookups would stop there, the message would end in id/tv_wrong_num, and webView
    // would never be searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, so several absent views surface one per failed bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
