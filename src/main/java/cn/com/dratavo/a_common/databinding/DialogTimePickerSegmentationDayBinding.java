/*
 * Inflates or wraps the dialog_time_picker_segmentation_day layout and holds its five
 * NumberPickers under the np_datetime_day, hour, minute, month and year IDs. It has the same
 * fields, checks and order as DialogTimePickerSegmentationBinding, so both layouts must carry
 * these five IDs under a ConstraintLayout root. bind throws, naming the first ID it cannot
 * resolve.
 */
package cn.com.dratavo.a_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.R;

import com.loper7.date_time_picker.number_picker.NumberPicker;

public final class DialogTimePickerSegmentationDayBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Uses the com.loper7 NumberPicker type, so a platform NumberPicker with this ID would fail
     * the assignment with ClassCastException.
     */
    public final NumberPicker npDatetimeDay;

    public final NumberPicker npDatetimeHour;

    public final NumberPicker npDatetimeMinute;

    public final NumberPicker npDatetimeMonth;

    public final NumberPicker npDatetimeYear;

    private DialogTimePickerSegmentationDayBinding(ConstraintLayout rootView,
            NumberPicker npDatetimeDay, NumberPicker npDatetimeHour,
            NumberPicker npDatetimeMinute, NumberPicker npDatetimeMonth,
            NumberPicker npDatetimeYear) {
        this.rootView = rootView;
        this.npDatetimeDay = npDatetimeDay;
        this.npDatetimeHour = npDatetimeHour;
        this.npDatetimeMinute = npDatetimeMinute;
        this.npDatetimeMonth = npDatetimeMonth;
        this.npDatetimeYear = npDatetimeYear;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent container and does not attach; the caller adds getRoot() to a
     * hierarchy later.
     */
    public static DialogTimePickerSegmentationDayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogTimePickerSegmentationDayBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach is always false so the layout root comes back; when attachToParent is true the
        // root is added below, and a null parent then throws at addView.
        View root = inflater.inflate(R.layout.dialog_time_picker_segmentation_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogTimePickerSegmentationDayBinding bind(View rootView) {
        int id;
        // Breaking out of this labeled block leaves id on the ID that was just looked up, so only
        // the first missing view in day, hour, minute, month, year order appears in the error.
        missingId: {
            id = R.id.np_datetime_day;
            NumberPicker npDatetimeDay = rootView.findViewById(id);
            if (npDatetimeDay == null) {
                break missingId;
            }

            id = R.id.np_datetime_hour;
            NumberPicker npDatetimeHour = rootView.findViewById(id);
            if (npDatetimeHour == null) {
                break missingId;
            }

            id = R.id.np_datetime_minute;
            NumberPicker npDatetimeMinute = rootView.findViewById(id);
            if (npDatetimeMinute == null) {
                break missingId;
            }

            id = R.id.np_datetime_month;
            NumberPicker npDatetimeMonth = rootView.findViewById(id);
            if (npDatetimeMonth == null) {
                break missingId;
            }

            id = R.id.np_datetime_year;
            NumberPicker npDatetimeYear = rootView.findViewById(id);
            if (npDatetimeYear == null) {
                break missingId;
            }

            // All five pickers are non-null here; the cast assumes the layout root is a
            // ConstraintLayout.
            return new DialogTimePickerSegmentationDayBinding((ConstraintLayout) rootView,
                    npDatetimeDay, npDatetimeHour, npDatetimeMinute, npDatetimeMonth,
                    npDatetimeYear);
        }
        // Reached only through break; resolves the numeric id to its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
