// Stand-in for the GSYVideoPlayer library (not served by the registry): marker type for player engines.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
