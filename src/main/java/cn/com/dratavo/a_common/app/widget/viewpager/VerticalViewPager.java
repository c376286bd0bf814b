/*
 * A ViewPager that pages vertically: it turns vertical finger motion into the horizontal motion
 * the base class expects, and redraws each page so it slides along y instead of x. Each touch
 * event passes through swapXY before the base class handles it. swapXY rescales the y coordinate
 * onto the x axis and the x coordinate onto the y axis, changing the event in place. A page
 * transformer set at construction cancels the base class's horizontal offset and applies the same
 * offset vertically.
 */
package cn.com.dratavo.a_common.app.widget.viewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        super(context);
        init();
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both constructors call this, so a pager inflated from XML gets the same vertical behaviour
     * as one built in code.
     */
    private void init() {
        //这会让每一页在y轴上滚动，像在x轴上滚动一样
        setPageTransformer(true, new VerticalPageTransformer());
        //关闭回弹
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    // ---------- 滚动方向切换
    @SuppressLint("ClickableViewAccessibility")
    private MotionEvent swapXY(MotionEvent ev) {
        float width = this.getWidth();
        float height = this.getHeight();

        // Each coordinate is scaled by its fraction of the view, not copied raw, so the swapped
        // point stays inside the view; in a 1080×1920 view, a touch at (0, 1920) becomes (1080,
        // 0).
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // swapXY undoes itself when applied twice (x → y/h·w → x), so the second call below
        // restores the event that was changed in place here.
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev); // return touch coordinates to original reference frame for any child views
        return intercepted;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With the axes swapped, the base class's drag tracking reads an upward swipe as a
        // leftward one and moves to the next page.
        return super.onTouchEvent(swapXY(ev));
    }

    /**
     * 可见范围内的页面按纵向平移，范围外的页面隐藏
     */
    private class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            //position -- 在-1和1之间移动,大概是已经切换了多少
            if (position < -1) {
                page.setAlpha(0);
            } else if (position <= 1) {
                page.setAlpha(1);
                // The pager already shifts each page sideways by position × width; this opposite
                // shift keeps the page fixed horizontally.
                page.setTranslationX(page.getWidth() * -position);

                // For example, at position 0.5 on a page 1920 pixels high, the page moves 960
                // pixels down, halfway off screen.
                float yPosition = position * page.getHeight();
                page.setTranslationY(yPosition);

            } else {
                page.setAlpha(0);
            }
        }
    }
}
