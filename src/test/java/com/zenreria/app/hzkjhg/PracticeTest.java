/*
 * Robolectric tests of the question screens. Before each test, seed stores a five-question bank,
 * an exam config and the chosen subject for provice 51 and level 241. Each test then opens screens
 * with intents that set typeExam. Helpers lay a screen out so the ViewPager creates its question
 * fragments and their RecyclerViews bind rows. Other helpers find a fragment by its pos argument,
 * tap option rows by index, and reload rows from a cleared DaoSession so the database is checked
 * rather than cached entities. Logged-in cases go through BaseRulesTest.login and compare against
 * lists read back through ApiClient.
 */
package com.zenreria.app.hzkjhg;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenreria.app.hzkjhg.bean.greendao.ExamConfigBean;
import com.zenreria.app.hzkjhg.bean.greendao.QuestionBean;
import com.zenreria.app.hzkjhg.greendao.DaoManager;
import com.zenreria.app.hzkjhg.greendao.DaoSession;
import com.zenreria.app.hzkjhg.ui.PdfActivity;
import com.zenreria.app.hzkjhg.ui.act.LoginHomeActivity;
import com.zenreria.app.hzkjhg.ui.act.VipMemberActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.EndLianxiActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.KaoqianMijuanActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.SequentialExercisesActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.StartSequentialExercisesActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.YatiCourseActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.ZhuanxianglianxiActivity;
import com.zenreria.app.hzkjhg.ui.act.video.PlayVideoActivity;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import api.ApiClient;
import dialog.LimitDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PracticeTest extends AppTest {

    /**
     * Session from the DaoManager singleton, set in seed before each test; tests insert, load and
     * count rows through it.
     */
    private DaoSession db;

    /** The bank as MainFragment2 leaves it after the download, the subject as FirstSelectSubjectActivity stores it. */
    @Before
    public void seed() {
        db = DaoManager.getInstance().getDaoSession();
        // id, 小节, 题型(1 单选 2 多选 3 判断), 答案, 精简, 密卷, 技巧
        Object[][] rows = {{1, 1, 3, "A", 1, 1, "3"}, {2, 1, 3, "B", 0, 2, "1"}, {3, 2, 1, "A", 1, 1, "2"}, {4, 2, 1, "C", 0, 0, "4"}, {5, 2, 2, "AB", 0, 0, "1"}};
        for (Object[] r : rows) {
            int id = (int) r[0];
            // All rows share provice 51 and level 241, and only question 4 gets 1 in three flag
            // positions. The start screen then reports four questions undone, one wrong and one
            // collected.
            db.getQuestionBeanDao().insert(new QuestionBean((long) id, 51, 241, (int) r[1], (int) r[2], "题" + id, "[\"甲\",\"乙\",\"丙\",\"丁\"]",
                    (String) r[3], "", "解析" + id, (int) r[4], (int) r[5], id == 4 ? 1 : 0, id == 4 ? 1 : 0, 0L, id == 4 ? 1 : 0, 0L, "", (String) r[6], "", id, 2, ""));
        }
        // Sequence 1 makes sequential practice open on pager item 1, question 2, and leaving the
        // screen overwrites it with the current position.
        ExamConfigBean config = new ExamConfigBean();
        config.setProviceId(51);
        config.setLevel(241);
        config.setVersion(1);
        config.setSequence(1);
        db.getExamConfigBeanDao().insert(config);
        // The subject JSON uses the same level 241 as the rows and as the two ints stored below.
        SpUtils.putString("{\"level\":\"241\",\"name\":\"焊工\",\"courseName\":\"熔化焊接与热切割\"}", "select_subjcet_data");
        SpUtils.putInt(51, "join_exam_provice");
        SpUtils.putInt(241, "join_exam_level");
    }

    private static void vip() {
        // Marks level 241 as VIP by storing one entry, with a stop time far ahead, under VIPBEAN.
        SpUtils.putString("[{\"level\":241,\"type\":1,\"stopTime\":\"2099-01-01 00:00:00\"}]", "VIPBEAN");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the page out (the pager adds its pages, the lists bind their rows). */
    private static void layout(Activity page) {
        View decor = page.getWindow().getDecorView();
        // Three passes are run because each can add views the next must lay out: the first lets
        // the pager add its pages, and later ones let their lists bind rows. The 4000-pixel height
        // keeps every row of a question on screen, so each has a view holder.
        for (int i = 0; i < 3; i++) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 4000);
            idle();
        }
    }

    private static void click(Activity page, int id) {
        page.findViewById(id).performClick();
        // Idling after the tap runs what the click posted, such as a page change or a dialog.
        idle();
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity page) throws Exception {
        // A one-slot array lets the lambda keep the intent it popped; getNextStartedActivity
        // removes it, so a second call would return the next intent or null.
        Intent[] intent = new Intent[1];
        await(() -> (intent[0] = shadowOf(page).getNextStartedActivity()) != null);
        return intent[0];
    }

    private static Intent opens(Activity page, Class<?> cls, int typeExam) throws Exception {
        Intent intent = next(page);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // 0 is the default, so a missing typeExam extra fails this check.
        assertEquals(typeExam, intent.getIntExtra("typeExam", 0));
        return intent;
    }

    /** Opens the question screen and waits until its questions are shown. */
    private static SequentialExercisesActivity exercises(Intent intent) throws Exception {
        SequentialExercisesActivity page = Robolectric.buildActivity(SequentialExercisesActivity.class, intent).setup().get();
        // The adapter is set only once questions are loaded; a page that finishes instead also
        // ends the wait.
        await(() -> ((ViewPager) page.findViewById(R.id.viewpager_exercises)).getAdapter() != null || page.isFinishing());
        layout(page);
        return page;
    }

    private static int current(Activity page) {
        return ((ViewPager) page.findViewById(R.id.viewpager_exercises)).getCurrentItem();
    }

    /** Row n (0 title, then the options, last the explanation) of the question shown at pos. */
    private static View row(SequentialExercisesActivity page, int pos, int n) {
        layout(page);
        // Only fragments the pager has added have views, so pos must be one of the pages the
        // layout created.
        RecyclerView list = fragment(page, pos).getView().findViewById(R.id.list_exercises_chirld);
        // Negative n counts from the end. A question with a title, four options and an explanation
        // has six rows, so -1 gives position 5.
        return list.findViewHolderForAdapterPosition(n < 0 ? list.getAdapter().getItemCount() + n : n).itemView;
    }

    private static Fragment fragment(SequentialExercisesActivity page, int pos) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            // Pages are matched by their pos argument, not by pager order, so a deleted page's
            // fragment is no longer found.
            if (f.getArguments() != null && f.getArguments().getInt("pos") == pos) {
                return f;
            }
        }
        throw new AssertionError("no page " + pos);
    }

    private static Map<String, Object> subject() {
        // This is the query for the backend list calls: the first page of up to 1000 entries for
        // the level and provice that seed stores.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", 1);
        map.put("pageSize", 1000);
        map.put("level", 241);
        map.put("proviceId", 51);
        return map;
    }

    private static String count(Intent intent) throws Exception {
        // Reads the total-count label of the opened screen, so each mode is checked by how many
        // questions it selects.
        return text(exercises(intent), R.id.tv_exercises_all_all);
    }

    private static void answer(SequentialExercisesActivity page, int pos, int option) {
        // option is 0-based and row 0 is the title, so option 0 (A) is row 1.
        row(page, pos, 1 + option).performClick();
        idle();
    }

    private static QuestionBean stored(long id) {
        // Clearing the session drops its cached entities, so load reads the row as the screen
        // saved it, not a stale copy.
        DaoManager.getInstance().getDaoSession().clear();
        return DaoManager.getInstance().getDaoSession().getQuestionBeanDao().load(id);
    }

    @Test
    public void sequentialPracticeAnswersChecksAndEndsWithTheSessionResult() throws Exception {
        StartSequentialExercisesActivity start = Robolectric.buildActivity(StartSequentialExercisesActivity.class).setup().get();
        // The start screen counts from the seeded bank: four questions untouched, one wrong and
        // one collected, all because of question 4's flags.
        assertEquals("20", text(start, R.id.tv_start_sequential_exercises_refresh_rate));
        assertEquals("4", text(start, R.id.tv_start_sequential_exercises_weizuoti));
        assertEquals("1", text(start, R.id.tv_start_sequential_exercises_cuoti));
        assertEquals("1", text(start, R.id.tv_start_sequential_exercises_collect));
        click(start, R.id.btn_start_sequential_exercies_start);
        SequentialExercisesActivity page = exercises(opens(start, SequentialExercisesActivity.class, 1));
        // The screen opens at the saved sequence 1, question 2, of the five in the bank.
        assertEquals(1, current(page));
        assertEquals("5", text(page, R.id.tv_exercises_all_all));

        // 判断题答对：标记并自动下一题
        answer(page, 1, 1);
        // Question 2's answer is B, option 1: the stored isError becomes 2 for a right answer, and
        // the pager moves on to item 2.
        assertEquals(2, stored(2).getIsError());
        assertEquals(2, current(page));
        assertEquals("1", text(page, R.id.tv_exercises_correct));
        // 单选题答错：显示正确答案和解析
        answer(page, 2, 1);
        // Option 1 is B, but question 3's answer is A, so the page stays. The last row shows A as
        // the answer and B as the choice, and rl_limit_detail stays hidden.
        assertEquals(2, current(page));
        View detail = row(page, 2, -1);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_detail).getVisibility());
        assertEquals("A", ((TextView) detail.findViewById(R.id.tv_analysis_answer)).getText().toString());
        assertEquals("B", ((TextView) detail.findViewById(R.id.tv_my_answer)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_answer_analysis).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_limit_detail).getVisibility());
        // 多选题：选好后提交才判
        ((ViewPager) page.findViewById(R.id.viewpager_exercises)).setCurrentItem(4, false);
        answer(page, 4, 0);
        answer(page, 4, 1);
        // Choosing options alone records nothing: isFinish stays 0 until tv_submit on the last row
        // is pressed. A and B then match AB, giving isError 2.
        assertEquals(0, stored(5).getIsFinish());
        row(page, 4, -1).findViewById(R.id.tv_submit).performClick();
        idle();
        assertEquals(2, stored(5).getIsError());
        // 背题：答案直接显示
        ((ViewGroup) page.findViewById(R.id.tablayout_exercises)).getChildAt(1).performClick();
        // The second tab sets tabMode to 2, where question 4's explanation row shows without any
        // answer.
        idle();
        assertEquals(2, page.tabMode);
        assertEquals(View.VISIBLE, row(page, 3, -1).findViewById(R.id.ll_detail).getVisibility());

        // 离开：保存位置，打开本次练习结果
        page.onBackPressed();
        // Leaving stores the current item, 4, as the config sequence and starts the session result
        // screen.
        idle();
        assertEquals(4, db.getExamConfigBeanDao().loadAll().get(0).getSequence());
        Intent result = next(page);
        // 本次另记四题，两对两错：共 7 题对 4 题
        for (long id = 6; id <= 9; id++) {
            // Rows 6 and 7 are stored right (isError 2) and rows 8 and 9 wrong. Their finish time
            // equals the result's endTime extra, so they fall in this session.
            QuestionBean q = new QuestionBean();
            q.setId(id);
            q.setProviceId(51);
            q.setLevel(241);
            q.setIsFinish(1);
            q.setIsError(id < 8 ? 2 : 1);
            q.setFinishTime(result.getLongExtra("endTime", 0));
            db.getQuestionBeanDao().insert(q);
        }
        EndLianxiActivity end = Robolectric.buildActivity(EndLianxiActivity.class, result).setup().get();
        // Seven are answered in the session (questions 2, 3 and 5, and rows 6 to 9), with four
        // right: 4 / 7 = 0.571, shown as 57. The three wrong are question 3 and rows 8 and 9.
        assertEquals("57", text(end, R.id.tv_endlianxi_result_percent));
        assertEquals("3", text(end, R.id.tv_end_lianxi_myCuoti));
        // The time used is shown as two-digit minutes and seconds.
        assertTrue(text(end, R.id.tv_end_lianxi_use_time).matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void answerSheetJumpsAndSettingsChangeTheOpenPage() throws Exception {
        SequentialExercisesActivity page = exercises(new Intent().putExtra("typeExam", 1));
        // Option 0 is A, which is wrong for question 2, so the pager stays on item 1.
        answer(page, 1, 0);
        assertEquals(1, current(page));
        click(page, R.id.ll_exercises_card);
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        // The answer-sheet dialog is laid out by hand so its RecyclerView has view holders to tap.
        View sheetView = sheet.getWindow().getDecorView();
        sheetView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.EXACTLY));
        sheetView.layout(0, 0, 1080, 1400);
        // The sheet counts the one wrong answer, and tapping its entry 4 jumps the pager to item
        // 4.
        assertEquals("1", ((TextView) sheet.findViewById(R.id.tv_exercises_incorrect)).getText().toString());
        ((RecyclerView) sheet.findViewById(R.id.list_excericses)).findViewHolderForAdapterPosition(4).itemView.performClick();
        idle();
        assertEquals(4, current(page));

        click(page, R.id.iv_exercises_setting);
        android.app.Dialog set = ShadowDialog.getLatestDialog();
        set.findViewById(R.id.iv_excercise_set_night_mode_switch).performClick();
        idle();
        set.findViewById(R.id.iv_excercise_set_auto_next_switch).performClick();
        SeekBar font = set.findViewById(R.id.seekbar_excercise_set_font);
        // setProgress does not call onStopTrackingTouch, so the listener is called directly to
        // apply the new font step.
        font.setProgress(1);
        shadowOf(font).getOnSeekBarChangeListener().onStopTrackingTouch(font);
        idle();
        // Night mode turns the question page background to the night colour, and font step 1 gives
        // a title text size of 16.
        assertEquals(utils.ResUtils.getColor(R.color.background_night), ((android.graphics.drawable.ColorDrawable) fragment(page, 4).getView().getBackground()).getColor());
        assertEquals(16f, ((TextView) row(page, 4, 0).findViewById(R.id.tv_question_title)).getTextSize(), 0.1f);
        // 关掉自动下一题后，答对也留在本题
        ((ViewPager) page.findViewById(R.id.viewpager_exercises)).setCurrentItem(0, false);
        answer(page, 0, 0);
        // Question 1's answer is A, so it is stored right, yet the pager stays on item 0 because
        // auto-next was switched off above.
        assertEquals(2, stored(1).getIsError());
        assertEquals(0, current(page));
    }

    @Test
    public void collectAndWrongAnswersAreKeptAtTheBackendWhenLoggedInAndLocallyWhenNot() throws Exception {
        // Question 5 is marked wrong with a finish time, so typeExam 7 lists it beside question 4;
        // that makes two pages, and one remains after a delete.
        QuestionBean later = stored(5);
        later.setIsError(1);
        later.setFinishTime(1L);
        db.getQuestionBeanDao().update(later);
        SequentialExercisesActivity book = exercises(new Intent().putExtra("typeExam", 7));
        click(book, R.id.ll_exercises_collect);
        // Without a login, collecting opens LoginHomeActivity.
        assertEquals(LoginHomeActivity.class.getName(), next(book).getComponent().getClassName());
        Fragment first = fragment(book, 0);
        // The fragment of page 0 is kept to check that deleting removes the page itself.
        click(book, R.id.ll_exercises_delete);
        // 删掉的题整页消失，后一题顶上
        assertFalse(first.isAdded());
        assertEquals(1, ((ViewPager) book.findViewById(R.id.viewpager_exercises)).getAdapter().getCount());
        click(book, R.id.ll_exercises_delete);
        // After both deletes, question 4's wrong mark is cleared to 0.
        assertEquals(0, stored(4).getIsError());

        BaseRulesTest.login("13800000501");
        SequentialExercisesActivity page = exercises(new Intent().putExtra("typeExam", 1));
        click(page, R.id.ll_exercises_collect);
        // Once logged in, the test waits for the stored collect flag, then reads the backend list,
        // whose first entry is question 2.
        await(() -> stored(2).getIsCollect() == 1);
        assertEquals("已收藏", text(page, R.id.tv_exercises_collect));
        assertEquals(2, ApiClient.getInstance().getApi().getCollectList(subject()).blockingFirst().getData().get(0).getId());
        click(page, R.id.ll_exercises_collect);
        await(() -> stored(2).getIsCollect() == 0);
        assertEquals(0, ApiClient.getInstance().getApi().getCollectList(subject()).blockingFirst().getData().size());

        // A wrong answer while logged in is kept as one ErrorRecordBean. Leaving empties that
        // table, and the backend's error list then starts with question 2.
        answer(page, 1, 0);
        assertEquals(1, db.getErrorRecordBeanDao().count());
        page.onBackPressed();
        await(() -> db.getErrorRecordBeanDao().count() == 0);
        assertEquals(2, ApiClient.getInstance().getApi().getErrorList(subject()).blockingFirst().getData().get(0).getId());
    }

    @Test
    public void theOtherModesOpenTheQuestionsTheySelect() throws Exception {
        ZhuanxianglianxiActivity topics = Robolectric.buildActivity(ZhuanxianglianxiActivity.class).setup().get();
        layout(topics);
        click(topics, R.id.rl_free_lianxi);
        // Each mode is checked by the total it selects from the five rows.
        assertEquals("1", count(opens(topics, SequentialExercisesActivity.class, 14)));
        click(topics, R.id.rl_answer_b);
        assertEquals("1", count(opens(topics, SequentialExercisesActivity.class, 16)));
        StartSequentialExercisesActivity start = Robolectric.buildActivity(StartSequentialExercisesActivity.class).setup().get();
        click(start, R.id.ll_start_sequential_exercises_cuoti);
        assertEquals("4", count(opens(start, SequentialExercisesActivity.class, 15)));
        // These totals match the seeded columns. Two rows have 精简 1 (ids 1 and 3), three have
        // section 2 (ids 3, 4 and 5), and three have 技巧 1 or 2 (ids 2, 3 and 5).
        assertEquals("2", count(new Intent().putExtra("typeExam", 12)));
        assertEquals("3", count(new Intent().putExtra("typeExam", 8).putExtra("titleType", 2)));
        assertEquals("3", count(new Intent().putExtra("typeExam", 9).putExtra("subSkills", "1,2").putExtra("skillId", 7)));

        BaseRulesTest.login("13800000401");
        // Logged in and VIP, the paper item opens its questions with typeExam 13.
        vip();
        KaoqianMijuanActivity papers = Robolectric.buildActivity(KaoqianMijuanActivity.class).setup().get();
        click(papers, R.id.tv_kaoqian_miquan_item_1_study);
        assertEquals("2", count(opens(papers, SequentialExercisesActivity.class, 13)));
        // start was built before the login and is reused here to open YatiCourseActivity.
        click(start, R.id.iv_start_sequential_exercise_go);
        YatiCourseActivity yati = Robolectric.buildActivity(YatiCourseActivity.class, next(start)).setup().get();
        // The course rows appear later, so each poll lays the page out again until tvLianxi
        // exists.
        await(() -> {
            layout(yati);
            return yati.findViewById(R.id.tvLianxi) != null;
        });
        assertEquals("判断题押题导学", text(yati, R.id.tvSubTitle));
        click(yati, R.id.tvLianxi);
        Intent forecast = opens(yati, SequentialExercisesActivity.class, 21);
        assertEquals("1", count(forecast));
        click(yati, R.id.tvVideo);
        Intent video = next(yati);
        assertEquals(PlayVideoActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getStringExtra("url").endsWith("media/video/yati501.mp4"));
        click(yati, R.id.tvSkill);
        PdfActivity pdf = Robolectric.buildActivity(PdfActivity.class, next(yati)).setup().get();
        // PdfActivity saves the file in its cache dir, named after the title; the wait ends once
        // the file has content.
        File file = new File(pdf.getCacheDir(), "判断题押题导学.pdf");
        await(() -> file.length() > 0);
        assertEquals("判断题押题导学", text(pdf, R.id.head_title));
    }

    @Test
    public void aUsedUpQuotaShowsTheLimitDialogAndUnpaidUsersStayOutOfVipContent() throws Exception {
        BaseRulesTest.login("13800000601");
        // With 50 stored under exercise_num241, the screen opens with LimitDialog and stores 0
        // under exercise_limit_num241.
        SpUtils.putInt(50, "exercise_num241");
        SequentialExercisesActivity page = exercises(new Intent().putExtra("typeExam", 1));
        await(() -> ShadowDialog.getLatestDialog() instanceof LimitDialog);
        assertEquals(0, SpUtils.getInt("exercise_limit_num241", -1));
        answer(page, 1, 0);
        // The answer is still taken, but the last row now shows rl_limit_detail.
        assertEquals(View.VISIBLE, row(page, 1, -1).findViewById(R.id.rl_limit_detail).getVisibility());
        // Confirming the dialog opens VipMemberActivity and finishes the question screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_limit_confirm).performClick();
        idle();
        assertEquals(VipMemberActivity.class.getName(), next(page).getComponent().getClassName());
        assertTrue(page.isFinishing());

        KaoqianMijuanActivity papers = Robolectric.buildActivity(KaoqianMijuanActivity.class).setup().get();
        // Without VIP the paper button reads 去解锁 and leads to the VIP screen.
        assertEquals("去解锁", text(papers, R.id.tv_kaoqian_miquan_item_1_study));
        click(papers, R.id.tv_kaoqian_miquan_item_1_study);
        assertEquals(VipMemberActivity.class.getName(), next(papers).getComponent().getClassName());
    }

    @Test
    public void studyTimeIsCountedAndUploadedWhenLoggedIn() throws Exception {
        ActivityController<SequentialExercisesActivity> controller = Robolectric.buildActivity(SequentialExercisesActivity.class,
                new Intent().putExtra("typeExam", 1)).setup();
        // idleFor moves the looper clock on two minutes, and pausing adds that time in
        // milliseconds, at least 120000, to 241shuatiTimes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        controller.pause();
        assertTrue(SpUtils.getLong("241shuatiTimes", 0) >= 120000);

        BaseRulesTest.login("13800000701");
        // Once logged in, the next pause uploads the total and resets the stored time to 0.
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        controller.pause();
        await(() -> SpUtils.getLong("241shuatiTimes", -1) == 0);
        Map<String, Object> map = subject();
        // The backend holds 3: the two minutes from before the login plus the one after, so time
        // counted offline is uploaded too.
        assertEquals(3, ApiClient.getInstance().getApi().getMyGrades(map).blockingFirst().getData().getQuestionTime());
    }
}
