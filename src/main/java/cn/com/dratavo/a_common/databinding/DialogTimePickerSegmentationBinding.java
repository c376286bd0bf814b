/*
 * Inflates or wraps the dialog_time_picker_segmentation layout and holds five NumberPicker
 * references under the np_datetime_day, hour, minute, month and year IDs. The inflate overloads
 * only build the view tree and delegate to bind. bind resolves the pickers in day, hour, minute,
 * month, year order and throws, naming the first absent ID.
 */
package cn.com.dratavo.a_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.a_common.R;

import com.loper7.date_time_picker.number_picker.NumberPicker;

public final class DialogTimePickerSegmentationBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * NumberPicker here is the imported com.loper7 class, not android.widget.NumberPicker, so the
     * layout's pickers must be of that type or assignment fails with ClassCastException.
     */
    public final NumberPicker npDatetimeDay;

    public final NumberPicker npDatetimeHour;

    public final NumberPicker npDatetimeMinute;

    public final NumberPicker npDatetimeMonth;

    public final NumberPicker npDatetimeYear;

    private DialogTimePickerSegmentationBinding(ConstraintLayout rootView,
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
     * Inflates with no parent and no attachment; the returned binding's root is detached until the
     * caller adds it somewhere.
     */
    public static DialogTimePickerSegmentationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogTimePickerSegmentationBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach is always false so the layout root is returned; attaching happens manually below
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_time_picker_segmentation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogTimePickerSegmentationBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out to the error path with id still set to the ID just tried, so
        // the exception always names the first missing picker in this lookup order.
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

            // Reached only when all five pickers were found; the cast requires the layout's root
            // element to be a ConstraintLayout.
            return new DialogTimePickerSegmentationBinding((ConstraintLayout) rootView,
                    npDatetimeDay, npDatetimeHour, npDatetimeMinute, npDatetimeMonth,
                    npDatetimeYear);
        }
        // Converts the numeric id to its resource name so the exception identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
