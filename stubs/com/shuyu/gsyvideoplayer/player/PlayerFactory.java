// Stand-in for the GSYVideoPlayer library (not served by the registry): remembers the chosen player engine (playback always uses android.media.MediaPlayer).
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<? extends IPlayerManager> sPlayManager;

    public static void setPlayManager(Class<? extends IPlayerManager> playManager) {
        sPlayManager = playManager;
    }
}
