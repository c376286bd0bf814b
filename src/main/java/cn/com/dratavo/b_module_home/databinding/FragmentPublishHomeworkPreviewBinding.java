/*
 * Gives typed access to the include_top title bar and the rv_homework list of the
 * fragment_publish_homework_preview layout. bind looks up both views under a given root and
 * returns a holder only if both are present; otherwise it throws a NullPointerException that names
 * the first missing id. The inflate overloads create the tree from the layout and pass its root to
 * bind.
 */
package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.b_module_home.R;

/**
 * A view binding for the fragment_publish_homework_preview layout file.
 */
public final class FragmentPublishHomeworkPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public final TitleBar includeTop;

  public final RecyclerView rvHomework;

  /**
   * Only bind calls this, after both views have been checked as non-null.
   */
  private FragmentPublishHomeworkPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar includeTop, @NonNull RecyclerView rvHomework) {
    this.rootView = rootView;
    this.includeTop = includeTop;
    this.rvHomework = rvHomework;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublishHomeworkPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublishHomeworkPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_publish_homework_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublishHomeworkPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be reported below.
    int id;
    // The include_top lookup runs first, so if both views are absent only include_top is named.
    missingId: {
      id = R.id.include_top;
      TitleBar includeTop = rootView.findViewById(id);
      if (includeTop == null) {
        break missingId;
      }

      id = R.id.rv_homework;
      RecyclerView rvHomework = rootView.findViewById(id);
      if (rvHomework == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new FragmentPublishHomeworkPreviewBinding((ConstraintLayout) rootView, includeTop,
          rvHomework);
    }
    // If rv_homework is missing, id still holds R.id.rv_homework at this point, so its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
