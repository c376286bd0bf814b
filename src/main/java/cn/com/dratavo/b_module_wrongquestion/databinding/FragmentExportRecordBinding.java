/*
 * Wraps the export-record layout, a LinearLayout holding a TitleBar, a RecyclerView and a
 * SwipeRefreshLayout, in typed fields. Both inflate overloads build the view tree and pass it to
 * bind. bind finds each child by ID and creates the instance only if all three are present;
 * otherwise it throws, naming the first ID it could not find.
 */
package cn.com.dratavo.b_module_wrongquestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.app.widget.TitleBar;
import cn.com.dratavo.b_module_wrongquestion.R;

/**
 * 导出记录
 */
public final class FragmentExportRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar includeTop;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentExportRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar includeTop, @NonNull RecyclerView rvRecord,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.includeTop = includeTop;
    this.rvRecord = rvRecord;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExportRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExportRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only supplies layout params and the
    // result is the layout's own root. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_export_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExportRecordBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so after a break it still names the missing view.
    int id;
    missingId: {
      id = R.id.include_top;
      TitleBar includeTop = (TitleBar) rootView.findViewById(id);
      if (includeTop == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = (RecyclerView) rootView.findViewById(id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new FragmentExportRecordBinding((LinearLayout) rootView, includeTop, rvRecord,
          swipeRefresh);
    }
    // Example: if include_top and rv_record are found but swipeRefresh is absent, id is still
    // R.id.swipeRefresh and the message ends in a name like package:id/swipeRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
