/*
 * Video player view built on StandardGSYVideoPlayer that adds a speed popup, a playlist played
 * from a stored index, and per-player display-ratio and mirror settings. Entering fullscreen
 * copies index, ratio, mirror, label and the playlist reference to the new player. Leaving
 * fullscreen copies them back, re-runs setup on the same entry and re-applies the ratio. Rotation
 * and mirror are re-applied whenever a surface becomes available, and the mirror also on every
 * size change.
 */
package com.zenreria.app.hzkjhg.view.playvideo;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenreria.app.hzkjhg.R;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SampleVideo extends StandardGSYVideoPlayer {

    private MultiplePop multiplePop;
    private TextView speedTextView;
    /**
     * applyShowType maps values 0 to 4 to library show types; any other value leaves the current
     * type unchanged.
     */
    private int showType = 0; // 显示比例类型

    /**
     * Read by applyMirror on surface events; any other value leaves the current transform as it
     * is.
     */
    private int mirrorType = 0; //0 默认无镜像 1 水平镜像 2 垂直镜像
    /**
     * The urlList index that setUpPlaylist plays; in this view only the fullscreen copies change
     * it.
     */
    private int playIndex = 0; //当前播放的集数id

    /**
     * Text that applyShowType puts on the speed button; choosing a speed does not change it.
     */
    private String speedLabel = "标准";

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SampleVideo(Context context) {
        super(context);
    }

    /**
     * Called from init; the speed view comes from the layout returned by getLayoutId.
     */
    private void setupSpeedPopup(Context ctx) {
        speedTextView = findViewById(R.id.speed);
        multiplePop = new MultiplePop(ctx);
        multiplePop.setSpeedListener(speed -> applySpeed(speed));
        speedTextView.setOnClickListener(v -> showSpeedPopup(v));
    }

    private void applySpeed(float speed) {
        setSpeed(speed);
        multiplePop.dismiss();
    }

    /**
     * The speed view only supplies the window; the popup sits at that window's bottom-right
     * corner, 150 px in from each edge.
     */
    private void showSpeedPopup(View v) {
        multiplePop.showAtLocation(
                (View) findViewById(R.id.speed),
                Gravity.BOTTOM | Gravity.RIGHT,
                150,
                150
        );
    }

    private void restoreRotation() {
        // Skipped until playback has started at least once.
        if (!mHadPlay) return;
        mTextureView.setRotation(mRotate);
        mTextureView.requestLayout();
    }


    /**
     * setUpPlaylist replaces it by reference, and the fullscreen copy gets the same list object.
     */
    private List<String> urlList = new ArrayList<String>();


    /**
     * 设置播放地址列表
     */
    public boolean setUpPlaylist(List<String> playlist, boolean cacheFlag, File cacheDir, String cacheKey) {
        //设置播放列表
        urlList = playlist;
        //开始播放
        return setUp(urlList.get(playIndex), cacheFlag, cacheDir, cacheKey);
    }

    /**
     * Maps showType 3 to library type 4 and 4 to -4, and 0, 1 and 2 to themselves, through the
     * static GSYVideoType setter, then relays out the texture view; does nothing before first
     * playback.
     */
    private void applyShowType() {
        if (!mHadPlay) return;
        if (showType == 1) {
            GSYVideoType.setShowType(1);
        } else if (showType == 2) {
            GSYVideoType.setShowType(2);
        } else if (showType == 3) {
            GSYVideoType.setShowType(4);
        } else if (showType == 4) {
            GSYVideoType.setShowType(-4);
        } else if (showType == 0) {
            GSYVideoType.setShowType(0);
        }
        changeTextureViewShowType();
        if (mTextureView != null) {
            mTextureView.requestLayout();
        }
        speedTextView.setText(speedLabel);
    }

    /**
     * Example for type 1: a scale of -1 on x about half the width maps x to width - x, a
     * horizontal flip. Type 2 flips y about half the height, and type 0 restores the identity.
     */
    protected void applyMirror() {
        if (this.mirrorType == 1) {
            Matrix matrix = new Matrix();
            matrix.setScale(-1, 1, mTextureView.getWidth() / 2, 0);
            mTextureView.setTransform(matrix);
            mTextureView.invalidate();
        } else if (this.mirrorType == 2) {
            Matrix matrix = new Matrix();
            matrix.setScale(1, -1, 0, mTextureView.getHeight() / 2);
            mTextureView.setTransform(matrix);
            mTextureView.invalidate();
        } else if (this.mirrorType == 0) {
            Matrix matrix = new Matrix();
            matrix.setScale(1, 1, mTextureView.getWidth() / 2, 0);
            mTextureView.setTransform(matrix);
            mTextureView.invalidate();
        }
    }


    @Override
    protected void init(Context context) {
        super.init(context);
        setupSpeedPopup(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cust;
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // Rotation applies only if playback has already started; the mirror is applied either way.
        restoreRotation();
        applyMirror();
    }

    @Override
    public void onSurfaceSizeChanged(Surface surface, int width, int height) {
        super.onSurfaceSizeChanged(surface, width, height);
        // The mirror pivot depends on the view's width and height, so the transform is rebuilt
        // whenever the size changes.
        applyMirror();
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Any touch on the player closes an open speed popup, and the event still goes on to the
        // base handler.
        if (multiplePop != null && multiplePop.isShowing()) {
            multiplePop.dismiss();

        }

        return super.onTouch(v, event);
    }


    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        // gsyVideoPlayer is the fullscreen player being left; it must be a SampleVideo, or the
        // cast throws.
        if (gsyVideoPlayer != null) {
            SampleVideo sampleVideo = (SampleVideo) gsyVideoPlayer;
            this.playIndex = sampleVideo.playIndex;
            this.showType = sampleVideo.showType;
            this.mirrorType = sampleVideo.mirrorType;
            this.speedLabel = sampleVideo.speedLabel;
            // Re-runs setup on this player's own list at the copied index, using the base class's
            // cache flag, path and title; the title is passed as the cache key.
            this.setUpPlaylist(this.urlList, this.mCache, this.mCachePath, this.mTitle);
            applyShowType();
        }
    }

    @Override
    public void setSpeed(float speed) {
        super.setSpeed(speed);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The base creates the fullscreen player; the cast gives access to the fields copied
        // below.
        SampleVideo sampleVideo = (SampleVideo) super.startWindowFullscreen(context, actionBar, statusBar);
        sampleVideo.playIndex = this.playIndex;
        sampleVideo.showType = this.showType;
        sampleVideo.mirrorType = this.mirrorType;
        sampleVideo.urlList = this.urlList;
        sampleVideo.speedLabel = this.speedLabel;
        // Has no effect if the new player's mHadPlay is still false.
        sampleVideo.applyShowType();
        return sampleVideo;
    }


}
