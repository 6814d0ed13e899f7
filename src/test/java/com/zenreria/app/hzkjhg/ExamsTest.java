/*
 * Robolectric tests cover the exam screens: the mock-exam start page, exams run in
 * SequentialExercisesActivity, result and grade pages, the error book and favourites. Before each
 * test, seed stores four questions and an exam config for province 51, level 241, together with
 * the matching selection preferences. Scores, error records and favourites are pushed to the
 * backend through ApiService calls with blockingFirst; pages are then built and their text checked
 * after await. The typeExam extra tells the modes apart as asserted: 2 normal mock, 3 real, 44 and
 * 55 retries, 6 favourites, 7 errors.
 */
package com.zenreria.app.hzkjhg;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenreria.app.hzkjhg.base.MyApp;
import com.zenreria.app.hzkjhg.bean.greendao.ErrorRecordBean;
import com.zenreria.app.hzkjhg.bean.greendao.ExamConfigBean;
import com.zenreria.app.hzkjhg.bean.greendao.QuestionBean;
import com.zenreria.app.hzkjhg.greendao.DaoManager;
import com.zenreria.app.hzkjhg.greendao.DaoMaster;
import com.zenreria.app.hzkjhg.greendao.DaoSession;
import com.zenreria.app.hzkjhg.ui.act.VipMemberActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.CuotikuActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.EndMoniKaoshiActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.GradesActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.MoniKaoshiActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.MoniKaoshiInfoTipActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.NewErrorAndCollectActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.SequentialExercisesActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.ShoucangjiaActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.StartMoniKaoshiActivity;
import com.zenreria.app.hzkjhg.utlis.SpUtils;
import com.zenreria.app.hzkjhg.view.dialog.MonikaoshiReturnDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import api.ApiClient;
import api.ApiService;
import server.Backend;
import utils.DateUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExamsTest extends AppTest {

    /**
     * Formatted once when the class loads, so every record in a run shares one timestamp.
     */
    private static final String NOW = DateUtils.format("yyyy-MM-dd HH:mm:ss", new java.util.Date());

    /** The bank as MainFragment2 leaves it after the download, and the subject as FirstSelectSubjectActivity stores it. */
    @Before
    public void seed() {
        DaoSession session = DaoManager.getInstance().getDaoSession();
        for (long id = 1; id <= 4; id++) {
            // insertOrReplace lets seed rerun over the same ids. Ids 1 and 2 get 3 and ids 3 and 4
            // get 1 in the fifth argument, the two-and-two split the mock-exam test counts on;
            // every question's answer is A.
            session.getQuestionBeanDao().insertOrReplace(new QuestionBean(id, 51, 241, 1, id < 3 ? 3 : 1, "题" + id, "[\"对\",\"错\"]",
                    "A", "", "", 1, 0, 0, 0, 0L, 0, 0L, "", String.valueOf(id), "", (int) id, 2, ""));
        }
        ExamConfigBean config = new ExamConfigBean();
        config.setProviceId(51);
        config.setLevel(241);
        config.setVersion(1);
        session.getExamConfigBeanDao().insertOrReplace(config);
        SpUtils.putString("{\"provinceId\":\"51\",\"cityId\":\"5101\"}", "select_city_data");
        SpUtils.putString("{\"level\":\"241\",\"name\":\"焊工\",\"courseName\":\"熔化焊接与热切割\"}", "select_subjcet_data");
        SpUtils.putInt(51, "join_exam_provice");
        SpUtils.putInt(241, "join_exam_level");
    }

    /**
     * Calls go through the same client the app uses, so they reach the same backend with the same
     * login.
     */
    private static ApiService api() {
        return ApiClient.getInstance().getApi();
    }

    /**
     * Submits one score for the logged-in user; seconds is the time taken.
     */
    private static void score(double score, int seconds) {
        Map<String, Object> map = new HashMap<>();
        map.put("level", 241);
        map.put("proviceId", 51);
        map.put("score", score);
        map.put("time", seconds);
        api().submitExamScore(map).blockingFirst();
    }

    private static Map<String, Object> page() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", 1);
        // A page size of 1000 returns every record in one page.
        map.put("pageSize", 1000);
        map.put("level", 241);
        map.put("proviceId", 51);
        return map;
    }

    private static String marked(long id) {
        // One question record with the shared timestamp, for error uploads and favourites.
        return "{\"id\":" + id + ",\"createTime\":\"" + NOW + "\",\"proviceId\":51,\"level\":241}";
    }

    private static void click(Activity page, int id) {
        page.findViewById(id).performClick();
        // Idling runs the work the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next page the screen opened, waiting for a network answer if needed. */
    private static Intent next(Activity page) throws Exception {
        Intent[] intent = new Intent[1];
        await(() -> (intent[0] = shadowOf(page).getNextStartedActivity()) != null);
        return intent[0];
    }

    private static void assertOpens(Intent intent, Class<?> page, int typeExam) {
        // Compares the full class name; a missing typeExam reads as 0.
        assertEquals(page.getName(), intent.getComponent().getClassName());
        assertEquals(typeExam, intent.getIntExtra("typeExam", 0));
    }

    /** Text of a view found anywhere on the page, list rows included (lists laid out first). */
    private static String text(Activity page, int id) {
        // Lists are laid out first so their rows exist; findViewById returns the first match, or
        // null when none exists.
        layout(page.getWindow().getDecorView());
        View view = page.findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    private static void layout(View view) {
        if (view instanceof RecyclerView) {
            // Each RecyclerView is measured at exactly 1080 by 4000 and laid out so its rows
            // attach; the walk does not go into it, because its children come from that layout.
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 4000);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                layout(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void mockExamShowsStatsGatesTheRealExamAndEndsWithTheScore() throws Exception {
        BaseRulesTest.login("13800000101");
        // Worked example: scores 90 and 70 give two exams, one pass and an average of (90 + 70) /
        // 2 = 80.
        score(90, 600);
        score(70, 600);
        StartMoniKaoshiActivity start = Robolectric.buildActivity(StartMoniKaoshiActivity.class).setup().get();
        await(() -> "2".equals(text(start, R.id.tv_start_monikaoshi_kaoshicishu)));
        assertEquals("1", text(start, R.id.tv_start_monikaoshi_hegecishu));
        assertEquals("80", text(start, R.id.tv_start_monikaoshi_pinjunfen));

        // 普通模拟考试：考试规则的一半题量
        click(start, R.id.btn_start_monikaoshi_start);
        Intent normal = next(start);
        assertOpens(normal, SequentialExercisesActivity.class, 2);
        // The normal mock carries 16 single and 8 multiple; the real exam below carries judgeNum
        // 32.
        assertEquals(16, normal.getIntExtra("singleNum", 0));
        assertEquals(8, normal.getIntExtra("multipleNum", 0));

        // 真实考试要会员
        click(start, R.id.btn_start_monikaoshi_real);
        assertEquals(VipMemberActivity.class.getName(), next(start).getComponent().getClassName());
        // Writes the VIP record straight into the preference, without the backend, so the real
        // exam then opens MoniKaoshiActivity.
        SpUtils.putString("[{\"level\":241,\"type\":1,\"stopTime\":\"2099-01-01 00:00:00\"}]", "VIPBEAN");
        click(start, R.id.btn_start_monikaoshi_real);
        Intent real = next(start);
        assertEquals(MoniKaoshiActivity.class.getName(), real.getComponent().getClassName());
        MoniKaoshiActivity moni = Robolectric.buildActivity(MoniKaoshiActivity.class, real).setup().get();
        click(moni, R.id.tv_moni_kaoshi_start);
        MoniKaoshiInfoTipActivity tip = Robolectric.buildActivity(MoniKaoshiInfoTipActivity.class, next(moni)).setup().get();
        assertEquals("熔化焊接与热切割", text(tip, R.id.tv_monikaoshi_info_tip_subject));
        click(tip, R.id.tv_monikaoshi_info_tip_start);
        Intent exam = next(tip);
        assertOpens(exam, SequentialExercisesActivity.class, 3);
        assertEquals(32, exam.getIntExtra("judgeNum", 0));

        // 返回时的提示框：未答、错题、得分，交卷
        boolean[] submitted = new boolean[1];
        // Built directly: 3 is expected as the unanswered count and 84.0 as the score, with the
        // passed title; its hand-in button fires onRestart.
        MonikaoshiReturnDialog dialog = new MonikaoshiReturnDialog(start, 2, System.currentTimeMillis() + 60000, 3, 2, 84.0,
                new MonikaoshiReturnDialog.ReturnListener() {
                    public void onRestart() {
                        submitted[0] = true;
                    }

                    public void onExit() {
                    }
                });
        dialog.show();
        assertEquals("3", ((TextView) dialog.findViewById(R.id.tv_monikaoshi_return_weidatishu)).getText().toString());
        assertEquals("84.0", ((TextView) dialog.findViewById(R.id.tv_monikaoshi_return_kaoshidefen)).getText().toString());
        assertEquals("恭喜你，考试合格", ((TextView) dialog.findViewById(R.id.tv_monikaoshi_return_title)).getText().toString());
        dialog.findViewById(R.id.tv_monikaoshi_return_chongxinjiaozui).performClick();
        assertTrue(submitted[0]);

        // 考试结果：合格与否，错题重做、查看全部、重新考试
        Intent result = new Intent().putExtra("score", 76.0).putExtra("typeExam", 2);
        EndMoniKaoshiActivity end = Robolectric.buildActivity(EndMoniKaoshiActivity.class, result).setup().get();
        assertEquals("76.0", text(end, R.id.tv_end_monikaoshi_grades));
        assertEquals("不合格", text(end, R.id.tv_end_monikaoshi_pass));
        click(end, R.id.btn_sequique_practice);
        assertOpens(next(end), SequentialExercisesActivity.class, 44);
        click(end, R.id.btn_za_practice);
        assertOpens(next(end), SequentialExercisesActivity.class, 55);
        click(end, R.id.btn_repeat_practice);
        Intent again = next(end);
        assertOpens(again, SequentialExercisesActivity.class, 2);
        assertTrue(again.getBooleanExtra("isRepeat", false));
    }

    /** Opens the exam screen, waits for its questions and answers the first one with its first option. */
    private static ActivityController<SequentialExercisesActivity> exam(Intent intent) throws Exception {
        ActivityController<SequentialExercisesActivity> controller = Robolectric.buildActivity(SequentialExercisesActivity.class, intent).setup();
        ViewPager pager = controller.get().findViewById(R.id.viewpager_exercises);
        // Waits until the pager has an adapter, which means the questions are loaded.
        await(() -> pager.getAdapter() != null);
        // Lays out first; otherwise findViewHolderForAdapterPosition finds no attached holder and
        // returns null.
        layout(controller.get().getWindow().getDecorView());
        Fragment first = controller.get().getSupportFragmentManager().getFragments().get(0);
        ((RecyclerView) first.getView().findViewById(R.id.list_exercises_chirld)).findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void normalMockExamDrawsByTheRuleCountsDownAndHandsInTheScore() throws Exception {
        BaseRulesTest.login("13800000111");
        StartMoniKaoshiActivity start = Robolectric.buildActivity(StartMoniKaoshiActivity.class).setup().get();
        click(start, R.id.btn_start_monikaoshi_start);
        Intent intent = next(start);
        ActivityController<SequentialExercisesActivity> controller = exam(intent);
        SequentialExercisesActivity page = controller.get();
        // 规则要 16 判断、16 单选、8 多选；题库只有 2 判断 2 单选，判断在前
        ViewPager pager = page.findViewById(R.id.viewpager_exercises);
        // With too few questions for the rule, all four are drawn.
        assertEquals(4, pager.getAdapter().getCount());
        // The first option matches answer A, so the correct count is 1.
        assertEquals("1", text(page, R.id.tv_exercises_correct));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Worked example: the 2700 s timer used below is 45 minutes, and 45:00 minus 61 s leaves
        // 43:59, so the minute digits read 43.
        assertEquals("43", text(page, R.id.countdown_minute_text));

        // 返回：未答、错题、得分；交卷后成绩到后台，打开考试结果
        click(page, R.id.back);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MonikaoshiReturnDialog);
        // Four questions with one answered leave 3 unanswered and 0 wrong.
        assertEquals("3", ((TextView) dialog.findViewById(R.id.tv_monikaoshi_return_weidatishu)).getText().toString());
        assertEquals("0", ((TextView) dialog.findViewById(R.id.tv_monikaoshi_return_cuotishu)).getText().toString());
        assertEquals("2.0", ((TextView) dialog.findViewById(R.id.tv_monikaoshi_return_kaoshidefen)).getText().toString());
        dialog.findViewById(R.id.tv_monikaoshi_return_chongxinjiaozui).performClick();
        Intent result = next(page);
        assertEquals(EndMoniKaoshiActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(2.0, result.getDoubleExtra("score", 0), 0);
        // Handing in is expected to record one exam on the backend.
        assertEquals(1, api().getMyGrades(page()).blockingFirst().getData().getExamCount());
        EndMoniKaoshiActivity end = Robolectric.buildActivity(EndMoniKaoshiActivity.class, result).setup().get();
        assertEquals("不合格", text(end, R.id.tv_end_monikaoshi_pass));
        // The first exam page is torn down before the same intent opens a new one.
        controller.pause().stop().destroy();

        // 时间到：同样的结算框，交卷
        SequentialExercisesActivity timed = exam(intent).get();
        // 2700 s runs the countdown to the end, which raises the same hand-in dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2700));
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_monikaoshi_return_chongxingoumai).performClick();
        assertEquals(EndMoniKaoshiActivity.class.getName(), next(timed).getComponent().getClassName());
        // The second hand-in raises the backend exam count to 2.
        assertEquals(2, api().getMyGrades(page()).blockingFirst().getData().getExamCount());
    }

    @Test
    public void gradesShowTheAveragesAndTheRankingTheUsersPlace() throws Exception {
        BaseRulesTest.login("13800000201");
        // Two users both score 100; the first takes 0 s and the second 1 s.
        score(100, 0);
        BaseRulesTest.login("13800000202");
        score(100, 1);
        score(60, 600);
        GradesActivity grades = Robolectric.buildActivity(GradesActivity.class).setup().get();
        // For the second user: (100 + 60) / 2 = 80 average, two exams, one good, latest score 60.
        await(() -> "80".equals(text(grades, R.id.tv_grades_score)));
        assertEquals("2次", text(grades, R.id.tv_grades_exam_time));
        assertEquals("1次", text(grades, R.id.tv_grades_good_time));
        assertEquals("60", text(grades, R.id.tv_exam_score));

        grades.selectPage(1);
        // Ranked by best score, the second user is expected in place 2 with 100, behind the 0 s
        // run.
        await(() -> "2".equals(text(grades, R.id.tv_rank)));
        assertEquals("100", text(grades, R.id.tv_rank_score));
        assertEquals("100", text(grades, R.id.tv_rank_item_score));
    }

    @Test
    public void errorBookSyncsWithTheBackendPractisesAndDeletesAll() throws Exception {
        BaseRulesTest.login("13800000301");
        // One error already on the backend for question 1, uploaded by the logged-in user.
        api().uploadErrorRecords(ApiClient.toRequestBody("{\"questions\":[" + marked(1) + "]}")).blockingFirst();
        // 未登录时答错的题，先上传
        DaoManager.getInstance().getDaoSession().getErrorRecordBeanDao().insert(new ErrorRecordBean(2L, NOW, 51, 241));
        CuotikuActivity book = Robolectric.buildActivity(CuotikuActivity.class).setup().get();
        // 三个同步请求并发，界面上的数目取决于先后；本地记录一定已上传
        await(() -> !text(book, R.id.cuotiku_number).isEmpty());
        // The backend is expected to hold both the uploaded record and the local one.
        assertEquals(2, api().getErrorList(page()).blockingFirst().getData().size());

        // Today's errors and all errors both open typeExam 7; only today's carries isToday.
        click(book, R.id.today_error);
        Intent today = next(book);
        assertOpens(today, SequentialExercisesActivity.class, 7);
        assertTrue(today.getBooleanExtra("isToday", false));
        click(book, R.id.error_exercise);
        assertOpens(next(book), SequentialExercisesActivity.class, 7);
        // The clean icon only turns on the isOpenDeleteError preference.
        click(book, R.id.iv_clean_error);
        assertTrue(SpUtils.getBoolean("isOpenDeleteError", false));

        // 按技巧分类的错题
        Intent skills = new Intent().putExtra("isError", 1);
        // The by-skill page with isError 1 is expected to list a skill and a total of 2.
        NewErrorAndCollectActivity byskill = Robolectric.buildActivity(NewErrorAndCollectActivity.class, skills).setup().get();
        await(() -> "法规题抓关键词".equals(text(byskill, R.id.tv_skill_item_title1)));
        assertEquals("2", text(byskill, R.id.tv_error_total_count));

        click(book, R.id.ll_delete_error);
        // Confirming delete-all clears both the screen count and the backend list.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cuotiku_return_confirm).performClick();
        await(() -> "0".equals(text(book, R.id.cuotiku_number)));
        assertEquals(0, api().getErrorList(page()).blockingFirst().getData().size());
    }

    @Test
    public void aFailedSyncKeepsTheLocalErrorsAndOtherProvincesRecords() throws Exception {
        BaseRulesTest.login("13800000302");
        DaoSession session = DaoManager.getInstance().getDaoSession();
        // Question 1 is flagged as an error in the local bank, next to records for provinces 51
        // and 52.
        QuestionBean wrong = session.getQuestionBeanDao().load(1L);
        wrong.setIsError(1);
        session.getQuestionBeanDao().update(wrong);
        session.getErrorRecordBeanDao().insert(new ErrorRecordBean(2L, NOW, 51, 241));
        session.getErrorRecordBeanDao().insert(new ErrorRecordBean(9L, NOW, 52, 241));
        // A 500 for the error list forces the failed path; finally clears the override even when
        // an assertion fails.
        Backend.override("getErrorList", "500");
        try {
            CuotikuActivity book = Robolectric.buildActivity(CuotikuActivity.class).setup().get();
            await(() -> !text(book, R.id.cuotiku_number).isEmpty());
            // The page is expected to count the one locally flagged question.
            assertEquals("1", text(book, R.id.cuotiku_number));
        } finally {
            Backend.override("getErrorList", null);
        }
        // Afterwards only the province 52 record (id 9) is expected to remain locally.
        assertEquals(9L, (long) session.getErrorRecordBeanDao().loadAll().get(0).getId());
        assertEquals(1, session.getErrorRecordBeanDao().count());

        // 应用升级抬高了库的版本：本地的错题还在
        SQLiteDatabase file = SQLiteDatabase.openDatabase(MyApp.getInstance().getDatabasePath(DaoManager.DB_NAME).getPath(), null, 0);
        file.setVersion(DaoMaster.SCHEMA_VERSION - 1);
        file.close();
        resetSingletons();
        // The upgrade path is expected to keep the local error record.
        assertEquals(1, DaoManager.getInstance().getDaoSession().getErrorRecordBeanDao().count());
    }

    @Test
    public void favouritesSyncFromTheBackendAndOpenForPractice() throws Exception {
        BaseRulesTest.login("13800000401");
        // One favourite for question 3 on the backend, so the page is expected to count 1.
        api().addCollectQuestions(ApiClient.toRequestBody("[" + marked(3) + "]")).blockingFirst();
        ShoucangjiaActivity favourites = Robolectric.buildActivity(ShoucangjiaActivity.class).setup().get();
        await(() -> "1".equals(text(favourites, R.id.tv_shoucangjia_number)));

        // Today's favourites and all favourites both open typeExam 6; only today's carries
        // isToday.
        click(favourites, R.id.ll_shoucangjia_zaizuo_today);
        Intent today = next(favourites);
        assertOpens(today, SequentialExercisesActivity.class, 6);
        assertTrue(today.getBooleanExtra("isToday", false));
        click(favourites, R.id.ll_shoucangjia_zaizuo);
        assertOpens(next(favourites), SequentialExercisesActivity.class, 6);
    }
}
