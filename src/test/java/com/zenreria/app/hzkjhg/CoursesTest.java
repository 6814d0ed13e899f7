/*
 * Robolectric tests drive the course screens (skill courses, video player, product detail and
 * reviews, practice videos, topic chapters, catalogue, web page, consult page and listening mode)
 * and check what they show and which pages they start. Each test seeds state first: preferences
 * through SpUtils, greenDAO rows through the DaoManager session, or backend accounts through login
 * and vip. It then builds an activity, waits with await until the asynchronous loads settle, and
 * asserts on views found by walking the decor view tree. Login and VIP state carry over from one
 * step to the next inside a test, so the order of steps matters: the same button first leads to
 * login and later to the content.
 */
package com.zenreria.app.hzkjhg;

import android.app.Activity;
import android.content.Intent;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.youth.banner.Banner;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.CustomLinkBean;
import com.zenreria.app.hzkjhg.bean.greendao.ExamConfigBean;
import com.zenreria.app.hzkjhg.bean.greendao.QuestionBean;
import com.zenreria.app.hzkjhg.bean.kaoshi.LilunProductBean;
import com.zenreria.app.hzkjhg.greendao.DaoManager;
import com.zenreria.app.hzkjhg.greendao.DaoSession;
import com.zenreria.app.hzkjhg.ui.SkillCourseActivity;
import com.zenreria.app.hzkjhg.ui.act.BaseWebViewActivity;
import com.zenreria.app.hzkjhg.ui.act.MainActivity;
import com.zenreria.app.hzkjhg.ui.act.OneCourseActivity;
import com.zenreria.app.hzkjhg.ui.act.OnlineConsultActivity;
import com.zenreria.app.hzkjhg.ui.act.PracticeActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.PlaySequentialExercisesActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.SequentialExercisesActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.SubjectDetailActivity;
import com.zenreria.app.hzkjhg.ui.act.video.PlayVideoActivity;
import com.zenreria.app.hzkjhg.ui.fragment.subjectDetail.SubjectDetailMuluFragment;
import com.zenreria.app.hzkjhg.utils.play.PlayService;
import com.zenreria.app.hzkjhg.utlis.SpUtils;
import com.zenreria.app.hzkjhg.view.dialog.PlayExcercisesDatikaDialog;
import com.zenreria.app.hzkjhg.view.playvideo.CustomVideoPlayer;
import com.zenreria.app.hzkjhg.view.playvideo.SampleVideo;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import api.ApiClient;
import dialog.LimitDialog;
import event.EventType;
import event.MessageEvent;
import server.Backend;
import utils.DateUtils;
import utils.JsonUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 屏幕设得很高，列表的每一行都排出来 */
@Config(qualifiers = "w360dp-h3000dp")
public class CoursesTest extends AppTest {

    /** 选好考区和科目，和第一次选科目之后一样：32 省的 241 */
    @Before
    public void selectSubject() {
        // SpUtils puts take the value first and the key second; the key names are used exactly as
        // the pages read them. The same province 32 and level 241 are stored both as selection
        // JSON and as plain ints, and the level reappears in keys such as 241studyVideoTimes.
        SpUtils.putString("{\"provinceId\":\"32\"}", "select_city_data");
        SpUtils.putString("{\"level\":\"241\"}", "select_subjcet_data");
        SpUtils.putInt(32, "join_exam_provice");
        SpUtils.putInt(241, "join_exam_level");
    }

    @Test
    public void skillCoursesShowProgressAndOpenBehindLoginVipAndLimit() throws Exception {
        DaoSession db = DaoManager.getInstance().getDaoSession();
        // Worked example: skillIndex maps skill id "4" to "1", and three common questions exist
        // for 32/241, so the fourth row (index 3, whose practice button carries skillId 4) is
        // expected to read 1/3.
        ExamConfigBean config = new ExamConfigBean();
        config.setProviceId(32);
        config.setLevel(241);
        config.setSkillIndex("{\"4\":\"1\"}");
        db.getExamConfigBeanDao().insert(config);
        // Explicit ids 1 to 3; a second insert with the same id in one test would hit the primary
        // key constraint.
        for (long id = 1; id <= 3; id++) {
            QuestionBean q = new QuestionBean();
            q.setId(id);
            q.setProviceId(32);
            q.setLevel(241);
            q.setIsCommon(1);
            db.getQuestionBeanDao().insert(q);
        }
        SkillCourseActivity page = Robolectric.buildActivity(SkillCourseActivity.class).setup().get();
        // Four progress labels means every skill row has been bound, one label per row.
        await(() -> views(page, R.id.tv_progress).size() == 4);
        assertEquals("1/3", text(page, R.id.tv_progress, 3));

        // Before login the video button routes to LoginHomeActivity, while the practice button
        // opens practice directly with typeExam 9 and the row's skill id.
        click(page, R.id.tv_video, 0);
        assertEquals("LoginHomeActivity", name(shadowOf(page).getNextStartedActivity()));
        click(page, R.id.tv_lianxi, 3);
        Intent practice = shadowOf(page).getNextStartedActivity();
        assertEquals("SequentialExercisesActivity", name(practice));
        assertEquals(9, practice.getIntExtra("typeExam", 0));
        assertEquals(4, practice.getIntExtra("skillId", 0));

        BaseRulesTest.login("13800000101");
        // started is used here because opening these pages waits on a backend call; the preview is
        // expected to carry two photo addresses.
        click(page, R.id.tv_skill, 0);
        assertEquals(2, started(page).getStringArrayListExtra("EXTRA_PREVIEW_PHOTOS").size());
        click(page, R.id.tv_video, 0);
        Intent play = started(page);
        assertEquals("PlayVideoActivity", name(play));
        assertEquals("法规题抓关键词", play.getStringExtra("title"));
        assertEquals(1, play.getIntExtra("isAsc", 0));
        // The first open of row 1's video succeeds; a second open of the same row is expected to
        // raise LimitDialog instead of starting a page.
        click(page, R.id.tv_video, 1);
        started(page);
        click(page, R.id.tv_video, 1);
        await(() -> ShadowDialog.getLatestDialog() instanceof LimitDialog);

        // Once the account is VIP, row 2's video starts at once, so the intent is read with no
        // wait.
        vip("13800000102");
        click(page, R.id.tv_video, 2);
        assertEquals("PlayVideoActivity", name(shadowOf(page).getNextStartedActivity()));
    }

    @Test
    public void videoGetsTitleAndUrlChangesSpeedTurnsAndUploadsTimeWatched() throws Exception {
        // Built from BASE_URL so the player address points at the test backend.
        String url = api.ApiConfig.BASE_URL + "media/video/course1.mp4";

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity.class)
                .putExtra("title", "安全生产法要点").putExtra("url", url).putExtra("isAsc", 0);
        ActivityController<PlayVideoActivity> c = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup();
        SampleVideo player = c.get().findViewById(R.id.player);
        assertEquals("安全生产法要点", player.getTitleTextView().getText().toString());
        // mUrl is private, so field reads it by reflection, searching up through the player's
        // superclasses.
        assertEquals(url, field(player, "mUrl"));
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        // The page is expected to play immediately and to request landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, c.get().getRequestedOrientation());

        player.findViewById(R.id.speed).performClick();
        PopupWindow speeds = (PopupWindow) field(player, "multiplePop");
        assertTrue(speeds.isShowing());
        // The fourth entry of the speed popup is expected to set 1.5x.
        speeds.getContentView().findViewById(R.id.tv_multiple_fun_4).performClick();
        assertEquals(1.5f, player.getSpeed(), 0);

        // Five seconds of main-looper time pass while playing; pausing is expected to add at least
        // 5000 ms to the watch counter while no user is logged in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        c.pause();
        assertTrue(SpUtils.getLong("241studyVideoTimes", 0) >= 5000);
        // After login, another 3 seconds of play and a pause are expected to send the time and
        // reset the counter. The -1 default makes a missing key fail the check; only a stored 0
        // satisfies it.
        BaseRulesTest.login("13800000103");
        c.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        c.pause();
        await(() -> SpUtils.getLong("241studyVideoTimes", -1) == 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void productDetailShowsIntroTabsReviewsAndAVipWritesAReview() throws Exception {
        // With the flag at 1 the pager is expected to have four tabs, the third titled 专题课.
        SpUtils.putInt(1, "is_show_lilun_video");
        // 0 keeps the first product's own id, so its buy count and reviews come from the backend
        // unchanged.
        ActivityController<SubjectDetailActivity> c = detail(0);
        SubjectDetailActivity page = c.get();
        ViewPager pager = page.findViewById(R.id.viewpager_subject_detail);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("专题课", pager.getAdapter().getPageTitle(2));
        pager.setCurrentItem(0);
        await(() -> !views(page, R.id.tv_buynum).isEmpty());
        assertEquals("128人已购买", text(page, R.id.tv_buynum, 0));
        // 详情长图（320 宽）按屏宽铺满
        SubsamplingScaleImageView img = (SubsamplingScaleImageView) views(page, R.id.img_product_detail).get(0);
        // Worked example: on a screen 360 pixels wide, a 320-wide image gets a min scale of 360 /
        // 320 = 1.125.
        await(() -> img.getMinScale() == DateUtils.getScreenWidth() / 320f);
        // A non-VIP buy tap leads to the VIP page.
        page.findViewById(R.id.tv_buy).performClick();
        assertEquals("VipMemberActivity", name(shadowOf(page).getNextStartedActivity()));

        vip("13800000104");
        // Pause and resume make the page read the new VIP state, after which the buy button is
        // hidden.
        c.pause().resume();
        assertEquals(View.GONE, page.findViewById(R.id.tv_buy).getVisibility());
        // Tab 3 holds the reviews; the write bar must be visible there and two reviews are
        // expected.
        pager.setCurrentItem(3);
        assertTrue(page.findViewById(R.id.ll_subject_detail_bottom_write).isShown());
        await(() -> views(page, R.id.tv_des).size() == 2);
        ((SmartRefreshLayout) page.findViewById(R.id.refresh_subject_detail)).autoLoadMore();
        await(() -> views(page, R.id.tv_des).size() == 2 && "没有更多了".equals(ShadowToast.getTextOfLatestToast()));


        // An empty review is refused with a toast; after text is entered the new review is
        // expected as the first row, making three.
        tap(page.findViewById(R.id.tv_write_pingjia));
        android.app.Dialog write = ShadowDialog.getLatestDialog();
        tap(write.findViewById(R.id.tv_submit));
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        ((EditText) write.findViewById(R.id.et_write_pingjia_content)).setText("讲得清楚");
        tap(write.findViewById(R.id.tv_submit));
        await(() -> views(page, R.id.tv_des).size() == 3);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals("讲得清楚", text(page, R.id.tv_des, 0));
    }

    @Test
    public void reviewsShowTheEmptyRowAndTheErrorRowWithRetry() throws Exception {
        // Id 999 is substituted so the review list comes back empty and the empty row shows its
        // placeholder text.
        SpUtils.putInt(0, "is_show_lilun_video");
        SubjectDetailActivity empty = detail(999).get();
        await(() -> views(empty, R.id.tv_recyclerview_no_data).get(0).isShown());
        assertEquals("暂无数据", text(empty, R.id.tv_recyclerview_no_data, 0));
        // Forces a 500 answer for the review list so the page shows the error row with its retry
        // button; the override is cleared once that row is shown.
        Backend.override("getPingjiaList", "500");
        SubjectDetailActivity broken = detail(999).get();
        await(() -> views(broken, R.id.tv_recyclerview_no_data).get(0).isShown());
        Backend.override("getPingjiaList", null);
        assertEquals("加载失败，请检查网络", text(broken, R.id.tv_recyclerview_no_data, 0));
        assertEquals("重新加载", text(broken, R.id.btn_recyclerview_no_data, 0));
    }

    @Test
    public void practiceCourseReportsEachTapAndPlaysBehindTheChecks() throws Exception {
        // The backend play count is read before the test, because tapping a video is expected to
        // report one play even when the tap redirects to login.
        int seen = practiceNum();
        ActivityController<PracticeActivity> c = Robolectric.buildActivity(PracticeActivity.class).setup();
        PracticeActivity page = c.get();
        await(() -> views(page, R.id.kaoshi_shicao_peixun2_kaoshishipin_title).size() == 3);
        // Two banner items and three video titles are expected for level 241.
        assertEquals(2, ((Banner) page.findViewById(R.id.banner)).getRealCount());
        assertEquals("引弧与收弧", text(page, R.id.kaoshi_shicao_peixun2_kaoshishipin_title, 0));
        views(page, R.id.kaoshi_shicao_peixun2_kaoshishipin_img).get(0).performClick();
        assertEquals("LoginHomeActivity", name(shadowOf(page).getNextStartedActivity()));
        await(() -> practiceNum() == seen + 1);

        vip("13800000105");
        // Pause and resume let the page pick up VIP state, after which the same tap opens the
        // video with its title.
        c.pause().resume();
        views(page, R.id.kaoshi_shicao_peixun2_kaoshishipin_img).get(0).performClick();
        assertEquals("引弧与收弧", shadowOf(page).getNextStartedActivity().getStringExtra("title"));

        // For level 888 the banner still loads but no video rows are expected.
        SpUtils.putInt(888, "join_exam_level");
        PracticeActivity other = Robolectric.buildActivity(PracticeActivity.class).setup().get();
        await(() -> !views(other, R.id.banner).isEmpty());
        assertTrue(views(other, R.id.kaoshi_shicao_peixun2_kaoshishipin_title).isEmpty());
    }

    @Test
    public void topicCourseChaptersOpenToVideosAndPractice() throws Exception {
        OneCourseActivity page = Robolectric.buildActivity(OneCourseActivity.class).setup().get();
        // Four chapter titles and no video buttons until a chapter is expanded.
        await(() -> views(page, R.id.title).size() == 4);
        assertTrue(views(page, R.id.tv_video).isEmpty());
        // Expanding chapter 1 shows its lesson; its practice carries typeExam 8 and titleType 2.
        click(page, R.id.title, 1);
        assertEquals("焊接方法与焊接材料", text(page, R.id.detail_title, 0));
        click(page, R.id.tv_lianxi, 0);
        Intent practice = shadowOf(page).getNextStartedActivity();
        assertEquals(8, practice.getIntExtra("typeExam", 0));
        assertEquals(2, practice.getIntExtra("titleType", 0));
        // The lesson video needs login first, and after VIP it opens the course2.mp4 address.
        click(page, R.id.tv_video, 0);
        assertEquals("LoginHomeActivity", name(shadowOf(page).getNextStartedActivity()));
        vip("13800000106");
        click(page, R.id.tv_video, 0);
        assertTrue(shadowOf(page).getNextStartedActivity().getStringExtra("url").endsWith("course2.mp4"));
    }

    @Test
    public void catalogueListsChaptersWithTheFirstOneOpen() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // commitNow attaches the fragment at once, so the catalogue can load without waiting for a
        // pending transaction.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SubjectDetailMuluFragment()).commitNow();
        // Only the first chapter is open: its lesson text shows and a lesson from a later chapter
        // does not.
        await(() -> texts(host).contains("第四章 热切割与消防"));
        assertTrue(texts(host).toString().contains("安全生产法要点"));
        assertTrue(!texts(host).toString().contains("焊接方法与焊接材料"));

    }

    @Test
    public void webPageAndConsultWays() throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("applyType", 2);
        map.put("type", 2);
        // The link is fetched synchronously with blockingFirst, using the same applyType and type
        // values a page would send.
        CustomLinkBean link = ApiClient.getInstance().getApi().getCustomLink(map).blockingFirst().getData();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseWebViewActivity.class)
                .putExtra("url", link.getUrl()).putExtra("title", link.getTitle());
        BaseWebViewActivity web = Robolectric.buildActivity(BaseWebViewActivity.class, intent).setup().get();
        // The web view must have been told to load exactly the link's address.
        assertEquals(link.getUrl(), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        // Scanner with the \A delimiter reads the whole stream as one token, so the check runs on
        // the full page body.
        assertTrue(new Scanner(new URL(link.getUrl()).openStream(), "UTF-8").useDelimiter("\\A").next().contains("报名须知"));

        OnlineConsultActivity consult = Robolectric.buildActivity(OnlineConsultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnlineConsultActivity.class).putExtra("typeGerenTuantiBaoming", 1)).setup().get();
        // One teacher row is expected for typeGerenTuantiBaoming 1.
        await(() -> views(consult, R.id.fl_teacher).size() == 1);
        // The settings row starts no page.
        click(consult, R.id.fl_setting, 0);
        assertNull(shadowOf(consult).getNextStartedActivity());
        assertEquals("学员QQ：10000", text(consult, R.id.tv_qq_number, 0));
        // With no QQ app present the contact row only shows a toast; the teacher row opens the
        // dialer with a tel: address.
        click(consult, R.id.fl_contact, 0);
        assertEquals("安装qq后才能联系客服！", ShadowToast.getTextOfLatestToast());
        click(consult, R.id.fl_teacher, 0);
        Intent dial = shadowOf(consult).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void listeningPlaysEachQuestionShowsItsAnswerTurnsOnAndHandsThePositionBack() throws Exception {
        StartTest.choose();
        DaoSession db = DaoManager.getInstance().getDaoSession();
        // Three questions for province 51, level 241, ids 1 to 3, whose audio files are named by
        // id.
        for (int id = 1; id <= 3; id++) {
            db.getQuestionBeanDao().insert(new QuestionBean((long) id, 51, 241, 1, 1, "题" + id, "[\"甲\",\"乙\"]",
                    "B", "", "解析" + id, 0, 0, 0, 0, 0L, 0, 0L, "", "", "", id, 2, ""));
        }
        ExamConfigBean config = new ExamConfigBean();
        config.setProviceId(51);
        config.setLevel(241);
        // Worked example: sequence 1 points at the second question, so playing starts with 2.mp3
        // and the counter reads 2; after moving on to 3.mp3 the stored sequence is expected to be
        // 2.
        config.setSequence(1);
        db.getExamConfigBeanDao().insert(config);
        // 音频交给 MediaPlayer 的影子：每个地址都能准备好，播完由测试触发
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every source reports a 60000 ms duration and a zero preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Shadows are collected in creation order, so players.get(n - 1) is the nth player the
        // page created; playing relies on this.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Binding to PlayService returns the binder of a Robolectric-built service, so the page's
        // service connection gets a live binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlayService.class), Robolectric.setupService(PlayService.class).onBind(null));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.findViewById(R.id.tvListen) != null);
        main.findViewById(R.id.tvListen).performClick();
        // The intent MainActivity started is replayed into a new activity, so the listening page
        // sees the same extras.
        PlaySequentialExercisesActivity play = Robolectric.buildActivity(PlaySequentialExercisesActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        playing(players, 1, "2.mp3");
        assertEquals("2", text(play, R.id.tv_play_sequential_had, 0));
        // 点屏幕停下讲解，再点接着放
        tap(views(play, R.id.rootView).get(0));
        assertEquals(ShadowMediaPlayer.State.PAUSED, players.get(0).getState());
        tap(views(play, R.id.rootView).get(0));
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        // Finishing the question audio starts practice_right.mp3 in a second player; finishing
        // that reveals the answer.
        players.get(0).invokeCompletionListener();
        playing(players, 2, "practice_right.mp3");
        players.get(1).invokeCompletionListener();
        // 答案亮出（对的选项换成对勾），倒计时后翻到下一题，位置记下
        assertEquals(1, views(play, R.id.tv_select_no).stream().filter(v -> v.getVisibility() == View.GONE).count());
        playing(players, 3, "3.mp3");
        assertEquals(2, db.getExamConfigBeanDao().loadAll().get(0).getSequence());
        // Leaving stores the position, which the answer page below opens at (pager item 2).
        play.onBackPressed();

        // 答题页的听题：答题卡跳到第一题，返回时把位置交回答题页
        SpUtils.putInt(1, "isOpenVideo");
        // The answer page with typeExam 1 restores the stored sequence, so its pager settles on
        // item 2.
        SequentialExercisesActivity answer = Robolectric.buildActivity(SequentialExercisesActivity.class, new Intent().putExtra("typeExam", 1)).setup().get();
        ViewPager pager = answer.findViewById(R.id.viewpager_exercises);
        await(() -> pager.getCurrentItem() == 2);
        ((ViewGroup) answer.findViewById(R.id.tablayout_exercises)).getChildAt(2).performClick();
        // The listening page is started for a result, so its position can be handed back on
        // return.
        Intent listen = shadowOf(answer).getNextStartedActivityForResult().intent;
        play = Robolectric.buildActivity(PlaySequentialExercisesActivity.class, listen).setup().get();
        playing(players, 4, "3.mp3");
        click(play, R.id.ll_play_sequential_bottom_datika, 0);
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof PlayExcercisesDatikaDialog);
        // The 500 ms idle lets the sheet's list lay out; before that
        // findViewHolderForAdapterPosition would return null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ((RecyclerView) sheet.findViewById(R.id.list_play_datika)).findViewHolderForAdapterPosition(0).itemView.performClick();
        playing(players, 5, "1.mp3");
        // 下一题，再从答题卡回到第一题
        click(play, R.id.tv_play_sequential_next, 0);
        playing(players, 6, "2.mp3");
        // Reuses the sheet reference from the first open, so this step relies on the page showing
        // the same dialog object again.
        click(play, R.id.ll_play_sequential_bottom_datika, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ((RecyclerView) sheet.findViewById(R.id.list_play_datika)).findViewHolderForAdapterPosition(0).itemView.performClick();
        playing(players, 7, "1.mp3");
        play.onBackPressed();
        // Feeds the listening page's result code and intent back to the answer page, which is
        // expected to move its pager to item 0.
        shadowOf(answer).receiveResult(listen, shadowOf(play).getResultCode(), shadowOf(play).getResultIntent());
        assertEquals(0, pager.getCurrentItem());

        // 答题页讲解视频的倍速
        CustomVideoPlayer video = (CustomVideoPlayer) views(answer, R.id.video_player).get(0);
        video.getTvSpeed().performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_speed_options)).getChildAt(3).performClick();
        assertEquals(1.5f, video.getSpeed(), 0);
        assertEquals("1.5X", video.getTvSpeed().getText().toString());
    }

    @Test
    public void webPageShowsItsErrorViewWhenTheLoadFails() throws Exception {
        // Nothing listens on port 1 of the loopback address, so the load cannot succeed.
        String url = "http://127.0.0.1:1/";
        BaseWebViewActivity web = Robolectric.buildActivity(BaseWebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BaseWebViewActivity.class).putExtra("url", url)).setup().get();
        WebView view = web.findViewById(R.id.webView);
        // WebView 在这里不联网：把连不上的错误交给页面自己的 WebViewClient
        shadowOf(view).getWebViewClient().onReceivedError(view, WebViewClient.ERROR_CONNECT, "net::ERR_CONNECTION_REFUSED", url);
        // The page is expected to hide the web view and show its error layout with text and icon.
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(View.VISIBLE, web.findViewById(R.id.no_liner).getVisibility());
        assertEquals("页面加载失败", text(web, R.id.no_tips, 0));
        assertEquals(R.mipmap.network_issues, shadowOf(((ImageView) web.findViewById(R.id.no_image)).getDrawable()).getCreatedFromResId());
    }

    // ---- helpers ----

    /** 等到第 n 个播放器开始放 media/audio/explaindetail/ 下的这个文件 */
    private static void playing(List<ShadowMediaPlayer> players, int n, String file) throws Exception {
        // Waits for exactly n players; an extra player created along the way keeps this from ever
        // matching.
        await(() -> players.size() == n && players.get(n - 1).getState() == ShadowMediaPlayer.State.STARTED);
        // The data source must equal the explaindetail address built from AUDIO_URL.
        assertEquals(DataSource.toDataSource(api.ApiConfig.AUDIO_URL + "explaindetail/" + file), players.get(n - 1).getDataSource());
    }

    /** 登录并开通会员，等会员信息存好 */
    private static void vip(String phone) throws Exception {
        BaseRulesTest.login(phone);
        // Marks the account VIP for level 241 on the backend, then posts LOGIN_SUCCESS so pages
        // subscribed on EventBus reload the user.
        Backend.setVip(phone, 1, 241);
        EventBus.getDefault().post(new MessageEvent(EventType.LOGIN_SUCCESS));
        // The VIPBEAN preference being non-empty shows that the member data has been fetched and
        // saved.
        await(() -> !SpUtils.getString("VIPBEAN", "").isEmpty());
    }

    /** 和首页一样带着商品打开详情；id 不为 0 时换成这个 id */
    private static ActivityController<SubjectDetailActivity> detail(int id) {
        // Takes the first product from the list, as the home page hands it over.
        LilunProductBean product = ApiClient.getInstance().getApi().getLilunProductList(new HashMap<>()).blockingFirst().getData().get(0);
        String json = JsonUtils.toJson(product);
        if (id != 0) {
            // The replace only matches an id written as a quoted string; any other form leaves the
            // JSON unchanged.
            json = json.replace("\"id\":\"" + product.getId() + "\"", "\"id\":\"" + id + "\"");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubjectDetailActivity.class).putExtra("data", json);
        return Robolectric.buildActivity(SubjectDetailActivity.class, intent).setup();
    }

    private static int practiceNum() {
        Map<String, Object> map = new HashMap<>();
        map.put("level", "241");
        // Reads the play count of the first video in the first group; a non-numeric count throws
        // NumberFormatException.
        return Integer.parseInt(ApiClient.getInstance().getApi().getPracticeVideos(map).blockingFirst()
                .getData().get(0).getPracticeVideoList().get(0).getNum());
    }


    /** 页面上这个 id 的全部控件（先让列表排好） */
    static List<View> views(Activity page, int id) {
        // The 500 ms idle runs posted layout and load work before the tree is walked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        List<View> out = new ArrayList<>();
        collect(page.getWindow().getDecorView(), id, out);
        return out;
    }

    /**
     * Depth-first, parent before children, children in index order; the index passed to text and
     * click follows this order.
     */
    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /**
     * Collects every TextView, buttons and edit fields included, in the same depth-first order.
     */
    private static List<String> texts(Activity page) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return textsOf(page.getWindow().getDecorView(), new ArrayList<>());
    }

    private static List<String> textsOf(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                textsOf(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    /**
     * Throws IndexOutOfBoundsException when fewer views carry the id than index needs.
     */
    private static String text(Activity page, int id, int index) {
        return ((TextView) views(page, id).get(index)).getText().toString();
    }

    /**
     * Unlike tap, it does not idle the main looper after the click.
     */
    private static void click(Activity page, int id, int index) {
        views(page, id).get(index).performClick();
    }

    /** 点一下，再让主线程跑完（ButterKnife 的点击要等上一次点击放开） */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the simple class name; a name with no dot is returned whole, since lastIndexOf gives
     * -1.
     */
    private static String name(Intent intent) {

        String cls = intent.getComponent().getClassName();
        return cls.substring(cls.lastIndexOf('.') + 1);
    }

    /** 等到页面打开下一个页面（要先查后台的跳转） */
    private static Intent started(Activity page) throws Exception {
        // A one-element array lets the lambda keep the intent, since a lambda cannot assign a
        // local variable; each getNextStartedActivity call consumes the intent it returns.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Walks up the superclass chain until a class declares the field; a name no class declares
     * ends with a NullPointerException once the chain passes Object.
     */
    private static Object field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // 在父类里
            }
        }
    }
}
