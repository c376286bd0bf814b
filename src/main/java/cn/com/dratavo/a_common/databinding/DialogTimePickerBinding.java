/*
 * Inflates or wraps the dialog_time_picker layout and keeps typed references to its
 * DateTimePicker, six TextViews, two divider Views and two LinearLayouts. Both inflate overloads
 * end in bind, which checks eleven required IDs in a fixed order. bind throws on the first ID it
 * cannot find, so a binding it returns never holds a null field.
 */
package cn.com.dratavo.a_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.R;

import com.loper7.date_time_picker.DateTimePicker;

public final class DialogTimePickerBinding implements ViewBinding {
    /**
     * The inflated root returned by getRoot(); bind casts it to LinearLayout, so the layout's
     * top-level element must be one.
     */
    private final LinearLayout rootView;

    public final TextView btnToday;

    public final DateTimePicker dateTimePicker;

    public final TextView dialogCancel;

    public final TextView dialogSubmit;

    /**
     * Typed only as View, so any widget carrying the divider_bottom or divider_top ID satisfies
     * bind.
     */
    public final View dividerBottom;

    public final View dividerTop;

    public final LinearLayout linearBg;

    public final LinearLayout linearNow;

    public final TextView tvChooseDate;

    public final TextView tvGoBack;

    public final TextView tvTitle;

    private DialogTimePickerBinding(LinearLayout rootView, TextView btnToday,
            DateTimePicker dateTimePicker, TextView dialogCancel, TextView dialogSubmit,
            View dividerBottom, View dividerTop, LinearLayout linearBg, LinearLayout linearNow,
            TextView tvChooseDate, TextView tvGoBack, TextView tvTitle) {
        this.rootView = rootView;
        this.btnToday = btnToday;
        this.dateTimePicker = dateTimePicker;
        this.dialogCancel = dialogCancel;
        this.dialogSubmit = dialogSubmit;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.linearBg = linearBg;
        this.linearNow = linearNow;
        this.tvChooseDate = tvChooseDate;
        this.tvGoBack = tvGoBack;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent container and without attaching, so the caller places getRoot()
     * wherever it is needed.
     */
    public static DialogTimePickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogTimePickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here so the layout root, not the parent, is returned; the parent
        // only shapes the layout params until it is attached by hand below.
        View root = inflater.inflate(R.layout.dialog_time_picker, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogTimePickerBinding bind(View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break from anywhere in this block
        // leaves id pointing at the view that was absent, and the message below reports exactly
        // that one.
        missingId: {
            id = R.id.btn_today;
            TextView btnToday = rootView.findViewById(id);
            if (btnToday == null) {
                break missingId;
            }

            // The result of findViewById is cast to DateTimePicker on assignment, so a view of
            // another class with this ID fails with ClassCastException rather than the
            // missing-view error.
            id = R.id.dateTimePicker;
            DateTimePicker dateTimePicker = rootView.findViewById(id);
            if (dateTimePicker == null) {
                break missingId;
            }

            id = R.id.dialog_cancel;
            TextView dialogCancel = rootView.findViewById(id);
            if (dialogCancel == null) {
                break missingId;
            }

            id = R.id.dialog_submit;
            TextView dialogSubmit = rootView.findViewById(id);
            if (dialogSubmit == null) {
                break missingId;
            }

            id = R.id.divider_bottom;
            View dividerBottom = rootView.findViewById(id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.divider_top;
            View dividerTop = rootView.findViewById(id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.linear_bg;
            LinearLayout linearBg = rootView.findViewById(id);
            if (linearBg == null) {
                break missingId;
            }

            id = R.id.linear_now;
            LinearLayout linearNow = rootView.findViewById(id);
            if (linearNow == null) {
                break missingId;
            }

            id = R.id.tv_choose_date;
            TextView tvChooseDate = rootView.findViewById(id);
            if (tvChooseDate == null) {
                break missingId;
            }

            id = R.id.tv_go_back;
            TextView tvGoBack = rootView.findViewById(id);
            if (tvGoBack == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Every child reference passed here is already known to be non-null; the only
            // remaining failure is a root that is not a LinearLayout.
            return new DialogTimePickerBinding((LinearLayout) rootView, btnToday, dateTimePicker,
                    dialogCancel, dialogSubmit, dividerBottom, dividerTop, linearBg, linearNow,
                    tvChooseDate, tvGoBack, tvTitle);
        }
        // Reached only through break; the numeric id is resolved to its package:type/name form so
        // the exception names the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
