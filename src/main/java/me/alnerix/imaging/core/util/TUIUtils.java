package me.alnerix.imaging.core.util;

import android.app.Activity;
import android.view.View;

/**
 * Window helpers of the image editor.
 */
public class TUIUtils {

    /**
     * Hides the status and navigation bars; a swipe shows them for a moment.
     */
    public static void setFullScreen(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
