// Stand-in for the loper7 DateTimePicker library (not served by the registry): scrolling number wheel.
package com.loper7.date_time_picker.number_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

public class NumberPicker extends LinearLayout {
    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    private final android.widget.NumberPicker wheel;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        wheel = new android.widget.NumberPicker(context);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public int getMinValue() {
        return wheel.getMinValue();
    }

    public void setMinValue(int minValue) {
        wheel.setMinValue(minValue);
    }

    public int getMaxValue() {
        return wheel.getMaxValue();
    }

    public void setMaxValue(int maxValue) {
        wheel.setMaxValue(maxValue);
    }

    public int getValue() {
        return wheel.getValue();
    }

    public void setValue(int value) {
        wheel.setValue(value);
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        wheel.setOnValueChangedListener(listener == null ? null
                : (picker, oldVal, newVal) -> listener.onValueChange(this, oldVal, newVal));
    }

    public void setWrapSelectorWheel(boolean wrap) {
        wheel.setWrapSelectorWheel(wrap);
    }

    /** Unit shown after each value; null shows the bare number. */
    public void setLabel(String label) {
        wheel.setFormatter(label == null ? null : value -> value + label);
    }
}
