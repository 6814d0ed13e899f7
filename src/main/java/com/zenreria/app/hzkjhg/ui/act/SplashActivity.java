/*
 * Opening screen that asks for privacy consent on first launch and then moves on after a short
 * delay. If consent is not yet saved, AgreeDialog is shown: agreeing saves the flag, starts the
 * analytics, WeChat, QQ and crash-report SDKs and calls navigateNext, while disagreeing saves
 * false and closes the app screen. With consent already saved, navigateNext runs at once.
 * onDestroy cancels the pending timer and dismisses the dialog.
 */
package com.zenreria.app.hzkjhg.ui.act;

import io.reactivex.functions.Consumer;

import android.view.ViewGroup;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.base.MyApp;
import com.zenreria.app.hzkjhg.view.dialog.AgreeDialog;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

import com.zenreria.app.hzkjhg.utlis.SpUtils;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import utils.RxSchedulerHelper;
import com.tencent.tauth.Tencent;

public class SplashActivity extends BaseActivity {

    /**
     * This holds the 2000 ms timer so that onDestroy can cancel it if the screen is destroyed
     * before it fires.
     */
    private Disposable disposable;
    private AgreeDialog agreeDialog;
    private ViewGroup container;
    private IWXAPI wxApi;
    private Tencent tencent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
        container = findViewById(R.id.splash_container);

        // An unset flag reads as false, so a fresh install always sees the dialog.
        boolean isAgreePrivacy = SpUtils.getBoolean("is_agree_privacy", false);
        if (!isAgreePrivacy) {
            agreeDialog = new AgreeDialog(this);
            // The SDKs are started only inside onAgree, so none of them starts before consent is
            // saved.
            agreeDialog.setDialogListener(new AgreeDialog.AgreeListener() {
                @Override
                public void onAgree() {
                    SpUtils.putBoolean(true, "is_agree_privacy");
                    UMConfigure.init(getApplicationContext(), "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");

                    //微信 appid
                    if (wxApi == null) {
                        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
                    }

                    wxApi.registerApp("YOUR_WECHAT_APP_ID");
                    // The WeChat and QQ instances are handed to MyApp so that other screens can
                    // use them.
                    MyApp.getInstance().setWxApi(wxApi);

                    //QQ
                    Tencent.setIsPermissionGranted(true);
                    tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext(), "com.zenreria.app.hzkjhg.fileprovider");
                    MyApp.getInstance().setTencent(tencent);

                    CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

                    // The timer starts before the dialog is dismissed; the dialog itself is
                    // dismissed right away.
                    navigateNext();

                    agreeDialog.dismiss();
                }

                @Override
                public void onDisagree() {
                    // Saving false means the dialog comes back on the next launch.
                    SpUtils.putBoolean(false, "is_agree_privacy");
                    finish();
                    agreeDialog.dismiss();
                }
            });

            agreeDialog.show();

        } else {
            navigateNext();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing stops the timer, so a screen closed within 2000 ms never opens the next
        // activity.
        if (disposable != null) {
            disposable.dispose();
        }

        if (agreeDialog != null) {
            // A dialog left showing on a destroyed activity leaks its window, so it is dismissed
            // and cleared here.
            agreeDialog.dismiss();
            agreeDialog.cancel();
            agreeDialog = null;
        }
    }

    @Override
    public void setupWindow() {
        super.setupWindow();

        // The splash theme is set before the base window style is applied.
        setTheme(R.style.SplashTheme);
        applyWindowStyle();
    }

    /**
     * Waits 2000 ms, then opens the subject picker on first use or the main screen otherwise; this
     * activity is finished once the next screen opens.
     */
    public void navigateNext() {
        disposable = Flowable.timer(2000L, TimeUnit.MILLISECONDS)
                .compose(RxSchedulerHelper.schedulers())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // An unset flag reads as true, so the first-selection screen opens until
                        // some other screen stores false.
                        boolean isFirstJoinExam = SpUtils.getBoolean("is_first_join", true);
                        if (isFirstJoinExam) {
                            openActivity(FirstSelectSubjectActivity.class);
                        } else {
                            openActivity(MainActivity.class);
                        }
                        finish();
                    }
                });
    }
}
