/*
 * Exercises the enrolment and school screens by launching each activity directly with the extras
 * it reads. Helper methods build an activity, open the intent that a page started, wait for a
 * RecyclerView to reach a row count, and scroll to the first row of a view type. The tests chain
 * these to go from a recommendation list into a school's detail rows and on to its sub-pages. City
 * and subject are stored before each test, and anything the forms send to the in-process backend
 * is read back through the same API client.
 */
package com.zenreria.app.hzkjhg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.mainSchool.CommentItem;
import com.zenreria.app.hzkjhg.ui.act.baoming.AddStudentCommentActivity;
import com.zenreria.app.hzkjhg.ui.act.baoming.ChangkaoKemuDetailActivity;
import com.zenreria.app.hzkjhg.ui.act.baoming.JigouBanxingActivity;
import com.zenreria.app.hzkjhg.ui.act.baoming.JigouEnvironmentActivity;
import com.zenreria.app.hzkjhg.ui.act.baoming.JigouIntroduceActivity;
import com.zenreria.app.hzkjhg.ui.act.baoming.JigouRuzhuSignUpActivity;
import com.zenreria.app.hzkjhg.ui.act.baoming.PersonBaomingActivity;
import com.zenreria.app.hzkjhg.ui.act.baoming.StudentCommentActivity;
import com.zenreria.app.hzkjhg.ui.act.baoming.TeacherActivity;
import com.zenreria.app.hzkjhg.ui.act.baoming.TuijianJigouDetailActivity;
import com.zenreria.app.hzkjhg.ui.fragment.MainFragment1;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiClient;
import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 报名与机构：从各个页面直接启动（首页没有入口）。 */
public class EnrolmentTest extends AppTest {

    @Before
    public void chooseCityAndSubject() {
        // The lists and forms below are requested with these stored city and subject values, so
        // they must be in place before any activity is built.
        SpUtils.putString("{\"provinceId\":\"51\",\"provinceName\":\"四川省\",\"cityId\":\"5101\",\"cityName\":\"成都市\",\"countyId\":\"510104\",\"countyName\":\"锦江区\"}", "select_city_data");
        SpUtils.putString("{\"level\":\"241\",\"name\":\"焊工\",\"courseName\":\"熔化焊接与热切割\",\"isRecheck\":0}", "select_subjcet_data");
    }

    /** 绑定的点击有防抖，点完让主线程空转一次 */
    private static void click(View view) {
        view.performClick();
        // Idling runs whatever the click posted to the main looper, such as an activity start,
        // before the caller looks at the result.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent it returns, so each follow uses up one start.
        // If the page started nothing, next is null and the test fails on the next line.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // The new activity is built from the intent that was actually started, so it gets the same
        // extras the app passed.
        return open(cls, next);
    }

    /** 第一个给定类型的列表项（先滚动到它） */
    private static View row(RecyclerView list, int type) throws Exception {
        // The loop scans adapter positions rather than attached views, so it also finds rows that
        // are off screen, and the first matching position wins.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == type) {
                final int pos = i;
                list.scrollToPosition(pos);
                // Scrolling only asks for a layout. Waiting until a holder is bound at that
                // position lets the layout pass run before the view is used.
                await(() -> list.findViewHolderForAdapterPosition(pos) != null);
                return list.findViewHolderForAdapterPosition(pos).itemView;
            }
        }
        throw new AssertionError("no row of type " + type);
    }

    private static RecyclerView loaded(Activity page, int listId, int count) throws Exception {
        RecyclerView list = page.findViewById(listId);
        // Items arrive from network calls on real threads, so await keeps idling the main looper.
        // The check uses >= so a list with extra rows still passes.
        await(() -> list.getAdapter().getItemCount() >= count);
        return list;
    }

    /** 报名页 MainFragment1（没有页面打开它，放在宿主里）第 type 页的推荐列表，等它有 count 行 */
    private static RecyclerView tuijian(BaseActivity host, int type, int count) throws Exception {
        MainFragment1 page = new MainFragment1();
        // commitNow attaches the fragment to the host's content view at once, and the idle that
        // follows lets its child fragments create their views.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // Child fragment index is type - 1, so type 1 reads the first child page and type 2 the
        // second.
        RecyclerView list = page.getChildFragmentManager().getFragments().get(type - 1).getView().findViewById(R.id.list_changkao_tuijian);
        await(() -> list.getAdapter().getItemCount() >= count);
        return list;
    }

    private static TuijianJigouDetailActivity school701() throws Exception {
        TuijianJigouDetailActivity page = open(TuijianJigouDetailActivity.class,
                new Intent().putExtra("data", "{\"id\":701,\"title\":\"成都安全技能培训学校\"}"));
        // Six rows is the least the tests below rely on when they look up detail rows by type.
        loaded(page, R.id.list_tuijianjigou_detail, 6);
        return page;
    }

    @Test
    public void schoolsAndProductsOpenTheirDetails() throws Exception {
        BaseActivity schools = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Row type 2 in the second page's list is a school card. Its click starts the detail page
        // that follow opens.
        row(tuijian(schools, 2, 2), 2).findViewById(R.id.card_item_school).performClick();
        TuijianJigouDetailActivity school = follow(schools, TuijianJigouDetailActivity.class);
        RecyclerView detail = loaded(school, R.id.list_tuijianjigou_detail, 6);
        assertEquals("成都安全技能培训学校", ((TextView) row(detail, 1).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("王老师", ((TextView) row(detail, 6).findViewById(R.id.tvStudentJigouName1)).getText().toString());
        assertEquals(View.VISIBLE, row(detail, 7).findViewById(R.id.ll_comment_container).getVisibility());
        // This only asserts that a row of type 4 exists, since row throws an AssertionError when
        // none does.
        row(detail, 4);

        BaseActivity products = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Product cards are row type 1 in the first page's list, and they lead to the product
        // detail page.
        row(tuijian(products, 1, 2), 1).findViewById(R.id.card_item_product).performClick();
        ChangkaoKemuDetailActivity product = follow(products, ChangkaoKemuDetailActivity.class);
        TextView name = product.findViewById(R.id.tv_changkaokemu_name);
        // The name is filled in after a network reply, so the test waits for text before
        // comparing.
        await(() -> name.getText().length() > 0);
        assertEquals("熔化焊接与热切割考证培训", name.getText().toString());
    }

    @Test
    public void schoolShowsTeachersEnvironmentClassesAndIntroduction() throws Exception {
        TuijianJigouDetailActivity school = school701();
        RecyclerView detail = school.findViewById(R.id.list_tuijianjigou_detail);
        click(row(detail, 6).findViewById(R.id.tvStudentTeacherMore));
        // At least three rows must load, and the test reads a teacher's name from the first row of
        // type 2.
        RecyclerView teachers = loaded(follow(school, TeacherActivity.class), R.id.list_tuijianjigou_detail, 3);
        assertEquals("王老师", ((TextView) row(teachers, 2).findViewById(R.id.tvTeacherName)).getText().toString());

        // Each click starts one activity from the same school page, and follow uses that intent up
        // before the next click. Without this, a later assertion could read an earlier start.
        click(row(detail, 3).findViewById(R.id.dataJigouIntroEnvironmentContainer));
        // The environment list must have exactly one item for school 701.
        assertEquals(1, loaded(follow(school, JigouEnvironmentActivity.class), R.id.recycle_view, 1).getAdapter().getItemCount());
        click(row(detail, 1).findViewById(R.id.ll_subject));
        assertTrue(loaded(follow(school, JigouBanxingActivity.class), R.id.recycle_view, 1).getAdapter().getItemCount() >= 1);
        click(row(detail, 3).findViewById(R.id.dataJigouIntroContainer));
        TextView intro = follow(school, JigouIntroduceActivity.class).findViewById(R.id.tv_jigou_introduce);
        assertEquals("专注特种作业培训，理论与实操同步教学。", intro.getText().toString());
    }

    @Test
    public void commentsFilterByTagAndANewOneReachesTheBackend() throws Exception {
        StudentCommentActivity comments = open(StudentCommentActivity.class, new Intent().putExtra("id", 701L)
                .putExtra("schoolName", "成都安全技能培训学校").putExtra("score", "4.8").putExtra("isVip", 1));
        RecyclerView list = loaded(comments, R.id.list_tuijianjigou_detail, 3);
        // Row type 1 holds the tag chips, and the comments are rows of type 2.
        ViewGroup tags = row(list, 1).findViewById(R.id.flow_tags);
        tags.getChildAt(3).performClick(); // 实操充足
        // Tapping a tag reloads the list with that filter, and a count of exactly 2 means the tag
        // row plus one matching comment.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("实操练习时间充足。", ((TextView) row(list, 2).findViewById(R.id.tv_content_item)).getText().toString());

        // Posting a comment needs a logged-in user, so the shared login stores one first.
        BaseRulesTest.login("13800000031");
        AddStudentCommentActivity add = open(AddStudentCommentActivity.class,
                new Intent().putExtra("schoolId", 702L).putExtra("schoolName", "学校"));
        click(add.findViewById(R.id.tvLogin));
        // Submitting with no text shows this toast and does not finish the page.
        assertEquals("请添加评论描述", ShadowToast.getTextOfLatestToast());
        RecyclerView labs = loaded(add, R.id.labRecyclerView, 3);
        // getChildAt reads attached views rather than adapter items, so the test waits until three
        // tag views are laid out before tapping them.
        await(() -> labs.getChildCount() >= 3);
        for (int i = 0; i < 3; i++) {
            // All three tags are selected here, which is why the saved comment must carry three
            // tags.
            click(labs.getChildAt(i));
        }
        ((TextView) add.findViewById(R.id.etComment)).setText("周末班上课很方便，老师讲得清楚");
        // A real temporary file gives the photo upload something to send.
        File photo = File.createTempFile("photo", ".jpg");
        ((BGASortableNinePhotoLayout) add.findViewById(R.id.photoInfoJiucuo)).addMoreData(new ArrayList<>(Collections.singletonList(photo.getPath())));
        click(add.findViewById(R.id.tvLogin));
        // The page finishes only after the submit succeeds, so this waits for the backend to
        // accept the comment.
        await(add::isFinishing);

        Map<String, Object> query = new HashMap<>();
        query.put("schoolId", 702);
        query.put("pageNo", 1);
        query.put("pageSize", 5);
        // The same API client reads page 1, five per page, for school 702, and the assertions
        // expect the new comment first.
        List<CommentItem> saved = ApiClient.getInstance().getApi().getStudentComments(query).blockingFirst().getData().getList();
        assertEquals("周末班上课很方便，老师讲得清楚", saved.get(0).getContent());
        assertEquals(3, saved.get(0).getTags().size());
        assertEquals(1, saved.get(0).getImgs().size());
    }

    @Test
    public void signUpFormsAreCheckedAndSent() throws Exception {
        BaseRulesTest.login("13800000032");
        PersonBaomingActivity person = open(PersonBaomingActivity.class,
                new Intent().putExtra("typeGerenTuantiBaoming", 1).putExtra("submitType", 1));
        // Without the agreement box ticked, the form refuses with the please_agree_sign_up toast.
        click(person.findViewById(R.id.btn_confirm));
        assertEquals(person.getString(R.string.please_agree_sign_up), ShadowToast.getTextOfLatestToast());
        click(person.findViewById(R.id.iv_gerenbaoming_agreen));
        click(person.findViewById(R.id.btn_confirm));
        await(person::isFinishing);
        assertEquals("报名成功，请保持电话畅通", ShadowToast.getTextOfLatestToast());

        JigouRuzhuSignUpActivity ruzhu = open(JigouRuzhuSignUpActivity.class, new Intent());
        ((TextView) ruzhu.findViewById(R.id.et_city)).setText("成都市");
        ((TextView) ruzhu.findViewById(R.id.et_jigou)).setText("成都");
        ((TextView) ruzhu.findViewById(R.id.et_name)).setText("张三");
        ((TextView) ruzhu.findViewById(R.id.et_phone)).setText("13800000033");
        click(ruzhu.findViewById(R.id.iv_gerenbaoming_agreen));
        click(ruzhu.findViewById(R.id.submit));
        // This organisation name is rejected with a toast and nothing is sent. The longer name set
        // next passes.
        assertEquals("请输入正确的机构全称", ShadowToast.getTextOfLatestToast());
        ((TextView) ruzhu.findViewById(R.id.et_jigou)).setText("成都安全培训中心");
        // Asking for the SMS code first opens an image captcha dialog.
        click(ruzhu.findViewById(R.id.tv_click_yanzhengma));
        Dialog captcha = ShadowDialog.getLatestDialog();
        // Reading the dialog's captchaTimestamp lets the test compute the expected code with
        // Backend.captchaCode, just as login does.
        long time = ReflectionHelpers.getField(captcha, "captchaTimestamp");
        ((TextView) captcha.findViewById(R.id.et_input_img_code)).setText(Backend.captchaCode(String.valueOf(time)));
        click(captcha.findViewById(R.id.tv_input_img_code_confirm));
        // The SMS request runs on another thread, so the test waits until the backend has recorded
        // a code for this phone.
        await(() -> Backend.lastSmsCode("13800000033") != null);
        ((TextView) ruzhu.findViewById(R.id.et_code)).setText(Backend.lastSmsCode("13800000033"));
        click(ruzhu.findViewById(R.id.submit));
        await(ruzhu::isFinishing);
        assertEquals("申请成功，入驻专员1个工作日内电话联系您。", ShadowToast.getTextOfLatestToast());

        // isVip 0 is passed to the teacher list here, while the comment page above was opened with
        // isVip 1.
        TeacherActivity teachers = open(TeacherActivity.class, new Intent().putExtra("id", 702L).putExtra("isVip", 0));
        // The contact button on a teacher row opens a sign-up dialog rather than starting an
        // activity.
        row(loaded(teachers, R.id.list_tuijianjigou_detail, 2), 2).findViewById(R.id.tvContact).performClick();
        Dialog signUp = ShadowDialog.getLatestDialog();
        click(signUp.findViewById(R.id.iv_gerenbaoming_agreen));
        click(signUp.findViewById(R.id.submit));
        // A successful submit closes the dialog, so waiting for it to hide means the request
        // finished.
        await(() -> !signUp.isShowing());
        assertEquals("报名成功，请保持电话畅通", ShadowToast.getTextOfLatestToast());
    }
}
