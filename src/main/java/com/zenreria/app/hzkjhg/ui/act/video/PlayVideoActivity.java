/*
 * Plays one video in a full-screen GSY player and records how long it was watched. initData reads
 * the chosen subject and exam level from SpUtils, then reads the title, url and isAsc extras; only
 * when extras exist does initPlayer set up the player and start playback. onResume stamps
 * playStartTime, and onPause adds the elapsed span to a per-level counter before uploadStudyTimes
 * sends it along with the question-practice counter, zeroing both after a successful upload.
 * orientationUtils switches between portrait and landscape, and the back key leaves landscape
 * before it closes the screen.
 */
package com.zenreria.app.hzkjhg.ui.act.video;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.SelectSubjectBean;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.view.playvideo.SampleVideo;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import utils.JsonUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

import java.util.HashMap;
import java.util.Map;

import observer.BaseObserver;

import api.ApiClient;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class PlayVideoActivity extends BaseActivity {


    private String title;
    private String url;

    SampleVideo player;

    private OrientationUtils orientationUtils;
    /**
     * Comes from the "isAsc" extra; the default of 0 makes initPlayer rotate the screen once
     * before playback.
     */
    private int ascending = 0;
    private SelectSubjectBean selectSubject;
    private int examLevel;

    /**
     * questionTime and videoTime hold the last counters read by uploadStudyTimes; playStartTime is
     * an elapsedRealtime stamp set in onResume, so time spent paused is never added.
     */
    private long questionTime = 0;
    private long videoTime = 0;
    private long playStartTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    protected void initData() {
        selectSubject = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        // Falls back to -1 when no level is stored. The level prefixes the SpUtils keys, so level
        // 3 gives "3studyVideoTimes".
        examLevel = SpUtils.getInt("join_exam_level", -1);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            url = bundle.getString("url");
            ascending = bundle.getInt("isAsc", 0);
            // Without extras the player is never set up, so player and orientationUtils stay null,
            // which is why later methods check them.
            initPlayer();
        }
    }

    private void initPlayer() {
        player = (SampleVideo) findViewById(R.id.player);
        player.setUp(url, true, title);

        //增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        player.setThumbImageView(imageView);
        player.getTitleTextView().setVisibility(View.VISIBLE);
        player.getBackButton().setVisibility(View.VISIBLE);
        orientationUtils = new OrientationUtils(this, player);
        if (ascending == 0) {
            // With isAsc 0 this acts like one press of the fullscreen button before playback.
            orientationUtils.resolveByClick();
        }
        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        player.getFullscreenButton().setOnClickListener(this::onFullscreenClick);
        //是否可以滑动调节
        player.setIsTouchWiget(true);
        //set the back button logic
        player.getBackButton().setOnClickListener(this::onBackClick);

        player.setSpeed(1f);
        player.setStartAfterPrepared(true);
        player.startPlayLogic();
    }

    private void onFullscreenClick(View v) {
        //设置旋转
        orientationUtils.resolveByClick();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null && orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            if (player != null) {
                // The click goes through onFullscreenClick and rotates back. The return keeps the
                // activity open, so a second back press is needed to close it.
                player.getFullscreenButton().performClick();
            }
            return;
        }
        if (player != null) {
            // Removes the player callbacks before the activity finishes.
            player.setVideoAllCallBack(null);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player held by GSYVideoManager; releaseListener then stops orientation
        // tracking.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.onVideoPause();
        }
        long currentTime = SystemClock.elapsedRealtime();//计算用户学习时间
        // Counts milliseconds since the last onResume. For example, a resume at 10000 and a pause
        // at 70000 adds 60000 to the stored total. SpUtils.putLong takes the value first and the
        // key second.
        long time = currentTime - playStartTime;
        long old = SpUtils.getLong(examLevel + "studyVideoTimes", 0);
        SpUtils.putLong(old + time, examLevel + "studyVideoTimes");
        uploadStudyTimes();

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.onVideoResume();
        }
        if (player != null) {
            player.onVideoResume();
        }
        playStartTime = SystemClock.elapsedRealtime();//记录开始时间
    }

    @Override
    public void setupWindow() {
        super.setupWindow();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void uploadStudyTimes() {

        // Both counters are read fresh from SpUtils. Nothing is sent unless the user is logged in
        // and at least one counter is non-zero; the level comes from the stored subject.
        questionTime = SpUtils.getLong(examLevel + "shuatiTimes", 0);
        videoTime = SpUtils.getLong(examLevel + "studyVideoTimes", 0);

        if (!isLogin()) {
        } else {
            if (questionTime != 0 || videoTime != 0) {
                Map<String, Object> params = new HashMap<>();
                params.put("level", selectSubject.getLevel());
                params.put("questionTime", questionTime);
                params.put("videoTime", videoTime);
                ApiClient.getInstance().getApiService().uploadStudyTime(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        super.onNext(stringBaseBean);
                        hideLoading();
                        // Zeroing after success means the next upload sends only new time; after
                        // an error the counters keep accumulating.
                        SpUtils.putLong(0l, examLevel + "shuatiTimes");
                        SpUtils.putLong(0l, examLevel + "studyVideoTimes");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });

            }
        }
    }
}
