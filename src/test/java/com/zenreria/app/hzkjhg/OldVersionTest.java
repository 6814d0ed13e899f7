/*
 * Robolectric tests that start each screen directly from a built intent, drive it through its
 * views, and check toasts, dialogs, started intents, preferences and stored greenDAO rows.
 * Registration fills the form with the captcha code that the Backend helper gives for the page's
 * uid. The login screen reads the account from the intent the registration started. submitForm and
 * login clear the toast and dialog shadows before acting, so their waits and the caller's checks
 * see only what that action produced. The practice, collect and error screens read rows the test
 * inserts, and rows of a second level show the level filter.
 */
package com.zenreria.app.hzkjhg;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenreria.app.hzkjhg.activity.CollectActivity;
import com.zenreria.app.hzkjhg.activity.DydlzllcxActivity;
import com.zenreria.app.hzkjhg.activity.ErrorActivity;
import com.zenreria.app.hzkjhg.activity.FeedbackActivity;
import com.zenreria.app.hzkjhg.activity.JiSuanActivity;
import com.zenreria.app.hzkjhg.activity.NoticeActivity;
import com.zenreria.app.hzkjhg.activity.ResultActivity;
import com.zenreria.app.hzkjhg.activity.SettingActivity;
import com.zenreria.app.hzkjhg.activity.ShowTitleAtc;
import com.zenreria.app.hzkjhg.activity.user.FindPasswordActivity;
import com.zenreria.app.hzkjhg.activity.user.LoginActivity;
import com.zenreria.app.hzkjhg.activity.user.RegActivity;
import com.zenreria.app.hzkjhg.base.AppApplication;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.base.BaseWebActivity;
import com.zenreria.app.hzkjhg.bean.CollectExam;
import com.zenreria.app.hzkjhg.bean.ElectricalExam;
import com.zenreria.app.hzkjhg.bean.ErrorExam;
import com.zenreria.app.hzkjhg.bean.ErrorListMode;
import com.zenreria.app.hzkjhg.greendao.ElectricalExamDao;
import com.zenreria.app.hzkjhg.greendao.ErrorExamDao;
import com.zenreria.app.hzkjhg.ui.act.MainActivity;
import com.zenreria.app.hzkjhg.utlis.CustomDialog;
import com.zenreria.app.hzkjhg.utlis.SpUtils;
import com.zenreria.app.hzkjhg.view.LoginDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old version's screens, started directly (nothing in the main version opens them). */
public class OldVersionTest extends AppTest {

    /** Clicks like a user: after the looper ran, so ButterKnife's debouncing lets the click through. */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Fills the register/find-password form with the picture code of the captcha it loaded (or the code given), and submits it. */
    private static Intent submitForm(BaseActivity page, String phone, String password, String habit, String code) throws Exception {
        // The uid field is set only once the captcha has loaded, so the code lookup waits for it.
        // On a reused page, such as the second submit in the register test, it is already set and
        // the wait ends at once.
        await(() -> ReflectionHelpers.getField(page, "uid") != null);
        String uid = ReflectionHelpers.getField(page, "uid");
        ((EditText) page.findViewById(R.id.editText_reg_tel)).setText(phone);
        ((EditText) page.findViewById(R.id.editText_reg_password)).setText(password);
        ((EditText) page.findViewById(R.id.editText_reg_habit)).setText(habit);
        ((EditText) page.findViewById(R.id.et_reg)).setText(code == null ? Backend.captchaCode(uid) : code);
        // Clearing toasts first makes the wait below end on this submit's answer. Without it, the
        // second submit in the register test would return at once on the earlier wrong-code toast.
        ShadowToast.reset();
        click(page.findViewById(R.id.button_reg_confirm));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // getNextStartedActivity removes the intent it returns and gives null when the submit
        // started nothing, which is what a rejected picture code yields.
        return shadowOf(page).getNextStartedActivity();
    }

    /** Logs in on the old login screen; waits for the answer's toast or the "not registered" dialog. */
    private static LoginActivity login(Intent intent) throws Exception {
        // setup runs create, start and resume. Nothing is typed on this screen, so the phone and
        // password come from the intent, which is why the find-password test can swap the password
        // extra.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ShadowToast.reset();
        // Both shadows are cleared so the wait ends only on a toast or CustomDialog raised by this
        // login, not one left over from the registration.
        ShadowDialog.reset();
        // The ch_protocal box is ticked before btn_login on every call, so each login is sent with
        // it checked.
        click(login.findViewById(R.id.ch_protocal));
        click(login.findViewById(R.id.btn_login));
        // An unknown account shows the CustomDialog instead of a toast, as the settings test
        // checks after deleting the account; either one ends the wait.
        await(() -> ShadowToast.getTextOfLatestToast() != null || ShadowDialog.getLatestDialog() instanceof CustomDialog);
        return login;
    }

    @Test
    public void registerWithThePictureCodeThenLogInWithThePassword() throws Exception {
        RegActivity reg = Robolectric.buildActivity(RegActivity.class).setup().get();
        // Submitting 0000 leaves the page where it is: no activity is started, so submitForm
        // returns null.
        assertEquals(null, submitForm(reg, "13900000001", "secret1", "游泳", "0000"));
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast());
        // null makes submitForm use the Backend's code for this page's uid, so this submit passes
        // the captcha.
        Intent next = submitForm(reg, "13900000001", "secret1", "游泳", null);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        // next is the intent the register page started, so this logs in the account just
        // registered.
        LoginActivity login = login(next);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(SpUtils.getLoginState(login));
        assertEquals("13900000001", SpUtils.getPhone(login));
        // After a successful login the screen finishes and hands over to MainActivity; the intent
        // is read from the login's shadow.
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void findPasswordNeedsTheHabitAndReplacesThePassword() throws Exception {
        // The account is registered with the habit 篮球, and the same habit is sent on the
        // find-password form.
        submitForm(Robolectric.buildActivity(RegActivity.class).setup().get(), "13900000002", "oldpass", "篮球", null);

        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        // The find-password form uses the same view ids as registration, so submitForm fills it;
        // its started intent carries the new password to login.
        Intent next = submitForm(find, "13900000002", "newpass", "篮球", null);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        login(next);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());

        // Overwriting the password extra of the same intent logs in with the old password, which
        // is now refused.
        next.putExtra("password", "oldpass");
        login(next);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void practisesTheElectricalExamRowsOfTheLevelWithNotes() throws Exception {
        // Three rows get level 23 and one gets 24, so a pager count of 3 shows that the level-24
        // row is left out.
        SpUtils.saveLevel(23, AppApplication.getInstance());
        for (int k = 1; k <= 3; k++) {
            AppApplication.getDaoSession().getElectricalExamDao().insert(new ElectricalExam(k, "q" + k, "题目" + k,
                    "", "解析" + k, "0", 0, 23, null, 0, 0));
        }
        AppApplication.getDaoSession().getElectricalExamDao().insert(new ElectricalExam(9, "q9", "别的科目", "", "", "0", 0, 24, null, 0, 0));
        Intent intent = new Intent(AppApplication.getInstance(), ShowTitleAtc.class)
                .putExtra("type", 3).putExtra("type_item", 3).putExtra("title", "顺序练习");
        ShowTitleAtc page = Robolectric.buildActivity(ShowTitleAtc.class, intent).setup().get();

        ViewPager pager = page.findViewById(R.id.my_view_page);
        assertEquals(3, pager.getAdapter().getCount());
        // findViewById on the pager returns the first match among its page views, here the page of
        // row 1.
        TextView title = pager.findViewById(R.id.tv_title_exam);
        assertEquals("题目1", title.getText().toString());
        click(page.findViewById(R.id.tv_answer));
        // Idling again lets work posted by the click run before the visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, pager.findViewById(R.id.rl_mode).getVisibility());

        click(pager.findViewById(R.id.tv_notice));
        // The note screen is built from the intent the tv_notice click started, as the system
        // would open it.
        NoticeActivity note = Robolectric.buildActivity(NoticeActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        ((EditText) note.findViewById(R.id.et_notice)).setText("注意接地");
        click(note.findViewById(R.id.tv_save));
        // Saving updates both the shown note and row 1 in the database, checked by loading key 1.
        assertEquals("注意接地", ((TextView) pager.findViewById(R.id.tv_note)).getText().toString());
        assertEquals("注意接地", AppApplication.getDaoSession().getElectricalExamDao().load(1L).getNoteStr());
    }

    @Test
    public void handingInTheMockExamOpensItsGrade() throws Exception {
        SpUtils.saveLevel(23, AppApplication.getInstance());
        ElectricalExamDao dao = AppApplication.getDaoSession().getElectricalExamDao();
        dao.insert(new ElectricalExam(1, "q1", "判断题", "", "", "0", 0, 23, null, 0, 1));
        dao.insert(new ElectricalExam(2, "q2", "单选题", "[\"A. 甲\",\"B. 乙\"]", "", "A", 1, 23, null, 0, 1));
        // Both rows carry level 23, and the type extra 2 opens them as the mock exam.
        Intent intent = new Intent(AppApplication.getInstance(), ShowTitleAtc.class).putExtra("type", 2);
        ShowTitleAtc page = Robolectric.buildActivity(ShowTitleAtc.class, intent).setup().get();
        RecyclerView options = page.findViewById(R.id.my_view_page).findViewById(R.id.recyview);
        // The option list has no view holders until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition(0) would return null.
        options.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 480, 800);
        // Tapping option 0 of the shown question answers it, which gives the one point checked
        // below.
        click(options.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title));

        // On this screen tv_answer hands the paper in, and the confirm dialog's text_right button
        // moves on to the result.
        click(page.findViewById(R.id.tv_answer));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.text_right));
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        assertEquals("1分", ((TextView) result.findViewById(R.id.tv_num)).getText().toString());
        // The grade is also saved: the first stored grade entry holds 1.
        assertEquals(1, SpUtils.getGrade(result).get(0).getGrade());
    }

    @Test
    public void collectShowsTheCollectedQuestionsOfTheLevel() throws Exception {
        SpUtils.saveLevel(23, AppApplication.getInstance());
        AppApplication.getDaoSession().getCollectExamDao().insert(new CollectExam(1, "收藏题", "", "解析", "0", 0, 23, null, 0, 0, "2024-01-01"));
        // The level-24 row gives the filter something to drop, so a count of 1 shows that only
        // level 23 is listed.
        AppApplication.getDaoSession().getCollectExamDao().insert(new CollectExam(2, "别的科目", "", "", "0", 0, 24, null, 0, 0, "2024-01-01"));
        CollectActivity page = Robolectric.buildActivity(CollectActivity.class).setup().get();

        ViewPager pager = page.findViewById(R.id.my_view_page);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("收藏题", ((TextView) pager.findViewById(R.id.tv_title_exam)).getText().toString());
        View mode = pager.findViewById(R.id.rl_mode);
        // rl_mode is hidden by hand first, so seeing it VISIBLE after the click shows that the
        // click revealed it, not the initial layout.
        mode.setVisibility(View.GONE);
        click(page.findViewById(R.id.tv_answer));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, mode.getVisibility());
    }

    @Test
    public void errorListShowsTheWrongAnswerOfEachQuestion() throws Exception {
        ErrorExamDao dao = AppApplication.getDaoSession().getErrorExamDao();
        // A null key lets the DAO assign one. The second-to-last field holds the wrong option
        // chosen: B here and A for the second row.
        dao.insert(new ErrorExam(null, 1, "错题一", "", "解析", "0", 0, 23, null, 0, 0, "B", "2024-01-01"));
        dao.insert(new ErrorExam(null, 2, "错题二", "", "解析", "1", 0, 23, null, 0, 0, "A", "2024-01-01"));
        Intent intent = new Intent(AppApplication.getInstance(), ErrorActivity.class)
                .putExtra("mode", new ErrorListMode("错题", new ArrayList<>(dao.loadAll())));
        ErrorActivity page = Robolectric.buildActivity(ErrorActivity.class, intent).setup().get();

        ViewPager pager = page.findViewById(R.id.my_view_page);
        assertEquals(2, pager.getAdapter().getCount());
        // The first page shows the stored wrong option of row one.
        assertEquals("你选择的错误选项为：B", ((TextView) pager.findViewById(R.id.error_answer)).getText().toString());
    }

    @Test
    public void calculatorsWorkInACommaLocaleAndLookUpTheSizePicked() throws Exception {
        Locale locale = Locale.getDefault();
        // In a German default locale decimals are written with a comma; the result must still read
        // 1100 W, that is 220 × 5.
        Locale.setDefault(Locale.GERMANY);
        try {
            JiSuanActivity power = Robolectric.buildActivity(JiSuanActivity.class, new Intent().putExtra("position", 3)).setup().get();
            ((EditText) power.findViewById(R.id.ed_1)).setText("220");
            ((EditText) power.findViewById(R.id.ed_2)).setText("5");
            click(power.findViewById(R.id.bt_js));
            assertEquals("计算结果：1100 W", ((TextView) power.findViewById(R.id.jsjg)).getText().toString());
        } finally {
            // Restoring the default in finally keeps the German locale from leaking into later
            // tests, even when an assertion fails.
            Locale.setDefault(locale);
        }

        DydlzllcxActivity cable = Robolectric.buildActivity(DydlzllcxActivity.class, new Intent().putExtra("position", 7)).setup().get();
        // Each spinner has its own query button and result view; both look up the same size 6平线
        // and give different current values.
        pick(cable.findViewById(R.id.nice_spinner), "6平线");
        click(cable.findViewById(R.id.cx1));
        assertEquals("查询结果：1芯：43A，2芯：36A，3芯：31A", ((TextView) cable.findViewById(R.id.cxjg)).getText().toString());
        pick(cable.findViewById(R.id.nice_spinner2), "6平线");
        click(cable.findViewById(R.id.cx2));
        assertEquals("查询结果：1芯：56A，2芯：47A，3芯：39A", ((TextView) cable.findViewById(R.id.cxjg2)).getText().toString());
        // ButterKnife lets the next click through once the looper ran
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the label in the spinner's list, as a tap in its drop-down does. */
    private static void pick(View spinner, String label) {
        // mItems and mListener are private fields of the spinner view, read by reflection because
        // no real tap on its drop-down happens in the test.
        List<?> items = ReflectionHelpers.getField(spinner, "mItems");
        AdapterView.OnItemSelectedListener listener = ReflectionHelpers.getField(spinner, "mListener");
        // indexOf gives the label's position, passed as both position and id with a null parent; a
        // label not in the list would pass -1.
        listener.onItemSelected(null, spinner, items.indexOf(label), items.indexOf(label));
    }

    @Test
    public void feedbackIsSentAndSettingsDeleteTheAccount() throws Exception {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // An empty note is refused with a toast, and the page stays open.
        click(feedback.findViewById(R.id.tv_submit));
        assertEquals("请输入补充说明，1000字以内", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.edt_feedback)).setText("题目太少");
        click(feedback.findViewById(R.id.tv_submit));
        // The page finishes only after sending, so the test waits for that before reading the
        // success toast.
        await(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());

        // A fresh account is registered and logged in so the settings screen has an account to
        // delete.
        Intent next = submitForm(Robolectric.buildActivity(RegActivity.class).setup().get(), "13900000003", "secret3", "跑步", null);
        login(next);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.rl_setyhxy));
        Intent web = shadowOf(settings).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        // Setting up BaseWebActivity with that intent checks that it starts with the URL it gets.
        Robolectric.buildActivity(BaseWebActivity.class, web).setup();
        assertTrue(web.getStringExtra("url").endsWith("media/page/local1.html"));

        // rl_setzhuxiao asks for confirmation; text_right confirms, after which settings finishes
        // with the logged-out toast.
        click(settings.findViewById(R.id.rl_setzhuxiao));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.text_right));
        await(settings::isFinishing);
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        // Logging in the deleted account again ends on the CustomDialog rather than a toast, which
        // shows the account is gone.
        login(next);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomDialog);
    }

    @Test
    public void theOldLimitAsksForLoginThenCountsTheAnswersOfNonVipUsers() throws Exception {
        AppApplication app = AppApplication.getInstance();
        // The limit is switched on with 2 allowed answers, while the login state is still unset.
        SpUtils.saveIsLimit(true, app);
        SpUtils.saveLimitTimes(2, app);
        ErrorExamDao dao = AppApplication.getDaoSession().getErrorExamDao();
        dao.insert(new ErrorExam(null, 1, "错题一", "", "解析", "0", 0, 23, null, 0, 0, "B", "2024-01-01"));
        Intent intent = new Intent(app, ErrorActivity.class)
                .putExtra("mode", new ErrorListMode("错题", new ArrayList<>(dao.loadAll())));
        ErrorActivity page = Robolectric.buildActivity(ErrorActivity.class, intent).setup().get();
        View mode = page.findViewById(R.id.my_view_page).findViewById(R.id.rl_mode);
        // Each call is one answer attempt that reports whether the explanation was shown. A
        // refused attempt leaves rl_mode hidden and raises a dialog.
        Callable<Boolean> answer = () -> {
            mode.setVisibility(View.GONE);
            ShadowDialog.reset();
            click(page.findViewById(R.id.tv_answer));
            shadowOf(Looper.getMainLooper()).idle();
            return mode.getVisibility() == View.VISIBLE;
        };

        // Without a login the first attempt is refused with the LoginDialog.
        assertFalse(answer.call());
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);

        SpUtils.saveLoginState(true, app);
        // Logged in but not VIP, the limit of 2 allows two answers, and the third is refused with
        // a CustomDialog.
        assertTrue(answer.call());
        assertTrue(answer.call());
        assertFalse(answer.call());
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomDialog);

        // As VIP the count no longer applies: three more attempts all show the answer, and since
        // each attempt clears dialogs, none appears.
        SpUtils.saveIsVip(true, app);
        for (int k = 0; k < 3; k++) {
            assertTrue(answer.call());
            assertEquals(null, ShadowDialog.getLatestDialog());
        }
    }
}
