// 代替 GSYVideoPlayer 混淆后的 GSYVideoManager（x6.c_2）：r() = releaseAllVideos
package x6;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class c_2 {

    /** 正在播放的播放器 */
    public static GSYBaseVideoPlayer sPlaying;

    public static void r() {
        if (sPlaying != null) {
            sPlaying.release();
            sPlaying = null;
        }
    }
}
