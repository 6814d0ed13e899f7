/*
 * Drives the main screen and its dialogs against the in-process backend. It covers the question
 * bank download into the greenDAO database, course switching, the subject list's empty and error
 * states, update prompts, the practice hub, the daily promotion and ad, and the share row. Tests
 * change backend replies with override and the set methods, and restore them in finally so later
 * tests in the sandbox see the defaults. The shown helper waits for a dialog, next takes the last
 * started intent, and find waits for visible text. The w400dp-h2400dp qualifier lays out more of
 * each page at once.
 */
package com.zenreria.app.hzkjhg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.youth.banner.Banner;
import com.zenreria.app.hzkjhg.base.MyApp;
import com.zenreria.app.hzkjhg.greendao.DaoManager;
import com.zenreria.app.hzkjhg.greendao.QuestionBeanDao;
import com.zenreria.app.hzkjhg.ui.act.FirstSelectSubjectActivity;
import com.zenreria.app.hzkjhg.ui.act.LoginHomeActivity;
import com.zenreria.app.hzkjhg.ui.act.MainActivity;
import com.zenreria.app.hzkjhg.ui.act.SelectCourseActivity;
import com.zenreria.app.hzkjhg.ui.act.BaseWebViewActivity;
import com.zenreria.app.hzkjhg.ui.act.VipMemberActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.StartSequentialExercisesActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.SubjectDetailActivity;
import com.zenreria.app.hzkjhg.ui.act.video.PlayVideoActivity;
import com.zenreria.app.hzkjhg.utlis.SpUtils;
import com.zenreria.app.hzkjhg.view.YatiDialog;
import com.zenreria.app.hzkjhg.view.dialog.AdDialog;
import com.zenreria.app.hzkjhg.view.dialog.DownTikuDialog;
import com.zenreria.app.hzkjhg.view.dialog.DownloadingTikuDialog;
import com.zenreria.app.hzkjhg.view.dialog.UpdateAPPDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import api.ApiClient;
import dialog.ConfirmDialog;
import server.Backend;

import static com.zenreria.app.hzkjhg.StartTest.choose;
import static com.zenreria.app.hzkjhg.StartTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "w400dp-h2400dp")
public class HomeTest extends AppTest {

    /** Waits for a shown dialog of the class. */
    @SuppressWarnings("unchecked")
    static <T extends Dialog> T shown(Class<T> type) throws Exception {
        // A one-element array lets the lambda store its result. The loop keeps the last shown
        // dialog of the class.
        Dialog[] found = new Dialog[1];
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        // The cast matches the isInstance check made when the dialog was found.
        return (T) found[0];
    }

    /** The screen the page opened last, and forgets it. */
    static String next(Activity page) {
        Intent intent = shadowOf(page).getNextStartedActivity();
        // The intent is removed once read, so a second call sees only newer starts, and a page
        // that started nothing gives null.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static long questions() {
        // Counts stored questions for province 51 and level 241, the bank the download tests
        // expect to land in the database.
        return DaoManager.getInstance().getDaoSession().getQuestionBeanDao().queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(51), QuestionBeanDao.Properties.Level.eq(241)).count();
    }

    @Test
    public void theMissingBankIsDownloadedIntoTheDatabaseAndANewerOneIsOfferedAgain() throws Exception {
        choose();
        MainActivity page = main();
        DownTikuDialog offer = shown(DownTikuDialog.class);
        // The size label must contain a number followed by M, such as 0.10M.
        assertTrue(text(offer.getWindow().getDecorView(), R.id.tv_down_tiku_size).matches(".*[0-9.]+M.*"));
        click(offer.findViewById(R.id.tv_down_tiku_confirm));
        DownloadingTikuDialog progress = shown(DownloadingTikuDialog.class);
        // The download runs off the main thread, so the test waits for its completion toast.
        await(() -> "题库下载完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(progress.isShowing());
        assertTrue(questions() > 0);
        // The header's total must equal the number of rows now in the database.
        assertEquals("/共" + questions() + "题", text(page.getWindow().getDecorView(), R.id.tvAllTopicNum));

        // Version 2 makes the stored bank outdated, so a new main screen must offer a fresh
        // download dialog. finally puts back version 1 for the other tests.
        Backend.setTikuVersion(2);
        try {
            main();
            assertTrue(shown(DownTikuDialog.class) != offer);
        } finally {
            Backend.setTikuVersion(1);
        }
    }

    @Test
    public void aFailedDownloadIsOfferedAgainAndTheOtherButtonOpensTheFirstSelection() throws Exception {
        choose();
        // The URL points at a path the backend does not serve, so the download fails.
        Backend.override("getTikuInfo", "{\"proviceId\":51,\"level\":241,\"version\":1,\"size\":\"0.10M\",\"url\":\""
                + System.getProperty("hzkjhg.base.url") + "media/tiku/missing\"}");
        try {
            MainActivity page = main();
            DownTikuDialog offer = shown(DownTikuDialog.class);
            click(offer.findViewById(R.id.tv_down_tiku_confirm));
            await(() -> "题库下载失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
            // After a failure the offer stays open and no questions are stored.
            assertTrue(offer.isShowing());
            assertEquals(0, questions());
            click(offer.findViewById(R.id.tv_down_tiku_cancel));
            assertEquals(FirstSelectSubjectActivity.class.getName(), next(page));
        } finally {
            Backend.override("getTikuInfo", null);
        }
    }

    @Test
    public void courseSwitchSavesTheTappedCourseAsksTheProvinceAndReturns() throws Exception {
        choose();
        // The controller is kept so the same activity can be paused and resumed after the course
        // changes.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // All three entry points open the course list. Each next call takes one start, so each
        // assertion sees only its own click.
        click(main.findViewById(R.id.tv_main_baoming_location));
        assertEquals(SelectCourseActivity.class.getName(), next(main));
        click(main.findViewById(R.id.tv_main_kaoshi_switch));
        assertEquals(SelectCourseActivity.class.getName(), next(main));
        click(main.findViewById(R.id.rb3));
        click(main.findViewById(R.id.rl_main_select_course));
        assertEquals(SelectCourseActivity.class.getName(), next(main));

        SelectCourseActivity page = Robolectric.buildActivity(SelectCourseActivity.class).setup().get();
        // find waits until the list has loaded a visible row with this course name.
        View course = find(page.getWindow().getDecorView(), "低压电工考证");
        assertEquals("熔化焊接与热切割", text(page.findViewById(R.id.list_subject), R.id.item_title));
        ((View) course.getParent()).performClick();
        await(page::isFinishing);
        // Choosing a course stores the subject JSON with level 231 and also writes separate int
        // keys. The province stays 51.
        assertTrue(SpUtils.getString("select_subjcet_data", "").contains("\"level\":\"231\""));
        assertEquals(231, SpUtils.getInt("join_exam_level", -1));
        assertEquals(51, SpUtils.getInt("join_exam_provice", -1));

        // 回到“我的”，再点第一个标签：显示新科目，提示下载它的题库，下载后首页跟着变
        controller.pause().resume();
        // After pause and resume, tapping the first tab shows the new course and offers that
        // course's bank.
        click(main.findViewById(R.id.rb1));
        View root = main.getWindow().getDecorView();
        assertEquals("低压电工考证", text(root, R.id.tv_main_kaoshi_switch));
        click(shown(DownTikuDialog.class).findViewById(R.id.tv_down_tiku_confirm));
        await(() -> "题库下载完成".equals(ShadowToast.getTextOfLatestToast()));
        // This counts the level 231 bank separately, so it proves the new download rather than the
        // earlier 241 one.
        long count = DaoManager.getInstance().getDaoSession().getQuestionBeanDao().queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(51), QuestionBeanDao.Properties.Level.eq(231)).count();
        assertTrue(count > 0);
        assertEquals("/共" + count + "题", text(root, R.id.tvAllTopicNum));
    }

    /** Waits for a view showing the text. */
    private static View find(View root, String text) throws Exception {
        View[] found = new View[1];
        // The assignment inside the condition keeps the view that ended the wait.
        await(() -> (found[0] = search(root, text)) != null);
        return found[0];
    }

    private static View search(View view, String text) {
        // Only shown views count, so hidden views with the same text are skipped. The search is
        // depth-first and returns the first hit.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = search(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    @Test
    public void courseSwitchShowsTheEmptyAndTheErrorViewAndRefreshRetries() throws Exception {
        try {
            // An empty list shows the no-data view without its retry button.
            Backend.override("getTotalSubjectList", "[]");
            SelectCourseActivity page = Robolectric.buildActivity(SelectCourseActivity.class).setup().get();
            await(() -> page.findViewById(R.id.ll_no_data).isShown());
            assertEquals("暂无科目", text(page.getWindow().getDecorView(), R.id.tv_no_data));
            assertFalse(page.findViewById(R.id.btn_no_data).isShown());

            // With the 500 override the call fails, which shows the network error text and the
            // retry button.
            Backend.override("getTotalSubjectList", "500");
            SelectCourseActivity offline = Robolectric.buildActivity(SelectCourseActivity.class).setup().get();
            await(() -> offline.findViewById(R.id.btn_no_data).isShown());
            assertEquals("网络不给力，请检查网络", text(offline.getWindow().getDecorView(), R.id.tv_no_data));
            // The override is cleared before retrying, so the refresh loads the real list and the
            // error view goes away.
            Backend.override("getTotalSubjectList", null);
            offline.findViewById(R.id.btn_no_data).performClick();
            find(offline.getWindow().getDecorView(), "低压电工考证");
            assertFalse(offline.findViewById(R.id.ll_no_data).isShown());
        } finally {
            Backend.override("getTotalSubjectList", null);
        }
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialogOptionalOrForced() throws Exception {
        choose();
        try {
            // The last argument is 1 for an optional update and 2 for a forced one, as the
            // assertions show. The doubled backslash sends an escaped newline that the dialog
            // shows as a line break.
            Backend.setAppVersion(2, "2.0.0", "新增题库\\n修复问题", 1);
            main();
            View optional = shown(UpdateAPPDialog.class).getWindow().getDecorView();
            assertEquals("2.0.0", text(optional, R.id.tv_version_code));
            assertEquals("新增题库\n修复问题", text(optional, R.id.tv_desc));
            assertTrue(optional.findViewById(R.id.text_left).isShown() && optional.findViewById(R.id.text_right).isShown());
            assertFalse(optional.findViewById(R.id.tv_must_update).isShown());
            // The left button closes the optional dialog before the forced one is tested.
            optional.findViewById(R.id.text_left).performClick();

            Backend.setAppVersion(3, "3.0.0", "必须更新", 2);
            main();
            View forced = shown(UpdateAPPDialog.class).getWindow().getDecorView();
            assertTrue(forced.findViewById(R.id.tv_must_update).isShown());
            assertFalse(forced.findViewById(R.id.ll_kexuan_update).isShown());
        } finally {
            // Version 1 is put back so other tests see no update.
            Backend.setAppVersion(1, "1.0", "首个版本", 1);
        }
    }

    @Test
    public void practiceHubShowsBannersProductsScoreVideosAndItsShortcuts() throws Exception {
        choose();
        MainActivity page = main();
        View root = page.getWindow().getDecorView();
        View product = find(root, "熔化焊接理论精讲班");
        Banner banner = root.findViewById(R.id.banner);
        // getRealCount counts the banner's own items, here 2.
        assertEquals(2, banner.getAdapter().getRealCount());
        // No exam has been submitted yet, so the score reads 0.
        assertEquals("0分", text(root, R.id.tvScore));
        ((View) product.getParent().getParent()).performClick();
        assertEquals(SubjectDetailActivity.class.getName(), next(page));

        // With no login, the VIP shortcut opens the login screen.
        click(root.findViewById(R.id.tvMyVip));
        assertEquals(LoginHomeActivity.class.getName(), next(page));
        click(root.findViewById(R.id.rlSequence));
        assertEquals(StartSequentialExercisesActivity.class.getName(), next(page));
        ((View) find(root, "焊前检查与劳保穿戴").getParent()).performClick();
        assertEquals(PlayVideoActivity.class.getName(), next(page));
        ((View) find(root, "平板对接焊操作").getParent()).performClick();
        assertEquals(VipMemberActivity.class.getName(), next(page));

        BaseRulesTest.login("13800000031");
        Map<String, Object> score = new HashMap<>();
        score.put("level", 241);
        score.put("proviceId", 51);
        score.put("score", 88);
        score.put("time", 600);
        // An 88-point score is sent straight to the backend so the hub has a new score to show
        // after refreshing.
        ApiClient.getInstance().getApi().submitExamScore(score).blockingFirst();
        click(root.findViewById(R.id.tvMockExam));
        // Even when logged in, the mock exam shortcut opens the VIP page for this user.
        assertEquals(VipMemberActivity.class.getName(), next(page));
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = root.findViewById(R.id.refresh_layout);
        // Calling the refresh listener by reflection reloads the hub without a swipe, and the wait
        // ends once the score shows 88.
        org.robolectric.util.ReflectionHelpers.<com.scwang.smart.refresh.layout.listener.OnRefreshListener>getField(refresh, "mRefreshListener")
                .onRefresh(refresh);
        await(() -> "88分".equals(text(root, R.id.tvScore)));
    }

    @Test
    public void limitsAreStoredTheDailyPromotionShowsOncePerDayAndTheAdOpensItsTarget() throws Exception {
        choose();
        // firstAd false and an old adDate make the daily promotion due on this launch.
        SpUtils.putBoolean(false, "firstAd");
        SpUtils.putString("2001-01-01", "adDate");
        MainActivity page = main();
        YatiDialog daily = shown(YatiDialog.class);
        // Once the limits load, isOpenAd is 1 and the stored mansuUrl ends with mansu.mp4.
        assertEquals(1, SpUtils.getInt("isOpenAd", 0));
        assertTrue(SpUtils.getString("mansuUrl", "").endsWith("mansu.mp4"));
        AdDialog ad = shown(AdDialog.class);
        click(ad.findViewById(R.id.iv_click));
        assertEquals(BaseWebViewActivity.class.getName(), next(page));

        click(daily.findViewById(R.id.tv_yati_vip));
        // 对话框里点的按钮，记录在应用上
        Intent vip = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VipMemberActivity.class.getName(), vip.getComponent().getClassName());
        // The promotion's VIP button passes way 2.
        assertEquals(2, vip.getIntExtra("way", 0));

        // Only dialogs shown after this count are checked, so dialogs from the first launch do not
        // count.
        int dialogs = ShadowDialog.getShownDialogs().size();
        MainActivity again = main();
        // The wait lasts until the limits are stored and the fg1 fragment exists, the point by
        // which the first launch showed its dialogs.
        await(() -> SpUtils.getInt("isOpenAd", 0) == 1 && again.getSupportFragmentManager().findFragmentByTag("fg1") != null);
        // The short sleep and idle give any delayed dialog time to show. A second launch on the
        // same day must show neither the promotion nor the ad.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Dialog d : ShadowDialog.getShownDialogs().subList(dialogs, ShadowDialog.getShownDialogs().size())) {
            assertFalse(d instanceof YatiDialog || d instanceof AdDialog);
        }
    }

    @Test
    public void shareRowSaysWechatAndQqAreNotInstalledAndAsksForStorageFirst() throws Exception {
        choose();
        View root = main().getWindow().getDecorView();
        await(() -> root.findViewById(R.id.tv_wx_friend) != null);
        click(root.findViewById(R.id.tv_wx_friend));
        // WeChat is not installed in the test environment, so sharing there shows only this toast.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        click(root.findViewById(R.id.tv_qq_friend));
        // Without storage permission, QQ sharing first asks for it in a ConfirmDialog.
        assertEquals("去授权", text(shown(ConfirmDialog.class).getWindow().getDecorView(), R.id.tv_confirm_ok));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Toasts are cleared so the next assertion reads only the toast from the second tap.
        ShadowToast.reset();
        click(root.findViewById(R.id.tv_qq_friend));
        assertEquals("您还未安装QQ客户端", ShadowToast.getTextOfLatestToast());
    }
}
