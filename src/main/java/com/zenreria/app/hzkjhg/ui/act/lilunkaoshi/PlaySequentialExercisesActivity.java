/*
 * Runs a listen-through exercise screen over a question list handed over by the app object. One
 * PlaySequentialFragment per question sits in a ViewPager2, and every page selection plays that
 * question's explanation audio, then a closing clip, then reveals the answer. After that, either a
 * three-tick countdown moves to the next page or, with the stored auto switch on, onScreenClick
 * takes over; screen taps pause and resume the audio. Nothing plays until PlayService is bound,
 * and its connection callback registers the page listener and starts the first question. Logged-in
 * users without either VIP level fetch a usage limit, and time between resume and pause is added
 * up and uploaded as study time.
 */
package com.zenreria.app.hzkjhg.ui.act.lilunkaoshi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.adapter.ContentPagerAdapter;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.base.MyApp;
import com.zenreria.app.hzkjhg.bean.SelectSubjectBean;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.greendao.ExamConfigBean;
import com.zenreria.app.hzkjhg.bean.greendao.QuestionBean;
import com.zenreria.app.hzkjhg.bean.vip.LimitBean;
import com.zenreria.app.hzkjhg.greendao.DaoManager;
import com.zenreria.app.hzkjhg.greendao.ExamConfigBeanDao;
import com.zenreria.app.hzkjhg.ui.act.LoginHomeActivity;
import com.zenreria.app.hzkjhg.ui.act.VipMemberActivity;
import com.zenreria.app.hzkjhg.ui.fragment.kaoshi.sequentialExercises.PlaySequentialFragment;
import com.zenreria.app.hzkjhg.utils.play.PlayService;
import com.zenreria.app.hzkjhg.view.CircleProgressIndicator;
import com.zenreria.app.hzkjhg.view.dialog.PlayExcercisesDatikaDialog;
import com.zenreria.app.hzkjhg.view.tablayout.SegmentTabLayout;

import dialog.LimitDialog;

import utils.JsonUtils;
import utils.LogUtils;
import utils.ResUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

import player.PlayServiceHolder;

import toast.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import api.ApiClient;
import api.ApiConfig;

import observer.BaseObserver;

import utils.RxSchedulerHelper;

import com.zenreria.app.hzkjhg.view.tablayout.OnTabSelectListener;

public class PlaySequentialExercisesActivity extends BaseActivity {


    @BindView(R.id.tv_play_exercises_title)
    TextView tvPlayExercisesTitle;
    @BindView(R.id.tablayout_play_exercises)
    SegmentTabLayout tablayoutPlayExercises;
    @BindView(R.id.viewpager2)
    ViewPager2 viewpager2;
    @BindView(R.id.ll_play_sequential_bottom_datika)
    LinearLayout llPlaySequentialBottomDatika;
    @BindView(R.id.tv_play_sequential_had)
    TextView tvPlaySequentialHad;
    @BindView(R.id.tv_play_sequential_all)
    TextView tvPlaySequentialAll;
    @BindView(R.id.rl_play_sequential_above_container)
    RelativeLayout rlPlaySequentialAboveContainer;
    @BindView(R.id.iv_play_sequential_play)
    ImageView ivPlaySequentialPlay;
    @BindView(R.id.ll_play_sequential_progress)
    LinearLayout llPlaySequentialProgress;
    @BindView(R.id.progress_play_sequential)
    CircleProgressIndicator progressPlaySequential;
    @BindView(R.id.tv_play_sequential_time)
    TextView tvPlaySequentialTime;
    @BindView(R.id.iv_play_sequential_switch)
    ImageView ivPlaySequentialSwitch;


    /**
     * Tab order matters: the listener in initData treats positions 0 and 1 as requests to leave
     * this screen, and position 2, selected at start, stands for this screen itself.
     */
    private String[] tabTitles = {ResUtils.getString(R.string.wc_commit), ResUtils.getString(R.string.allquestion), ResUtils.getString(R.string.play_question)};

    /**
     * Holds one fragment per entry of questions at the same index, so showQuestion can cast
     * fragments.get(currentPosition) to PlaySequentialFragment.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<QuestionBean> questions = new ArrayList<>();
    private ContentPagerAdapter pagerAdapter;

    private Disposable timerDisposable;
    /**
     * Index of the page being played. It is set from the intent, then by onPageSelected, and
     * returned to the caller when the screen closes.
     */
    private int currentPosition = 0;
    /**
     * Decides what the next onScreenClick does. True pauses the explanation and shows the overlay
     * with the play icon; false resumes or restarts playback. Each call flips it, and
     * onPageSelected and onStart reset it to true.
     */
    private boolean screenTapped;
    /**
     * Cached copy of the stored play_sequential_switch flag. After initData it is re-read only
     * when the closing clip finishes, so a toggle takes effect at the end of the current question.
     */
    private boolean autoPlaySwitch;

    private int provinceId;
    private int level;
    private int exerciseType;
    private ExamConfigBeanDao examConfigDao;
    private ExamConfigBean examConfig;
    private SelectSubjectBean selectedSubject;
    private PlayExcercisesDatikaDialog datikaDialog;
    private PlayServiceConnection serviceConnection;
    private boolean serviceBound;
    /**
     * True from the start of the explanation audio until the closing clip finishes. onScreenClick
     * uses it to choose between pausing or resuming the service and starting the question again.
     */
    private boolean explainPlaying;
    private LimitBean limitBean;
    private LimitDialog limitDialog;

    /**
     * 显示题目的方法
     */
    private void showQuestion(boolean isShowAnser) {
        // Hides the overlay and shows a 1-based counter, so position 4 displays 5. With
        // isShowAnser false the flow is explanation audio, closing clip, then this method again
        // with true, which only refreshes the counter and passes the flag to the fragment.
        rlPlaySequentialAboveContainer.setVisibility(View.GONE);
        tvPlaySequentialHad.setText(String.valueOf(currentPosition + 1));
        QuestionBean ques = questions.get(currentPosition);
        PlaySequentialFragment fragment = (PlaySequentialFragment) fragments.get(currentPosition);
        fragment.fillSelections(isShowAnser);
        if (!isShowAnser) {
            explainPlaying = true;
            //显示题目了 //先播放解析;
            PlayService service=PlayServiceHolder.getService();
            String url = ApiConfig.AUDIO_URL + "explaindetail/" + ques.getId() + ".mp3";
            // These levels take their audio from a second address (here the same backend as the
            // first URL).
            if (level == 241 || level == 231
                    || level == 232 || level == 252
                    || level == 888 || level == 889
            ) {
                //部分等级使用另一个音频地址
                url = ApiConfig.AUDIO_URL + "explaindetail/" + ques.getId() + ".mp3";
            }
            // Each play call is followed by a fresh completion listener, so the two clips run one
            // after the other, and the inner listener replaces the outer one on the service.
            service.play(url);
            service.setOnCompleteListener(new PlayService.OnCompleteListener() {
                @Override
                public void onComplete() {
                    //播放结束后走的方法
                    LogUtils.log("mmmmmmmmmm", "11::OnCompleteListener");
                    PlayService service= PlayServiceHolder.getService();
                    service.play(ApiConfig.AUDIO_URL + "explaindetail/practice_right.mp3");
                    service.setOnCompleteListener(new PlayService.OnCompleteListener() {
                        @Override
                        public void onComplete() {
                            explainPlaying = false;
                            LogUtils.log("mmmmmmmmmm", "22::OnCompleteListener");
                            //播放结束后走的方法
                            showQuestion(true);
                            // The preference is re-read here, so a switch tap during the audio
                            // decides what happens now. With auto on, onScreenClick runs with
                            // explainPlaying already false; otherwise the manual countdown starts.
                            autoPlaySwitch = SpUtils.getBoolean("play_sequential_switch", false);
                            if (autoPlaySwitch) {
                                onScreenClick();
                            } else {
                                if (currentPosition < questions.size()) {
                                    showPlayingState();
                                    startCountdown();
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    //当这个页面的显示状态
    private void showPlayingState() {
        // Shows the overlay with the countdown ring instead of the play icon. In manual mode the
        // ring is preset to 2, the first value startCountdown displays.
        rlPlaySequentialAboveContainer.setVisibility(View.VISIBLE);
        ivPlaySequentialPlay.setVisibility(View.GONE);
        llPlaySequentialProgress.setVisibility(View.VISIBLE);
        if (!autoPlaySwitch) {
            //当前是手动翻页的状态
            progressPlaySequential.setCreditValue(2);
            ivPlaySequentialSwitch.setImageResource(R.mipmap.ic_play_sequential_close);
        } else {
            //当前是自动翻页的状态
            ivPlaySequentialSwitch.setImageResource(R.mipmap.ic_play_sequential_open);
        }
    }

    //获取试用权限
    private void fetchLimit() {
        // Sends the usage counted locally for the current level; applyLimit resets these counters
        // to zero once the server has answered.
        Map<String, Object> map = new HashMap<>();
        map.put("level", level);
        map.put("simpleNum", SpUtils.getInt("jingjianjiexi_num" + level, 0));
        map.put("questionNum", SpUtils.getInt("exercise_num" + level, 0));
        map.put("lazyNum", SpUtils.getInt("LANREN_video_num" + level, 0));
        map.put("specialNum", SpUtils.getInt("zhuanti_video_num" + level, 0));
        ApiClient.getInstance().getApiService().getLimit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<LimitBean>>() {
                    @Override
                    public void onNext(BaseBean<LimitBean> commonBean) {
                        super.onNext(commonBean);
                        LimitBean data = commonBean.getData();
                        if (data != null) {
                            // Stores the simple total here; applyLimit then stores the lazy total
                            // and clears the counters.
                            SpUtils.putInt(data.getSimpleTotal(), "jingjianjiexi_limit_num" + level);
                            applyLimit(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e1) {
                        super.onError(e1);
                        // Without a limit answer the screen closes through onBackPressed, which
                        // still returns the current position with result 100.
                        ToastUtils.show(getString(R.string.fail_net));
                        onBackPressed();
                    }
                });

    }

    @Override
    protected void initData() {
        // Auto page turning is switched off every time the screen opens, so the read two lines
        // below always yields false.
        SpUtils.putBoolean(false, "play_sequential_switch");
        exerciseType = getIntent().getIntExtra("typePlayExcercises", -1);
        // Starting page from the caller; the result intents reuse the same key when the screen
        // closes.
        currentPosition = getIntent().getIntExtra("postion", -1);
        autoPlaySwitch = SpUtils.getBoolean("play_sequential_switch", false);
        selectedSubject = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        provinceId = SpUtils.getInt("join_exam_provice", -1);
        level = SpUtils.getInt("join_exam_level", -1);
        examConfigDao = DaoManager.getInstance().getDaoSession().getExamConfigBeanDao();
        examConfig = examConfigDao.queryBuilder()
                .where(ExamConfigBeanDao.Properties.ProviceId.eq(provinceId))
                .where(ExamConfigBeanDao.Properties.Level.eq(level))
                .orderAsc(ExamConfigBeanDao.Properties.Sort)
                .build()
                .unique();
        // Copies the shared list, so onDestroy can clear the app's reference without emptying this
        // one.
        questions.addAll(MyApp.getInstance().getPlayQuestionList());
        // Binding is asynchronous; nothing plays until onServiceConnected, which also wires page
        // changes.
        bindPlayService();
        for (int i = 0; i < questions.size(); i++) {
            Fragment fragment = new PlaySequentialFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("pos", i);
            // Each fragment receives its index and its question serialized as JSON.
            bundle.putString("data", JsonUtils.toJson(questions.get(i)));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        pagerAdapter = new ContentPagerAdapter(this, fragments);
        viewpager2.setAdapter(pagerAdapter);
        viewpager2.setOffscreenPageLimit(1);
        // Type 1 shows a plain title; other types show the three tabs with this screen's tab
        // selected.
        if (exerciseType == 1) {
            tvPlayExercisesTitle.setVisibility(View.VISIBLE);
            tablayoutPlayExercises.setVisibility(View.GONE);
        } else {
            tvPlayExercisesTitle.setVisibility(View.GONE);
            tablayoutPlayExercises.setVisibility(View.VISIBLE);
            tablayoutPlayExercises.setTabData(tabTitles);
            tablayoutPlayExercises.setCurrentTab(2);
            tablayoutPlayExercises.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabReselect(int pos) {
                }

                @Override
                public void onTabSelect(int pos) {
                    // Picking another tab closes this screen and tells the caller which tab and
                    // which question to open. It uses the same result code 100 as back.
                    if (pos == 0 || pos == 1) {
                        //带着当前题目位置和所选标签返回
                        Intent intent = new Intent();
                        intent.putExtra("postion", currentPosition);
                        intent.putExtra("tabPos", pos);
                        setResult(100, intent);
                        finish();
                    }
                }
            });
        }
        tvPlaySequentialAll.setText(String.valueOf(questions.size()));
        // Only logged-in users with neither VIP level ask for a limit; guests are checked against
        // a local count in onServiceConnected.
        if (isLogin())  {
            if(hasVip(1)||hasVip(2)){

            }else{
                fetchLimit();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always finishes with result 100 and the current position, so the caller can resume
        // at that question.
        Intent intent = new Intent();
        intent.putExtra("postion", currentPosition);
        setResult(100, intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_sequential_exercises;
    }

    @OnClick({R.id.ll_back_my, R.id.ll_play_sequential_bottom_datika, R.id.iv_play_sequential_switch, R.id.tv_play_sequential_next})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_back_my:
                onBackPressed();
                break;
            case R.id.iv_play_sequential_switch:
                LogUtils.log("mmmmmmmmmm", "click:::");
                // Only the icon and the stored preference change here. The cached autoPlaySwitch
                // keeps its old value until the current question's closing clip re-reads it.
                if (autoPlaySwitch) {
                    ivPlaySequentialSwitch.setImageResource(R.mipmap.ic_play_sequential_close);
                } else {
                    ivPlaySequentialSwitch.setImageResource(R.mipmap.ic_play_sequential_open);
                }
                SpUtils.putBoolean(!autoPlaySwitch, "play_sequential_switch");
                break;
            case R.id.ll_play_sequential_bottom_datika:
                // Created once and reused. Picking a number jumps without animation, and
                // onPageSelected then starts that question.
                if (datikaDialog == null) {
                    datikaDialog = new PlayExcercisesDatikaDialog(this, currentPosition, questions, new PlayExcercisesDatikaDialog.OnPositionSelectListener() {
                        @Override
                        public void onPositionSelected(int position) {
                            datikaDialog.dismiss();
                            viewpager2.setCurrentItem(position, false);
                        }
                    });
                }
                if (!datikaDialog.isShowing()) {
                    datikaDialog.show();
                }
                break;
            case R.id.tv_play_sequential_next:
                // Stops a running countdown so it cannot turn the page a second time.
                if (timerDisposable != null) {
                    timerDisposable.dispose();
                }
                // On the last question (index size - 1) the page stays put and a toast says there
                // is no next question.
                if (currentPosition < questions.size() - 1) {
                    viewpager2.setCurrentItem(currentPosition + 1);
                } else {
                    ToastUtils.show(ResUtils.getString(R.string.no_q));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 处理屏幕点击的方法
     */
    public void onScreenClick() {
        LogUtils.log("mmmmmmmmmm", "::dealClickScreen::" + screenTapped);
        // Trace: after a page change screenTapped is true, so a tap while the explanation plays
        // pauses it and shows the play icon. The next tap finds false and resumes the same audio.
        // When no explanation is playing, the false state restarts the current question through
        // showQuestion(false).
        if (screenTapped) {
            //显示状态的时候点击屏幕
            if (explainPlaying) {
                //如果是解析播放状态，下一个点击屏幕的话，需要先暂停音频的播放
                PlayService service=PlayServiceHolder.getService();
                service.pause();
            }
            rlPlaySequentialAboveContainer.setVisibility(View.VISIBLE);
            ivPlaySequentialPlay.setVisibility(View.VISIBLE);
            llPlaySequentialProgress.setVisibility(View.GONE);
        } else {
            //非显示状态的时候点击屏幕
            if (explainPlaying) {
                //如果是解析播放状态，下一个点击屏幕的话，需要继续播放音频
                PlayService service=PlayServiceHolder.getService();
                service.resume();
            } else {
                //表示是题目显示的状态
                showQuestion(false);
            }
            rlPlaySequentialAboveContainer.setVisibility(View.GONE);
        }
        // The flip runs after either branch, so taps alternate between the two states.
        screenTapped = !screenTapped;
    }


    @Override
    public void initView() {
        super.initView();
        applyWindowStyle();
        // Keeps the display awake while questions play, so a screen timeout does not switch it off
        // during playback.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void applyLimit(LimitBean limitBean) {
        // Kept so onStart can skip restarting playback when the lazy total is exactly zero.
        this.limitBean = limitBean;
        SpUtils.putInt(limitBean.getLazyTotal(), "LANREN_limit_num" + level);
        // The counters reported by fetchLimit are reset to zero after the server's reply, so
        // counting starts again from here.
        SpUtils.putInt(0, "LANREN_video_num" + level);
        SpUtils.putInt(0, "jingjianjiexi_num" + level);
        SpUtils.putInt(0, "exercise_num" + level);
        SpUtils.putInt(0, "zhuanti_video_num" + level);
        // With no allowance left, onPause is called directly, which stops the service and
        // countdown when bound and the screen is on. The dialog then sends logged-in users to VIP
        // and guests to login.
        if (limitBean.getLazyTotal() <= 0) {
            onPause();
            limitDialog = new LimitDialog(this);
            limitDialog.show();
            limitDialog.setConfirmListener(new LimitDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    if (isLogin()) {
                        openActivity(VipMemberActivity.class);
                        limitDialog.dismiss();
                        onBackPressed();
                    } else {
                        openActivity(LoginHomeActivity.class);
                    }
                }
            });
        }
    }

    /* 通过bind方式开启服务
                 */
    public void bindPlayService() {
        // BIND_AUTO_CREATE creates the service if needed; onDestroy unbinds only when serviceBound
        // is set.
        Intent serviceIntent = new Intent();
        serviceIntent.setClass(this, PlayService.class);
        serviceConnection = new PlayServiceConnection();
        bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private class PlayServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The service is published through PlayServiceHolder because showQuestion,
            // onScreenClick and onPause fetch it from there, not from this connection.
            serviceBound = true;
            PlayService service1 = ((PlayService.LocalBinder) service).getService();
            LogUtils.error("mmmmmmmmmm", "：：：：：：：：：：：onServiceConnected");
            PlayServiceHolder.setService(service1);
            // The page listener is registered only now, so no page change can try to play before
            // the service exists.
            viewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // For type 1 the reached position is saved in the exam config row, if one was
                    // found for this province and level.
                    if (exerciseType == 1 && examConfig != null) {
                        examConfig.setSequence(position);
                        examConfigDao.update(examConfig);
                    }
                    // Every page shown adds one to this level's local usage counter, which
                    // fetchLimit reports and the guest check reads.
                    int videoPlayCount = SpUtils.getInt("LANREN_video_num" + level, 0);
                    SpUtils.putInt(videoPlayCount + 1, "LANREN_video_num" + level);
                    LogUtils.log("mmmmmmmmmm", "onPageSelected:::" + position);
                    if (timerDisposable != null) {
                        timerDisposable.dispose();
                    }
                    currentPosition = position;
                    // Resetting to true means the first tap on a new question pauses its
                    // explanation.
                    screenTapped = true;
                    showQuestion(false);
                    if (datikaDialog != null) {
                        datikaDialog.updatePosition(currentPosition);
                    }
                }
            });
            // Page 0 is already the current item, so the first question is started directly. Any
            // other start position goes through setCurrentItem and onPageSelected.
            if (currentPosition == 0) {
                //第一题
                screenTapped = true;
                showQuestion(false);
            } else {
                viewpager2.setCurrentItem(currentPosition, false);
            }
            if (!isLogin()) {
                // Guests are sent to login once more than 50 pages have been counted for this
                // level; with no stored count the default of 1 never triggers it.
                if (SpUtils.getInt("LANREN_video_num" + level, 1) > 50) {
                    openActivity(LoginHomeActivity.class);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.error("mmmmmmmmmm", "：：：：：：：：：：：onServiceDisconnected");
            // Clearing the flag stops onPause, onStart and onDestroy from using the connection.
            serviceBound = false;
        }

    }

    /**
     * 开始倒计时
     */
    public void startCountdown() {
         // Emits 0, 1, 2 one second apart, starting at once. time = 2 - tick gives 2, 1, 0, and at
         // 0 the page advances; on the last question onScreenClick shows the overlay instead and a
         // toast reports no more questions. Disposing timerDisposable cancels the pending ticks.
         timerDisposable = Flowable.intervalRange(0L, 3L, 0L, 1L, TimeUnit.SECONDS)
                .compose(RxSchedulerHelper.schedulers())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        LogUtils.log("mmmmmmmmmm", "33::OnCompleteListener::" + aLong);
                        int time = (int) (2L - aLong);
                        //开始倒计时
                        if (!autoPlaySwitch) {
                            tvPlaySequentialTime.setText(String.valueOf(time));
                            progressPlaySequential.setCreditValue(time);
                            if (time == 0) {
                                //倒计时已经结束
                                LogUtils.log("mmmmmmmmmm", "33::OnCompleteListener 需要询问");
                                if (currentPosition == questions.size() - 1) {
                                    //到了最后一题
                                    onScreenClick();
                                    ToastUtils.show(ResUtils.getString(R.string.no_q));
                                } else {
                                    //显示下一个题目
                                    viewpager2.setCurrentItem(currentPosition + 1);
                                }
                            }
                        }
                    }
                });
    }

    //统计学习时长
    public void uploadStudyRecord() {
        // Both totals are read from preferences; this class writes the question total only to
        // clear it after a successful upload.
        questionTime = SpUtils.getLong(level + "shuatiTimes", 0L);
        videoTime = SpUtils.getLong(level + "studyVideoTimes", 0L);
        if (isLogin()) {
            // Nothing is sent for guests or when both totals are zero. On success both are reset;
            // on error they stay stored for the next attempt.
            if (questionTime != 0 || videoTime != 0) {
                Map<String, Object> map = new HashMap<>();
                map.put("level", selectedSubject.getLevel());
                map.put("questionTime", questionTime);
                map.put("videoTime", videoTime);
                ApiClient.getInstance().getApiService().uploadStudyTime(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<BaseBean<String>>() {
                            @Override
                            public void onNext(BaseBean<String> commonBean) {
                                super.onNext(commonBean);
                                hideLoading();
                                SpUtils.putLong(0L, level + "shuatiTimes");
                                SpUtils.putLong(0L, level + "studyVideoTimes");

                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds only after onServiceConnected has set serviceBound.
        if (serviceBound) {
            unbindService(serviceConnection);
        }
        // Clears the app-wide question list; this screen keeps its own copy from initData.
        MyApp.getInstance().setPlayQuestionList(null);
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        if (datikaDialog != null) {
            datikaDialog.dismissAndRelease();
        }
        if (limitDialog != null) {
            limitDialog.dismiss();
            limitDialog = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (serviceBound) {
            // With the screen on, leaving the screen stops the audio and the countdown. With the
            // screen off, playback continues and screenOff tells onStart not to restart the
            // question.
            PowerManager pm = (PowerManager)getSystemService(POWER_SERVICE);
            if (pm!=null && pm.isInteractive()) {
                LogUtils.log("ScreenStateReceiver", "onPause屏幕已点亮");
                PlayServiceHolder.getService().stop();
                if (timerDisposable != null) {
                    timerDisposable.dispose();
                }
            }else {
                screenOff = true;
                LogUtils.log("ScreenStateReceiver", "onPause屏幕已熄灭");
            }
        }

        // Adds the time since onResume to the stored video total, then tries to upload. Example:
        // resumed at 10,000 ms and paused at 70,000 ms adds 60,000.
        long currentTimestamp = SystemClock.elapsedRealtime();
        long videoTime = SpUtils.getLong(level + "studyVideoTimes", 0L) + (currentTimestamp - resumeTimestamp);
        SpUtils.putLong(videoTime, level + "studyVideoTimes");
        uploadStudyRecord();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // elapsedRealtime keeps counting during deep sleep and ignores wall-clock changes, so the
        // measured span stays consistent.
        resumeTimestamp = SystemClock.elapsedRealtime();
    }

    /**
     * Start of the current visible span in elapsedRealtime milliseconds, set in onResume.
     */
    private long resumeTimestamp = 0;
    private long questionTime = 0;
    private long videoTime = 0;


    @Override
    protected void onStart() {
        super.onStart();
        // Before the first connection this does nothing, since onServiceConnected starts playback
        // itself.
        if (serviceBound) {
            if (!screenOff) {
                // Returning with the screen on restarts the current question from its explanation,
                // unless the last limit answer had a lazy total of exactly zero.
                if (limitBean == null || limitBean.getLazyTotal() != 0) {
                    screenTapped = true;
                    showQuestion(false);
                }
            }
            // The flag is consumed here, so only the first return after a screen-off pause is
            // skipped.
            screenOff = false;
        }
    }
    /**
     * Set by onPause when the screen was off; read and cleared by onStart.
     */
    private boolean screenOff = false;

}
