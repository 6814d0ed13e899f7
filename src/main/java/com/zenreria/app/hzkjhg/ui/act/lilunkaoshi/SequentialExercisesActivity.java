/*
 * Runs a question-practice screen for one province and level. It picks a question set from the
 * local greenDAO database according to the examType extra, shows each question as an
 * ExercisesChirldFragment page in a ViewPager, and tracks progress, correct and incorrect counts,
 * collect state and per-mode resume positions as pages change and answers arrive through
 * onAnswerFinished. When the user is logged in, initData first uploads pending error records and
 * downloads the server's collect and error lists, and checkLoadDone waits for all three replies,
 * merges the server state into the local questions and then calls loadQuestions. Types 2 and 3 run
 * a countdown and score the answers, while the other types save the session and either open a
 * summary page or close. Collect and delete actions go through the server first when logged in,
 * and then update the database, the in-memory list and the answer-card dialog.
 */
package com.zenreria.app.hzkjhg.ui.act.lilunkaoshi;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.adapter.ExercisesFragmentPagerAdapter;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.base.MyApp;
import com.zenreria.app.hzkjhg.bean.ExamCollectAndErrorInfo;
import com.zenreria.app.hzkjhg.bean.MusicMode;
import com.zenreria.app.hzkjhg.bean.SelectSubjectBean;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.greendao.CurrentAnswerRecordBean;
import com.zenreria.app.hzkjhg.bean.greendao.ErrorRecordBean;
import com.zenreria.app.hzkjhg.bean.greendao.ExamConfigBean;
import com.zenreria.app.hzkjhg.bean.greendao.QuestionBean;
import com.zenreria.app.hzkjhg.bean.vip.LimitBean;
import com.zenreria.app.hzkjhg.greendao.CurrentAnswerRecordBeanDao;
import com.zenreria.app.hzkjhg.greendao.ErrorRecordBeanDao;
import com.zenreria.app.hzkjhg.greendao.ExamConfigBeanDao;
import com.zenreria.app.hzkjhg.greendao.QuestionBeanDao;
import com.zenreria.app.hzkjhg.greendao.DaoManager;
import com.zenreria.app.hzkjhg.ui.act.LoginHomeActivity;
import com.zenreria.app.hzkjhg.ui.act.VipMemberActivity;
import com.zenreria.app.hzkjhg.ui.act.video.PlayVideoActivity;
import com.zenreria.app.hzkjhg.ui.fragment.kaoshi.sequentialExercises.ExercisesChirldFragment;
import com.zenreria.app.hzkjhg.view.dialog.ExcercisesDatikaDialog;
import com.zenreria.app.hzkjhg.view.dialog.ExcercisesSetDialog;
import com.zenreria.app.hzkjhg.view.dialog.MonikaoshiReturnDialog;
import com.zenreria.app.hzkjhg.view.downtime.NoStyleCountDownTime;
import com.zenreria.app.hzkjhg.view.playvideo.CustomVideoPlayer;
import com.zenreria.app.hzkjhg.view.tablayout.SegmentTabLayout;

import utils.DateUtils;
import utils.JsonUtils;
import utils.LogUtils;
import utils.ResUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

import toast.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiClient;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import observer.BaseObserver;

import event.EventType;
import event.MessageEvent;
import com.zenreria.app.hzkjhg.view.tablayout.OnTabSelectListener;
import dialog.LimitDialog;
import utils.RxSchedulerHelper;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Consumer;

/**
 * 刷题页面
 */
public class SequentialExercisesActivity extends BaseActivity {
    //顶部的标题
    @BindView(R.id.tv_exercises_top_title)
    TextView tvExercisesTopTitle;
    @BindView(R.id.iv_exercises_return)
    ImageView ivExercisesReturn;
    @BindView(R.id.iv_exercises_setting)
    ImageView ivExercisesSetting;
    //顶部的倒计时
    @BindView(R.id.downTime_monikaoshi_return)
    NoStyleCountDownTime downTimeMonikaoshiReturn;
    @BindView(R.id.ll_exercises_top_downtime)
    LinearLayout llExercisesTopDowntime;
    @BindView(R.id.iv_exercises_top_downtime)
    ImageView ivExercisesTopDowntime;
    @BindView(R.id.line_exercises_title_container)
    View lineExercisesTitleContainer;
    @BindView(R.id.rl_exercises_title_container)
    RelativeLayout rlExercisesTitleContainer;
    @BindView(R.id.viewpager_exercises)
    ViewPager viewpagerExercises;
    @BindView(R.id.tablayout_exercises)
    SegmentTabLayout tablayoutExercises;
    @BindView(R.id.ll_exercises_delete)
    LinearLayout llExercisesDelete;
    @BindView(R.id.tv_exercises_delete)
    TextView tvExercisesDelete;
    @BindView(R.id.ll_exercises_collect)
    LinearLayout llExercisesCollect;
    @BindView(R.id.iv_exercises_collect)
    ImageView ivExercisesCollect;
    @BindView(R.id.tv_exercises_collect)
    TextView tvExercisesCollect;
    @BindView(R.id.tv_exercises_correct)
    TextView tvExercisesCorrect;
    @BindView(R.id.tv_exercises_incorrect)
    TextView tvExercisesIncorrect;
    @BindView(R.id.tv_exercises_all_had)
    TextView tvExercisesAllHad;
    @BindView(R.id.dividetv_exercises_all_all)
    TextView dividetvExercisesAllAll;
    @BindView(R.id.tv_exercises_all_all)
    TextView tvExercisesAllAll;
    @BindView(R.id.line_exercises_bottom_container)
    View lineExercisesBottomContainer;
    @BindView(R.id.rl_exercises_bottom_container)
    RelativeLayout rlExercisesBottomContainer;
    @BindView(R.id.tv_exercises_submit_exam)
    TextView tvExercisesSubmitExam;
    @BindView(R.id.ll_dao)
    LinearLayout llDao;


    private ViewGroup rootView;
    /**
     * Parsed from the stored "select_subjcet_data" JSON in initData. uploadStudyTime sends its
     * level string, while the other requests send the integer level field read from
     * "join_exam_level".
     */
    private SelectSubjectBean selectSubject;
    /**
     * The four DAOs come from the shared DaoManager session in initData. questionDao holds the
     * question bank with per-question answer, collect and error state, errorRecordDao holds wrong
     * answers waiting for upload, and currentAnswerDao holds the snapshot of the last finished
     * session that the repeat modes read back.
     */
    private QuestionBeanDao questionDao;
    private ExamConfigBeanDao examConfigDao;
    private ErrorRecordBeanDao errorRecordDao;
    private CurrentAnswerRecordBeanDao currentAnswerDao;
    /**
     * Three tab labels in a fixed order. Tabs 0 and 1 switch tabMode between 1 and 2 inside this
     * screen, while tab 2 opens PlaySequentialExercisesActivity instead of switching anything
     * here.
     */
    private String[] tabTitles = {ResUtils.getString(R.string.text_exercises_dati), ResUtils.getString(R.string.text_exercises_beiti), ResUtils.getString(R.string.text_exercises_tingti)};
    //全部的试题列表（记录了当前的答题状态）
    private List<QuestionBean> questions = new ArrayList<>();
    /**
     * Holds one ExercisesChirldFragment per entry of questions, at the same index.
     * deleteCurrentError removes from both lists at the same position, so pages and questions stay
     * aligned.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    //当前做的是哪个题（从0开始）
    private int currentPosition = 0;
    //未答的题数量
    private int unfinishedCount = 0;
    //错误的题数量
    private int wrongCount = 0;
    //模拟考试成绩
    private double score = 0;
    //模拟考试的时长（秒）
    private long examDuration = 5400;
    //本次答题的开始和结束时间
    private long startTime = 0;
    /**
     * Set by returnDialog when the user leaves. openLianxiOrFinish uses the range from startTime
     * to endTime as the window of questions finished in this session.
     */
    private long endTime = 0;
    //省份
    private int provinceId;
    //科目
    private int level;
    /**
     * Running tallies shown at the bottom right. loadQuestions seeds them only for types 44 and
     * 55, onAnswerFinished adds to them, and deleteCurrentError subtracts when a question is
     * removed.
     */
    private int correctCount;//正确个数
    private int incorrectCount;//错误个数
    //登录后三个初始化请求的结果（1 成功 0 失败）
    private ArrayList<String> results = new ArrayList<>();
    /**
     * Filled by loadCollectList and loadErrorList from the first page of up to 1000 server
     * entries. checkLoadDone reads both lists to mark local questions as collected or wrong.
     */
    private List<ExamCollectAndErrorInfo> collectList = new ArrayList<>();
    private List<ExamCollectAndErrorInfo> errorList = new ArrayList<>();
    /**
     * True while the last page is selected. Together with isDragging it drives the end-of-list
     * toast in onPageScrolled.
     */
    private boolean isLast = false;
    private boolean isDragging = false;
    /**
     * Video players keyed by page position. onPageSelected looks up the player of the page being
     * left and calls clickStartIcon on it when its state is 2. This class only reads from the map.
     */
    public HashMap<Integer, CustomVideoPlayer> videoPlayers = new HashMap<>();
    /**
     * Set in playAudio when a player was still playing at the moment of a new request, so that
     * request stops playback instead of starting a new stream. It is reset to false right after
     * that, and whenever the player is released.
     */
    private boolean isPlay = false;
    /**
     * The row of saved resume positions for the current province and level. It is loaded in
     * loadQuestions and updated on every page change for the modes that keep a position.
     */
    private ExamConfigBean examConfig;
    /**
     * 模拟考试的截止时间
     */
    private long examDeadline;
    //模拟考试各题型的数量
    private Integer singleNum;
    /**
     * These counts, together with singleNum, come from the intent and are used as LIMIT values
     * when types 2 and 3 draw random questions. Each is -1 when the extra is missing.
     */
    private Integer multipleNum;
    private Integer judgeNum;
    /**
     * 是否显示已完成 0 未完成 1 已完成
     */
    private int finishFilter;
    /**
     * 保密级别 1 1级 2 2级  3 3级 4 4级
     */
    private int secretNum;
    /**
     * 是否只选择今天收藏或错误的题 false 全部收藏或错误的题  true 今天收藏或错误的题
     */
    private boolean isToday;
    /**
     * 试题类型 1 单选 2 多选 3 判断
     */
    private int questionType;

    /**
     * Read from the "isCommon" extra. When it is 1 and a sub-skill list exists, types 6, 7 and 9
     * filter on IsCommon instead of on the sub-skill IDs.
     */
    private int commonFilter = 0;
    /**
     * When true for types 2 and 3, questions are rebuilt from the saved answer records instead of
     * a new random draw, and initData keeps those records instead of deleting them.
     */
    private boolean isRepeat;//是否重新做上次的模拟考试题
    /**
     * Values 1 to 6 pick one of the six type-16 queries and one of six saved resume positions. Any
     * other value falls through to the full question bank.
     */
    private int answerFilter;//按答案筛选的类型
    /**
     * Used only by type 8, as the TitleType filter.
     */
    private int titleType;//试题的标题类型
    private String subSkills;//专项练习的子技能ID列表（逗号分隔）
    /**
     * The key for the per-skill position maps of types 9, 21 and 22. The value -100 switches types
     * 6 and 7 to their sub-skill queries. It defaults to 0 when the extra is missing.
     */
    private int skillId;
    //当前选中的tab 1 答题 2 背题
    public int tabMode = 1;
    //保存做题用时
    private long questionTime = 0L;
    //保存观看视频用时
    private long videoTime = 0L;
    /**
     * The LimitDialog shown when the daily limit is used up. It is dismissed in onDestroy.
     */
    private LimitDialog dialog;
    private ExcercisesSetDialog setDialog;//设置弹框
    /**
     * The answer-card dialog, created on the first tap on the card button. Many methods check it
     * for null and push position, answer, collect and removal changes to it, so its view of
     * questions keeps up with this screen.
     */
    private ExcercisesDatikaDialog datikaDialog;
    private ExercisesFragmentPagerAdapter pagerAdapter;
    /**
     * Three dialogs, one per returnDialog type (1 time up, 2 back, 3 submit). Each is created once
     * and receives new counts through updateResult on every later call.
     */
    private MonikaoshiReturnDialog dialogTime;
    private MonikaoshiReturnDialog dialogReturn;
    private MonikaoshiReturnDialog dialogSubmit;
    /**
     * Cached from "excercise_is_night_mode" in loadNightModeView. refreshCollectDara uses it to
     * pick between the day and night icons.
     */
    private boolean isNightModel;
    /**
     * The elapsedRealtime captured in onResume. onPause subtracts it to get the time spent on
     * screen.
     */
    private long pauseTime = 0;
    private MediaPlayer mediaPlayer;
    /**
     * The Disposable of the merge Flowable started in checkLoadDone. It is disposed in onDestroy.
     */
    private Disposable subscribe;
    /**
     * The mode from the "typeExam" extra, default 1. It decides the question query, the visible
     * controls, which resume position is kept and how leaving is handled in returnDialog.
     */
    private int examType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sequential_exercises;
    }

    /**
     * Reads stored settings and intent extras, opens the DAOs, prepares the views and then starts
     * loading. The logged-in path waits for three server requests before loadQuestions, and the
     * logged-out path loads at once. Login and daily-limit checks run last.
     */
    @Override
    protected void initData() {
        rootView = findViewById(R.id.container);
        selectSubject = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        // The start of the session window later used by openLianxiOrFinish. It is taken before
        // anything can be answered.
        startTime = System.currentTimeMillis();
        // Province and level both default to -1 and are used as they are in every query and
        // storage key below.
        provinceId = SpUtils.getInt("join_exam_provice", -1);
        level = SpUtils.getInt("join_exam_level", -1);

        // Missing extras fall back to 1 for the exam type, false for the two flags, 0 for skillId
        // and -1 for the other numbers.
        examType = getIntent().getIntExtra("typeExam", 1);
        //传递过来的可选数量参数
        secretNum = getIntent().getIntExtra("secretNum", -1);
        singleNum = getIntent().getIntExtra("singleNum", -1);
        multipleNum = getIntent().getIntExtra("multipleNum", -1);
        judgeNum = getIntent().getIntExtra("judgeNum", -1);
        //其他参数
        questionType = getIntent().getIntExtra("type", -1);
        finishFilter = getIntent().getIntExtra("isFinish", -1);
        isRepeat = getIntent().getBooleanExtra("isRepeat", false);
        isToday = getIntent().getBooleanExtra("isToday", false);
        answerFilter = getIntent().getIntExtra("answer", -1);
        titleType = getIntent().getIntExtra("titleType", -1);
        // This is null when the extra is absent, and TextUtils.isEmpty treats null like an empty
        // list, so such queries fall through to the whole bank.
        subSkills = getIntent().getStringExtra("subSkills");
        skillId = getIntent().getIntExtra("skillId", 0);


        examConfigDao = DaoManager.getInstance().getDaoSession().getExamConfigBeanDao();
        questionDao = DaoManager.getInstance().getDaoSession().getQuestionBeanDao();
        errorRecordDao = DaoManager.getInstance().getDaoSession().getErrorRecordBeanDao();
        currentAnswerDao = DaoManager.getInstance().getDaoSession().getCurrentAnswerDao();

        // commonFilter is only read by queryQuestions, so reading it after the DAOs are opened is
        // enough.
        commonFilter = getIntent().getIntExtra("isCommon", 0);
        // Parses the stored subject JSON a second time. The level string is compared as text
        // against four codes to decide whether llDao is shown.
        String level1 = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectBean.class).getLevel();
        if (level1.equals("231") || level1.equals("232") || level1.equals("252") || level1.equals("241")) {
            llDao.setVisibility(View.VISIBLE);
        } else {
            llDao.setVisibility(View.GONE);
        }

        //如果是复测模式或者错误收藏模式 不需要清除数据
        if (examType != 44 && examType != 55 && !isRepeat) {
            // Any other mode starts a fresh session, so the saved answer records of the previous
            // session are cleared. Types 44 and 55, and repeat sessions of types 2 and 3, read
            // those records in queryQuestions and must keep them.
            currentAnswerDao.deleteAll();
        }

        //底部tab切换的展示
        chageTabDataByExamType();
        // This runs before any question is loaded, so the refreshCollectDara call at its end takes
        // the empty-list branch.
        loadNightModeView();

        // When logged in, the three requests below each report to checkLoadDone, which merges the
        // server state and then calls loadQuestions. The loading indicator stays up until then.
        if (isLogin()) {
            //上传本地的错误记录，获取收藏和错误的试题（条数限制取1000）
            showLoading(ResUtils.getString(R.string.text_submit_loading_tips));
            uploadErrorRecords();
            loadCollectList();
            loadErrorList();
        } else {
            //未登录直接加载本地试题
            loadQuestions();
        }
        // For logged-out users, the stored counters are compared with fixed thresholds. A
        // "jingjianjiexi_num" count of 51 or more, or an "exercise_limit_num" value of 101 or
        // more, opens the login page on top of this screen. Both reads default to 1 here.
        if (!isLogin()) {
            int limitJingjian = SpUtils.getInt("jingjianjiexi_num" + level, 1);
            int limitLiisiExam = SpUtils.getInt("exercise_limit_num" + level, 1);
            if (limitJingjian > 50) {
                openActivity(LoginHomeActivity.class);
            }
            if (limitLiisiExam > 100) {
                openActivity(LoginHomeActivity.class);
            }
        }
        // The server limit check runs only when logged in and without VIP of type 1 or 2.
        if (isLogin() && !hasVip(1) && !hasVip(2)) {
            checkLimit();
        }
    }

    /**
     * 每日限制习题练习
     */
    private void checkLimit() {
        // Sends the four per-level counters kept in SpUtils to the limit endpoint. On a reply with
        // data, it stores the new totals, resets all four counters to 0 and checks the question
        // total. A failed request shows a toast and closes the screen.
        Map<String, Object> params = new HashMap<>();
        params.put("level", level);
        params.put("simpleNum", SpUtils.getInt("jingjianjiexi_num" + level, 0));
        params.put("questionNum", SpUtils.getInt("exercise_num" + level, 0));
        params.put("lazyNum", SpUtils.getInt("LANREN_video_num" + level, 0));
        params.put("specialNum", SpUtils.getInt("zhuanti_video_num" + level, 0));
        ApiClient.getInstance().getApi().getLimit(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<LimitBean>>() {
                    @Override
                    public void onNext(BaseBean<LimitBean> result) {
                        super.onNext(result);
                        LimitBean data = result.getData();
                        if (data != null) {
                            // SpUtils.putInt takes the value first and the key second.
                            SpUtils.putInt(data.getSimpleTotal(), "jingjianjiexi_limit_num" + level);
                            SpUtils.putInt(0, "jingjianjiexi_num" + level);
                            SpUtils.putInt(0, "exercise_num" + level);
                            SpUtils.putInt(0, "LANREN_video_num" + level);
                            SpUtils.putInt(0, "zhuanti_video_num" + level);
                            int maxNum = data.getQuestionTotal();
                            SpUtils.putInt(maxNum, "exercise_limit_num" + level);
                            int isOpenFree = SpUtils.getInt("isOpenFree", 0);
                            // For example, a questionTotal of 0 with "isOpenFree" at 0 shows the
                            // dialog, and its confirm button opens the VIP page and closes this
                            // screen. The same total with "isOpenFree" at 1 lets practice
                            // continue.
                            if (maxNum <= 0 && isOpenFree == 0) {
                                //免费次数用完，提示开通会员
                                dialog = new LimitDialog(SequentialExercisesActivity.this);
                                dialog.show();
                                dialog.setConfirmListener(new LimitDialog.ConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        openActivity(VipMemberActivity.class);
                                        dialog.dismiss();
                                        finish();
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.show(getString(R.string.text_init_data_fail_msg));
                        finish();
                    }
                });

    }

    /**
     * Applies the day or night colour set to every bar, divider, icon and label, based on the
     * stored "excercise_is_night_mode" flag. It is called at start and again from the settings
     * dialog. It ends by refreshing the collect button, whose icon also depends on the mode.
     */
    public void loadNightModeView() {
        isNightModel = SpUtils.getBoolean("excercise_is_night_mode", false);
        //显示上次设置的夜间模式
        if (isNightModel) {
            viewpagerExercises.setBackgroundColor(ResUtils.getColor(R.color.color_night_bg));
            tvExercisesTopTitle.setTextColor(ResUtils.getColor(R.color.white));
            rlExercisesTitleContainer.setBackgroundColor(ResUtils.getColor(R.color.color_night_bg));
            rlExercisesBottomContainer.setBackgroundColor(ResUtils.getColor(R.color.color_night_bg));
            lineExercisesTitleContainer.setBackgroundColor(ResUtils.getColor(R.color.color_night_line));
            lineExercisesBottomContainer.setBackgroundColor(ResUtils.getColor(R.color.color_night_line));
            ivExercisesReturn.setImageResource(R.mipmap.top_return_night_icon);
            ivExercisesSetting.setImageResource(R.mipmap.day_night_icon);
            ivExercisesTopDowntime.setImageResource(R.mipmap.color_night_downtime_icon);
            downTimeMonikaoshiReturn.setTextColor(ResUtils.getColor(R.color.white));
            tablayoutExercises.setTabColors(ResUtils.getColor(R.color.color_lianjia_bottom_bg), ResUtils.getColor(R.color.color_3D7FFF), ResUtils.getColor(R.color.color_3D7FFF), ResUtils.getColor(R.color.white), ResUtils.getColor(R.color.white));
            // Reselects the tab that is already current after setTabColors, which keeps the same
            // selection under the new colours.
            tablayoutExercises.setCurrentTab(tablayoutExercises.getCurrentTab());
            tvExercisesDelete.setTextColor(ResUtils.getColor(R.color.white));
            tvExercisesCollect.setTextColor(ResUtils.getColor(R.color.white));
            tvExercisesCorrect.setTextColor(ResUtils.getColor(R.color.white));
            tvExercisesIncorrect.setTextColor(ResUtils.getColor(R.color.white));
            tvExercisesAllHad.setTextColor(ResUtils.getColor(R.color.white));
            dividetvExercisesAllAll.setTextColor(ResUtils.getColor(R.color.color_337CBE));
            tvExercisesAllAll.setTextColor(ResUtils.getColor(R.color.color_337CBE));
        } else {
            //显示日间模式
            viewpagerExercises.setBackgroundColor(ResUtils.getColor(R.color.color_day_bg));
            tvExercisesTopTitle.setTextColor(ResUtils.getColor(R.color.color_333333));
            rlExercisesTitleContainer.setBackgroundColor(ResUtils.getColor(R.color.white));
            rlExercisesBottomContainer.setBackgroundColor(ResUtils.getColor(R.color.white));
            lineExercisesTitleContainer.setBackgroundColor(ResUtils.getColor(R.color.color_D4D4D4));
            lineExercisesBottomContainer.setBackgroundColor(ResUtils.getColor(R.color.color_D4D4D4));
            ivExercisesReturn.setImageResource(R.mipmap.top_return_icon);
            ivExercisesSetting.setImageResource(R.mipmap.day_night_icon_night);
            ivExercisesTopDowntime.setImageResource(R.mipmap.color_day_downtime_icon);
            downTimeMonikaoshiReturn.setTextColor(ResUtils.getColor(R.color.color_0599EC));
            tablayoutExercises.setTabColors(ResUtils.getColor(R.color.color_lianjia_bottom_bg), ResUtils.getColor(R.color.color_3D7FFF), ResUtils.getColor(R.color.color_3D7FFF), ResUtils.getColor(R.color.white), ResUtils.getColor(R.color.color_5C94EA));
            tablayoutExercises.setCurrentTab(tablayoutExercises.getCurrentTab());
            tvExercisesDelete.setTextColor(ResUtils.getColor(R.color.color_333333));
            tvExercisesCollect.setTextColor(ResUtils.getColor(R.color.color_333333));
            tvExercisesCorrect.setTextColor(ResUtils.getColor(R.color.color_333333));
            tvExercisesIncorrect.setTextColor(ResUtils.getColor(R.color.color_333333));
            tvExercisesAllHad.setTextColor(ResUtils.getColor(R.color.color_333333));
            dividetvExercisesAllAll.setTextColor(ResUtils.getColor(R.color.color_5C94EA));
            tvExercisesAllAll.setTextColor(ResUtils.getColor(R.color.color_5C94EA));
        }
        //刷新收藏按钮的状态
        refreshCollectDara();
    }

    /**
     * Back never closes the screen directly. It goes through returnDialog with type 2, which
     * either saves and leaves for the practice types or asks for confirmation for types 2 and 3.
     * The back button, the submit label, and the empty-list cases in deleteCurrentError and
     * loadQuestions all leave this way.
     */
    @Override
    public void onBackPressed() {
        returnDialog(2);
    }

    /**
     * Releases everything this screen holds: the merge subscription, each dialog it created, the
     * countdown display (set to show 0) and the media player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消正在进行的RxJava任务
        if (subscribe != null) {
            subscribe.dispose();
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        NoStyleCountDownTime downTime = downTimeMonikaoshiReturn;
        if (downTime != null) {
            downTime.showRemainingTime(0);
        }
        if (setDialog != null) {
            setDialog.dismissDialog();
        }
        if (datikaDialog != null) {
            datikaDialog.dismissAndUnbind();
        }
        if (dialogTime != null) {
            dialogTime.dismissDialog();
        }
        if (dialogReturn != null) {
            dialogReturn.dismissDialog();
        }
        if (dialogSubmit != null) {
            dialogSubmit.dismissDialog();
        }
        if (mediaPlayer != null) {
            isPlay = false;
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Each pause releases audio and adds the time since the last onResume to the per-level
     * "shuatiTimes" counter, then tries to upload it. For example, resuming at 100,000 ms and
     * pausing at 160,000 ms of elapsedRealtime adds 60,000 to a stored 30,000, giving 90,000.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            isPlay = false;
            mediaPlayer.release();
            mediaPlayer = null;
        }
        long times = SystemClock.elapsedRealtime() - pauseTime;
        long lastVideoTimes = SpUtils.getLong(level + "shuatiTimes", 0);
        long nowTimes = times + lastVideoTimes;
        SpUtils.putLong(nowTimes, level + "shuatiTimes");
        uploadStudyTime();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // elapsedRealtime keeps counting through device sleep and is not moved by wall-clock
        // changes, so the difference in onPause is a plain duration.
        pauseTime = SystemClock.elapsedRealtime();
    }

    /**
     * Dispatches the toolbar and bottom-bar taps. Collect and delete only set pendingAction and
     * hand over to submitSingleAnswerIfLogin. The answer-card and settings dialogs are created on
     * first use and open only when there is at least one question.
     */
    @OnClick({R.id.iv_simple_jiexi, R.id.iv_jiasu_xuexi, R.id.tv_exercises_submit_exam, R.id.back, R.id.iv_exercises_setting, R.id.ll_exercises_pre, R.id.ll_exercises_next, R.id.ll_exercises_delete, R.id.ll_exercises_collect, R.id.ll_exercises_card})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            //返回
            case R.id.back:
            // The submit label falls through to the same handling as back, so it also goes through
            // returnDialog type 2.
            case R.id.tv_exercises_submit_exam:
                onBackPressed();
                break;
            //如果是错题收藏模式，显示删除按钮
            case R.id.ll_exercises_delete:
                // Type 7 deletes the wrong question (action 3) and type 6 removes the collected
                // one (action 2).
                if (examType == 7) {
                    pendingAction = 3;
                } else if (examType == 6) {
                    pendingAction = 2;
                }
                submitSingleAnswerIfLogin();
                break;
            //做收藏的操作
            case R.id.ll_exercises_collect:
                pendingAction = 1;
                submitSingleAnswerIfLogin();
                break;
            //答题卡
            case R.id.ll_exercises_card:
                if (questions.size() > 0) {
                    if (datikaDialog == null) {
                        //错题收藏
                        boolean isCollectModel = examType == 6;
                        datikaDialog = new ExcercisesDatikaDialog(this, currentPosition, questions, correctCount, incorrectCount, isCollectModel, new ExcercisesDatikaDialog.ExcercisesDatikaListener() {
                            @Override
                            public void onQuestionSelected(int position) {
                                datikaDialog.dismiss();
                                // Jumping without animation still triggers onPageSelected when the
                                // page changes, which updates currentPosition, the bottom bar and
                                // the card.
                                viewpagerExercises.setCurrentItem(position, false);
                            }

                            @Override
                            public void onCollectClicked(int currentPosition) {
                                // Both card buttons act on the question at this screen's
                                // currentPosition, not on the position passed in.
                                pendingAction = 1;
                                submitSingleAnswerIfLogin();
                            }

                            @Override
                            public void onDeleteClicked(int currentPosition) {
                                pendingAction = 2;
                                submitSingleAnswerIfLogin();
                            }


                        });
                    }
                    if (!datikaDialog.isShowing()) {
                        datikaDialog.show();
                    }
                }
                break;
            case R.id.ll_exercises_pre:
                previousPage();
                break;
            case R.id.ll_exercises_next:
                nextPage();
                break;
            //其他设置
            case R.id.iv_exercises_setting:
                if (questions.size() > 0) {
                    if (setDialog == null) {
                        setDialog = new ExcercisesSetDialog(this, new ExcercisesSetDialog.ExcerciseSetListener() {
                            @Override
                            public void onFontSizeChanged(int size, boolean isBigFoot) {
                                // The font change is broadcast as a FONT_SIZE event.
                                EventBus.getDefault().post(new MessageEvent(EventType.FONT_SIZE));
                            }

                            @Override
                            public void onAutoNextChanged(boolean isAutoToNext) {

                            }

                            @Override
                            public void onNightModeChanged(boolean isDayMode) {
                                // The night toggle repaints the card, this screen and, through a
                                // NIGHT_MODE event, any subscriber.
                                if (datikaDialog != null) {
                                    datikaDialog.applyTheme(false);
                                }
                                loadNightModeView();
                                EventBus.getDefault().post(new MessageEvent(EventType.NIGHT_MODE));
                            }
                        });
                    }
                    if (!setDialog.isShowing()) {
                        setDialog.show();
                    }
                }
                break;
            //简单解析
            case R.id.iv_simple_jiexi:
                bundle.clear();
                // Both video buttons open PlayVideoActivity with a URL kept in SpUtils
                // ("kuaisuUrl" or "mansuUrl", empty when missing), a fixed title and isAsc set to
                // 1.
                bundle.putString("url", SpUtils.getString("kuaisuUrl", ""));
                bundle.putString("title", "时间紧迫学习方法");
                bundle.putInt("isAsc", 1);
                openActivity(PlayVideoActivity.class, bundle);
                break;

            //加速学习
            case R.id.iv_jiasu_xuexi:
                bundle.clear();
                bundle.putString("url", SpUtils.getString("mansuUrl", ""));
                bundle.putString("title", "时间充裕学习方法");
                bundle.putInt("isAsc", 1);
                openActivity(PlayVideoActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshData() {
        super.refreshData();
        refreshPage();
    }

    /**
     * Receives MusicMode events on the main thread and passes the URL to playAudio. Because
     * playAudio toggles, a second event during playback stops the audio.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playMusic(MusicMode musicMode) {
        playAudio(musicMode.getUrl());
    }

    /**
     * 练习结束后，如果本次做过题则跳转到练习结束页，否则直接关闭
     */
    public void openLianxiOrFinish() {
        //查询当此答题时间范围内的答题题目
        List<QuestionBean> questions = questionDao.queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                .where(QuestionBeanDao.Properties.Level.eq(level))
                .where(QuestionBeanDao.Properties.IsFinish.eq(1))
                .where(QuestionBeanDao.Properties.FinishTime.between(startTime, endTime))
                .build().list();

        // Counts the questions of this province and level finished between startTime and endTime.
        // If there are none, the screen just closes. Otherwise the summary page receives the same
        // two times.
        if (questions == null || questions.size() == 0) {
            finish();
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putLong("startTime", startTime);
        bundle.putLong("endTime", endTime);
        //练习跳转结束页面
        openActivity(EndLianxiActivity.class, bundle);
    }


    /**
     * Works as a toggle. If the previous player was still playing, it is released and nothing new
     * starts. If it had finished, or no player existed, a new MediaPlayer is prepared
     * synchronously from the URL and started. So a first tap starts audio, a tap during playback
     * stops it, and a tap after it ends starts it again. Errors are only printed.
     */
    public void playAudio(String url) {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                isPlay = true;
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (isPlay) {
            isPlay = false;
        } else {
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepare();
                mediaPlayer.start();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //底部tab切换的展示
    private void chageTabDataByExamType() {
        // Sets which controls are visible for the current examType. Practice types show the
        // answer, recite and listen tabs, types 2 and 3 show the countdown, and types 44 and 55
        // show a fixed title. Types not listed keep the layout's own visibility, and the bottom
        // bar is always shown.
        if (examType == 1 || examType == 12 || examType == 14 || examType == 15 || examType == 16
                || examType == 13 || examType == 8 || examType == 9 || examType == 21 || examType == 22) {
            tablayoutExercises.setVisibility(View.VISIBLE);
            llExercisesTopDowntime.setVisibility(View.GONE);
            tvExercisesTopTitle.setVisibility(View.GONE);
            llExercisesDelete.setVisibility(View.GONE);
            tvExercisesSubmitExam.setVisibility(View.GONE);
        } else if (examType == 2) {
            tablayoutExercises.setVisibility(View.GONE);
            llExercisesTopDowntime.setVisibility(View.VISIBLE);
            tvExercisesTopTitle.setVisibility(View.GONE);
            llExercisesDelete.setVisibility(View.GONE);
            // Type 2 hides only the collect label, leaving the collect icon and its click area.
            // Type 3 below hides the whole collect container and the settings button.
            tvExercisesCollect.setVisibility(View.GONE);
        } else if (examType == 3) {
            tablayoutExercises.setVisibility(View.GONE);
            llExercisesTopDowntime.setVisibility(View.VISIBLE);
            tvExercisesTopTitle.setVisibility(View.GONE);
            llExercisesDelete.setVisibility(View.GONE);
            llExercisesCollect.setVisibility(View.GONE);
            ivExercisesSetting.setVisibility(View.GONE);
        } else if (examType == 44) {
            tablayoutExercises.setVisibility(View.GONE);
            llExercisesTopDowntime.setVisibility(View.GONE);
            tvExercisesTopTitle.setVisibility(View.VISIBLE);
            tvExercisesTopTitle.setText(ResUtils.getString(R.string.repeat_question_test));
            tvExercisesSubmitExam.setVisibility(View.GONE);
            llExercisesDelete.setVisibility(View.GONE);
        } else if (examType == 55) {
            tablayoutExercises.setVisibility(View.GONE);
            llExercisesTopDowntime.setVisibility(View.GONE);
            tvExercisesTopTitle.setVisibility(View.VISIBLE);
            tvExercisesTopTitle.setText(ResUtils.getString(R.string.error_question_test));
            tvExercisesSubmitExam.setVisibility(View.GONE);
            llExercisesDelete.setVisibility(View.GONE);
        } else if (examType == 6) {
            // In the collect list, the collect button is hidden and the delete button, which
            // removes a question from the collection, stays visible.
            tablayoutExercises.setVisibility(View.VISIBLE);
            llExercisesTopDowntime.setVisibility(View.GONE);
            tvExercisesTopTitle.setVisibility(View.GONE);
            llExercisesCollect.setVisibility(View.GONE);
            tvExercisesSubmitExam.setVisibility(View.GONE);
        } else if (examType == 7) {
            tablayoutExercises.setVisibility(View.VISIBLE);
            llExercisesTopDowntime.setVisibility(View.GONE);
            tvExercisesTopTitle.setVisibility(View.GONE);
            // In the error list, only the delete label is hidden. Its container stays visible and
            // clickable.
            tvExercisesDelete.setVisibility(View.GONE);
            tvExercisesSubmitExam.setVisibility(View.GONE);
        }
        rlExercisesBottomContainer.setVisibility(View.VISIBLE);
    }

    //刷新收藏按钮的状态
    private void refreshCollectDara() {
        // Picks one of four icon and label pairs from night mode and the collect flag of the
        // current question. With no questions, it shows the uncollected look. When the list is not
        // empty, currentPosition must be a valid index.
        if (questions.size() > 0) {
            QuestionBean question = questions.get(currentPosition);
            if (isNightModel) {
                if (question.getIsCollect() == 1) {
                    ivExercisesCollect.setImageResource(R.mipmap.exercises_collected);
                    tvExercisesCollect.setText(ResUtils.getString(R.string.collect_success));
                } else {
                    ivExercisesCollect.setImageResource(R.mipmap.collect_night_icon);
                    tvExercisesCollect.setText(ResUtils.getString(R.string.collect));
                }
            } else {
                if (question.getIsCollect() == 1) {
                    ivExercisesCollect.setImageResource(R.mipmap.exercises_collect_button_icon);
                    tvExercisesCollect.setText(ResUtils.getString(R.string.collect_success));
                } else {
                    ivExercisesCollect.setImageResource(R.mipmap.exercises_bottom_collect_icon);
                    tvExercisesCollect.setText(ResUtils.getString(R.string.collect));
                }
            }
        } else {
            if (isNightModel) {
                ivExercisesCollect.setImageResource(R.mipmap.collect_night_icon);
                tvExercisesCollect.setText(ResUtils.getString(R.string.collect));
            } else {
                ivExercisesCollect.setImageResource(R.mipmap.exercises_bottom_collect_icon);
                tvExercisesCollect.setText(ResUtils.getString(R.string.collect));
            }
        }
    }

    //刷新右下角答对和答错的结果
    private void refreshCounts() {
        tvExercisesIncorrect.setText(String.valueOf(incorrectCount));
        tvExercisesCorrect.setText(String.valueOf(correctCount));
    }

    //刷新中间的进度值
    private void refreshProgress() {
        // Shows the 1-based page number over the total. For example, currentPosition 4 with 120
        // questions shows 5 and 120.
        tvExercisesAllHad.setText(String.valueOf(currentPosition + 1));
        tvExercisesAllAll.setText(String.valueOf(questions.size()));
    }

    /**
     * 收藏或取消收藏当前试题
     */
    private void setCollectState() {
        // Flips the collect flag of the current question in the database, reading the stored row
        // rather than the list entry, and sets or clears its collect time. It then mirrors the
        // result into the list entry, the bottom button and the card. Nothing changes when no row
        // with this province, level and id exists. It is called only after the server accepted a
        // collect or cancel request.
        QuestionBean question = questions.get(currentPosition);

        QuestionBean curQuestion = questionDao.queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                .where(QuestionBeanDao.Properties.Level.eq(level))
                .where(QuestionBeanDao.Properties.Id.eq(question.getId()))
                .build().unique();
        if (curQuestion != null) {
            //更新收藏的数据
            if (curQuestion.getIsCollect() == 1) {
                curQuestion.setIsCollect(0);
                curQuestion.setCollectTime(0);
            } else {
                curQuestion.setIsCollect(1);
                curQuestion.setCollectTime(System.currentTimeMillis());
            }
            questionDao.update(curQuestion);
            // The repeat modes show questions built from CurrentAnswerRecordBean rows, so the
            // matching row gets the same toggle to keep its collect state in step.
            if (examType == 44 || examType == 55) {
                CurrentAnswerRecordBean currentAnswerRecord = currentAnswerDao.queryBuilder()
                        .where(CurrentAnswerRecordBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(CurrentAnswerRecordBeanDao.Properties.Level.eq(level))
                        .where(CurrentAnswerRecordBeanDao.Properties.Id.eq(question.getId()))
                        .build().unique();
                if (currentAnswerRecord != null) {
                //更新收藏的数据
                if (currentAnswerRecord.getIsCollect() == 1) {
                    currentAnswerRecord.setIsCollect(0);
                    currentAnswerRecord.setCollectTime(0);
                } else {
                    currentAnswerRecord.setIsCollect(1);
                    currentAnswerRecord.setCollectTime(System.currentTimeMillis());
                }
                currentAnswerDao.update(currentAnswerRecord);
            }
            }

            //更新当前页面的数据源
            questions.get(currentPosition).setIsCollect(curQuestion.getIsCollect());
            //底部按钮状态的更新
            refreshCollectDara();
            //答题卡状态的刷新
            if (datikaDialog != null) {
                // The card receives the database row, which now carries the new flag.
                datikaDialog.updateCollectState(currentPosition, curQuestion);
            }
        }
    }

    /**
     * 当前试题要执行的操作：1 收藏或取消收藏 2 收藏模式下取消收藏并移除 3 删除错题
     */
    private int pendingAction = 0;

    /**
     * 登录后把当前试题的收藏或错题操作提交到服务器，成功后再更新本地数据；
     * 未登录时只能本地删除错题，其他操作跳转登录
     */
    private void submitSingleAnswerIfLogin() {
        // Chooses the server call from pendingAction and the question's current collect flag. Any
        // action other than 1 or 2 sends a delete-error request, a collected question sends a
        // cancel-collect request, and an uncollected one sends an add-collect request. Each
        // request carries a JSON array with one element at index 0. On success, action 1 toggles
        // the local collect state and any other action removes the question through
        // deleteCurrentError. On failure, only the loading indicator is hidden.
        if (questions.size() > 0) {
            if (isLogin()) {
                showLoading(ResUtils.getString(R.string.text_submit_loading_tips));
                QuestionBean question = questions.get(currentPosition);
                JSONArray array = new JSONArray();
                if (pendingAction != 1 && pendingAction != 2) {
                    try {
                        array.put(0, question.getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ApiClient.getInstance().getApi().deleteErrorQuestions(ApiClient.toRequestBody(array.toString()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver<BaseBean<String>>() {
                                @Override
                                public void onNext(BaseBean<String> result) {
                                    super.onNext(result);
                                    hideLoading();
                                    deleteCurrentError();
                                }

                                @Override
                                public void onError(Throwable t) {
                                    super.onError(t);
                                    hideLoading();
                                }
                            });
                } else if (question.getIsCollect() == 1) {
                    try {
                        array.put(0, question.getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ApiClient.getInstance().getApi().cancelCollectQuestions(ApiClient.toRequestBody(array.toString()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver<BaseBean<String>>() {
                                @Override
                                public void onNext(BaseBean<String> result) {
                                    super.onNext(result);
                                    hideLoading();
                                    if (pendingAction == 1) {
                                        setCollectState();
                                    } else {
                                        deleteCurrentError();
                                    }
                                }

                                @Override
                                public void onError(Throwable t) {
                                    super.onError(t);
                                    hideLoading();
                                }
                            });
                } else {
                    try {
                        JSONObject obj = new JSONObject();
                        // The add request sends the id, the current time formatted as yyyy-MM-dd
                        // HH:mm:ss, and the question's province and level.
                        obj.put("id", question.getId());
                        obj.put("createTime", DateUtils.format("yyyy-MM-dd HH:mm:ss", new Date(System.currentTimeMillis())));
                        obj.put("proviceId", question.getProviceId());
                        obj.put("level", question.getLevel());
                        array.put(0, obj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ApiClient.getInstance().getApi().addCollectQuestions(ApiClient.toRequestBody(array.toString()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver<BaseBean<String>>() {
                                @Override
                                public void onNext(BaseBean<String> result) {
                                    super.onNext(result);
                                    hideLoading();
                                    if (pendingAction == 1) {
                                        setCollectState();
                                    } else {
                                        deleteCurrentError();
                                    }
                                }

                                @Override
                                public void onError(Throwable t) {
                                    super.onError(t);
                                    hideLoading();
                                }
                            });
                }
            } else if (pendingAction == 3) {
                deleteCurrentError();
            } else {
                openActivity(LoginHomeActivity.class);
            }
        }
    }

    /**
     * 上传本地的错题记录
     */
    private void uploadErrorRecords() {
        // Builds {"questions":[...]} from every stored error record for this province and level,
        // each with id, createTime, proviceId and level. With no records, it adds success to
        // results at once and does not call checkLoadDone, because the two list requests still to
        // answer will make that check.
        List<ErrorRecordBean> errorRecords = errorRecordDao.queryBuilder()
                .where(ErrorRecordBeanDao.Properties.ProviceId.eq(provinceId))
                .where(ErrorRecordBeanDao.Properties.Level.eq(level)).build().list();
        if (errorRecords.size() > 0) {
            JSONObject params = new JSONObject();
            try {
                JSONArray array = new JSONArray();
                for (int i = 0; i < errorRecords.size(); i++) {
                    ErrorRecordBean errorRecord = errorRecords.get(i);
                    JSONObject obj = new JSONObject();
                    obj.put("id", errorRecord.getId());
                    obj.put("createTime", errorRecord.getCreateTime());
                    obj.put("proviceId", errorRecord.getProviceId());
                    obj.put("level", errorRecord.getLevel());
                    array.put(i, obj);
                }
                params.put("questions", array);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiClient.getInstance().getApi().uploadErrorRecords(ApiClient.toRequestBody(params.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseBean<String>>() {
                        @Override
                        public void onNext(BaseBean<String> result) {
                            super.onNext(result);
                            results.add("1");
                            // The uploaded records are deleted only after the server has accepted
                            // them. If the upload fails they are kept and sent again next time.
                            errorRecordDao.deleteInTx(errorRecords);
                            checkLoadDone();
                        }

                        @Override
                        public void onError(Throwable t) {
                            // A failure is recorded as "0", which makes checkLoadDone skip the
                            // merge.
                            results.add("0");
                            checkLoadDone();
                        }
                    });
        } else {
            results.add("1");
        }
    }

    /**
     * 获取服务器上收藏的试题
     */
    private void loadCollectList() {
        // Requests the first page of up to 1000 collected questions for this level and province.
        // Either outcome adds one entry to results and calls checkLoadDone. A null or empty list
        // leaves collectList empty.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", 1);
        params.put("pageSize", 1000);
        params.put("level", level);
        params.put("proviceId", provinceId);
        ApiClient.getInstance().getApi().getCollectList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ArrayList<ExamCollectAndErrorInfo>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<ExamCollectAndErrorInfo>> result) {
                        super.onNext(result);
                        results.add("1");
                        if (result.getData() != null && result.getData().size() > 0) {
                            collectList.addAll(result.getData());
                        }
                        checkLoadDone();
                    }

                    @Override
                    public void onError(Throwable t) {
                        results.add("0");
                        checkLoadDone();
                    }
                });
    }

    /**
     * 获取服务器上的错题
     */
    private void loadErrorList() {
        // Follows the same pattern as loadCollectList, filling errorList from the error endpoint.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", 1);
        params.put("pageSize", 1000);
        params.put("proviceId", provinceId);
        params.put("level", level);
        ApiClient.getInstance().getApi().getErrorList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ArrayList<ExamCollectAndErrorInfo>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<ExamCollectAndErrorInfo>> result) {
                        super.onNext(result);
                        results.add("1");
                        if (result.getData() != null && result.getData().size() > 0) {
                            errorList.addAll(result.getData());
                        }
                        checkLoadDone();
                    }

                    @Override
                    public void onError(Throwable t) {
                        results.add("0");
                        checkLoadDone();
                    }
                });
    }

    /**
     * 删除当前的错题或收藏题
     */
    private void deleteCurrentError() {
        // Removes the current question from this session for the two list modes, then takes back
        // its share of the counts, drops it and its page from the pager, refreshes the bottom bar
        // and card, and leaves when the list becomes empty. Type 7 clears the wrong flag and
        // answer in the database and deletes the pending error record. Type 6 flips the collect
        // flag in the database. Other types do nothing.
        if (examType == 7) {
            QuestionBean question = questions.get(currentPosition);

            QuestionBean curQuestion = questionDao.queryBuilder()
                    .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(QuestionBeanDao.Properties.Level.eq(level))
                    .where(QuestionBeanDao.Properties.Id.eq(question.getId()))
                    .build().unique();
            if (curQuestion != null) {
                // Only the stored row is changed here. The list entry is removed below instead of
                // updated.
                curQuestion.setIsError(0);
                curQuestion.setMyAnswer("");
                questionDao.update(curQuestion);
            }
            List<ErrorRecordBean> errorCollects = errorRecordDao.queryBuilder().build().list();
            //数据库删除错误记录
            errorRecordDao.deleteByKey(question.getId());
            List<ErrorRecordBean> error1Collects = errorRecordDao.queryBuilder().build().list();

            //更新答对错的数据
            if (question.getIsError() == 2) {
                // An isError of 2 is taken off the correct count and 1 off the wrong count. Other
                // values change neither.
                correctCount--;
            } else if (question.getIsError() == 1) {
                incorrectCount--;
            }

            //更新当前界面的数据
            questions.remove(viewpagerExercises.getCurrentItem());
            // The fragment list is trimmed at the same index so the pages stay aligned with
            // questions. notifyDataSetChanged then tells the pager that the data changed.
            fragments.remove(viewpagerExercises.getCurrentItem());
            pagerAdapter.notifyDataSetChanged();

            //底部按钮状态的更新
            refreshCollectDara();
            //刷新底部数据
            refreshProgress();
            //刷新底部数据
            refreshCounts();
            //刷新答题卡数据（删除后将答题卡缓存也进行删除）
            if (datikaDialog != null) {
                datikaDialog.removeCurrentQuestion();
            }

            //如果此时试题全部删除完成，那么需要返回上一级界面
            if (questions.size() <= 0) {
                // An empty list goes through onBackPressed, which for types 6 and 7 saves the
                // session through finishExam(5) and leaves.
                onBackPressed();
            }
        } else if (examType == 6) {
            QuestionBean question = questions.get(currentPosition);

            QuestionBean curQuestion = questionDao.queryBuilder()
                    .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(QuestionBeanDao.Properties.Level.eq(level))
                    .where(QuestionBeanDao.Properties.Id.eq(question.getId()))
                    .build().unique();
            if (curQuestion != null) {
                //更新收藏的数据
                if (curQuestion.getIsCollect() == 1) {
                    // Questions reached through the collected-only queries have the flag set, so
                    // this branch uncollects them.
                    curQuestion.setIsCollect(0);
                    curQuestion.setCollectTime(0);
                } else {
                    curQuestion.setIsCollect(1);
                    curQuestion.setCollectTime(System.currentTimeMillis());
                }
                questionDao.update(curQuestion);
            }

            //更新答对错的数据
            if (question.getIsError() == 2) {
                correctCount--;
            } else if (question.getIsError() == 1) {
                incorrectCount--;
            }

            //更新当前界面的数据
            questions.remove(viewpagerExercises.getCurrentItem());
            fragments.remove(viewpagerExercises.getCurrentItem());
            pagerAdapter.notifyDataSetChanged();

            LogUtils.log("tttttttttt", "dealClickDeleteAndUpdateView::::::::::" + currentPosition);
            //刷新底部数据
            refreshProgress();
            //刷新底部数据
            refreshCounts();
            //刷新答题卡数据（删除后将答题卡缓存也进行删除）
            if (datikaDialog != null) {
                datikaDialog.removeCurrentQuestion();
            }

            //如果此时试题全部删除完成，那么需要返回上一级界面
            if (questions.size() <= 0) {
                onBackPressed();
            }
        }
    }

    /**
     * 结束答题：保存本次答题记录，并上传本地的错题记录
     */
    private void finishExam(int finishType) {
        // Saves this session and decides where to go next. Each question becomes a
        // CurrentAnswerRecordBean filled by setQuestionBean and marked finished. If logged in and
        // error records are pending, they are uploaded and deleted on success. Whatever the upload
        // result, finishType 1 to 3 submits the score, 5 goes to openLianxiOrFinish, and anything
        // else closes the screen.
        showLoading(ResUtils.getString(R.string.text_submit_loading_tips));
        //记录答题的结果
        List<CurrentAnswerRecordBean> curAnswerRecords = new ArrayList<>();
        CurrentAnswerRecordBean answerRecord = new CurrentAnswerRecordBean();
        for (QuestionBean question : questions) {
            CurrentAnswerRecordBean currentAnswerRecord;
            try {
                // Records are cloned from one empty template. A failed clone falls back to a fresh
                // bean, so each record is a separate object either way.
                currentAnswerRecord = answerRecord.clone();
            } catch (CloneNotSupportedException e) {
                currentAnswerRecord = new CurrentAnswerRecordBean();
            }
            currentAnswerRecord.setQuestionBean(question);
            currentAnswerRecord.setIsFinish(1);

            curAnswerRecords.add(currentAnswerRecord);
        }
        // Type 44 keeps the stored records as they are. Every other type replaces them all with
        // this session, which is what the repeat modes read on a later start.
        if (examType != 44) {
            currentAnswerDao.deleteAll();
            currentAnswerDao.insertOrReplaceInTx(curAnswerRecords);
        }

        List<ErrorRecordBean> errorRecords = errorRecordDao.queryBuilder()
                .where(ErrorRecordBeanDao.Properties.ProviceId.eq(provinceId))
                .where(ErrorRecordBeanDao.Properties.Level.eq(level)).build().list();

        // Logged-out users keep their error records locally. uploadErrorRecords sends them on a
        // later logged-in start.
        if (errorRecords.size() > 0 && isLogin()) {
            JSONObject params = new JSONObject();
            try {
                JSONArray array = new JSONArray();

                for (int i = 0; i < errorRecords.size(); i++) {
                    ErrorRecordBean errorRecord = errorRecords.get(i);
                    JSONObject obj = new JSONObject();
                    obj.put("id", errorRecord.getId());
                    obj.put("createTime", errorRecord.getCreateTime());
                    obj.put("proviceId", errorRecord.getProviceId());
                    obj.put("level", errorRecord.getLevel());
                    array.put(i, obj);
                }

                params.put("questions", array);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ApiClient.getInstance().getApi().uploadErrorRecords(ApiClient.toRequestBody(params.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseBean<String>>() {
                        @Override
                        public void onNext(BaseBean<String> result) {
                            super.onNext(result);
                            hideLoading();

                            // As in uploadErrorRecords, records are removed only after the server
                            // accepted them.
                            errorRecordDao.deleteInTx(errorRecords);

                            if (finishType == 1
                                    || finishType == 2
                                    || finishType == 3) {
                                submitExamScore();
                            } else if (finishType == 5) {
                                openLianxiOrFinish();
                            } else {
                                finish();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            hideLoading();
                            if (finishType == 1
                                    || finishType == 2
                                    || finishType == 3) {
                                submitExamScore();
                            } else if (finishType == 5) {
                                openLianxiOrFinish();
                            } else {
                                finish();
                            }
                        }
                    });
        } else {
            hideLoading();
            if (finishType == 1 || finishType == 2 || finishType == 3) {
                submitExamScore();
            } else if (finishType == 5) {
                openLianxiOrFinish();
            } else {
                finish();
            }

        }
    }

    /**
     * Builds the session. It starts the countdown for types 2 and 3, loads the resume row, queries
     * the questions, resets or counts their answer state, creates one page per question, wires the
     * page and tab listeners, and finally jumps to the saved position for the modes that keep one.
     * An empty result shows a toast and leaves through onBackPressed.
     */
    private void loadQuestions() {
        if (examType == 2 || examType == 3) {
            if (examType == 2) {
                // The countdown length is in seconds. Type 2 uses 6000 for levels 888 and 889 and
                // 2700 otherwise, and type 3 uses 5400.
                if (level == 888 || level == 889) {
                    examDuration = 6000;
                } else {
                    examDuration = 2700;
                }
            } else {
                examDuration = 5400;
            }

            //计算模拟考试的截止时间和倒计时时长
            long examDuration = this.examDuration * 1000;
            // The local examDuration shadows the field and is in milliseconds. For example, 2700 s
            // becomes 2,700,000 ms, the deadline is now plus that amount, and timeLeft equals the
            // full 2,700,000.
            long examStartTime = System.currentTimeMillis();
            long examEndTime = examStartTime + examDuration;
            long timeLeft = examEndTime - examStartTime;

            // examDeadline is kept for submitExamScore and the return dialogs, which work out the
            // time left from it.
            examDeadline = examEndTime;

            if (downTimeMonikaoshiReturn != null) {
                downTimeMonikaoshiReturn.showRemainingTime(timeLeft);
            }
            downTimeMonikaoshiReturn.setAllTime(timeLeft);

            downTimeMonikaoshiReturn.attachAndStart(downTimeMonikaoshiReturn);

            // When the countdown reaches zero, onTimeUp opens the type 1 return dialog.
            downTimeMonikaoshiReturn.setOnFinishListener(() -> onTimeUp());
        }

        // The resume row for this province and level. onPageSelected and the position restore
        // below read and write it for the modes that save positions.
        examConfig = examConfigDao.queryBuilder()
                .where(ExamConfigBeanDao.Properties.ProviceId.eq(provinceId))
                .where(ExamConfigBeanDao.Properties.Level.eq(level))
                .build().unique();
        List<QuestionBean> questionBeans = queryQuestions();
        if (questionBeans == null || questionBeans.size() <= 0) {
            ToastUtils.show(ResUtils.getString(R.string.text_load_exercises_failed));
            onBackPressed();
            return;
        }

        for (int i = 0; i < questionBeans.size(); i++) {
            QuestionBean questionBean = questionBeans.get(i);
            // Practice and timed types start with a clean answer state on the in-memory beans.
            // Nothing is written here, but a later update of a bean stores these cleared fields
            // too. Types 44 and 55 keep the saved state and seed the tallies from it. For example,
            // 3 records marked 2 and 1 marked 1 start at 3 correct and 1 wrong.
            if (examType != 44 && examType != 55) {
                questionBean.setIsFinish(0);
                questionBean.setFinishTime(0);
                questionBean.setMyAnswer("");
                questionBean.setIsError(0);
            } else {
                if (questionBean.getIsError() == 2) {
                    correctCount++;
                } else if (questionBean.getIsError() == 1) {
                    incorrectCount++;
                }
            }

            questions.add(questionBean);
        }
        // Clearing the greenDAO session cache detaches these beans, so later queries in
        // setCollectState and deleteCurrentError build fresh objects from the database instead of
        // returning these modified instances.
        DaoManager.getInstance().getDaoSession().clear();
        for (int i = 0; i < questions.size(); i++) {
            Fragment fragment = new ExercisesChirldFragment();
            Bundle bundle = new Bundle();
            // Each page receives its index, the exam type and the question serialized as JSON.
            bundle.putInt("pos", i);
            bundle.putInt("typeExam", examType);
            bundle.putString("data", JsonUtils.toJson(questions.get(i)));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        pagerAdapter = new ExercisesFragmentPagerAdapter(getSupportFragmentManager(), this, fragments);
        if (viewpagerExercises != null) {
            viewpagerExercises.setAdapter(pagerAdapter);
        }
        viewpagerExercises.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Tracks whether the user is actively dragging, for the end-of-list toast.
                isDragging = state == ViewPager.SCROLL_STATE_DRAGGING;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Any page movement stops and releases audio.
                if (mediaPlayer != null) {
                    isPlay = false;
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                // On the last page, a drag that stays at offset 0 means the user tried to swipe
                // past the end, which shows the last-question toast.
                if (isLast && isDragging && positionOffsetPixels == 0) {
                    ToastUtils.show(ResUtils.getString(R.string.exercises_last_question_tips));
                }
            }

            @Override
            public void onPageSelected(int position) {
                // For example, with 120 questions, selecting position 119 sets isLast.
                isLast = position == questions.size() - 1;

                // currentPosition still holds the page being left, so its video player is looked
                // up before the field is updated. A player in state 2 gets clickStartIcon.
                CustomVideoPlayer videoController = videoPlayers.get(currentPosition);
                int currentState = 0;
                if (videoController != null) {
                    currentState = videoController.getCurrentState();
                }

                if (currentState == 2) {
                    videoController.clickStartIcon();
                }

                currentPosition = position;
                // Every page change raises both per-level counters by 1. checkLimit sends them to
                // the server, and initData compares "jingjianjiexi_num" with a threshold for
                // logged-out users.
                int jinjiang = SpUtils.getInt("jingjianjiexi_num" + level, 0) + 1;
                SpUtils.putInt(jinjiang, "jingjianjiexi_num" + level);
                int nums = SpUtils.getInt("exercise_num" + level, 0) + 1;
                SpUtils.putInt(nums, "exercise_num" + level);

                //保存当前模式下的位置
                if (examType == 1) {
                    // Types that keep a resume position save it on every page change, each in its
                    // own column. examConfig must exist for these types.
                    examConfig.setSequence(position);
                    examConfigDao.update(examConfig);
                } else if (examType == 12) { //精简解析题目的位置更新
                    examConfig.setJingjianIndex(position);
                    examConfigDao.update(examConfig);
                } else if (examType == 9) { //专项题目的位置更新
                    // Type 9 keeps a JSON map from skillId to the 0-based position. For example,
                    // skill 17 on page 8 stores {"17":"8"}, and other skills' entries are kept.
                    HashMap<String, String> skillIndex = JsonUtils.fromJson(examConfig.getSkillIndex(), HashMap.class);
                    if (skillIndex == null) {
                        skillIndex = new HashMap<>();
                    }
                    skillIndex.put(String.valueOf(skillId), String.valueOf(position));
                    examConfig.setSkillIndex(JsonUtils.toJson(skillIndex));
                    examConfigDao.update(examConfig);
                } else if (examType == 21) {//判断题专项题目的位置更新
                    HashMap<String, String> findJudgeIndex = JsonUtils.fromJson(examConfig.getPyatiIndex(), HashMap.class);
                    if (findJudgeIndex == null) {
                        findJudgeIndex = new HashMap<>();
                    }
                    // Types 21 and 22 store the position plus one, so page 0 is saved as "1" and
                    // restored as page 0 by the subtraction in the restore code.
                    findJudgeIndex.put(String.valueOf(skillId), String.valueOf(position + 1));
                    examConfig.setPyatiIndex(JsonUtils.toJson(findJudgeIndex));
                    examConfigDao.update(examConfig);
                } else if (examType == 22) {//选择题专项题目的位置更新
                    HashMap<String, String> findSingleIndex = JsonUtils.fromJson(examConfig.getXyatiIndex(), HashMap.class);
                    if (findSingleIndex == null) {
                        findSingleIndex = new HashMap<>();
                    }
                    findSingleIndex.put(String.valueOf(skillId), String.valueOf(position + 1));
                    examConfig.setXyatiIndex(JsonUtils.toJson(findSingleIndex));
                    examConfigDao.update(examConfig);
                } else if (examType == 13) {//保密题目的位置更新
                    // Type 13 keeps one slot for each secretNum from 1 to 4. Other values save
                    // nothing but still write the row.
                    if (secretNum == 1) {
                        examConfig.setSecurityOneIndex(position);
                    } else if (secretNum == 2) {
                        examConfig.setSecurityTwoIndex(position);
                    } else if (secretNum == 3) {
                        examConfig.setSecurityThreeIndex(position);
                    } else if (secretNum == 4) {
                        examConfig.setSecurityFourIndex(position);
                    }
                    examConfigDao.update(examConfig);
                } else if (examType == 14) {//按题型题目的位置更新
                    if (questionType == 1) {
                        examConfig.setSingleType(position);
                    } else if (questionType == 2) {
                        examConfig.setMultipleType(position);
                    } else if (questionType == 3) {
                        examConfig.setJugeType(position);
                    }
                    examConfigDao.update(examConfig);
                } else if (examType == 15) {//是否完成题目的位置更新
                    // Type 15 saves to the finished slot when finishFilter is 1, and to the
                    // unfinished slot for any other value.
                    if (finishFilter == 1) {
                        examConfig.setFinishType(position);
                    } else {
                        examConfig.setNotFinishType(position);
                    }
                    examConfigDao.update(examConfig);
                } else if (examType == 16) {//按答案筛选题目的位置更新
                    if (answerFilter == 1) {
                        examConfig.setRightType(position);
                    } else if (answerFilter == 2) {
                        examConfig.setErrorType(position);
                    } else if (answerFilter == 3) {
                        examConfig.setArightType(position);
                    } else if (answerFilter == 4) {
                        examConfig.setBrightType(position);
                    } else if (answerFilter == 5) {
                        examConfig.setCrightType(position);
                    } else if (answerFilter == 6) {
                        examConfig.setDrightType(position);
                    }
                    examConfigDao.update(examConfig);
                }
                //刷新收藏按钮的状态
                refreshCollectDara();
                //刷新右下角答对和答错的结果显示
                refreshCounts();
                //刷新用户进度
                refreshProgress();
                //更新答题卡内部的数据
                if (datikaDialog != null) {
                    // The card is told the new page after the bottom bar has been refreshed.
                    datikaDialog.showQuestion(currentPosition);
                }
            }
        });
        tablayoutExercises.setTabData(tabTitles);
        //tab的点击监听
        tablayoutExercises.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tabs 0 and 1 stay on this screen. tabMode becomes 1 or 2, and a
                // SWITCH_DATI_AND_BEITI event is posted.
                if (position == 0 || position == 1) {
                    tabMode = (position == 0) ? 1 : 2;
                    //注：此处发消息是为了切换试题读或者听
                    EventBus.getDefault().post(new MessageEvent(EventType.SWITCH_DATI_AND_BEITI));
                } else {
                    // Tab 2 is refused with a toast for six level codes unless
                    // "is_show_lilun_video" is above 0.
                    String levelString = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectBean.class).getLevel();
                    if (levelString.equals("241") || levelString.equals("231")
                            || levelString.equals("232") || levelString.equals("252") || levelString.equals("888") || levelString.equals("889")) {
                        if (SpUtils.getInt("is_show_lilun_video", 0) <= 0) {
                            ToastUtils.show("由于题库更新，听题功能正在更新中....");
                            return;
                        }
                    }

                    //把试题列表交给听题页面
                    MyApp.getInstance().setPlayQuestionList(questions);

                    // The question list is handed over through MyApp rather than the bundle. The
                    // bundle carries the current page under the key "postion", and
                    // onActivityResult restores the tab and page on return.
                    Bundle bundle = new Bundle();
                    bundle.putInt("typePlayExcercises", 2);
                    bundle.putInt("postion", currentPosition);
                    startPageForResult(PlaySequentialExercisesActivity.class, bundle);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //收藏，答错题
        refreshCollectDara();
        refreshCounts();
        //刷新进度
        refreshProgress();
        tvExercisesAllHad.setText(String.valueOf(1));
        //根据试题类型定位到上次保存的位置
        if (examType == 1) {//全部刷题然后定位到存储的上次位置
            //上次记录的位置定位
            if (examConfig.getSequence() > 0) {
                // The saved position is restored only when it is above 0, since page 0 is already
                // shown. The jump fires onPageSelected, which writes the same value back.
                viewpagerExercises.setCurrentItem(examConfig.getSequence(), false);
            }
        } else if (examType == 13) {//展示保密试题所有数据然后定位到指定的位置（保存每一级别的上一次的位置）
            int postionLoad = 0;

            if (secretNum == 1) {
                postionLoad = examConfig.getSecurityOneIndex();//保密第一级上次已完成题目的位置
            } else if (secretNum == 2) {
                postionLoad = examConfig.getSecurityTwoIndex();//保密第二级上次已完成题目的位置
            } else if (secretNum == 3) {
                postionLoad = examConfig.getSecurityThreeIndex();//保密第三级上次已完成题目的位置
            } else if (secretNum == 4) {
                postionLoad = examConfig.getSecurityFourIndex();//保密第四级上次已完成题目的位置
            }
            if (postionLoad > 0) {
                viewpagerExercises.setCurrentItem(postionLoad, false);
            }
        } else if (examType == 12) {//展示精简解析中的题目所有数据然后定位到指定的位置（保存上一次的位置）
            int jujianPostion = examConfig.getJingjianIndex();
            if (jujianPostion > 0) {
                viewpagerExercises.setCurrentItem(jujianPostion, false);
            }
        } else if (examType == 9) {//展示专项练习数据然后定位到指定的位置（保存每一个模块的上一次的位置）
            HashMap<String, String> skillMaps = JsonUtils.fromJson(examConfig.getSkillIndex(), HashMap.class);
            if (skillMaps != null) {
                if (!TextUtils.isEmpty(skillMaps.get(String.valueOf(skillId)))) {
                    // The stored string is parsed to an Integer, and values of 0 or below leave
                    // the first page in place.
                    Integer postion = Integer.parseInt(skillMaps.get(String.valueOf(skillId)));
                    if (postion != null && postion > 0) {
                        viewpagerExercises.setCurrentItem(postion, false);
                    }
                }
            }
        } else if (examType == 21) {//展示判断题专项练习数据然后定位到指定的位置（保存每一个模块的上一次的位置）
            HashMap<String, String> skillMaps = JsonUtils.fromJson(examConfig.getPyatiIndex(), HashMap.class);
            if (skillMaps != null) {
                if (!TextUtils.isEmpty(skillMaps.get(String.valueOf(skillId)))) {
                    Integer postion = Integer.parseInt(skillMaps.get(String.valueOf(skillId)));
                    if (postion != null && postion > 0) {
                        // For example, a stored "5" restores page 4.
                        postion = postion - 1;
                        viewpagerExercises.setCurrentItem(postion, false);
                    }
                }
            }
        } else if (examType == 22) {//展示选择题专项练习数据然后定位到指定的位置（保存每一个模块的上一次的位置）
            HashMap<String, String> skillMaps = JsonUtils.fromJson(examConfig.getXyatiIndex(), HashMap.class);
            if (skillMaps != null) {
                if (!TextUtils.isEmpty(skillMaps.get(String.valueOf(skillId)))) {
                    Integer postion = Integer.parseInt(skillMaps.get(String.valueOf(skillId)));
                    if (postion != null && postion > 0) {
                        postion = postion - 1;
                        viewpagerExercises.setCurrentItem(postion, false);
                    }
                }
            }
        } else if (examType == 14) {//按题型展示试题然后定位到指定的位置（保存各自上一次的位置）
            int typePostion = 0;
            if (questionType == 1) {
                typePostion = examConfig.getSingleType();
            } else if (questionType == 2) {
                typePostion = examConfig.getMultipleType();
            } else if (questionType == 3) {
                typePostion = examConfig.getJugeType();
            }
            if (typePostion > 0) {
                viewpagerExercises.setCurrentItem(typePostion, false);
            }
        } else if (examType == 15) {//展示未完成或已完成的所有数据然后定位到指定的位置（保存上一次的位置）
            int typePostion = 0;
            if (finishFilter == 1) {
                typePostion = examConfig.getFinishType();
            } else {
                typePostion = examConfig.getNotFinishType();
            }
            if (typePostion > 0) {
                viewpagerExercises.setCurrentItem(typePostion, false);
            }
        } else if (examType == 16) {//按答案筛选的所有数据然后定位到指定的位置（保存各自上一次的位置）
            int typePostion = 0;
            if (answerFilter == 1) {
                typePostion = examConfig.getRightType();
            } else if (answerFilter == 2) {
                typePostion = examConfig.getErrorType();
            } else if (answerFilter == 3) {
                typePostion = examConfig.getArightType();
            } else if (answerFilter == 4) {
                typePostion = examConfig.getBrightType();
            } else if (answerFilter == 5) {
                typePostion = examConfig.getCrightType();
            } else if (answerFilter == 6) {
                typePostion = examConfig.getDrightType();
            }
            // Type 16 also requires the saved position to lie inside the current list.
            if (typePostion > 0 && typePostion < questions.size()) {
                viewpagerExercises.setCurrentItem(typePostion, false);
            }
        }

    }

    /**
     * Hides loading and opens the result page with the computed score and the exam type. Both
     * outcomes of submitExamScore end here.
     */
    private void openExamResult() {
        hideLoading();
        Bundle bundle = new Bundle();
        bundle.putDouble("score", score);
        bundle.putInt("typeExam", examType);
        //跳转考试结果页面
        openActivity(EndMoniKaoshiActivity.class, bundle);
    }

    //三个初始化请求都结束后，把服务器的收藏和错题状态同步到本地，再加载试题
    private void checkLoadDone() {
        // Each of the three start-up requests adds exactly one entry, "1" on success and "0" on
        // failure. Once all three have reported, the merge runs only if none of them failed;
        // otherwise the local flags are kept and the questions load as they are.
        if (results.size() >= 3) {
            if (results.contains("0")) {
                hideLoading();
                loadQuestions();
                return;
            }
            // The merge runs inside a Flowable scheduled through RxSchedulerHelper.schedulers().
            // Its Disposable is kept in subscribe for onDestroy.
            subscribe = Flowable.create(new FlowableOnSubscribe<Boolean>() {
                        @Override
                        public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                            //把上次记录的状态都置空
                            List<QuestionBean> questions = questionDao.queryBuilder()
                                    .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                                    .where(QuestionBeanDao.Properties.Level.eq(level))
                                    .build().list();
                            // First, every question of this province and level loses its error,
                            // collect and time flags, so that afterwards only what the server
                            // returned is marked.
                            for (int i = 0; i < questions.size(); i++) {
                                QuestionBean question = questions.get(i);
                                question.setIsError(0);
                                question.setIsCollect(0);
                                question.setCollectTime(0);
                                question.setFinishTime(0);
                            }
                            DaoManager.getInstance().getDaoSession().clear();
                            questionDao.updateInTx(questions);

                            if (collectList != null && collectList.size() != 0) {
                                //通过收藏的试题ID找到试题的详细实体，然后去更新成收藏状态
                                for (int i = 0; i < collectList.size(); i++) {
                                    ExamCollectAndErrorInfo collect = collectList.get(i);
                                    int collectId = collect.getId();
                                    String createTime = collect.getCreateTime();

                                    // Server entries are matched by question id alone, and ids
                                    // with no local question are skipped. The server createTime
                                    // string is parsed into the collect time.
                                    QuestionBean question = questionDao.queryBuilder()
                                            .where(QuestionBeanDao.Properties.Id.eq(collectId))
                                            .build().unique();
                                    if (question != null) {
                                        question.setIsCollect(1);
                                        question.setCollectTime(DateUtils.parseTime(createTime));
                                        DaoManager.getInstance().getDaoSession().clear();
                                        questionDao.update(question);
                                    }
                                }
                            }

                            if (errorList != null && errorList.size() != 0) {
                                //通过错题ID找到试题的详细实体，然后去更新成错题状态
                                for (int i = 0; i < errorList.size(); i++) {
                                    ExamCollectAndErrorInfo error = errorList.get(i);
                                    int errorId = error.getId();
                                    String createTime = error.getCreateTime();

                                    // Wrong questions get isError 1 and their server time as the
                                    // finish time, which the today filter and the ordering of type
                                    // 7 read.
                                    QuestionBean question = questionDao.queryBuilder()
                                            .where(QuestionBeanDao.Properties.Id.eq(errorId))
                                            .build().unique();
                                    if (question != null) {
                                        question.setIsError(1);
                                        question.setFinishTime(DateUtils.parseTime(createTime));
                                        DaoManager.getInstance().getDaoSession().clear();
                                        questionDao.update(question);
                                    }
                                }
                            }

                            // A single emission signals completion. accept then hides loading and
                            // calls loadQuestions.
                            emitter.onNext(true);
                            emitter.onComplete();
                        }
                    }, BackpressureStrategy.LATEST).compose(RxSchedulerHelper.schedulers())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean result) {
                            //结束加载圈并加载试题
                            hideLoading();
                            loadQuestions();
                        }
                    });
        }
    }


    /**
     * Returns the question list for examType. Many branches filter by province and level and order
     * by Sort. The collect and error lists order newest first, and types 2 and 3 draw random
     * questions. Any branch that does not return, such as an unknown answer filter or an empty
     * sub-skill list, falls through to every question of the province and level.
     */
    private List<QuestionBean> queryQuestions() {
        if (examType == 1) {
            List<QuestionBean> questionBeanList = questionDao.queryBuilder()
                    .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(QuestionBeanDao.Properties.Level.eq(level))
                    .orderAsc(QuestionBeanDao.Properties.Sort)
                    .build().list();

            return questionBeanList;
        } else if (examType == 12) {
            List<QuestionBean> questionBeanList = questionDao.queryBuilder()
                    .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(QuestionBeanDao.Properties.Level.eq(level))
                    .where(QuestionBeanDao.Properties.SimplifyTitle.eq(1))
                    .orderAsc(QuestionBeanDao.Properties.Sort)
                    .build().list();

            return questionBeanList;
        } else if (examType == 13) {
            List<QuestionBean> questionBeanList = questionDao.queryBuilder()
                    .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(QuestionBeanDao.Properties.Level.eq(level))
                    .where(QuestionBeanDao.Properties.SecretNum.eq(secretNum))
                    .orderAsc(QuestionBeanDao.Properties.Sort)
                    .build().list();
            return questionBeanList;
        } else if (examType == 14) {
            List<QuestionBean> questionBeanList = questionDao.queryBuilder()
                    .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(QuestionBeanDao.Properties.Level.eq(level))
                    .where(QuestionBeanDao.Properties.Type.eq(questionType))
                    .orderAsc(QuestionBeanDao.Properties.Sort)
                    .build().list();
            return questionBeanList;

        } else if (examType == 15) {
            List<QuestionBean> questionBeanList = questionDao.queryBuilder()
                    .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(QuestionBeanDao.Properties.Level.eq(level))
                    .where(QuestionBeanDao.Properties.IsFinish.eq(finishFilter))
                    .orderAsc(QuestionBeanDao.Properties.Sort)
                    .build().list();
            return questionBeanList;

        } else if (examType == 16) {
            List<QuestionBean> questionBeanList = null;
            // Filters 1 and 2 take judge questions (type 3) with answer A or B. Filters 3 to 6
            // take single-choice questions (type 1) with answer A, B, C or D.
            if (answerFilter == 1) {
                questionBeanList = questionDao.queryBuilder()
                        .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(QuestionBeanDao.Properties.Level.eq(level))
                        .where(QuestionBeanDao.Properties.Type.eq(3))
                        .where(QuestionBeanDao.Properties.Answer.eq("A"))
                        .orderAsc(QuestionBeanDao.Properties.Sort)
                        .build().list();
            } else if (answerFilter == 2) {
                questionBeanList = questionDao.queryBuilder()
                        .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(QuestionBeanDao.Properties.Level.eq(level))
                        .where(QuestionBeanDao.Properties.Type.eq(3))
                        .where(QuestionBeanDao.Properties.Answer.eq("B"))
                        .build().list();
            } else if (answerFilter == 3) {
                questionBeanList = questionDao.queryBuilder()
                        .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(QuestionBeanDao.Properties.Level.eq(level))
                        .where(QuestionBeanDao.Properties.Type.eq(1))
                        .where(QuestionBeanDao.Properties.Answer.eq("A"))
                        .build().list();
            } else if (answerFilter == 4) {
                questionBeanList = questionDao.queryBuilder()
                        .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(QuestionBeanDao.Properties.Level.eq(level))
                        .where(QuestionBeanDao.Properties.Type.eq(1))
                        .where(QuestionBeanDao.Properties.Answer.eq("B"))
                        .build().list();
            } else if (answerFilter == 5) {
                questionBeanList = questionDao.queryBuilder()
                        .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(QuestionBeanDao.Properties.Level.eq(level))
                        .where(QuestionBeanDao.Properties.Type.eq(1))
                        .where(QuestionBeanDao.Properties.Answer.eq("C"))
                        .build().list();
            } else if (answerFilter == 6) {
                questionBeanList = questionDao.queryBuilder()
                        .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(QuestionBeanDao.Properties.Level.eq(level))
                        .where(QuestionBeanDao.Properties.Type.eq(1))
                        .where(QuestionBeanDao.Properties.Answer.eq("D"))
                        .build().list();
            }
            //其他筛选类型使用下面的全部试题
            if (questionBeanList != null) {
                return questionBeanList;
            }

        } else if (examType == 2) {
            List<QuestionBean> questions = new ArrayList<>();
            // A new timed session draws judgeNum type-3, singleNum type-1 and multipleNum type-2
            // questions in random order, then appends them in that order. For example, 20, 10 and
            // 10 give 40 questions with the 20 judge questions first, or fewer if the bank has
            // fewer rows.
            if (!isRepeat) {

                List<QuestionBean> JudgeList = questionDao.queryBuilder()
                        .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(QuestionBeanDao.Properties.Level.eq(level))
                        .where(QuestionBeanDao.Properties.Type.eq(3))
                        .orderRaw("RANDOM()")
                        .limit(judgeNum)
                        .build().list();


                List<QuestionBean> singleList = questionDao.queryBuilder()
                        .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(QuestionBeanDao.Properties.Level.eq(level))
                        .where(QuestionBeanDao.Properties.Type.eq(1))
                        .orderRaw("RANDOM()")
                        .limit(singleNum)
                        .build().list();

                List<QuestionBean> multipleList = questionDao.queryBuilder()
                        .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(QuestionBeanDao.Properties.Level.eq(level))
                        .where(QuestionBeanDao.Properties.Type.eq(2))
                        .orderRaw("RANDOM()")
                        .limit(multipleNum)
                        .build().list();

                if (JudgeList != null && JudgeList.size() != 0) {
                    questions.addAll(JudgeList);
                }
                if (singleList != null && singleList.size() != 0) {
                    questions.addAll(singleList);
                }

                if (multipleList != null && multipleList.size() != 0) {
                    questions.addAll(multipleList);
                }
            } else {
                // A repeat session rebuilds each question from the saved answer records through
                // setCurrentAnswerRecordBeanRepeatStates, using a clone of an empty bean per
                // record.
                List<CurrentAnswerRecordBean> currentAnswerRecordBeanList = currentAnswerDao.queryBuilder()
                        .where(CurrentAnswerRecordBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(CurrentAnswerRecordBeanDao.Properties.Level.eq(level))
                        .build().list();

                QuestionBean question = new QuestionBean();
                for (CurrentAnswerRecordBean currentAnswerRecordBean : currentAnswerRecordBeanList) {
                    QuestionBean questionBean;
                    try {
                        questionBean = question.clone();

                    } catch (Exception e) {
                        questionBean = new QuestionBean();

                    }

                    questionBean.setCurrentAnswerRecordBeanRepeatStates(currentAnswerRecordBean);
                    questions.add(questionBean);

                }
            }
            return questions;
        } else if (examType == 3) {
            List<QuestionBean> questions = new ArrayList<>();
            if (!isRepeat) {
                List<QuestionBean> JudgeList = questionDao.queryBuilder()
                        .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(QuestionBeanDao.Properties.Level.eq(level))
                        .where(QuestionBeanDao.Properties.Type.eq(3))
                        .orderRaw("RANDOM()")
                        .limit(judgeNum)
                        .build().list();

                List<QuestionBean> singleList = questionDao.queryBuilder()
                        .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(QuestionBeanDao.Properties.Level.eq(level))
                        .where(QuestionBeanDao.Properties.Type.eq(1))
                        .orderRaw("RANDOM()")
                        .limit(singleNum)
                        .build().list();

                List<QuestionBean> multipleList = questionDao.queryBuilder()
                        .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(QuestionBeanDao.Properties.Level.eq(level))
                        .where(QuestionBeanDao.Properties.Type.eq(2))
                        .orderRaw("RANDOM()")
                        .limit(multipleNum)
                        .build().list();
                if (JudgeList != null && JudgeList.size() != 0) {
                    questions.addAll(JudgeList);
                }

                if (singleList != null && singleList.size() != 0) {
                    questions.addAll(singleList);
                }

                if (multipleList != null && multipleList.size() != 0) {
                    questions.addAll(multipleList);
                }
            } else {
                List<CurrentAnswerRecordBean> currentAnswerRecordBeanList = currentAnswerDao.queryBuilder()
                        .where(CurrentAnswerRecordBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(CurrentAnswerRecordBeanDao.Properties.Level.eq(level))
                        .build().list();
                QuestionBean question = new QuestionBean();
                for (CurrentAnswerRecordBean currentAnswerRecordBean : currentAnswerRecordBeanList) {
                    QuestionBean questionBean;
                    try {
                        questionBean = question.clone();
                    } catch (Exception e) {
                        questionBean = new QuestionBean();
                    }

                    questionBean.setCurrentAnswerRecordBeanRepeatStates(currentAnswerRecordBean);
                    questions.add(questionBean);
                }
            }
            return questions;
        } else if (examType == 44) {
            // Type 44 takes only the saved records marked wrong (isError 1), and type 55 below
            // takes every saved record. Both fill the beans through setCurrentAnswerRecordBean.
            List<CurrentAnswerRecordBean> currentAnswerRecordBeans = currentAnswerDao.queryBuilder()
                    .where(CurrentAnswerRecordBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(CurrentAnswerRecordBeanDao.Properties.Level.eq(level))
                    .where(CurrentAnswerRecordBeanDao.Properties.IsError.eq(1))
                    .build().list();

            List<QuestionBean> questions = new ArrayList<>();
            QuestionBean question = new QuestionBean();
            for (CurrentAnswerRecordBean currentAnswerRecordBean : currentAnswerRecordBeans) {
                QuestionBean questionBean;
                try {
                    questionBean = question.clone();
                } catch (Exception e) {
                    questionBean = new QuestionBean();
                }

                questionBean.setCurrentAnswerRecordBean(currentAnswerRecordBean);
                questions.add(questionBean);
            }

            return questions;
        } else if (examType == 55) {
            List<CurrentAnswerRecordBean> currentAnswerRecordBeans = currentAnswerDao.queryBuilder()
                    .where(CurrentAnswerRecordBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(CurrentAnswerRecordBeanDao.Properties.Level.eq(level))
                    .build().list();

            List<QuestionBean> questions = new ArrayList<>();
            QuestionBean question = new QuestionBean();
            for (CurrentAnswerRecordBean currentAnswerRecordBean : currentAnswerRecordBeans) {
                QuestionBean questionBean;
                try {
                    questionBean = question.clone();
                } catch (Exception e) {
                    questionBean = new QuestionBean();
                }

                questionBean.setCurrentAnswerRecordBean(currentAnswerRecordBean);
                questions.add(questionBean);
            }

            return questions;
        } else if (examType == 6) {
            // With a skillId other than -100, type 6 lists collected questions, newest collect
            // first. It takes either all of them or only those collected between the start and end
            // of today.
            if (skillId != -100) {
                if (isToday) {
                    List<QuestionBean> collectQuestions = questionDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .where(QuestionBeanDao.Properties.IsCollect.eq(1))
                            .where(QuestionBeanDao.Properties.CollectTime.between(DateUtils.getTodayStart(), DateUtils.getTodayEnd()))
                            .orderDesc(QuestionBeanDao.Properties.CollectTime)
                            .build().list();
                    return collectQuestions;
                } else {
                    List<QuestionBean> collectQuestions = questionDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .where(QuestionBeanDao.Properties.IsCollect.eq(1))
                            .orderDesc(QuestionBeanDao.Properties.CollectTime)
                            .build().list();
                    return collectQuestions;
                }
            } else {
                // With skillId -100, the sub-skill list decides. commonFilter 1 filters on
                // IsCommon, and any other value requires SkillId to be one of the comma-separated
                // IDs. An empty list falls through to the whole bank.
                if (!TextUtils.isEmpty(subSkills)) {
                    String[] ids = subSkills.split(",");
                    List<String> idList = Arrays.asList(ids);
                    //收藏
                    if (commonFilter == 1) {
                        List<QuestionBean> collectQuestions = questionDao.queryBuilder()
                                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                                .where(QuestionBeanDao.Properties.Level.eq(level))
                                .where(QuestionBeanDao.Properties.IsCollect.eq(1))
                                .where(QuestionBeanDao.Properties.IsCommon.eq(commonFilter))
                                .orderAsc(QuestionBeanDao.Properties.Sort)
                                .build().list();
                        return collectQuestions;
                    } else {
                        List<QuestionBean> collectQuestions = questionDao.queryBuilder()
                                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                                .where(QuestionBeanDao.Properties.Level.eq(level))
                                .where(QuestionBeanDao.Properties.IsCollect.eq(1))
                                .where(QuestionBeanDao.Properties.SkillId.in(idList))
                                .orderAsc(QuestionBeanDao.Properties.Sort)
                                .build().list();
                        return collectQuestions;
                    }
                }
            }

        } else if (examType == 7) {
            // Type 7 follows the same pattern as type 6, using the wrong flag and the finish time.
            if (skillId != -100) {
                if (isToday) {
                    List<QuestionBean> errorQuestions = questionDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .where(QuestionBeanDao.Properties.IsError.eq(1))
                            .where(QuestionBeanDao.Properties.FinishTime.between(DateUtils.getTodayStart(), DateUtils.getTodayEnd()))
                            .orderDesc(QuestionBeanDao.Properties.FinishTime)
                            .build().list();

                    return errorQuestions;
                } else {
                    List<QuestionBean> errorQuestions = questionDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .where(QuestionBeanDao.Properties.IsError.eq(1))
                            .orderDesc(QuestionBeanDao.Properties.FinishTime)
                            .build().list();

                    return errorQuestions;
                }
            } else {
                if (!TextUtils.isEmpty(subSkills)) {
                    String[] ids = subSkills.split(",");
                    List<String> idList = Arrays.asList(ids);
                    if (commonFilter == 1) {
                        List<QuestionBean> errorQuestions = questionDao.queryBuilder()
                                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                                .where(QuestionBeanDao.Properties.Level.eq(level))
                                .where(QuestionBeanDao.Properties.IsError.eq(1))
                                .where(QuestionBeanDao.Properties.IsCommon.eq(commonFilter))
                                .orderAsc(QuestionBeanDao.Properties.Sort)
                                .build().list();
                        return errorQuestions;
                    } else {
                        List<QuestionBean> errorQuestions = questionDao.queryBuilder()
                                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                                .where(QuestionBeanDao.Properties.Level.eq(level))
                                .where(QuestionBeanDao.Properties.IsError.eq(1))
                                .where(QuestionBeanDao.Properties.SkillId.in(idList))
                                .orderAsc(QuestionBeanDao.Properties.Sort)
                                .build().list();
                        return errorQuestions;
                    }
                }
            }
        } else if (examType == 8) {
            // Type 8 lists the questions with the requested TitleType in Sort order.
            List<QuestionBean> questionBeanList = questionDao.queryBuilder()
                    .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(QuestionBeanDao.Properties.Level.eq(level))
                    .where(QuestionBeanDao.Properties.TitleType.eq(titleType))
                    .orderAsc(QuestionBeanDao.Properties.Sort)
                    .build().list();
            return questionBeanList;
        } else if (examType == 9) {
            // Type 9 uses the same choice between sub-skills and IsCommon, without a collect or
            // error flag.
            if (!TextUtils.isEmpty(subSkills)) {
                String[] ids = subSkills.split(",");
                List<String> idList = Arrays.asList(ids);
                if (commonFilter == 1) {
                    List<QuestionBean> questionBeanList = questionDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .where(QuestionBeanDao.Properties.IsCommon.eq(commonFilter))
                            .orderAsc(QuestionBeanDao.Properties.Sort)
                            .build().list();
                    return questionBeanList;
                } else {
                    List<QuestionBean> questionBeanList = questionDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .where(QuestionBeanDao.Properties.SkillId.in(idList))
                            .orderAsc(QuestionBeanDao.Properties.Sort)
                            .build().list();
                    return questionBeanList;
                }
            }
        } else if (examType == 21) {//判断题的专项练习的数据请求
            if (!TextUtils.isEmpty(subSkills)) {
                String[] ids = subSkills.split(",");
                List<String> idList = Arrays.asList(ids);
                // Type 21 keeps only type-3 questions with answer B inside the given skills.
                List<QuestionBean> questionBeanList = questionDao.queryBuilder()
                        .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(QuestionBeanDao.Properties.Level.eq(level))
                        .where(QuestionBeanDao.Properties.SkillId.in(idList))
                        .where(QuestionBeanDao.Properties.Type.eq(3))
                        .where(QuestionBeanDao.Properties.Answer.eq("B"))
                        .orderAsc(QuestionBeanDao.Properties.Sort)
                        .build().list();
                return questionBeanList;
            }
        } else if (examType == 22) {//选择题的专项练习的数据请求
            if (!TextUtils.isEmpty(subSkills)) {
                String[] ids = subSkills.split(",");
                List<String> idList = Arrays.asList(ids);
                // Type 22 takes single-choice questions whose answer depends on the level: C for
                // 232 and 252, and A for 231, 241 and any other level.
                String answer = "A";
                if (level == 231) {
                    answer = "A";
                } else if (level == 232) {
                    answer = "C";
                } else if (level == 241) {
                    answer = "A";
                } else if (level == 252) {
                    answer = "C";
                }
                List<QuestionBean> questionBeanList = questionDao.queryBuilder()
                        .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(QuestionBeanDao.Properties.Level.eq(level))
                        .where(QuestionBeanDao.Properties.SkillId.in(idList))
                        .where(QuestionBeanDao.Properties.Type.eq(1))
                        .where(QuestionBeanDao.Properties.Answer.eq(answer))
                        .orderAsc(QuestionBeanDao.Properties.Sort)
                        .build().list();
                return questionBeanList;
            }
        }
        // Fallback for any type or case without its own return: every question of this province
        // and level, in database order.
        return questionDao.queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                .where(QuestionBeanDao.Properties.Level.eq(level))
                .build().list();
    }

    /**
     * 时间到时的处理
     */
    private void onTimeUp() {
        //显示弹框时间到了，考试结束
        returnDialog(1);
    }

    /**
     * Moves one page forward with animation, unless already on the last page. onPageSelected then
     * updates the state.
     */
    public void nextPage() {
        if (currentPosition < questions.size() - 1) {
            viewpagerExercises.setCurrentItem(currentPosition + 1, true);
        }
    }

    /**
     * Handles the return from the listening page for request code 100. A returned tab index is
     * selected and applied like a tab tap; otherwise the tab matching tabMode is reselected. A
     * returned position different from the current one is jumped to without animation.
     */
    @Override
    public void onActivityResult(Intent intent, int requestCode) {
        super.onActivityResult(intent, requestCode);
        if (intent != null && requestCode == 100) {
            int position = intent.getIntExtra("postion", -1);
            int tabPos = intent.getIntExtra("tabPos", -1);
            if (tabPos != -1) {
                tablayoutExercises.setCurrentTab(tabPos);
                tabMode = (tabPos == 0) ? 1 : 2;
                EventBus.getDefault().post(new MessageEvent(EventType.SWITCH_DATI_AND_BEITI));
            } else {
                if (tabMode == 1) {
                    tablayoutExercises.setCurrentTab(0);
                } else {
                    tablayoutExercises.setCurrentTab(1);
                }
            }
            if (position != -1) {
                if (position != currentPosition) {
                    viewpagerExercises.setCurrentItem(position, false);
                }
            }
        }
    }

    /**
     * Moves one page back with animation, unless already on the first page.
     */
    public void previousPage() {
        if (currentPosition > 0) {
            viewpagerExercises.setCurrentItem(currentPosition - 1, true);
        }
    }

    /**
     * Reads the stored per-level question time (milliseconds, added in onPause) and video time.
     * When logged in and either value is non-zero, it sends both with the subject's level string.
     * Only success zeroes the two counters, so after a failure the totals keep growing and are
     * sent again on the next pause.
     */
    public void uploadStudyTime() {
        questionTime = SpUtils.getLong(level + "shuatiTimes", 0);
        videoTime = SpUtils.getLong(level + "studyVideoTimes", 0);
        if (isLogin() && (questionTime != 0 || videoTime != 0)) {
            Map<String, Object> params = new HashMap<>();
            params.put("level", selectSubject.getLevel());
            params.put("questionTime", questionTime);
            params.put("videoTime", videoTime);

            ApiClient.getInstance().getApi().uploadStudyTime(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseBean<String>>() {
                        @Override
                        public void onNext(BaseBean<String> result) {
                            super.onNext(result);
                            hideLoading();
                            SpUtils.putLong(0, level + "shuatiTimes");
                            SpUtils.putLong(0, level + "studyVideoTimes");
                        }

                        @Override
                        public void onError(Throwable t) {
                        }
                    });
        }
    }

    /**
     * Receives the answered page's result. Except for type 7, the entry is written to the database
     * and a wrong answer also stores an ErrorRecordBean for later upload. An isError of 2 counts
     * as correct and any other value as wrong. A correct answer may then remove the question or
     * move to the next page, depending on the settings.
     */
    @Override
    public void onAnswerFinished(int position, QuestionBean questionBean, boolean isMeleft) {
        super.onAnswerFinished(position, questionBean, isMeleft);

        LogUtils.log("dadadadadati", ":::::::::::dealFinishOneExam");
        //更新答题结果
        questions.get(currentPosition).setIsFinish(questionBean.getIsFinish());
        // The result is copied into the entry at currentPosition. The position argument is used
        // only for the last-page check and the auto-next target below.
        questions.get(currentPosition).setFinishTime(questionBean.getFinishTime());
        questions.get(currentPosition).setIsError(questionBean.getIsError());
        questions.get(currentPosition).setMyAnswer(questionBean.getMyAnswer());

        QuestionBean question = questions.get(currentPosition);
        if (examType != 7) {
            //更新数据库中当前试题的状态值
            questionDao.update(question);

            // insertOrReplace keys the record by question id, so a question has at most one
            // pending record and a newer wrong answer replaces the older one.
            if (questionBean.getIsError() == 1) {

                //考试错误时，将本轮的错误记录存储到数据库
                ErrorRecordBean errorRecord = new ErrorRecordBean();
                errorRecord.setId(question.getId());
                errorRecord.setLevel(question.getLevel());
                errorRecord.setProviceId(question.getProviceId());
                // The record time comes from the question's finish time, formatted as yyyy-MM-dd
                // HH:mm:ss.
                errorRecord.setCreateTime(DateUtils.format("yyyy-MM-dd HH:mm:ss", new Date(question.getFinishTime())));

                errorRecordDao.insertOrReplace(errorRecord);
            }
        }

        //当前试题的作对或者做错
        if (questionBean.getIsError() == 2) {
            correctCount++;
        } else {
            incorrectCount++;
        }

        //更新答题卡的UI状态
        if (datikaDialog != null) {
            datikaDialog.recordAnswer(currentPosition, question, true);
        }

        // Both auto-remove settings default to off.
        boolean isOpenOkDeleteError = SpUtils.getBoolean("isOpenDeleteError", false);
        boolean isOpenOkDeleteBook = SpUtils.getBoolean("isOpenDeleteCollect", false);

        //如果是最后一题做完，那么需要更新答对答错的数据到界面中
        if (position == questions.size() - 1) {
            //刷新状态
            refreshCounts();
            //更新答题卡数据
            if (datikaDialog != null) {
                datikaDialog.showQuestion(currentPosition);
            }
            //答对之后按设置自动移除错题或收藏
            if (questionBean.getIsError() == 2) {
                // On the last page, a correct answer can still remove the question from the error
                // or collect list when the matching setting is on.
                if (isOpenOkDeleteError && examType == 7) {
                    pendingAction = 3;
                    submitSingleAnswerIfLogin();
                }
                if (isOpenOkDeleteBook && examType == 6) {
                    pendingAction = 2;
                    submitSingleAnswerIfLogin();
                }
            }
        } else {
            //如果是答对了切换下一题
            if (questionBean.getIsError() == 2) {
                // The auto-next setting defaults to on.
                boolean isAuto_Next = SpUtils.getBoolean("excercise_is_auto_next", true);
                //答对之后按设置自动移除错题或收藏
                if (isOpenOkDeleteError && examType == 7) {
                    pendingAction = 3;
                    submitSingleAnswerIfLogin();
                }
                if (isOpenOkDeleteBook && examType == 6) {
                    pendingAction = 2;
                    submitSingleAnswerIfLogin();
                }
                // Advancing automatically is skipped when isMeleft is true. Otherwise a correct
                // answer moves to the next page when the auto-next setting is on, which is the
                // default, unless the question is being removed from the list.
                if (isAuto_Next && !isMeleft) {
                    //如果开启了自动下一题，那么需要自动到下一题（滚动ViewPager）
                    if (!((isOpenOkDeleteError && examType == 7) || (isOpenOkDeleteBook && examType == 6))) {
                        // Moving to position + 1 triggers onPageSelected, which refreshes the
                        // counts and the card, so they are not refreshed in this branch.
                        viewpagerExercises.setCurrentItem(position + 1, true);
                    }
                } else {//刷新状态
                    refreshCounts();
                    //更新答题卡数据
                    if (datikaDialog != null) {
                        datikaDialog.showQuestion(currentPosition);
                    }
                }
            } else {
                //刷新状态
                refreshCounts();
                //更新答题卡数据
                if (datikaDialog != null) {
                    datikaDialog.showQuestion(currentPosition);
                }
            }
        }

    }

    /**
     * 提交成绩（模拟考试提交成绩到后台）
     */
    private void submitExamScore() {
        // Sends the score and time spent for the timed types. Spent seconds are the full duration
        // minus the time left, rounded from milliseconds and capped at the duration; if the
        // deadline has passed, the full duration is sent. For example, a duration of 2700 s with
        // 1,000,400 ms left gives 1,699,600 ms, which rounds to 1700 s.
        showLoading(ResUtils.getString(R.string.text_submit_loading_tips));

        long timeLeft = examDeadline - System.currentTimeMillis();
        long examSpent;
        if (timeLeft > 0) {
            BigDecimal spent = BigDecimal.valueOf(examDuration * 1000).subtract(BigDecimal.valueOf(timeLeft));
            // Scale 0 with rounding mode 4, BigDecimal.ROUND_HALF_UP, so 1699.5 s becomes 1700 and
            // 1699.4 s becomes 1699.
            examSpent = spent.divide(BigDecimal.valueOf(1000), 0, 4).longValue();
            if (examSpent > examDuration) {
                examSpent = examDuration;
            }
        } else {
            examSpent = examDuration;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("level", level);
        params.put("proviceId", provinceId);
        params.put("score", score);
        params.put("time", examSpent);
        ApiClient.getInstance().getApi().submitExamScore(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> result) {
                        super.onNext(result);
                        openExamResult();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The result page opens even when the upload fails.
                        openExamResult();
                    }
                });

    }

    /**
     * 弹框提示用户是否结束考试
     * type 1 时间到了 2 点击退出按钮 3 手动交卷
     */
    private void returnDialog(int type) {
        // The central exit path. It stamps endTime first. Practice and list types then save and
        // leave through finishExam(5), types 2 and 3 compute the result and show the dialog for
        // the given type, and other types save and close through finishExam(6).
        endTime = System.currentTimeMillis();

        switch (examType) {
            case 1:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 6:
            case 7:
            case 8:
            case 9:
            case 21:
            case 22:
                finishExam(5);
                break;
            case 2:
            case 3:
                //算出未做的题和错误的个数，以及成绩
                unfinishedCount = 0;
                // Counts and score are recomputed from the list on every call, so repeated back
                // presses show current values.
                wrongCount = 0;
                score = 0;
                for (QuestionBean question : questions) {
                    if (question.getIsFinish() == 0) {
                        unfinishedCount++;
                    }
                    if (question.getIsError() == 1) {
                        wrongCount++;
                    }
                    if (question.getIsError() == 2) {
                        // For example, type 2 at a level other than 888 and 889 gives 2 points per
                        // correct answer, so 40 correct answers score 80. At 888 or 889 it gives
                        // 0.5 per correct answer, and type 3 gives 1.
                        if (examType == 2) {
                            if (level == 888 || level == 889) {
                                score += 0.5f;
                            } else {
                                score += 2;
                            }
                        } else if (examType == 3) {
                            score += 1;
                        }
                    }
                }
                if (type == 1) {
                    if (dialogTime == null) {
                        // Confirming calls finishExam(1), which uploads errors and then submits
                        // the score. The exit callback does nothing. This dialog is shown only
                        // while the screen is not finishing.
                        dialogTime = new MonikaoshiReturnDialog(SequentialExercisesActivity.this, type, examDeadline, unfinishedCount, wrongCount, score, new MonikaoshiReturnDialog.ReturnListener() {
                            @Override
                            public void onRestart() {
                                finishExam(1);
                            }

                            @Override
                            public void onExit() {

                            }
                        });
                    }
                    // Each dialog is created with the first result, so later calls push fresh
                    // counts through updateResult before showing it.
                    dialogTime.updateResult(unfinishedCount, wrongCount, score);
                    if (!dialogTime.isShowing() && !SequentialExercisesActivity.this.isFinishing()) {
                        dialogTime.show();
                    }
                } else if (type == 2) {
                    if (dialogReturn == null) {
                        dialogReturn = new MonikaoshiReturnDialog(SequentialExercisesActivity.this, type, examDeadline, unfinishedCount, wrongCount, score, new MonikaoshiReturnDialog.ReturnListener() {
                            @Override
                            public void onRestart() {
                                //点击退出后跳转到考试成绩页面
                                finishExam(2);
                            }

                            @Override
                            public void onExit() {

                            }
                        });
                    }

                    dialogReturn.updateResult(unfinishedCount, wrongCount, score);
                    if (!dialogReturn.isShowing()) {
                        dialogReturn.show();
                    }
                } else if (type == 3) {
                    if (dialogSubmit == null) {
                        dialogSubmit = new MonikaoshiReturnDialog(SequentialExercisesActivity.this, type, examDeadline, unfinishedCount, wrongCount, score, new MonikaoshiReturnDialog.ReturnListener() {
                            @Override
                            public void onRestart() {
                                finishExam(3);
                            }

                            @Override
                            public void onExit() {

                            }
                        });
                    }
                    dialogSubmit.updateResult(unfinishedCount, wrongCount, score);
                    if (!dialogSubmit.isShowing()) {
                        dialogSubmit.show();
                    }
                }
                break;
            default:
                // Types without a case, 44 and 55 among them, save the session and close directly.
                finishExam(6);
                break;
        }
    }

}
