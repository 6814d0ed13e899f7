// 代替 GSYVideoPlayer 的 GSYVideoType：全局的画面比例类型（替身不画画面，设了也不起作用）
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    public static final int SCREEN_TYPE_DEFAULT = 0;

    public static void setShowType(int type) {
    }
}
