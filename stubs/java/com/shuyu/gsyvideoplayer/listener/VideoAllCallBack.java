// 代替 GSYVideoPlayer 的 VideoAllCallBack（播放回调接口；调用方只传 null）
package com.shuyu.gsyvideoplayer.listener;

/**
 * Declares no methods; the real interface has the playback callbacks.
 */
public interface VideoAllCallBack {
}
