/*
 * Robolectric tests that walk the app's start path: the privacy consent dialog on the splash
 * screen, the first region and subject selection, the retry view for an empty subject list, and
 * the main screen's tabs and back-key exit. The tests share state through SpUtils preferences,
 * which choose seeds as if the first selection were done, and through Backend.override, which is
 * reset to null afterwards. The helpers drive the UI, and await comes from AppTest.
 */
package com.zenreria.app.hzkjhg;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.zenreria.app.hzkjhg.base.MyApp;
import com.zenreria.app.hzkjhg.ui.act.FirstSelectSubjectActivity;
import com.zenreria.app.hzkjhg.ui.act.MainActivity;
import com.zenreria.app.hzkjhg.ui.act.SplashActivity;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import event.EventType;
import event.MessageEvent;
import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    /** Clicks and lets the main looper run (ButterKnife ignores a second click in the same frame). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The choice the first selection stores for 四川省成都市锦江区, 熔化焊接与热切割考证. */
    static void choose() {
        // SpUtils.putString takes the value first and the key second, the reverse of
        // getString(key, default); keep the key spellings exactly as the app reads them.
        SpUtils.putString("{\"provinceId\":\"51\",\"provinceName\":\"四川省\",\"cityId\":\"5101\",\"cityName\":\"成都市\","
                + "\"countyId\":\"510104\",\"countyName\":\"锦江区\"}", "select_city_data");
        SpUtils.putString("{\"name\":\"熔化焊接与热切割\",\"level\":\"241\",\"courseName\":\"熔化焊接与热切割考证\",\"isRecheck\":\"1\"}",
                "select_subjcet_data");
        // The ints repeat provinceId 51 and level 241 from the JSON above, and is_first_join false
        // is what a finished first selection leaves behind.
        SpUtils.putInt(51, "join_exam_provice");
        SpUtils.putInt(241, "join_exam_level");
        SpUtils.putInt(1, "is_show_lilun_video");
        SpUtils.putBoolean(true, "is_show_shicao");
        SpUtils.putBoolean(false, "is_first_join");
    }

    /** Picks the given row in each column of a picker dialog and confirms. */
    private static void pick(Dialog picker, int... rows) {
        // This relies on the picker's view tree: the content frame's first child is a row, its
        // child 0 holds one ListView per column and its child 1 is the confirm button, so a layout
        // change breaks these casts.
        ViewGroup row = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup columns = (ViewGroup) row.getChildAt(0);
        // Columns are clicked from the left with position and id both set to the row, so pick(d,
        // 1, 0, 1) takes the second, first and second items.
        for (int i = 0; i < rows.length; i++) {
            ((ListView) columns.getChildAt(i)).performItemClick(null, rows[i], rows[i]);
        }
        ((Button) row.getChildAt(1)).performClick();
    }

    /**
     * Both down and up are sent because an activity acts on the back key at the up event, and only
     * after a matching down.
     */
    private static void back(MainActivity page) {
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void consentStartsTheSdksAndGoesOnAfterTwoSecondsRefusalClosesTheApp() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button));
        assertTrue(splash.isFinishing());
        assertNull(MyApp.getInstance().getWxApi());

        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog agree = ShadowDialog.getLatestDialog();
        assertTrue(agree.isShowing());
        // Taken before the confirm click so the check below measures the whole delay from consent
        // to the next screen, at least 2000 ms.
        long start = System.currentTimeMillis();
        click(agree.findViewById(R.id.confirm_button));
        assertTrue(SpUtils.getBoolean("is_agree_privacy", false));
        assertNotNull(MyApp.getInstance().getWxApi());
        assertFalse(ShadowLog.getLogsForTag("UMConfigure").isEmpty());
        // splash is reassigned above, so the lambda needs this effectively final copy.
        SplashActivity page = splash;
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertTrue(System.currentTimeMillis() - start >= 2000);
        assertEquals(FirstSelectSubjectActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstSelectionSavesRegionSubjectAndSignUpThenOpensTheMainScreen() throws Exception {
        // 科目列表回来之前（表单还没填默认值）就点确认
        ActivityController<FirstSelectSubjectActivity> controller = Robolectric.buildActivity(FirstSelectSubjectActivity.class).create();
        FirstSelectSubjectActivity page = controller.get();
        page.findViewById(R.id.btnConfirmJoin).performClick();
        assertEquals("请选择考试地区", ShadowToast.getTextOfLatestToast());
        controller.start().resume().visible();
        await(() -> !SpUtils.getString("cache_subject", "").isEmpty());

        click(page.findViewById(R.id.tvFirstSelectSubjectCity));
        // Rows 1, 0, 1 in the three region columns give 广州市 and county 440106, and rows 1, 0 below
        // give level 231, all checked after confirming.
        pick(ShadowDialog.getLatestDialog(), 1, 0, 1);
        click(page.findViewById(R.id.tvFirstSelectSubjectSubject));
        pick(ShadowDialog.getLatestDialog(), 1, 0);
        click(page.findViewById(R.id.ll_first_select_baoming_no));
        assertEquals("广州市", ((TextView) page.findViewById(R.id.tvFirstSelectSubjectCity)).getText().toString());
        assertEquals("低压电工考证", ((TextView) page.findViewById(R.id.tvFirstSelectSubjectSubject)).getText().toString());

        click(page.findViewById(R.id.btnConfirmJoin));
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SpUtils.getString("select_city_data", "").contains("\"countyId\":\"440106\""));
        assertTrue(SpUtils.getString("select_subjcet_data", "").contains("\"level\":\"231\""));
        assertEquals(2, SpUtils.getInt("is_baoming", 0));
        assertEquals(51, SpUtils.getInt("join_exam_provice", -1));
        assertEquals(231, SpUtils.getInt("join_exam_level", -1));
        assertFalse(SpUtils.getBoolean("is_first_join", true));
    }

    @Test
    public void anEmptySubjectListShowsTheRetryViewAndRetryAsksAgain() throws Exception {
        // The subject-list request now returns an empty array; null restores the normal response,
        // and the finally block does that even when an assertion fails so later tests still get
        // data.
        Backend.override("getTotalSubjectList", "[]");
        try {
            FirstSelectSubjectActivity page = Robolectric.buildActivity(FirstSelectSubjectActivity.class).setup().get();
            await(() -> page.findViewById(R.id.no_liner).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, page.findViewById(R.id.layoutFirstSelectSubject).getVisibility());
            Backend.override("getTotalSubjectList", null);
            page.findViewById(R.id.btnNoData).performClick();
            await(() -> page.findViewById(R.id.layoutFirstSelectSubject).getVisibility() == View.VISIBLE);
            assertFalse(SpUtils.getString("cache_subject", "").isEmpty());
        } finally {
            Backend.override("getTotalSubjectList", null);
        }
    }

    @Test
    public void mainScreenSwitchesTabsShowsSkillsOnlyWhenEnabledAndExitsOnTheSecondBack() throws Exception {
        choose();
        SpUtils.putInt(0, "is_show_lilun_video");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, main.findViewById(R.id.rb2).getVisibility());
        click(main.findViewById(R.id.rb3));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("fg3").isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("fg1").isVisible());
        click(main.findViewById(R.id.rb1));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("fg1").isVisible());
        // Switching tabs hides the previous fragment instead of removing it, which is why
        // findFragmentByTag still finds fg3 and it reports isHidden.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("fg3").isHidden());

        SpUtils.putInt(1, "is_show_lilun_video");
        // The check runs straight after post with no looper idle, so it relies on the subscriber
        // being called during post.
        EventBus.getDefault().post(new MessageEvent(EventType.SELECT_CITY_SUBJECT));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rb2).getVisibility());
        // 题库还没下载：技巧课照常列出，进度为 0
        click(main.findViewById(R.id.rb2));
        // The tab's list is built after the click, so wait for tv_progress to exist before reading
        // it.
        await(() -> main.findViewById(R.id.tv_progress) != null);
        assertEquals("0/0", ((TextView) main.findViewById(R.id.tv_progress)).getText().toString());

        back(main);
        // The first back only shows the exit toast; the second, sent right after, finishes the
        // activity.
        assertEquals("再按一次退出焊工证宝典", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }
}
