/*
 * GSY standard player that swaps in its own layout. The two getters look up the small start icon
 * and the speed label in that layout so callers can wire their clicks.
 */
package com.zenreria.app.hzkjhg.view.playvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zenreria.app.hzkjhg.R;

/**
 * 题目讲解视频的播放器：标准播放器加上底部的小播放键和倍速按钮
 */
public class CustomVideoPlayer extends StandardGSYVideoPlayer {

    public CustomVideoPlayer(Context context) {
        super(context);
    }

    public CustomVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_custom_player;
    }

    /**
     * Looks the view up on each call and returns null if the layout lacks the id.
     */
    public ImageView getIvStartSmall() {
        return findViewById(R.id.iv_start_small);
    }

    public TextView getTvSpeed() {
        return findViewById(R.id.tv_speed);
    }
}
