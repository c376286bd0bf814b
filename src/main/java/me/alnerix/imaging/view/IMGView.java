/*
 * Draws up to three page bitmaps, origin, primary, result, stretched into one page rectangle the
 * size of base(). One matrix maps the page into the view (fit and centre, then zoom around the
 * view centre, then pan), and its inverse maps touches back. Drawing modes turn each stroke into a
 * Shape in page units, kept in a list that undo trims per mode; stickers also sit in page units.
 * onDraw and saveBitmap therefore share drawEdits, the first under the view matrix and the second
 * scaled to the comment layer's pixels. A single Paint is shared, so every drawing path sets
 * shader, style, colour and size before use.
 */
package me.alnerix.imaging.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import me.alnerix.imaging.core.IMGMode;
import me.alnerix.imaging.core.IMGText;

/**
 * Editing canvas: shows a page (background, pen layer, comment layer) fitted to the view and draws
 * doodles, arrows, boxes, circles, mosaic and text stickers in page coordinates. In NONE mode a
 * drag moves a text sticker or pans, and a pinch zooms. saveBitmap renders the edits onto a copy
 * of the comment layer.
 */
public class IMGView extends FrameLayout {

    /**
     * (x0, y0) is the touch-down point and (x1, y1) the latest one. The path keeps every point for
     * doodle and mosaic, while box, round and arrow use only the two ends.
     */
    private static class Shape {
        final IMGMode mode;
        final int color;
        final Path path = new Path();
        final float x0, y0;
        float x1, y1;

        Shape(IMGMode mode, int color, float x, float y) {
            this.mode = mode;
            this.color = color;
            x0 = x1 = x;
            y0 = y1 = y;
            path.moveTo(x, y);
        }

        void to(float x, float y) {
            x1 = x;
            y1 = y;
            path.lineTo(x, y);
        }
    }

    /**
     * x, y is the baseline start of the first line, in page units.
     */
    private static class Sticker {
        final IMGText text;
        float x, y;

        Sticker(IMGText text) {
            this.text = text;
        }
    }

    private Bitmap origin, primary, result;
    private IMGMode mode = IMGMode.NONE;
    private int penColor = Color.RED;
    private final List<Shape> shapes = new ArrayList<>();
    private final List<Sticker> stickers = new ArrayList<>();
    private Shape drawing;
    private Sticker dragging;
    /**
     * Built from base() on the first mosaic stroke and kept until a new page is set.
     */
    private Shader mosaicShader;

    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    /**
     * scale is the user zoom on top of the fit, from 1 to 4; transX and transY are view pixels
     * added after zooming.
     */
    private float scale = 1f, transX, transY;
    /**
     * Last pointer position in view pixels, used for move deltas.
     */
    private float lastX, lastY;
    private final ScaleGestureDetector scaleDetector;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public IMGView(Context context) {
        this(context, null);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The zoom is clamped, e.g. 3.5 × 1.5 = 5.25 gives 4, and pinching in stops at 1,
                // the whole page.
                scale = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor()));
                updateMatrix();
                return true;
            }
        });
    }

    /**
     * Shows a new page and drops the previous page's edits. Any layer may be null; the page size
     * is that of the first present of origin, result and primary.
     */
    public void setImageBitmap(Bitmap origin, Bitmap primary, Bitmap result) {
        this.origin = origin;
        this.primary = primary;
        this.result = result;
        // The old page's edits and its mosaic shader are dropped, since both belong to the
        // previous bitmaps.
        shapes.clear();
        stickers.clear();
        drawing = null;
        mosaicShader = null;
        // With wrap_content the height depends on the page's shape, so a new page needs a new
        // layout.
        requestLayout();
        // A new page starts unzoomed and unpanned.
        onHoming();
    }

    public IMGMode getMode() {
        return mode;
    }

    public void setMode(IMGMode mode) {
        // null means NONE. Any stroke in progress is dropped, so it cannot end up in another mode.
        this.mode = mode == null ? IMGMode.NONE : mode;
        drawing = null;
    }

    public void setPenColor(int color) {
        penColor = color;
    }

    /**
     * Places the text at the centre of the visible part of the page.
     */
    public void addStickerText(IMGText text) {
        Bitmap base = base();
        // Nothing is added when no page is shown or the text is empty.
        if (base == null || text == null || text.getText() == null || text.getText().isEmpty()) {
            return;
        }
        Sticker sticker = new Sticker(text);
        // The view centre mapped through the inverse is the centre of the visible part of the
        // page, wherever the user has zoomed or panned.
        float[] c = toPage(getWidth() / 2f, getHeight() / 2f);
        // The paint takes the sticker's size first so the width is measured at that size. x moves
        // left by half the widest line to centre it; y puts the first baseline at the centre.
        setTextPaint(text);
        sticker.x = c[0] - maxLineWidth(text) / 2f;
        sticker.y = c[1];
        stickers.add(sticker);
        invalidate();
    }

    public void undoDoodle() {
        undo(IMGMode.DOODLE);
    }

    public void undoArrow() {
        undo(IMGMode.ARROW);
    }

    public void undoBox() {
        undo(IMGMode.BOX);
    }

    public void undoRound() {
        undo(IMGMode.ROUND);
    }

    public void undoMosaic() {
        undo(IMGMode.MOSAIC);
    }

    /**
     * Back to the whole page fitted in the view (no zoom, no pan).
     */
    public void onHoming() {
        scale = 1f;
        transX = 0f;
        transY = 0f;
        updateMatrix();
    }

    /**
     * The comment layer with every edit drawn on it, as a new bitmap (the shown layers are not
     * changed). Null when no page is shown.
     */
    public Bitmap saveBitmap() {
        Bitmap base = base();
        if (base == null) {
            return null;
        }
        // A copy leaves the shown result unchanged; without a result, edits go onto a transparent
        // bitmap the size of base().
        Bitmap out = result != null ? result.copy(Bitmap.Config.ARGB_8888, true)
                : Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // Page units map onto the output's pixels, e.g. an origin 2000 wide with a result 1000
        // wide gives a factor of 0.5.
        canvas.scale(out.getWidth() / (float) base.getWidth(), out.getHeight() / (float) base.getHeight());
        drawEdits(canvas, false);
        return out;
    }

    private void undo(IMGMode m) {
        // Only the newest shape of that mode is removed, even if other modes came after it. With
        // none of that mode, nothing changes and the view just redraws.
        for (int i = shapes.size() - 1; i >= 0; i--) {
            if (shapes.get(i).mode == m) {
                shapes.remove(i);
                break;
            }
        }
        invalidate();
    }

    private Bitmap base() {
        // The page size comes from origin first, then result, then primary.
        return origin != null ? origin : result != null ? result : primary;
    }

    private void updateMatrix() {
        matrix.reset();
        Bitmap base = base();
        if (base != null && getWidth() > 0 && getHeight() > 0) {
            // The page fits inside the view, e.g. a view 1080×1920 and a page 2000×1000 give fit =
            // min(0.54, 1.92) = 0.54, a 1080×540 page centred 690 px from the top.
            float fit = Math.min(getWidth() / (float) base.getWidth(), getHeight() / (float) base.getHeight());
            matrix.setScale(fit, fit);
            matrix.postTranslate((getWidth() - base.getWidth() * fit) / 2f, (getHeight() - base.getHeight() * fit) / 2f);
            // Zoom is around the view centre and pan comes last, so panning moves in view pixels
            // whatever the zoom.
            matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
            matrix.postTranslate(transX, transY);
        }
        // Recomputed on every change. With no page or a zero-size view, both matrices stay
        // identity.
        matrix.invert(inverse);
        invalidate();
    }

    private float[] toPage(float x, float y) {
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Bitmap base = base();
        if (base != null && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // wrap_content: the height that shows the whole page at the given width.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // e.g. width 1080 and a 2000×1000 page give 540; an AT_MOST limit can make it smaller.
            int height = width * base.getHeight() / base.getWidth();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            // Passed on as EXACTLY so the frame and its children measure to the chosen height.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // fit depends on the view size, so the matrix is rebuilt when the size changes.
        updateMatrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap base = base();
        if (base == null) {
            return;
        }
        canvas.save();
        canvas.concat(matrix);
        RectF page = new RectF(0, 0, base.getWidth(), base.getHeight());
        // Later layers cover earlier ones, and each is stretched to the page rectangle so layers
        // of different pixel sizes line up.
        for (Bitmap layer : new Bitmap[]{origin, primary, result}) {
            if (layer != null) {
                canvas.drawBitmap(layer, null, page, paint);
            }
        }
        // Edits are drawn under the same matrix, so they zoom and pan with the page.
        drawEdits(canvas, true);
        canvas.restore();
    }

    private void drawEdits(Canvas canvas, boolean withCurrent) {
        for (Shape shape : shapes) {
            drawShape(canvas, shape);
        }
        // saveBitmap passes false, so a stroke still under the finger is not saved.
        if (withCurrent && drawing != null) {
            drawShape(canvas, drawing);
        }
        for (Sticker sticker : stickers) {
            setTextPaint(sticker.text);
            String[] lines = sticker.text.getText().split("\n");
            for (int i = 0; i < lines.length; i++) {
                // Lines are spaced 1.2 times the text size.
                canvas.drawText(lines[i], sticker.x, sticker.y + i * paint.getTextSize() * 1.2f, paint);
            }
        }
    }

    private void drawShape(Canvas canvas, Shape shape) {
        // Stroke width follows the page, e.g. a page 1500 wide gives 10 units. Mosaic strokes and
        // arrow heads are four times that.
        float width = base().getWidth() / 150f;
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(width);
        paint.setColor(shape.color);
        // Normalised so a box or oval dragged up or to the left still has positive size.
        RectF rect = new RectF(Math.min(shape.x0, shape.x1), Math.min(shape.y0, shape.y1),
                Math.max(shape.x0, shape.x1), Math.max(shape.y0, shape.y1));
        switch (shape.mode) {
            case DOODLE:
                canvas.drawPath(shape.path, paint);
                break;
            case MOSAIC:
                // The shader's bitmap is page-sized and also in page units, so the stroke uncovers
                // the coarse pixels at the same place on the page.
                paint.setShader(mosaicShader());
                paint.setStrokeWidth(width * 4);
                canvas.drawPath(shape.path, paint);
                paint.setShader(null);
                break;
            case BOX:
                canvas.drawRect(rect, paint);
                break;
            case ROUND:
                canvas.drawOval(rect, paint);
                break;
            case ARROW:
                canvas.drawLine(shape.x0, shape.y0, shape.x1, shape.y1, paint);
                // Two lines run back from the tip, 30° either side of the shaft, each four stroke
                // widths long.
                double angle = Math.atan2(shape.y1 - shape.y0, shape.x1 - shape.x0);
                float head = width * 4;
                for (double side : new double[]{Math.PI / 6, -Math.PI / 6}) {
                    canvas.drawLine(shape.x1, shape.y1, (float) (shape.x1 - head * Math.cos(angle + side)),
                            (float) (shape.y1 - head * Math.sin(angle + side)), paint);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Mosaic strokes show the page coarsened to 40 blocks across.
     */
    private Shader mosaicShader() {
        if (mosaicShader == null) {
            Bitmap base = base();
            // e.g. a page 2000×1000 gives block 50, a 40×20 copy, scaled back up without filtering
            // into 50-unit squares. Pages under 40 wide get block 1 and no coarsening.
            int block = Math.max(1, base.getWidth() / 40);
            Bitmap small = Bitmap.createScaledBitmap(base, Math.max(1, base.getWidth() / block),
                    Math.max(1, base.getHeight() / block), false);
            Bitmap coarse = Bitmap.createScaledBitmap(small, base.getWidth(), base.getHeight(), false);
            mosaicShader = new BitmapShader(coarse, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        }
        return mosaicShader;
    }

    private void setTextPaint(IMGText text) {
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(text.getColor());
        // Text size is a twentieth of the page width, e.g. 50 for a page 1000 wide.
        paint.setTextSize(base().getWidth() / 20f);
    }

    private float maxLineWidth(IMGText text) {
        float max = 0;
        for (String line : text.getText().split("\n")) {
            max = Math.max(max, paint.measureText(line));
        }
        return max;
    }

    private Sticker stickerAt(float x, float y) {
        // Checked from the newest, so the sticker drawn on top wins where two overlap.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker s = stickers.get(i);
            setTextPaint(s.text);
            float size = paint.getTextSize();
            int lines = s.text.getText().split("\n").length;
            // The box runs from one text size above the first baseline to 0.3 text size below the
            // last one, as wide as the widest line.
            if (new RectF(s.x, s.y - size, s.x + maxLineWidth(s.text), s.y + (lines - 1) * size * 1.2f + size * 0.3f)
                    .contains(x, y)) {
                return s;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no page the touch is not consumed and goes to views below.
        if (base() == null) {
            return false;
        }
        if (mode == IMGMode.NONE) {
            return onMoveTouch(event);
        }
        // Drawing modes work in page units. Down starts a shape, moves extend it, up commits it,
        // and cancel throws it away.
        float[] p = toPage(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                drawing = new Shape(mode, penColor, p[0], p[1]);
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing != null) {
                    drawing.to(p[0], p[1]);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (drawing != null) {
                    drawing.to(p[0], p[1]);
                    // Only a finished stroke joins the undo list.
                    shapes.add(drawing);
                }
                drawing = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                drawing = null;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private boolean onMoveTouch(MotionEvent event) {
        // The scale detector sees every event first so pinches are followed alongside the moves
        // below.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                float[] p = toPage(lastX, lastY);
                // A sticker under the finger is picked on down; none means the gesture pans.
                dragging = stickerAt(p[0], p[1]);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, tracking moves to the other one so the next move does not
                // jump.
                int rest = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(rest);
                lastY = event.getY(rest);
                break;
            case MotionEvent.ACTION_MOVE:
                // Only single-finger moves outside a pinch pan or drag.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    float dx = event.getX() - lastX;
                    float dy = event.getY() - lastY;
                    if (dragging != null) {
                        // inverse.mapRadius(1) turns view pixels into page units, e.g. fit 0.5 at
                        // zoom 1 gives 2 page units per pixel.
                        float pageScale = inverse.mapRadius(1f);
                        dragging.x += dx * pageScale;
                        dragging.y += dy * pageScale;
                        invalidate();
                    } else {
                        transX += dx;
                        transY += dy;
                        updateMatrix();
                    }
                }
                // Updated even during a pinch, so the next single-finger move starts from where
                // the finger is.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling releases the sticker, so the next down picks again.
                dragging = null;
                break;
            default:
                break;
        }
        return true;
    }
}
