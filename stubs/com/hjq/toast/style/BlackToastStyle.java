// Stand-in for the Toaster library (not served by the registry): white text on a rounded dark background.
package com.hjq.toast.style;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.hjq.toast.config.IToastStyle;

public class BlackToastStyle implements IToastStyle<TextView> {
    @Override
    public TextView createView(Context context) {
        TextView view = new TextView(context);
        view.setId(android.R.id.message);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xEEFFFFFF);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int h = getHorizontalPadding(context);
        int v = getVerticalPadding(context);
        view.setPadding(h, v, h, v);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xB3000000);
        background.setCornerRadius(dp(context, 10));
        view.setBackground(background);
        view.setTranslationZ(getTranslationZ(context));
        return view;
    }

    protected int getHorizontalPadding(Context context) {
        return (int) dp(context, 24);
    }

    protected int getVerticalPadding(Context context) {
        return (int) dp(context, 16);
    }

    protected float getTranslationZ(Context context) {
        return dp(context, 3);
    }

    private static float dp(Context context, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
