/*
 * Binds the first AI report tab, a ScrollView root containing image, progress, layout, text and
 * web views held in 23 public fields, one of which is the root itself exposed again as llReport.
 * The inflate overloads create the root and pass it to bind. bind resolves each view by id in a
 * fixed order, stops at the first one absent and throws with its resource name. A built instance
 * therefore has every field non-null.
 */
package cn.com.dratavo.a_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.R;
import cn.com.dratavo.a_common.app.widget.webview.MyWebView;

public final class ViewAiReportTab1Binding implements ViewBinding {
  /**
   * Same object as llReport; getRoot returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivLogoPower;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final ConstraintLayout llCard;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final ConstraintLayout llContent;

  /**
   * Not found by id: bind assigns the root itself here, so this field and getRoot() refer to one
   * view.
   */
  @NonNull
  public final ScrollView llReport;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCompositionAiComment;

  @NonNull
  public final TextView tvCompositionAiLabel;

  @NonNull
  public final TextView tvCompositionAiLabel2;

  @NonNull
  public final TextView tvCompositionAiSuggestions;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvProgress01;

  @NonNull
  public final TextView tvProgress02;

  @NonNull
  public final TextView tvProgress03;

  @NonNull
  public final TextView tvProgress04;

  @NonNull
  public final TextView tvProgress05;

  @NonNull
  public final TextView tvProgress06;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final AppCompatTextView tvTitlePower;

  /**
   * bind casts the found view to MyWebView, so a view of any other class under this id fails with
   * a ClassCastException.
   */
  @NonNull
  public final MyWebView webViewAiReportChart;

  /**
   * Private, so instances come only from bind, after every reference has been checked non-null.
   */
  private ViewAiReportTab1Binding(@NonNull ScrollView rootView, @NonNull ImageView ivLogoPower,
      @NonNull ImageView ivProgress, @NonNull ConstraintLayout llBottom,
      @NonNull ConstraintLayout llCard, @NonNull LinearLayout llComment,
      @NonNull ConstraintLayout llContent, @NonNull ScrollView llReport,
      @NonNull ProgressBar progressBar, @NonNull TextView tvCompositionAiComment,
      @NonNull TextView tvCompositionAiLabel, @NonNull TextView tvCompositionAiLabel2,
      @NonNull TextView tvCompositionAiSuggestions, @NonNull TextView tvGrade,
      @NonNull TextView tvNumber, @NonNull TextView tvProgress01, @NonNull TextView tvProgress02,
      @NonNull TextView tvProgress03, @NonNull TextView tvProgress04, @NonNull TextView tvProgress05,
      @NonNull TextView tvProgress06, @NonNull TextView tvScore,
      @NonNull AppCompatTextView tvTitlePower, @NonNull MyWebView webViewAiReportChart) {
    this.rootView = rootView;
    this.ivLogoPower = ivLogoPower;
    this.ivProgress = ivProgress;
    this.llBottom = llBottom;
    this.llCard = llCard;
    this.llComment = llComment;
    this.llContent = llContent;
    this.llReport = llReport;
    this.progressBar = progressBar;
    this.tvCompositionAiComment = tvCompositionAiComment;
    this.tvCompositionAiLabel = tvCompositionAiLabel;
    this.tvCompositionAiLabel2 = tvCompositionAiLabel2;
    this.tvCompositionAiSuggestions = tvCompositionAiSuggestions;
    this.tvGrade = tvGrade;
    this.tvNumber = tvNumber;
    this.tvProgress01 = tvProgress01;
    this.tvProgress02 = tvProgress02;
    this.tvProgress03 = tvProgress03;
    this.tvProgress04 = tvProgress04;
    this.tvProgress05 = tvProgress05;
    this.tvProgress06 = tvProgress06;
    this.tvScore = tvScore;
    this.tvTitlePower = tvTitlePower;
    this.webViewAiReportChart = webViewAiReportChart;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiReportTab1Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params and stays detached; the caller adds
    // it wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiReportTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching by hand keeps the return value the
    // ScrollView root, which bind casts.
    View root = inflater.inflate(R.layout.view_ai_report_tab1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiReportTab1Binding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. Every break leaves it on the absent view's id, which the
    // code after this block turns into the error message.
    int id;
    missingId: {
      // Lookups run in field order. With several views absent only the first is reported, starting
      // here, so restoring one may reveal the next.
      id = R.id.iv_logo_power;
      ImageView ivLogoPower = (ImageView) rootView.findViewById(id);
      if (ivLogoPower == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView ivProgress = (ImageView) rootView.findViewById(id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      ConstraintLayout llBottom = (ConstraintLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_card;
      ConstraintLayout llCard = (ConstraintLayout) rootView.findViewById(id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = (LinearLayout) rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ConstraintLayout llContent = (ConstraintLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // No lookup or null check: the report scroll view is the root itself. If the root is another
      // type, this cast fails with a ClassCastException rather than the missing-view
      // NullPointerException.
      ScrollView llReport = (ScrollView) rootView;

      // findViewById searches the whole tree beneath the root, so this and the later views are
      // found whichever container holds them.
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_composition_ai_comment;
      TextView tvCompositionAiComment = (TextView) rootView.findViewById(id);
      if (tvCompositionAiComment == null) {
        break missingId;
      }

      id = R.id.tv_composition_ai_label;
      TextView tvCompositionAiLabel = (TextView) rootView.findViewById(id);
      if (tvCompositionAiLabel == null) {
        break missingId;
      }

      id = R.id.tv_composition_ai_label2;
      TextView tvCompositionAiLabel2 = (TextView) rootView.findViewById(id);
      if (tvCompositionAiLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_composition_ai_suggestions;
      TextView tvCompositionAiSuggestions = (TextView) rootView.findViewById(id);
      if (tvCompositionAiSuggestions == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = (TextView) rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = (TextView) rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      // The six progress text views are checked as separate ids. For instance, if tv_progress_04
      // is absent, id stays R.id.tv_progress_04, and views 01 to 03, already found, are discarded
      // along with the rest.
      id = R.id.tv_progress_01;
      TextView tvProgress01 = (TextView) rootView.findViewById(id);
      if (tvProgress01 == null) {
        break missingId;
      }

      id = R.id.tv_progress_02;
      TextView tvProgress02 = (TextView) rootView.findViewById(id);
      if (tvProgress02 == null) {
        break missingId;
      }

      id = R.id.tv_progress_03;
      TextView tvProgress03 = (TextView) rootView.findViewById(id);
      if (tvProgress03 == null) {
        break missingId;
      }

      id = R.id.tv_progress_04;
      TextView tvProgress04 = (TextView) rootView.findViewById(id);
      if (tvProgress04 == null) {
        break missingId;
      }

      id = R.id.tv_progress_05;
      TextView tvProgress05 = (TextView) rootView.findViewById(id);
      if (tvProgress05 == null) {
        break missingId;
      }

      id = R.id.tv_progress_06;
      TextView tvProgress06 = (TextView) rootView.findViewById(id);
      if (tvProgress06 == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = (TextView) rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_title_power;
      // Cast to AppCompatTextView rather than TextView, so the view under this id must be that
      // class or a subclass.
      AppCompatTextView tvTitlePower = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitlePower == null) {
        break missingId;
      }

      // The chart web view is checked last, so it is reported only when every other view was
      // found.
      id = R.id.webView_ai_report_chart;
      MyWebView webViewAiReportChart = (MyWebView) rootView.findViewById(id);
      if (webViewAiReportChart == null) {
        break missingId;
      }

      // The first argument and llReport are the same ScrollView instance, so getRoot() and the
      // llReport field return one object.
      return new ViewAiReportTab1Binding((ScrollView) rootView, ivLogoPower, ivProgress, llBottom,
          llCard, llComment, llContent, llReport, progressBar, tvCompositionAiComment,
          tvCompositionAiLabel, tvCompositionAiLabel2, tvCompositionAiSuggestions, tvGrade,
          tvNumber, tvProgress01, tvProgress02, tvProgress03, tvProgress04, tvProgress05,
          tvProgress06, tvScore, tvTitlePower, webViewAiReportChart);
    }
    // getResourceName gives the id's package:type/name form, and the NullPointerException carries
    // it: for example, it names tv_score when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
