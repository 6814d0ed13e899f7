/*
 * Robolectric tests that run the account flows through real activities: phone login with picture
 * and SMS codes, WeChat binding, the me tab and its pages, feedback with a picked photo, settings
 * logout and privacy revocation, and the VIP purchase screens. Each test first stores the exam
 * area and subject with select. It then clicks views, idles the main looper and checks toasts,
 * started intents and SpUtils values such as is_login and user_info. Backend supplies the codes
 * and sets server-side state such as VIP grants and binding answers. The inherited await holds
 * each test until an asynchronous result shows.
 */
package com.zenreria.app.hzkjhg;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.zenreria.app.hzkjhg.bean.PaySuccess;
import com.zenreria.app.hzkjhg.bean.greendao.QuestionBean;
import com.zenreria.app.hzkjhg.greendao.DaoManager;
import com.zenreria.app.hzkjhg.ui.act.LoginHomeActivity;
import com.zenreria.app.hzkjhg.ui.act.LoginPhoneActivity;
import com.zenreria.app.hzkjhg.ui.act.LoginWechatActivity;
import com.zenreria.app.hzkjhg.ui.act.MainActivity;
import com.zenreria.app.hzkjhg.ui.act.MyVipMemberActivity;
import com.zenreria.app.hzkjhg.ui.act.VipMemberActivity;
import com.zenreria.app.hzkjhg.ui.act.baoming.JigouInfoJiucuoActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.MoniKaoshiActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.SequentialExercisesActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.YatiCourseActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.YatiVipActivity;
import com.zenreria.app.hzkjhg.ui.act.me.AboutUsActivity;
import com.zenreria.app.hzkjhg.ui.act.me.MeGerenInfoActivity;
import com.zenreria.app.hzkjhg.ui.act.me.MeMyOrderActivity;
import com.zenreria.app.hzkjhg.ui.act.me.MeSettingActivity;
import com.zenreria.app.hzkjhg.ui.act.me.SetPricyActivity;
import com.zenreria.app.hzkjhg.utlis.SpUtils;
import com.zenreria.app.hzkjhg.view.dialog.InputImgCodeDialog;
import com.zenreria.app.hzkjhg.view.dialog.VipReturnDialog;
import com.zenreria.app.hzkjhg.view.dialog.VipShicaoDialog;

import org.greenrobot.eventbus.EventBus;
import com.zenreria.app.hzkjhg.base.MyApp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import api.ApiClient;
import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {

    /** The exam area and subject that the first start stores. */
    private static void select() {
        // SpUtils takes the value first and the key second. Province 32 and level 241 match the
        // ids used by job3's question record and by the setVip calls.
        SpUtils.putString("{\"provinceId\":\"32\",\"cityId\":\"3201\",\"countyId\":\"320102\",\"cityName\":\"南京市\"}", "select_city_data");
        SpUtils.putString("{\"level\":\"241\",\"courseName\":\"熔化焊接\"}", "select_subjcet_data");
        SpUtils.putInt(32, "join_exam_provice");
        SpUtils.putInt(241, "join_exam_level");
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks and runs the main looper (ButterKnife ignores clicks until its re-enable task ran). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity page, int id) {
        click(page.findViewById(id));
    }

    /** Logs in on the phone login screen with the picture code and the SMS code from the backend. */
    private static LoginPhoneActivity phoneLogin(String phone) throws Exception {
        // Built without an intent, so callers that need the next page read it from this activity's
        // started intents.
        LoginPhoneActivity page = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.et_bind_phone_phone)).setText(phone);
        click(page, R.id.tv_bind_phone_getCode);
        InputImgCodeDialog dialog = (InputImgCodeDialog) ShadowDialog.getLatestDialog();
        // captchaTimestamp is private, so reflection reads it; Backend.captchaCode turns it, as
        // text, into the code the backend accepts.
        long time = ReflectionHelpers.getField(dialog, "captchaTimestamp");
        ((EditText) dialog.findViewById(R.id.et_input_img_code)).setText(Backend.captchaCode(String.valueOf(time)));
        click(dialog.findViewById(R.id.tv_input_img_code_confirm));
        // A disabled get-code button is taken as the sign that the SMS request went through, so
        // Backend.lastSmsCode has a value to read.
        await(() -> !page.findViewById(R.id.tv_bind_phone_getCode).isEnabled());
        ((EditText) page.findViewById(R.id.et_bind_phone_code)).setText(Backend.lastSmsCode(phone));
        // The agreement must be ticked before login, or the page only shows a toast.
        click(page, R.id.fl_agreement);
        click(page, R.id.fl_phone_login);
        return page;
    }

    @Test
    public void job1_phoneLoginWithPictureAndSmsCode() throws Exception {
        select();
        LoginHomeActivity home = Robolectric.buildActivity(LoginHomeActivity.class).setup().get();
        click(home, R.id.tv_login_home_phone);
        // getNextStartedActivity removes the intent it returns, and the login page is then built
        // from that intent.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginPhoneActivity.class.getName(), next.getComponent().getClassName());
        LoginPhoneActivity page = Robolectric.buildActivity(LoginPhoneActivity.class, next).setup().get();
        EditText phone = page.findViewById(R.id.et_bind_phone_phone);
        // Seven digits fail the phone check before any picture-code dialog opens.
        phone.setText("1380000");
        click(page, R.id.tv_bind_phone_getCode);
        assertEquals("请输入正确的手机号", toast());

        phone.setText("13800000021");
        click(page, R.id.tv_bind_phone_getCode);
        InputImgCodeDialog dialog = (InputImgCodeDialog) ShadowDialog.getLatestDialog();
        EditText imgCode = dialog.findViewById(R.id.et_input_img_code);
        // A wrong picture code ends in the error toast.
        imgCode.setText("x");
        click(dialog.findViewById(R.id.tv_input_img_code_confirm));
        await(() -> "图形验证码错误".equals(toast()));
        // The test keeps the same dialog reference after this click and reads its captchaTimestamp
        // again, so the typed code matches the latest timestamp.
        click(page, R.id.tv_bind_phone_getCode);
        long time = ReflectionHelpers.getField(dialog, "captchaTimestamp");
        imgCode.setText(Backend.captchaCode(String.valueOf(time)));
        click(dialog.findViewById(R.id.tv_input_img_code_confirm));
        // Both conditions are needed: the code must be recorded and the button disabled before the
        // code is typed.
        await(() -> Backend.lastSmsCode("13800000021") != null && !page.findViewById(R.id.tv_bind_phone_getCode).isEnabled());

        EditText code = page.findViewById(R.id.et_bind_phone_code);
        code.setText("0000");
        // The agreement check comes first, so the wrong code "0000" is not reported yet.
        click(page, R.id.fl_phone_login);
        assertEquals("请先阅读并同意用户协议和隐私政策", toast());
        click(page, R.id.fl_agreement);
        click(page, R.id.fl_phone_login);
        await(() -> "短信验证码错误".equals(toast()));
        // The rejected code leaves no login stored.
        assertFalse(SpUtils.getBoolean("is_login", false));

        code.setText(Backend.lastSmsCode("13800000021"));
        click(page, R.id.fl_phone_login);
        // A successful login finishes both the phone page and the home page that opened it.
        await(page::isFinishing);
        assertTrue(home.isFinishing());
        assertTrue(SpUtils.getBoolean("is_login", false));
        assertTrue(SpUtils.getString("user_info", "").contains("13800000021"));
        // Calling the API directly confirms that the stored session is accepted, with status 1.
        assertEquals(1, ApiClient.getInstance().getApi().getUserInfo(new HashMap<>()).blockingFirst().getStatus());
        // VIPBEAN is filled later than the login itself, so it gets a separate wait.
        await(() -> !SpUtils.getString("VIPBEAN", "").isEmpty());
    }

    @Test
    public void job2_wechatIsNotInstalledAndABindingAnswerOpensBinding() throws Exception {
        select();
        // 同意隐私政策后才有微信 API（启动页创建）
        MyApp.getInstance().setWxApi(WXAPIFactory.createWXAPI(MyApp.getInstance(), "YOUR_WECHAT_APP_ID", true));
        LoginHomeActivity home = Robolectric.buildActivity(LoginHomeActivity.class).setup().get();
        click(home, R.id.ll_login_home_wechat);
        // WeChat login also demands the agreement first.
        assertEquals("请先阅读并同意用户协议和隐私政策", toast());
        click(home, R.id.fl_login_home_select);
        click(home, R.id.ll_login_home_wechat);
        // With the agreement ticked, the missing WeChat client is reported.
        assertEquals("未安装微信", toast());

        // From here the backend answers this phone's login with a binding request, which routes to
        // LoginWechatActivity.
        Backend.requireWechatBind("19900000001");
        LoginPhoneActivity page = phoneLogin("19900000001");
        // peekNextStartedActivity leaves the intent in place for the get call below.
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginWechatActivity.class.getName(), next.getComponent().getClassName());
        // The phone is saved for binding while is_login stays false.
        assertEquals("19900000001", SpUtils.getString("login_phone", ""));
        assertFalse(SpUtils.getBoolean("is_login", false));
        LoginWechatActivity bind = Robolectric.buildActivity(LoginWechatActivity.class, next).setup().get();
        click(bind, R.id.fl_agreement);
        // The bind page ends in the same missing-client toast.
        click(bind, R.id.fl_wechat_login);
        assertEquals("未安装微信", toast());
    }

    @Test
    public void job3_meTabShowsTheUserAndOpensItsPages() throws Exception {
        select();
        // A local question record for province 32 and level 241; insertOrReplace keeps reruns with
        // id 990001 from failing on a duplicate key.
        QuestionBean unfinished = new QuestionBean();
        unfinished.setId(990001L);
        unfinished.setProviceId(32);
        unfinished.setLevel(241);
        DaoManager.getInstance().getDaoSession().getQuestionBeanDao().insertOrReplace(unfinished);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main, R.id.rb3);
        // While logged out, tapping the name leads to LoginHomeActivity.
        click(main, R.id.tv_main_me_name);
        assertEquals(LoginHomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        BaseRulesTest.login("13800000031");
        String mark = "[{\"id\":1,\"createTime\":\"2024-01-01 10:00:00\",\"proviceId\":32,\"level\":241}]";
        // Stores one collected question with id 1 for the user.
        ApiClient.getInstance().getApi().addCollectQuestions(ApiClient.toRequestBody(mark)).blockingFirst();
        // The only "1," in mark follows "id":, so the error record carries id 2 under a questions
        // key.
        ApiClient.getInstance().getApi().uploadErrorRecords(ApiClient.toRequestBody("{\"questions\":" + mark.replace("1,", "2,") + "}")).blockingFirst();
        Backend.setVip("13800000031", 1, 241);
        // Pausing and resuming makes the tab reload, which picks up the login and the new records.
        controller.pause().resume();
        // The name shown ends with the phone's last four digits, 0031.
        await(() -> "学员0031".contentEquals(((TextView) main.findViewById(R.id.tv_main_me_name)).getText())
                && "1".contentEquals(((TextView) main.findViewById(R.id.tv_main_me_header_collect)).getText()));
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_main_me_header_error)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_main_me_header_note)).getText().toString());

        click(main, R.id.rl_main_custom_link_two);
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        // Each link is checked only by the ending of its url extra.
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("url").endsWith("media/page/link2.html"));
        click(main, R.id.rl_main_web_question);
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("url").endsWith("kwm-hgquestion.html#/"));

        click(main, R.id.tv_main_me_name);
        // Pages reached from the me tab are built from the intents that main started, so each one
        // gets its real extras.
        MeGerenInfoActivity info = Robolectric.buildActivity(MeGerenInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("13800000031", ((TextView) info.findViewById(R.id.tv_geren_phone)).getText().toString());
        click(main, R.id.rl_main_order);
        MeMyOrderActivity orders = Robolectric.buildActivity(MeMyOrderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = orders.findViewById(R.id.list_me_order);
        // Exactly one order is expected for this user.
        await(() -> list.getAdapter().getItemCount() == 1);
        click(main, R.id.rl_main_setting);
        MeSettingActivity setting = Robolectric.buildActivity(MeSettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        click(setting, R.id.tv_about_us);
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        // The version line begins with the app name.
        assertTrue(((TextView) about.findViewById(R.id.tv_about_version)).getText().toString().startsWith(about.getString(R.string.app_name)));
    }

    @Test
    public void job4_feedbackWithTextAndAPickedPhotoGoesToTheBackend() throws Exception {
        select();
        BaseRulesTest.login("13800000041");
        JigouInfoJiucuoActivity page = Robolectric.buildActivity(JigouInfoJiucuoActivity.class).setup().get();
        // Submitting with an empty description is refused by the length check.
        click(page, R.id.btn_info_jiucuo);
        assertEquals("问题描述文字不能少于7字", toast());

        Application app = RuntimeEnvironment.getApplication();
        // Storage and camera permissions are granted up front so that the add cell opens the
        // picker.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ViewGroup photos = page.findViewById(R.id.photo_info_jiucuo);
        // The last child of the photo layout is the add cell.
        click(photos.getChildAt(photos.getChildCount() - 1));
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        // A three-byte a.jpg under Pictures/uploadImg gives the picker one entry; its bytes need
        // not form an image.
        File dir = new File(page.getExternalFilesDir("Pictures"), "uploadImg");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a.jpg"))) {
            out.write(new byte[]{1, 2, 3});
        }
        BGAPhotoPickerActivity picker = Robolectric.buildActivity(BGAPhotoPickerActivity.class, pick).setup().get();
        // Picker views are found by position: the first child is the photo list and the second is
        // the button that confirms.
        ViewGroup pickerRoot = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) pickerRoot.getChildAt(0)).performItemClick(null, 0, 0);
        click(pickerRoot.getChildAt(1));
        // The picker's result intent is handed to the page by hand, together with the original
        // pick request.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Subtracting one for the add cell leaves one attached photo.
        assertEquals(1, photos.getChildCount() - 1);

        ((EditText) page.findViewById(R.id.et_info_jiucuo_input)).setText("题目解析有错别字");
        // The eight-character description passes the seven-character minimum named by the earlier
        // toast.
        click(page, R.id.btn_info_jiucuo);
        await(() -> "提交成功，感谢您的反馈".equals(toast()));
        assertTrue(page.isFinishing());
    }

    @Test
    public void job5_settingsClearCacheLogoutAndRevokePrivacy() throws Exception {
        select();
        BaseRulesTest.login("13800000051");
        Application app = RuntimeEnvironment.getApplication();
        // Writes 4096 bytes into the cache directory before the settings page reads its size.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "c.tmp"))) {
            out.write(new byte[4096]);
        }
        MeSettingActivity shown = Robolectric.buildActivity(MeSettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, shown.findViewById(R.id.ll_mesetting_login_container).getVisibility());
        TextView size = shown.findViewById(R.id.cache_size);
        assertFalse(size.getText().toString().isEmpty());
        click(shown, R.id.tv_clear_cache);
        await(() -> "缓存已清理".equals(toast()));
        // After clearing, the size label is empty.
        assertEquals("", size.getText().toString());

        click(shown, R.id.btn_privacy_login);
        // A default of true makes the wait fail on a missing key instead of passing by default.
        await(() -> !SpUtils.getBoolean("is_login", true));
        assertEquals("", SpUtils.getString("user_info", ""));
        // Logout hides the logged-in block of the settings page.
        assertEquals(View.GONE, shown.findViewById(R.id.ll_mesetting_login_container).getVisibility());

        BaseRulesTest.login("13800000052");
        // Privacy must count as agreed before its revocation can be checked.
        SpUtils.putBoolean(true, "is_agree_privacy");
        SetPricyActivity privacy = Robolectric.buildActivity(SetPricyActivity.class).setup().get();
        click(privacy, R.id.tv_revoke_privacy);
        // Clicking tv_cuotiku_return_cancel in the dialog carries out the revoke: the login and
        // privacy flags end up false and the page finishes.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cuotiku_return_cancel));
        assertFalse(SpUtils.getBoolean("is_login", true));
        assertFalse(SpUtils.getBoolean("is_agree_privacy", true));
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void job6_vipProductsBuyingIsRefusedAndABackendVipShows() throws Exception {
        select();
        BaseRulesTest.login("13800000061");
        VipMemberActivity page = Robolectric.buildActivity(VipMemberActivity.class).setup().get();
        // Waits until the third product title is filled in.
        await(() -> "月度会员".contentEquals(((TextView) page.findViewById(R.id.tv_vipmember_title_select3)).getText()));
        assertEquals("理论+实操会员", ((TextView) page.findViewById(R.id.tv_vipmember_title_select2)).getText().toString());
        click(page, R.id.fl_vipmember_pay);
        // Payment is refused with a toast, and the page stays open.
        await(() -> "支付暂不可用".equals(toast()));
        assertFalse(page.isFinishing());

        // Back shows the retention dialog, and its cancel button closes the page.
        page.onBackPressed();
        VipReturnDialog dialog = (VipReturnDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.tv_vip_return_cancel));
        assertTrue(page.isFinishing());

        VipMemberActivity again = Robolectric.buildActivity(VipMemberActivity.class).setup().get();
        Backend.setVip("13800000061", 1, 241);
        // With VIP already granted on the backend, the PaySuccess event alone makes the page
        // finish and open MyVipMemberActivity.
        EventBus.getDefault().post(new PaySuccess(1));
        await(again::isFinishing);
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(MyVipMemberActivity.class.getName(), next.getComponent().getClassName());
        MyVipMemberActivity member = Robolectric.buildActivity(MyVipMemberActivity.class, next).setup().get();
        // hasVip and the exercise entry both depend on loaded data, so there are two waits before
        // the click.
        await(() -> member.hasVip(1));
        await(() -> member.findViewById(R.id.tv_item_vip_member_item1_exericse) != null);
        click(member, R.id.tv_item_vip_member_item1_exericse);
        assertEquals(SequentialExercisesActivity.class.getName(), shadowOf(member).getNextStartedActivity().getComponent().getClassName());
    }

    /** The n-th practical video cell of the exam tab's list, after laying the list out. */
    private static View shicao(RecyclerView list, int n) {
        // Measuring and laying out at 1080 by 6000 px makes the list bind enough cells for the
        // search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i).findViewById(R.id.item_shicao);
            // n counts matching cells down with a post-decrement. For n = 1, the first match fails
            // 1 == 0 and leaves n at 0, and the second match returns. Cells without item_shicao
            // are skipped without decrementing.
            if (cell != null && n-- == 0) {
                return cell;
            }
        }
        return null;
    }

    @Test
    public void job6_aBackendVipOpensTheForecastHubAndThePracticalVideoAddOnEndsUnpaid() throws Exception {
        select();
        SpUtils.putInt(1, "isOpenBaoguo");
        // VIP is granted before login, so the login result already carries it and VIPBEAN contains
        // level 241.
        Backend.setVip("13800000062", 1, 241);
        phoneLogin("13800000062");
        await(() -> SpUtils.getString("VIPBEAN", "").contains("241"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recycle_view);
        // Waits until the second practical video cell exists.
        await(() -> shicao(list, 1) != null);

        // 会员：考前预测页，押题两套和模拟考试都放行
        click(main, R.id.tvMyVip);
        YatiVipActivity hub = Robolectric.buildActivity(YatiVipActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        click(hub, R.id.action_view1);
        Intent judge = shadowOf(hub).getNextStartedActivity();
        assertEquals(YatiCourseActivity.class.getName(), judge.getComponent().getClassName());
        // action_view1 opens YatiCourseActivity with type 1, and action_view3 passes type 2.
        assertEquals(1, judge.getIntExtra("type", 0));
        click(hub, R.id.action_view3);
        assertEquals(2, shadowOf(hub).getNextStartedActivity().getIntExtra("type", 0));
        click(hub, R.id.action_view2);
        // The mock exam opens only after an asynchronous step, so the test waits for it.
        await(() -> shadowOf(hub).peekNextStartedActivity() != null);
        assertEquals(MoniKaoshiActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());

        // 实操视频另要付费：下单被拒，页面留下
        click(shicao(list, 1));
        VipShicaoDialog pay = (VipShicaoDialog) ShadowDialog.getLatestDialog();
        // The dialog shows the add-on price 39.00 and a confirm button.
        assertEquals("\uffe539.00", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("确定", ((TextView) pay.findViewById(R.id.tv_vip_return_confirm)).getText().toString());
        click(pay.findViewById(R.id.tv_vip_return_confirm));
        await(() -> "支付暂不可用".equals(toast()));
        // The refused payment leaves the main page open.
        assertFalse(main.isFinishing());
    }
}
