/*
 * Binds the activity_wei_record_pre_video_land layout, a RelativeLayout root holding image views,
 * text views, a seek bar and nested linear and relative layouts. inflate builds the tree, and bind
 * looks up sixteen children in a fixed order, stopping with a NullPointerException at the first id
 * it cannot find. The root is held twice, once privately for getRoot and once in the public
 * rootView field, and both refer to the same object.
 */
package cn.com.dratavo.b_module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_mine.R;

public final class ActivityWeiRecordPreVideoLandBinding implements ViewBinding {
  /**
   * Backs getRoot. The trailing underscore keeps it apart from the public rootView field, which
   * holds the same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final LinearLayout layoutBottom1;

  @NonNull
  public final LinearLayout layoutTop1;

  @NonNull
  public final ImageView lockScreen;

  @NonNull
  public final SeekBar progress;

  /**
   * Set from the root cast in bind rather than from a lookup, so it is always the same object as
   * rootView_ and getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView smallClose;

  @NonNull
  public final ImageView start;

  @NonNull
  public final RelativeLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final ImageView thumbIv;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, and every argument comes from bind after its null check. The first and tenth
   * arguments receive the same root view.
   */
  private ActivityWeiRecordPreVideoLandBinding(@NonNull RelativeLayout rootView_,
      @NonNull ImageView back, @NonNull ImageView backTiny, @NonNull TextView current,
      @NonNull ImageView ivStart, @NonNull LinearLayout layoutBottom1,
      @NonNull LinearLayout layoutTop1, @NonNull ImageView lockScreen, @NonNull SeekBar progress,
      @NonNull RelativeLayout rootView, @NonNull ImageView smallClose, @NonNull ImageView start,
      @NonNull RelativeLayout surfaceContainer, @NonNull RelativeLayout thumb,
      @NonNull ImageView thumbIv, @NonNull TextView title, @NonNull TextView total,
      @NonNull TextView tvSave) {
    this.rootView_ = rootView_;
    this.back = back;
    this.backTiny = backTiny;
    this.current = current;
    this.ivStart = ivStart;
    this.layoutBottom1 = layoutBottom1;
    this.layoutTop1 = layoutTop1;
    this.lockScreen = lockScreen;
    this.progress = progress;
    this.rootView = rootView;
    this.smallClose = smallClose;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.thumbIv = thumbIv;
    this.title = title;
    this.total = total;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityWeiRecordPreVideoLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeiRecordPreVideoLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false for the inflater. When the caller passes true, the root is
    // added to parent on the next lines, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_wei_record_pre_video_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeiRecordPreVideoLandBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_tiny;
      ImageView backTiny = rootView.findViewById(id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = rootView.findViewById(id);
      if (current == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = rootView.findViewById(id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.layout_bottom_1;
      LinearLayout layoutBottom1 = rootView.findViewById(id);
      if (layoutBottom1 == null) {
        break missingId;
      }

      id = R.id.layout_top_1;
      LinearLayout layoutTop1 = rootView.findViewById(id);
      if (layoutTop1 == null) {
        break missingId;
      }

      id = R.id.lock_screen;
      ImageView lockScreen = rootView.findViewById(id);
      if (lockScreen == null) {
        break missingId;
      }

      id = R.id.progress;
      // A view under progress that is not a SeekBar throws ClassCastException at this assignment,
      // before the null check can report it.
      SeekBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // Takes the root itself instead of searching for it, so this step can never end bind. A root
      // that is not a RelativeLayout throws ClassCastException here, after the first eight lookups
      // have succeeded.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.small_close;
      ImageView smallClose = rootView.findViewById(id);
      if (smallClose == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      RelativeLayout surfaceContainer = rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.thumbIv;
      ImageView thumbIv = rootView.findViewById(id);
      if (thumbIv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Both the cast root and rootView1 are passed, filling rootView_ and rootView with one
      // object.
      return new ActivityWeiRecordPreVideoLandBinding((RelativeLayout) rootView, back, backTiny,
          current, ivStart, layoutBottom1, layoutTop1, lockScreen, progress, rootView1, smallClose,
          start, surfaceContainer, thumb, thumbIv, title, total, tvSave);
    }
    // Worked case: with back present but back_tiny absent, id still holds R.id.back_tiny when the
    // block is left. The message therefore ends with the package:id/back_tiny name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
