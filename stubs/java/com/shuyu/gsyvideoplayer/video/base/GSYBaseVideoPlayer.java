// 代替 GSYVideoPlayer 的 GSYBaseVideoPlayer：一个 FrameLayout 播放器，记着地址、标题、倍速和播放状态（不解码画面）
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.render.GSYRenderView;

import java.io.File;

public abstract class GSYBaseVideoPlayer extends FrameLayout implements View.OnTouchListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    /** 调用方拿 getCurrentState() 跟 2 比，判断是否在播 */
    public static final int CURRENT_STATE_PLAYING = 2;
    private static final int PAUSED = 3;

    protected boolean mHadPlay;
    protected float mRotate;
    protected boolean mCache;
    protected File mCachePath;
    protected String mTitle;
    protected String mUrl;
    protected GSYRenderView mTextureView;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected float mSpeed = 1f;
    protected long mSeekOnStart;
    protected boolean mStartAfterPrepared = true;
    protected boolean mIsTouchWiget = true;
    protected VideoAllCallBack mVideoAllCallBack;

    protected FrameLayout mTextureViewContainer;
    protected FrameLayout mThumbImageViewLayout;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;
    protected ImageView mStartButton;
    protected ImageView mFullscreenButton;

    /** 上次开始或暂停时的进度，和从那时起的时钟 */
    private long mPosition;
    private long mPlayingSince;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    public abstract void startPlayLogic();

    protected void init(Context context) {
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this);
        }
        mTextureViewContainer = new FrameLayout(context);
        mTextureViewContainer.setOnTouchListener(this);
        addView(mTextureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(mBackButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        mTitleTextView = new TextView(context);
        mTitleTextView.setPadding(120, 30, 0, 0);
        addView(mTitleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        mStartButton = new ImageView(context);
        mStartButton.setOnClickListener(v -> clickStartIcon());
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /**
     * The URL and cache settings are only stored. Unlike GSYVideoPlayer, nothing is opened,
     * buffered or cached, so no loading or network error ever happens.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, title);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mTitle = title;
        mTitleTextView.setText(title);
        mPosition = 0;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    /** 开始播放：从 seekOnStart 起算进度 */
    protected void prepareAndPlay() {
        if (mTextureView == null) {
            TextureView textureView = new TextureView(getContext());
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    onSurfaceAvailable(new Surface(surface));
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                    onSurfaceSizeChanged(new Surface(surface), width, height);
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
            mTextureViewContainer.addView(textureView);
            mTextureView = new GSYRenderView(textureView);
        }
        // Unlike the library, there is no preparing state or prepared callback. The state moves
        // straight to playing, or to paused when start-after-prepared is off.
        mHadPlay = true;
        mPosition = Math.max(mSeekOnStart, 0);
        mSeekOnStart = 0;
        GSYVideoManager.sPlaying = this;
        setStateAndUi(mStartAfterPrepared ? CURRENT_STATE_PLAYING : PAUSED);
    }

    protected void setStateAndUi(int state) {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mPosition = getCurrentPositionWhenPlaying();
        }
        mCurrentState = state;
        mPlayingSince = SystemClock.uptimeMillis();
        mStartButton.setImageResource(state == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        mThumbImageViewLayout.setVisibility(state == CURRENT_STATE_NORMAL ? VISIBLE : GONE);
    }

    /** 未播放时开始，播放中暂停，暂停时继续 */
    public void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_NORMAL) {
            prepareAndPlay();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(PAUSED);
        } else if (mCurrentState == PAUSED) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(PAUSED);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == PAUSED) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void release() {
        mPosition = 0;
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /** 毫秒；播放中按倍速随时钟前进 */
    public int getCurrentPositionWhenPlaying() {
        // Progress comes from the uptime clock, not from a decoder, so it keeps growing past the
        // video's length and playback never completes, unlike the library. For example, position
        // 1000, speed 2 and 1500 ms since the last start give 1000 + 1500 × 2 = 4000.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            return (int) (mPosition + (SystemClock.uptimeMillis() - mPlayingSince) * mSpeed);
        }
        return mCurrentState == PAUSED ? (int) mPosition : 0;
    }

    public void setSpeed(float speed) {
        setSpeedPlaying(speed, false);
    }

    /**
     * soundTouch is ignored; nothing is played, so the speed only scales the clock-based position.
     */
    public void setSpeedPlaying(float speed, boolean soundTouch) {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mPosition = getCurrentPositionWhenPlaying();
            mPlayingSince = SystemClock.uptimeMillis();
        }
        mSpeed = speed;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void setStartAfterPrepared(boolean startAfterPrepared) {
        mStartAfterPrepared = startAfterPrepared;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    /**
     * The callback is kept but never invoked, so no start, pause or completion events reach it.
     */
    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public void onSurfaceAvailable(Surface surface) {
    }

    public void onSurfaceSizeChanged(Surface surface, int width, int height) {
    }

    protected void changeTextureViewShowType() {
        if (mTextureView != null) {
            mTextureView.requestLayout();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 没有手势调进度和音量，触摸不消费
        return false;
    }

    /**
     * 全屏：同一个类的新播放器铺满页面，带上地址、进度、倍速和状态；它的返回键退回原来的播放器。
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are ignored, so the bars stay as they are rather than being
        // hidden as in the library.
        final ViewGroup vp = ((Activity) context).findViewById(android.R.id.content);
        final GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        copyStateTo(full);
        vp.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        full.getBackButton().setOnClickListener(v -> resolveNormalVideoShow(full, vp, (GSYVideoPlayer) full));
        return full;
    }

    /** 退出全屏：去掉全屏的播放器，把它的进度和状态带回来 */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null) {
            vp.removeView(oldF);
        }
        if (gsyVideoPlayer != null) {
            ((GSYBaseVideoPlayer) gsyVideoPlayer).copyStateTo(this);
        }
    }

    private void copyStateTo(GSYBaseVideoPlayer to) {
        to.setUp(mUrl, mCache, mCachePath, mTitle);
        to.mSpeed = mSpeed;
        to.mHadPlay = mHadPlay;
        if (mCurrentState != CURRENT_STATE_NORMAL) {
            to.mSeekOnStart = getCurrentPositionWhenPlaying();
            to.prepareAndPlay();
            to.setStateAndUi(mCurrentState);
        }
    }
}
