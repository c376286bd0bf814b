// Stand-in for the GSYVideoPlayer library (not served by the registry): fullscreen lock button callback.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
