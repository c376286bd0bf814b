/*
 * Subclasses the JzvdStd player view; each override calls the parent first and then sets one
 * view's visibility, so the parent's own setting for that view is replaced.
 */
package cn.com.dratavo.b_module_mine.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JzvdStd;

/**
 * 普通模式下强制显示返回键，并在播放完成后隐藏预览图
 */
public class JzvdStdShowBack extends JzvdStd {
    public JzvdStdShowBack(Context context) {
        super(context);
    }

    public JzvdStdShowBack(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        // Applied after super so this value wins.
        backButton.setVisibility(View.VISIBLE);
    }

    /**
     * 播放完成后不再显示预览图
     */
    @Override
    public void onCompletion() {
        super.onCompletion();
        posterImageView.setVisibility(GONE);
    }

}
