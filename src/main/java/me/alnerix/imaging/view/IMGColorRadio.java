/*
 * Round colour swatch that replaces the radio button's own drawing. The colour comes from the
 * image_color attribute or setColor, the size is fixed at 32dp unless the layout forces another,
 * and onDraw paints a filled circle plus a ring when checked.
 */
package me.alnerix.imaging.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * Colour swatch of the image editor: a filled circle in its colour, ringed when checked.
 */
public class IMGColorRadio extends RadioButton {
    /**
     * Red unless the attribute or setColor gives another.
     */
    private int color = Color.RED;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IMGColorRadio(Context context) {
        this(context, null);
    }

    public IMGColorRadio(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Removing the button drawable and background leaves onDraw as the only painting, so no
        // radio dot shows.
        setButtonDrawable((Drawable) null);
        setBackground(null);
        TypedArray a = context.obtainStyledAttributes(attrs, me.alnerix.imaging.R.styleable.IMGColorRadio);
        // An unset attribute falls back to red, the same default as the field.
        color = a.getColor(me.alnerix.imaging.R.styleable.IMGColorRadio_image_color, Color.RED);
        a.recycle();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 32dp in pixels, e.g. density 2.0 gives 64 px. resolveSize keeps an exact size from the
        // layout and caps at an AT_MOST limit.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // r is half the shorter side, so the circles fit a non-square view. With 64 px: r 32, fill
        // radius 19.2, ring radius 27.2, ring width 3.84; the ring's outer edge at 29.12 stays
        // inside.
        float r = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The style is set before filling because the previous draw may have left the paint on
        // STROKE.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawCircle(cx, cy, r * 0.6f, paint);
        if (isChecked()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(r * 0.12f);
            canvas.drawCircle(cx, cy, r * 0.85f, paint);
        }
    }
}
