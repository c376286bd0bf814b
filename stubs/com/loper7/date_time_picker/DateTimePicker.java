// Stand-in for the loper7 DateTimePicker library (not served by the registry): year/month/day/hour/minute wheels.
package com.loper7.date_time_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.loper7.date_time_picker.number_picker.NumberPicker;

import java.util.Calendar;

public class DateTimePicker extends FrameLayout {
    public interface OnDateTimeChangedListener {
        void onDateTimeChanged(long millisecond);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private final Calendar calendar = Calendar.getInstance();
    private static final String[] ID_NAMES = {"np_datetime_year", "np_datetime_month", "np_datetime_day",
            "np_datetime_hour", "np_datetime_minute"};
    private static final String[] LABELS = {"年", "月", "日", "时", "分"};
    private OnDateTimeChangedListener listener;
    private long minMillisecond;
    private long maxMillisecond;
    private boolean wrap = true;
    private boolean labels;

    public DateTimePicker(Context context) {
        this(context, null);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < FIELDS.length; i++) {
            bind(i, new NumberPicker(context));
            row.addView(pickers[i], new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        refresh();
    }

    /** Replaces the wheels with those of a layout holding NumberPickers np_datetime_year/month/day/hour/minute. */
    public void setLayout(int layoutId) {
        removeAllViews();
        View root = LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        for (int i = 0; i < FIELDS.length; i++) {
            int id = getResources().getIdentifier(ID_NAMES[i], "id", getContext().getPackageName());
            NumberPicker picker = id == 0 ? null : root.findViewById(id);
            bind(i, picker != null ? picker : new NumberPicker(getContext()));
        }
        showLabel(labels);
        setWrapSelectorWheel(wrap);
        refresh();
    }

    /** 0 means no lower limit. */
    public void setMinMillisecond(long millisecond) {
        minMillisecond = millisecond;
        refresh();
    }

    /** 0 means no upper limit. */
    public void setMaxMillisecond(long millisecond) {
        maxMillisecond = millisecond;
        refresh();
    }

    public void setWrapSelectorWheel(boolean wrap) {
        this.wrap = wrap;
        for (NumberPicker picker : pickers) picker.setWrapSelectorWheel(wrap);
    }

    /** Shows the unit (年/月/日/时/分) after each wheel value. */
    public void showLabel(boolean show) {
        labels = show;
        for (int i = 0; i < FIELDS.length; i++) pickers[i].setLabel(show ? LABELS[i] : null);
    }

    private void bind(int index, NumberPicker picker) {
        int field = FIELDS[index];
        picker.setOnValueChangedListener((p, oldVal, newVal) -> {
            if (field == Calendar.YEAR || field == Calendar.MONTH) calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
            if (field == Calendar.YEAR || field == Calendar.MONTH) {
                int day = Math.min(pickers[2].getValue(), calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                calendar.set(Calendar.DAY_OF_MONTH, day);
            }
            refresh();
            if (listener != null) listener.onDateTimeChanged(getMillisecond());
        });
        pickers[index] = picker;
    }

    public long getMillisecond() {
        return calendar.getTimeInMillis();
    }

    public void setMillisecond(long millisecond) {
        calendar.setTimeInMillis(millisecond);
        refresh();
    }

    public void setOnDateTimeChangedListener(OnDateTimeChangedListener listener) {
        this.listener = listener;
    }

    /**
     * This stub has no seconds wheel and no setDisplayType. It zeroes seconds and milliseconds on
     * every refresh, so each value it returns falls on a whole minute. The loper7 picker also has
     * an np_datetime_second wheel, chosen through setDisplayType.
     */
    private void refresh() {
        if (minMillisecond > 0 && calendar.getTimeInMillis() < minMillisecond) calendar.setTimeInMillis(minMillisecond);
        if (maxMillisecond > 0 && calendar.getTimeInMillis() > maxMillisecond) calendar.setTimeInMillis(maxMillisecond);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        int year = calendar.get(Calendar.YEAR);
        set(0, yearOf(minMillisecond, Math.min(year, 1970)), yearOf(maxMillisecond, Math.max(year, 2100)), year);
        set(1, 1, 12, calendar.get(Calendar.MONTH) + 1);
        set(2, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        set(3, 0, 23, calendar.get(Calendar.HOUR_OF_DAY));
        set(4, 0, 59, calendar.get(Calendar.MINUTE));
    }

    private static int yearOf(long millisecond, int fallback) {
        if (millisecond <= 0) return fallback;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millisecond);
        return c.get(Calendar.YEAR);
    }

    private void set(int index, int min, int max, int value) {
        NumberPicker picker = pickers[index];
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
    }
}
