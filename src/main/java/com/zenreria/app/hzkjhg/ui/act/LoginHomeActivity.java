/*
 * Runs the login entry screen, with an agreement toggle, a text holding two agreement links, a
 * WeChat button and a phone button. initView clears the stored phone and WeChat data and then
 * calls initAuthHelper. initAuthHelper builds the one-key auth helper around tokenListener and
 * starts an environment check. That listener's success and failure callbacks set oneKeyAvailable,
 * and startLogin reads it to choose between the one-key auth page and LoginPhoneActivity. A token
 * from the auth page goes to loginWithToken, which posts it with the stored region, subject and
 * sign-up values and then routes on the response type. The WeChat path sets pendingWechatLogin, so
 * onWechatAuth acts only on a result that follows a request made from this screen.
 */
package com.zenreria.app.hzkjhg.ui.act;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.base.MyApp;
import com.zenreria.app.hzkjhg.bean.SelectCityBean;
import com.zenreria.app.hzkjhg.bean.SelectSubjectBean;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.login.OneKeyLoginBean;
import com.zenreria.app.hzkjhg.bean.login.WXUserInfoBean;
import com.zenreria.app.hzkjhg.view.dialog.CustomDialog;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import utils.DateUtils;
import utils.JsonUtils;
import utils.ResUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

import org.greenrobot.eventbus.EventBus;

import toast.ToastUtils;

import auth.AuthPageConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import event.EventType;
import event.MessageEvent;

import api.ApiClient;

import observer.BaseObserver;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the EasyPermissions callbacks so that results forwarded from
 * onRequestPermissionsResult come back to this activity.
 */
public class LoginHomeActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {


    @BindView(R.id.iv_login_home_select)
    ImageView ivLoginHomeSelect;
    @BindView(R.id.tv_login_home_xieyi)
    TextView tvLoginHomeXieyi;
    /**
     * Starts false, so WeChat login is refused with a toast until the toggle has been tapped once;
     * the phone button does not read it.
     */
    private boolean agreeChecked = false;
    /**
     * Set true by any token success callback and false by any token failure or a denied
     * permission; startLogin reads it to pick the one-key page or the phone screen.
     */
    private boolean oneKeyAvailable = false;
    /**
     * Built in initAuthHelper and shared by startLogin, the token listener and loginWithToken,
     * which closes its login page.
     */
    private PhoneNumberAuthHelper authHelper;
    /**
     * The same instance is passed to getInstance and attached again by startLogin, because the
     * listener detaches itself after a failure or a 600000 result.
     */
    private TokenResultListener tokenListener;
    /**
     * Null until the first one-key start, so onResume forwards only after startLogin has created
     * it.
     */
    private AuthPageConfig authSession;
    private SelectCityBean selectedCity;
    private SelectSubjectBean selectedSubject;
    private CustomDialog customDialog;
    /**
     * Overwritten from the is_baoming preference before each token login, with 2 used when that
     * preference is absent.
     */
    private int signType = 2; // 默认值
    // 标记是否是微信登录触发的回调
    private boolean pendingWechatLogin = false;


    @Override
    protected int getLayoutId() {
        return R.layout.act_login_home;
    }

    /**
     * 通过token登录
     */
    private void loginWithToken(String token) {
        // City and subject are parsed from JSON stored under select_city_data and
        // select_subjcet_data, and both are dereferenced below, so a saved selection is expected
        // before this runs.
        selectedCity = JsonUtils.fromJson(SpUtils.getString("select_city_data",""),SelectCityBean.class);
        selectedSubject = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data",""),SelectSubjectBean.class);

        signType = SpUtils.getInt("is_baoming",2);

        // The body carries a fixed appType 2 and terminal APP, the auth token, the stored region
        // ids, the level and isSign.
        Map<String, Object> params = new HashMap<>();
        params.put("appType", 2);
        params.put("accessToken", token);
        params.put("terminal", "APP");
        params.put("cityId", selectedCity.getCityId());
        params.put("level", selectedSubject.getLevel());
        params.put("proviceId", selectedCity.getProvinceId());
        params.put("zoneId", selectedCity.getCountyId());
        params.put("isSign", signType);
        // The four WeChat profile fields are added only when a profile object can be parsed from
        // login_wechat.
        WXUserInfoBean info = JsonUtils.fromJson(SpUtils.getString("login_wechat",""),WXUserInfoBean.class);
        if (info != null){
            params.put("wechat",info.getOpenid());
            params.put("unionId",info.getUnionid());
            params.put("name",info.getNickname());
            params.put("userImg",info.getHeadimgurl());
        }

        // The request runs on the io scheduler and its callbacks run on the main thread, where the
        // UI and navigation calls below are made.
        ApiClient.getInstance().getApiService().oneKeyLogin(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean<OneKeyLoginBean>>() {
            @Override
            public void onNext(BaseBean<OneKeyLoginBean> bean) {
                super.onNext(bean);
                // The auth page is closed first, whatever type comes back, and onError closes it
                // too.
                authHelper.quitLoginPage();
                // Type 1 stores the user and the login flag, posts LOGIN_SUCCESS and leaves this
                // screen. Types 2 and 3 save the returned phone and open LoginWechatActivity, type
                // 4 opens nothing, and any other type opens LoginPhoneActivity.
                if (bean.getData().getType() == 1) {
                    // SpUtils.putString takes the value first and the key second, as in every
                    // putString call in this file.
                    SpUtils.putString(JsonUtils.toJson(bean.getData().getUser()), "user_info");
                    SpUtils.putBoolean(true, "is_login");
                    EventBus.getDefault().post(new MessageEvent(EventType.LOGIN_SUCCESS));
                    LoginHomeActivity.this.onBackPressed();
                } else {
                    if (bean.getData().getType() == 2 || bean.getData().getType() ==3)
                    {
                        SpUtils.putString(bean.getData().getUser().getPhone(),"login_phone");
                        openActivity(LoginWechatActivity.class);
                    }else if (bean.getData().getType() == 4){

                    }else {
                        openActivity(LoginPhoneActivity.class);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                authHelper.quitLoginPage();
                // A failed request falls back to code login.
                openActivity(LoginPhoneActivity.class);
            }
        });
    }

    @Override
    protected void initView() {
        // Blanks both keys so the login requests below do not send values left in storage.
        SpUtils.putString("","login_phone");
        SpUtils.putString("","login_wechat");
        // Creates the helper and starts the environment check, whose callback sets oneKeyAvailable
        // before the phone button is pressed.
        initAuthHelper();
        // The text is tip6 + name6 + tip7 + name8, and lastIndexOf finds where each name starts.
        // For example, with tip6 of 8 characters and name6 of 6, start6 is 8 and the first span
        // covers 8 to 14.
        String xieyi = ResUtils.getString(R.string.app_tip6) + ResUtils.getString(R.string.app_name6) + ResUtils.getString(R.string.app_tip7) + ResUtils.getString(R.string.app_name8);
        String findStr6 = ResUtils.getString(R.string.app_name6);
        int start6 = xieyi.lastIndexOf(ResUtils.getString(R.string.app_name6));
        int start8 = xieyi.lastIndexOf(ResUtils.getString(R.string.app_name8));
        SpannableStringBuilder builder = new SpannableStringBuilder(xieyi);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://docs.example/agreement.html");
                bundle.putString("title", getString(R.string.web_title_agreement));
                openActivity(BaseWebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overriding without calling super colors the link with color_main and leaves out
                // the default underline.
                ds.setColor(getResources().getColor(R.color.color_main));
            }
        }, start6, start6 + findStr6.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://docs.example/v2.html");
                bundle.putString("title", getString(R.string.web_title_v2));
                openActivity(BaseWebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_main));
            }
        }, start8, xieyi.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLoginHomeXieyi.setText(builder);
        // Without a LinkMovementMethod the TextView does not pass taps to the ClickableSpan
        // onClick handlers, so neither agreement page would open.
        tvLoginHomeXieyi.setMovementMethod(LinkMovementMethod.getInstance());//这行一定要加
    }

    /**
     * Handles the four views bound in LoginHomeActivity_ViewBinding and dispatches on the view id.
     */
    @OnClick({R.id.iv_login_home_backq, R.id.fl_login_home_select, R.id.ll_login_home_wechat, R.id.tv_login_home_phone})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_login_home_backq:
                onBackPressed();
                break;
            case R.id.fl_login_home_select:
                toggleAgreement();
                break;
            case R.id.ll_login_home_wechat:
                // On a matching installer or container, WeChat auth is not requested at all. A
                // dialog offers to open a mini program instead, and the agreement toggle is not
                // checked on this path.
                if (isZhuoyiAppStore(LoginHomeActivity.this)) {
                    // 卓易环境，弹出自定义dialog跳转小程序
                    customDialog = new CustomDialog(LoginHomeActivity.this, "尊敬的用户您好，您使用的系统是华为鸿蒙系统，暂不支持微信登录，只能使用微信小程序学习，是否跳转小程序学习？", "拒绝学习", true, "小程序学习", new CustomDialog.CustomListener() {
                        @Override
                        public void onConfirm() {
                            // Opens the release build of the mini program at its index page
                            // through the app-wide WeChat API object.
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = "YOUR_MINI_PROGRAM_ID"; // 微信小程序原始ID
                            req.path = "/pages/index/index";
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 版本类型（正式版0，测试版1，体验版2）
                            MyApp.getInstance().getWxApi().sendReq(req);
                        }

                        @Override
                        public void onCancel() {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.show();
                    } else {
                    // 其他环境直接触发微信登录
                    if (agreeChecked) {
                        // 拉起微信登录
                        if(!DateUtils.isWechatInstalled()){
                            ToastUtils.show(getString(R.string.app_tip23));
                        }
                        // Requests profile-scope authorization with a fixed state string.
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk_demo_test";
                        MyApp.getInstance().getWxApi().sendReq(req);
                        
                        // 设置标记，等待微信回调
                        pendingWechatLogin = true;
                    } else {
                        ToastUtils.show(getString(R.string.app_tip31));
                    }
                }
                break;
            case R.id.tv_login_home_phone:
                startLogin();
                break;


        }

    }

    /**
     * Flips agreeChecked and swaps the image, showing pic_select1 when agreed and pic_select
     * otherwise.
     */
    private void toggleAgreement() {
        agreeChecked = !agreeChecked;
        if (agreeChecked) {
            ivLoginHomeSelect.setImageResource(R.mipmap.pic_select1);
        } else {
            ivLoginHomeSelect.setImageResource(R.mipmap.pic_select);

        }
    }

    /**
     * Builds and configures the auth page, attaches tokenListener again and requests a token with
     * a 5000 ms timeout while the loading dialog shows. Without one-key it goes straight to the
     * phone screen.
     */
    private void startLogin() {
        if (oneKeyAvailable) {
            authSession = AuthPageConfig.create(this, authHelper);
            authSession.configAuthPage();
            authHelper.setAuthListener(tokenListener);
            authHelper.getLoginToken(this, 5000);
            showLoading(ResUtils.getString(R.string.app_tip8));
        } else {
            openActivity(LoginPhoneActivity.class);
        }
    }

    private void initAuthHelper() {
        // The listener is created before getInstance so that the helper is built with it, and the
        // environment check reports through the same callbacks.
        tokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                // Any success, including the environment check, marks one-key as usable and hides
                // the loading dialog.
                oneKeyAvailable = true;
                hideLoading();
                try {
                    TokenRet ret = TokenRet.fromJson(s);
                    if ("600001".equals(ret.getCode())) {
                    }
                    // Only result code 600000 passes its token on to loginWithToken, after which
                    // the listener is detached until startLogin attaches it again.
                    if ("600000".equals(ret.getCode())) {
                        loginWithToken(ret.getToken());
                        authHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                // Any failure disables one-key, so the next phone tap opens LoginPhoneActivity
                // directly.
                oneKeyAvailable = false;
                hideLoading();
                authHelper.hideLoginLoading();
                try {
                    // Failure code 700000 closes this screen.
                    if ("700000".equals(TokenRet.fromJson(s).getCode())) {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Listener is detached after every failure; startLogin attaches it again before
                // the next token request.
                authHelper.setAuthListener(null);
            }
        };
        // The SDK key comes from the ali_key string resource and is set before the environment
        // check starts.
        authHelper = PhoneNumberAuthHelper.getInstance(this, tokenListener);
        authHelper.getReporter().setLoggerEnable(true);
        authHelper.setAuthSDKInfo(getString(R.string.ali_key));
        authHelper.checkEnvAvailable(2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 清理自定义dialog
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog = null;
        }
    }

    @Override
    public void onLoginRequest() {
        super.onLoginRequest();
        // A login request from the base class starts the same flow as the phone button.
        startLogin();
    }

    @Override
    public void onLoginStateChanged() {
        super.onLoginStateChanged();
        // 验证码登录、微信绑定登录成功后只退回到这里，这一页也关掉
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied here.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // A grant rebuilds the helper and runs the environment check again.
        initAuthHelper();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A denial disables one-key, so the phone button opens the code login screen.
        oneKeyAvailable = false;
        ToastUtils.show(ResUtils.getString(R.string.app_tip10));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (authSession != null) {
            authSession.onResume();
        }
    }

    @Override
    public void setupWindow() {
        super.setupWindow();
        applyWindowStyle();
    }

    @Override
    public void onWechatAuth(boolean isSuccess, String token) {
        super.onWechatAuth(isSuccess, token);
        // 只有微信登录触发的回调才处理
        if (pendingWechatLogin) {
            // The flag is cleared before logging in, so a repeated callback is ignored.
            pendingWechatLogin = false;
            showLoading(ResUtils.getString(R.string.app_tip8));
            wechatLogin(token);
        }
    }

    /**
     * Returns true when the installer package equals a fixed name or when a container system
     * property reads "true". API 30 and later read the installer from getInstallSourceInfo and
     * older releases from getInstallerPackageName. An exception during that lookup leaves the
     * installer result false.
     */
    public boolean isZhuoyiAppStore(Context context) {
        boolean inZhuoYiStore = false;
        String zhuoyiCnboxInstaller = "com.zhuoyi.appstore.lite";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                inZhuoYiStore = zhuoyiCnboxInstaller.equals(context.getPackageManager().getInstallSourceInfo(context.getPackageName()).getInstallingPackageName());
            } else {
                inZhuoYiStore = zhuoyiCnboxInstaller.equals(context.getPackageManager().getInstallerPackageName(context.getPackageName()));
            }
        } catch (Exception ignore) {
        }
        boolean zhuoyiCloudMachine = "true".equals(readSystemProperty("ro.zhuoyi.container"));
        return inZhuoYiStore || zhuoyiCloudMachine;
    }

    /**
     * Calls get on the android.os.SystemProperties class through reflection. Any failure returns
     * null, which the caller's "true".equals treats as false.
     */
    private static String readSystemProperty(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            return (String) c.getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }

}
