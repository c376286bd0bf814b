/*
 * Binds the activity_wei_detail_video layout: a RelativeLayout root and nineteen children that
 * bind looks up by id and exposes as public final fields. inflate builds the tree, attaches it to
 * a parent only on request, and hands it to bind. bind checks each child in a fixed order and
 * either builds the holder or throws naming the first missing id. The root is held twice:
 * privately as rootView_, which getRoot returns, and publicly as rootView.
 */
package cn.com.dratavo.a_common.databinding;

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

import cn.com.dratavo.a_common.R;
import cn.com.dratavo.a_common.app.widget.DotZoomLayout;

public final class ActivityWeiDetailVideoBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private root apart from the public rootView field. bind
   * fills both with the same object.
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
  public final DotZoomLayout dotZoomLayout;

  @NonNull
  public final ImageView download;

  @NonNull
  public final TextView errorTips;

  @NonNull
  public final ImageView fullscreen;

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
   * Not looked up by id. bind sets it to the root view itself, so it is the same object that
   * getRoot returns.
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

  /**
   * Arguments must arrive in the order bind passes them. The first and fourteenth parameters both
   * receive the root, and every argument has already been checked for null.
   */
  private ActivityWeiDetailVideoBinding(@NonNull RelativeLayout rootView_, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull TextView current,
      @NonNull DotZoomLayout dotZoomLayout, @NonNull ImageView download,
      @NonNull TextView errorTips, @NonNull ImageView fullscreen, @NonNull ImageView ivStart,
      @NonNull LinearLayout layoutBottom1, @NonNull LinearLayout layoutTop1,
      @NonNull ImageView lockScreen, @NonNull SeekBar progress, @NonNull RelativeLayout rootView,
      @NonNull ImageView smallClose, @NonNull ImageView start,
      @NonNull RelativeLayout surfaceContainer, @NonNull RelativeLayout thumb,
      @NonNull ImageView thumbIv, @NonNull TextView title, @NonNull TextView total) {
    this.rootView_ = rootView_;
    this.back = back;
    this.backTiny = backTiny;
    this.current = current;
    this.dotZoomLayout = dotZoomLayout;
    this.download = download;
    this.errorTips = errorTips;
    this.fullscreen = fullscreen;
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
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the private reference, which points to the same view as the public rootView field.
    return rootView_;
  }

  @NonNull
  public static ActivityWeiDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeiDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so bind always receives the layout root rather than the
    // parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_wei_detail_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeiDetailVideoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this fixed order. The first one that returns null breaks out with id still
      // set to it, so later ids are never checked.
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

      id = R.id.dotZoomLayout;
      DotZoomLayout dotZoomLayout = rootView.findViewById(id);
      if (dotZoomLayout == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      id = R.id.errorTips;
      TextView errorTips = rootView.findViewById(id);
      if (errorTips == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = rootView.findViewById(id);
      if (fullscreen == null) {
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
      SeekBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // This cast sits between lookups and runs only after the first twelve lookups succeed. If
      // one of those children is missing, the missing-view exception wins. Otherwise a root that
      // is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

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

      // The first argument casts the root again. Both it and the local rootView_ refer to the same
      // object, so getRoot() and the public rootView field are identical.
      return new ActivityWeiDetailVideoBinding((RelativeLayout) rootView, back, backTiny, current,
          dotZoomLayout, download, errorTips, fullscreen, ivStart, layoutBottom1, layoutTop1,
          lockScreen, progress, rootView_, smallClose, start, surfaceContainer, thumb, thumbIv,
          title, total);
    }
    // For example, if every view through progress is found but small_close is absent, id is
    // R.id.small_close and the message names it. The root cast above has already run in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
