/*
 * Gives typed access to the views of the fragment_publish_homework layout through final fields,
 * one per required view id, so callers reach the title bar, three tag flow layouts, the list, the
 * text labels and the containers without their own lookups. Both inflate overloads build the view
 * tree from the layout and hand its root to bind, which can also be called on a tree inflated
 * elsewhere. bind searches for all twenty-nine ids under the root in a fixed order and builds an
 * instance only when every one is found. The first absent id stops it with a NullPointerException
 * that names the id.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.RadiusCardView;
import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.b_module_home.R;

import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * A view binding for the fragment_publish_homework layout file.
 */
public final class FragmentPublishHomeworkBinding implements ViewBinding {
  /**
   * Holds the view that bind was given, cast to ConstraintLayout, so it is the same object getRoot
   * returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself and applies its visibility and elevation to the
   * views it references, so setting its visibility shows or hides all of those views together.
   */
  public final Group group4AiResult;

  public final TagFlowLayout idFlowlayout;

  public final TagFlowLayout idFlowlayout2;

  public final TagFlowLayout idFlowlayoutTime;

  /**
   * Found under the id include_top; the view with that id must be a TitleBar, or bind fails with a
   * ClassCastException.
   */
  public final TitleBar includeTop;

  public final View line;

  public final View lineAssist;

  public final View lineGroup;

  public final RadiusCardView llAction;

  public final ConstraintLayout llGrade;

  public final RelativeLayout llList;

  public final LinearLayout llPublishTime;

  public final ImageView llShade;

  public final ConstraintLayout llTime;

  public final RecyclerView recyclerView;

  public final TextView tvClass;

  public final TextView tvFinishTime;

  public final TextView tvFinishTimeTips;

  public final TextView tvGrade;

  public final TextView tvGroup;

  public final TextView tvHomeworkName;

  public final TextView tvHomeworkNum;

  public final TextView tvPreview;

  public final TextView tvPublishAnswer;

  public final TextView tvPublishHomework;

  public final TextView tvPublishObj;

  public final TextView tvPublishObjEmpty;

  public final TextView tvSelectGrade;

  public final TextView tvTime;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field is ever
   * null; each argument is stored exactly as passed.
   */
  private FragmentPublishHomeworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group group4AiResult, @NonNull TagFlowLayout idFlowlayout,
      @NonNull TagFlowLayout idFlowlayout2, @NonNull TagFlowLayout idFlowlayoutTime,
      @NonNull TitleBar includeTop, @NonNull View line, @NonNull View lineAssist,
      @NonNull View lineGroup, @NonNull RadiusCardView llAction,
      @NonNull ConstraintLayout llGrade, @NonNull RelativeLayout llList,
      @NonNull LinearLayout llPublishTime, @NonNull ImageView llShade,
      @NonNull ConstraintLayout llTime, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvClass, @NonNull TextView tvFinishTime,
      @NonNull TextView tvFinishTimeTips, @NonNull TextView tvGrade, @NonNull TextView tvGroup,
      @NonNull TextView tvHomeworkName, @NonNull TextView tvHomeworkNum,
      @NonNull TextView tvPreview, @NonNull TextView tvPublishAnswer,
      @NonNull TextView tvPublishHomework, @NonNull TextView tvPublishObj,
      @NonNull TextView tvPublishObjEmpty, @NonNull TextView tvSelectGrade,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.group4AiResult = group4AiResult;
    this.idFlowlayout = idFlowlayout;
    this.idFlowlayout2 = idFlowlayout2;
    this.idFlowlayoutTime = idFlowlayoutTime;
    this.includeTop = includeTop;
    this.line = line;
    this.lineAssist = lineAssist;
    this.lineGroup = lineGroup;
    this.llAction = llAction;
    this.llGrade = llGrade;
    this.llList = llList;
    this.llPublishTime = llPublishTime;
    this.llShade = llShade;
    this.llTime = llTime;
    this.recyclerView = recyclerView;
    this.tvClass = tvClass;
    this.tvFinishTime = tvFinishTime;
    this.tvFinishTimeTips = tvFinishTimeTips;
    this.tvGrade = tvGrade;
    this.tvGroup = tvGroup;
    this.tvHomeworkName = tvHomeworkName;
    this.tvHomeworkNum = tvHomeworkNum;
    this.tvPreview = tvPreview;
    this.tvPublishAnswer = tvPublishAnswer;
    this.tvPublishHomework = tvPublishHomework;
    this.tvPublishObj = tvPublishObj;
    this.tvPublishObjEmpty = tvPublishObjEmpty;
    this.tvSelectGrade = tvSelectGrade;
    this.tvTime = tvTime;
  }

  /**
   * Returns the stored field, which is the very view passed to bind and not a copy, so changes
   * made through it show on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublishHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere; the caller must add it to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublishHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here with attachToRoot false lets LayoutInflater build the root's layout
    // params from parent, while attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_publish_homework, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException; the root is added as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Goes through bind, so a layout that lacks any required id fails here at inflation rather
    // than later, when a field is used.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each required id. On success it wraps the views
   * found together with rootView cast to ConstraintLayout, and a root of another type makes that
   * cast throw a ClassCastException. Only the first missing id is reported, even if several are
   * absent.
   */
  @NonNull
  public static FragmentPublishHomeworkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be reported below.
    int id;
    // Control leaves this labeled block only through a break, because its last statement returns;
    // any break therefore lands on the throw below, with id still holding the id that was not
    // found.
    missingId: {
      // Example: if the layout lacks group4AiResult, this first lookup returns null and the break
      // fires with id equal to R.id.group4AiResult, so none of the later ids are searched.
      id = R.id.group4AiResult;
      Group group4AiResult = rootView.findViewById(id);
      if (group4AiResult == null) {
        break missingId;
      }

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

      id = R.id.id_flowlayout_time;
      TagFlowLayout idFlowlayoutTime = rootView.findViewById(id);
      if (idFlowlayoutTime == null) {
        break missingId;
      }

      id = R.id.include_top;
      // findViewById takes its return type from this local variable, so a view of another type
      // under include_top throws a ClassCastException at this assignment instead of returning
      // null.
      TitleBar includeTop = rootView.findViewById(id);
      if (includeTop == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_assist;
      View lineAssist = rootView.findViewById(id);
      if (lineAssist == null) {
        break missingId;
      }

      id = R.id.line_group;
      View lineGroup = rootView.findViewById(id);
      if (lineGroup == null) {
        break missingId;
      }

      id = R.id.ll_action;
      RadiusCardView llAction = rootView.findViewById(id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_grade;
      ConstraintLayout llGrade = rootView.findViewById(id);
      if (llGrade == null) {
        break missingId;
      }

      id = R.id.ll_list;
      RelativeLayout llList = rootView.findViewById(id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.ll_publish_time;
      LinearLayout llPublishTime = rootView.findViewById(id);
      if (llPublishTime == null) {
        break missingId;
      }

      id = R.id.ll_shade;
      ImageView llShade = rootView.findViewById(id);
      if (llShade == null) {
        break missingId;
      }

      id = R.id.ll_time;
      ConstraintLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = rootView.findViewById(id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_finish_time;
      TextView tvFinishTime = rootView.findViewById(id);
      if (tvFinishTime == null) {
        break missingId;
      }

      id = R.id.tv_finish_time_tips;
      TextView tvFinishTimeTips = rootView.findViewById(id);
      if (tvFinishTimeTips == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_homework_name;
      TextView tvHomeworkName = rootView.findViewById(id);
      if (tvHomeworkName == null) {
        break missingId;
      }

      id = R.id.tv_homework_num;
      TextView tvHomeworkNum = rootView.findViewById(id);
      if (tvHomeworkNum == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = rootView.findViewById(id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_publish_answer;
      TextView tvPublishAnswer = rootView.findViewById(id);
      if (tvPublishAnswer == null) {
        break missingId;
      }

      id = R.id.tv_publish_homework;
      TextView tvPublishHomework = rootView.findViewById(id);
      if (tvPublishHomework == null) {
        break missingId;
      }

      id = R.id.tv_publish_obj;
      TextView tvPublishObj = rootView.findViewById(id);
      if (tvPublishObj == null) {
        break missingId;
      }

      id = R.id.tv_publish_obj_empty;
      TextView tvPublishObjEmpty = rootView.findViewById(id);
      if (tvPublishObjEmpty == null) {
        break missingId;
      }

      id = R.id.tv_select_grade;
      TextView tvSelectGrade = rootView.findViewById(id);
      if (tvSelectGrade == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups returned non-null views; the cast assumes the
      // root element of the layout is a ConstraintLayout.
      return new FragmentPublishHomeworkBinding((ConstraintLayout) rootView, group4AiResult,
          idFlowlayout, idFlowlayout2, idFlowlayoutTime, includeTop, line, lineAssist,
          lineGroup, llAction, llGrade, llList, llPublishTime, llShade, llTime, recyclerView,
          tvClass, tvFinishTime, tvFinishTimeTips, tvGrade, tvGroup, tvHomeworkName, tvHomeworkNum,
          tvPreview, tvPublishAnswer, tvPublishHomework, tvPublishObj, tvPublishObjEmpty,
          tvSelectGrade, tvTime);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, for the
    // message; this call itself throws Resources.NotFoundException if the id is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, not as an inflation error, so code that
    // catches only inflation exceptions will not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
