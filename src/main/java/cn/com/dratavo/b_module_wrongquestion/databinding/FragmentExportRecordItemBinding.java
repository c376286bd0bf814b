/*
 * Gives typed access to one export-record row: a ConstraintLayout root with a book image and three
 * text views for the download status, file name and open-file label. bind checks the four IDs in a
 * fixed order and stops at the first missing one. inflate only feeds a freshly inflated row to
 * bind.
 */
package cn.com.dratavo.b_module_wrongquestion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_wrongquestion.R;

/**
 * 导出记录Item
 */
public final class FragmentExportRecordItemBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout, matching the cast done in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final TextView tvDownloadStatus;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvOpenFile;

  private FragmentExportRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBook, @NonNull TextView tvDownloadStatus, @NonNull TextView tvFileName,
      @NonNull TextView tvOpenFile) {
    this.rootView = rootView;
    this.ivBook = ivBook;
    this.tvDownloadStatus = tvDownloadStatus;
    this.tvFileName = tvFileName;
    this.tvOpenFile = tvOpenFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExportRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes from XML. Rows placed in
    // a list usually need the three-argument form, with a parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExportRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_export_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExportRecordItemBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before testing it, so the thrown message names the view that
    // failed, e.g. R.id.tv_fileName when only that one is absent.
    int id;
    missingId: {
      id = R.id.iv_book;
      ImageView ivBook = (ImageView) rootView.findViewById(id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.tv_downloadStatus;
      TextView tvDownloadStatus = (TextView) rootView.findViewById(id);
      if (tvDownloadStatus == null) {
        break missingId;
      }

      id = R.id.tv_fileName;
      TextView tvFileName = (TextView) rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_openFile;
      TextView tvOpenFile = (TextView) rootView.findViewById(id);
      if (tvOpenFile == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed, so every public field is non-null.
      return new FragmentExportRecordItemBinding((ConstraintLayout) rootView, ivBook,
          tvDownloadStatus, tvFileName, tvOpenFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
