package me.alnerix.imaging.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * Row of IMGColorRadio swatches; the checked one gives the pen or text colour.
 */
public class IMGColorGroup extends RadioGroup {

    public IMGColorGroup(Context context) {
        super(context);
    }

    public IMGColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first swatch starts checked, matching the canvas's default red pen.
        IMGColorRadio first = firstRadio();
        if (getCheckedRadioButtonId() == View.NO_ID && first != null) {
            check(first.getId());
        }
    }

    /**
     * Colour of the checked swatch, else of the first one, else red.
     */
    public int getCheckColor() {
        View checked = findViewById(getCheckedRadioButtonId());
        if (checked instanceof IMGColorRadio) {
            return ((IMGColorRadio) checked).getColor();
        }
        IMGColorRadio first = firstRadio();
        return first != null ? first.getColor() : Color.RED;
    }

    private IMGColorRadio firstRadio() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof IMGColorRadio) {
                return (IMGColorRadio) getChildAt(i);
            }
        }
        return null;
    }
}
