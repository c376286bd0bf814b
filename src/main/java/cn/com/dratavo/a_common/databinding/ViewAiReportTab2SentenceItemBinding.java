/*
 * Binds the sentence-item layout and exposes its circular background image and sequence text as
 * fields. Both inflate overloads build the view tree and pass it to bind. bind looks up each
 * child, casts the root to ConstraintLayout and throws if a child is absent.
 */
package cn.com.dratavo.a_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewAiReportTab2SentenceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView bgSeq;

  @NonNull
  public final TextView tvSeq;

  private ViewAiReportTab2SentenceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView bgSeq, @NonNull TextView tvSeq) {
    this.rootView = rootView;
    this.bgSeq = bgSeq;
    this.tvSeq = tvSeq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiReportTab2SentenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiReportTab2SentenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit its type; attaching is
    // left to the branch below, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_ai_report_tab2_sentence_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiReportTab2SentenceItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was looked up last.
    int id;
    // Example: if bg_seq is found but tv_seq is not, id stays R.id.tv_seq and the thrown message
    // names tv_seq.
    missingId: {
      id = R.id.bg_seq;
      CircleImageView bgSeq = rootView.findViewById(id);
      if (bgSeq == null) {
        break missingId;
      }

      id = R.id.tv_seq;
      TextView tvSeq = rootView.findViewById(id);
      if (tvSeq == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a missing child is reported before a root of the
      // wrong type can raise ClassCastException.
      return new ViewAiReportTab2SentenceItemBinding((ConstraintLayout) rootView, bgSeq, tvSeq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
