// 代替 GSYVideoPlayer 的 GSYVideoManager
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {

    /** 正在播放的播放器 */
    public static GSYBaseVideoPlayer sPlaying;

    public static void releaseAllVideos() {
        if (sPlaying != null) {
            sPlaying.release();
            sPlaying = null;
        }
    }
}
