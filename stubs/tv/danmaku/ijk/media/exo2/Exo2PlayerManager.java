// Stand-in for the GSYVideoPlayer ExoPlayer module (not served by the registry): engine selector class for PlayerFactory.
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {
    public Exo2PlayerManager() {
    }
}
