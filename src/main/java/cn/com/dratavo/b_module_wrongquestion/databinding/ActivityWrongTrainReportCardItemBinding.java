/*
 * Gives typed access to the two views of R.layout.activity_wrong_train_report_card_item: a
 * CircleImageView from the de.hdodenhof library and a TextView, under a ConstraintLayout root.
 * inflate creates the tree and hands it to bind. bind finds bg_seq and then tv_seq and throws,
 * naming the first one that is absent, so a built instance never holds a null view.
 */
package cn.com.dratavo.b_module_wrongquestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_wrongquestion.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityWrongTrainReportCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView bgSeq;

  @NonNull
  public final TextView tvSeq;

  private ActivityWrongTrainReportCardItemBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityWrongTrainReportCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only for layout params. When attachToParent is true the view is
   * added afterwards, so the parent must then be non-null.
   */
  @NonNull
  public static ActivityWrongTrainReportCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wrong_train_report_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongTrainReportCardItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // A failed lookup breaks here with id left at that view's id, which the code after the block
    // turns into the error message.
    missingId: {
      id = R.id.bg_seq;
      CircleImageView bgSeq = (CircleImageView) rootView.findViewById(id);
      if (bgSeq == null) {
        break missingId;
      }

      id = R.id.tv_seq;
      TextView tvSeq = (TextView) rootView.findViewById(id);
      if (tvSeq == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top view
      // has another type.
      return new ActivityWrongTrainReportCardItemBinding((ConstraintLayout) rootView, bgSeq, tvSeq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
