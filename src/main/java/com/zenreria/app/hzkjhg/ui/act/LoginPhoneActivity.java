/*
 * Logs in with a phone number and an SMS code. A get-code tap checks the number and shows an
 * image-captcha dialog. Its confirm stores the captcha answer and time and calls sendVerifyCode,
 * and a status-1 reply saves the returned info as key and starts a 60 second countdown on the
 * button. A login tap needs the agreement ticked, a valid number and a code of at least four
 * characters. submitLogin then posts the phone, the code, key and the stored region and subject,
 * and routes on the response type. onDestroy cancels the timer and dismisses the captcha dialog.
 */
package com.zenreria.app.hzkjhg.ui.act;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.SelectCityBean;
import com.zenreria.app.hzkjhg.bean.SelectSubjectBean;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.login.OneKeyLoginBean;
import com.zenreria.app.hzkjhg.bean.login.WXUserInfoBean;
import com.zenreria.app.hzkjhg.view.dialog.InputImgCodeDialog;

import utils.DateUtils;
import utils.JsonUtils;
import utils.ResUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

import org.greenrobot.eventbus.EventBus;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import event.EventType;
import event.MessageEvent;

import api.ApiClient;

import observer.BaseObserver;

public class LoginPhoneActivity extends BaseActivity {

    @BindView(R.id.et_bind_phone_phone)
    EditText etBindPhonePhone;
    @BindView(R.id.et_bind_phone_code)
    EditText etBindPhoneCode;
    @BindView(R.id.tv_bind_phone_getCode)
    TextView tvBindPhoneGetCode;
    @BindView(R.id.tv_login_home_xieyi)
    TextView tvLoginHomeXieyi;
    @BindView(R.id.iv_login_home_select)
    ImageView ivLoginHomeSelect;

    private boolean agreeChecked = false;
    /**
     * Empty until a code has been sent. It holds the info of a successful send reply, is cleared
     * when the send request errors, and submitLogin sends whatever it holds.
     */
    private String key = "";
    /**
     * The captcha answer and its time come from the image-code dialog and are sent with the SMS
     * request.
     */
    private String verCode;
    private long verTime;
    private CountDownTimer countDownTimer;
    /**
     * Created on the first valid get-code tap and reused for later taps.
     */
    private InputImgCodeDialog imgCodeDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.act_login_phone;
    }

    @Override
    protected void initView() {
        // Builds the same agreement text and link spans as the home screen, with name6 and name8
        // clickable.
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
                bundle.putString("title",getString(R.string.web_title_agreement));
                openActivity(BaseWebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_main));
            }
        }, start6, start6 + findStr6.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://docs.example/v2.html");
                bundle.putString("title",getString(R.string.web_title_v2));
                openActivity(BaseWebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_main));
            }
        }, start8, xieyi.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLoginHomeXieyi.setText(builder);
        tvLoginHomeXieyi.setMovementMethod(LinkMovementMethod.getInstance());//这行一定要加
    }

    @OnClick({R.id.fl_add_finish, R.id.fl_agreement, R.id.tv_bind_phone_getCode, R.id.fl_phone_login})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.fl_add_finish:
                onBackPressed();
                break;
            case R.id.fl_agreement:
                toggleAgreement();
                break;
            case R.id.tv_bind_phone_getCode:
                // Only a number accepted by DateUtils.isPhoneNumber opens the captcha dialog;
                // anything else shows the app_tip12 toast.
                if (DateUtils.isPhoneNumber(etBindPhonePhone.getText().toString())) {
                    if (imgCodeDialog == null) {
                        imgCodeDialog = new InputImgCodeDialog(this, new InputImgCodeDialog.ImgCodeListener() {
                            @Override
                            public void onConfirm(String verCode1, long verTime1) {
                                verCode = verCode1;
                                verTime = verTime1;
                                sendVerifyCode();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                    // The input is cleared and a new captcha is loaded on every tap, even when the
                    // dialog is reused, and show is skipped if the dialog is already visible.
                    imgCodeDialog.clearInput();
                    imgCodeDialog.loadCaptcha();
                    if (!imgCodeDialog.isShowing()) {
                        imgCodeDialog.show();
                    }
                } else {
                    ToastUtils.show(ResUtils.getString(R.string.app_tip12));
                }


                break;
            case R.id.fl_phone_login:
                // The checks run in order (agreement, number, then code length), and each failure
                // shows its own toast and stops.
                if (agreeChecked) {
                    if (!DateUtils.isPhoneNumber(etBindPhonePhone.getText().toString())) {
                        ToastUtils.show(ResUtils.getString(R.string.app_tip12));
                        break;
                    }
                    // Only the length is checked. For example, "123" stops here while "1234" goes
                    // on to submitLogin.
                    if (etBindPhoneCode.getText().toString().length() < 4) {
                        ToastUtils.show(ResUtils.getString(R.string.app_tip14));
                        break;
                    }
                    submitLogin();
                } else {
                    ToastUtils.show(getString(R.string.app_tip31));
                }
                break;
        }

    }

    private void toggleAgreement() {
        agreeChecked = !agreeChecked;
        if (agreeChecked) {
            ivLoginHomeSelect.setImageResource(R.mipmap.pic_select1);
        } else {
            ivLoginHomeSelect.setImageResource(R.mipmap.pic_select);

        }
    }

    private void sendVerifyCode() {
        showLoading(ResUtils.getString(R.string.app_tip8));
        Map<String, Object> params = new HashMap<>();
        params.put("applyType", 2);
        params.put("phone", etBindPhonePhone.getText().toString());
        // verTime is sent as a string, and applyType is fixed at 2.
        params.put("time", String.valueOf(verTime));
        params.put("verCode", verCode);
        ApiClient.getInstance().getApiService().sendLoginCode(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean<String>>() {
            @Override
            public void onNext(BaseBean<String> bean) {
                super.onNext(bean);
                hideLoading();
                // A status other than 1 shows the server info as a toast, leaves key unchanged and
                // starts no countdown.
                if (bean.getStatus() != 1) {
                    ToastUtils.show(bean.getInfo());
                    return;
                }
                // On success the info field holds the key that submitLogin must send with the
                // code.
                key = bean.getInfo();
                startCountdown();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The key is cleared, so a later login sends an empty key.
                key = "";
                hideLoading();
            }
        });
    }

    private void startCountdown() {
        // Runs for 60000 ms in 1000 ms ticks. Each tick disables the button and shows whole
        // seconds left, so 59999 ms shows "59s".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvBindPhoneGetCode.setEnabled(false);
                tvBindPhoneGetCode.setText(millisUntilFinished / 1000 + "s");
                tvBindPhoneGetCode.setBackgroundResource(R.drawable.shape_ed);
                tvBindPhoneGetCode.setPadding(ResUtils.dp2px(18), ResUtils.dp2px(2), ResUtils.dp2px(18), ResUtils.dp2px(2));
            }

            @Override
            public void onFinish() {
                // Nulls the timer so onDestroy does not cancel it again, then re-enables the
                // button with its text, color_ef background and zero padding.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                tvBindPhoneGetCode.setEnabled(true);
                tvBindPhoneGetCode.setText(ResUtils.getContext().getString(R.string.app_button1));
                tvBindPhoneGetCode.setBackgroundColor(ResUtils.getColor(R.color.color_ef));
                tvBindPhoneGetCode.setPadding(ResUtils.dp2px(0), ResUtils.dp2px(0), ResUtils.dp2px(0), ResUtils.dp2px(0));

            }
        };
        countDownTimer.start();
    }

    private void submitLogin() {
        // Region and subject come from the same stored JSON as the one-key flow, and both are
        // dereferenced below, so a saved selection is expected.
        SelectCityBean selectedCity = JsonUtils.fromJson(SpUtils.getString("select_city_data",""),SelectCityBean.class);
        SelectSubjectBean selectedSubject = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data",""),SelectSubjectBean.class);
        int signType = SpUtils.getInt("is_baoming",2);
        showLoading(ResUtils.getString(R.string.app_tip8));
        Map<String, Object> params = new HashMap<>();
        params.put("appType", 2);
        params.put("terminal", "APP");
        params.put("phone", etBindPhonePhone.getText().toString());
        params.put("key", key);
        params.put("verCode", etBindPhoneCode.getText().toString());
        params.put("level", selectedSubject.getLevel());
        params.put("proviceId", selectedCity.getProvinceId());
        params.put("cityId", selectedCity.getCityId());
        params.put("zoneId", selectedCity.getCountyId());
        params.put("isSign", signType);
        WXUserInfoBean info = JsonUtils.fromJson(SpUtils.getString("login_wechat",""),WXUserInfoBean.class);
        if (info != null){
            params.put("wechat",info.getOpenid());
            params.put("unionId",info.getUnionid());
            params.put("name",info.getNickname());
            params.put("userImg",info.getHeadimgurl());
        }
        ApiClient.getInstance().getApiService().phoneLogin(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean<OneKeyLoginBean>>() {
            @Override
            public void onNext(BaseBean<OneKeyLoginBean> bean) {
                super.onNext(bean);
                hideLoading();
                // A status other than 1 shows the server info and skips the routing below.
                if (bean.getStatus() != 1) {
                    ToastUtils.show(bean.getInfo());
                    return;
                }
                // Type 1 stores the user and the login flag, posts LOGIN_SUCCESS and leaves. Types
                // 2 and 3 open LoginWechatActivity, type 4 opens nothing, -2 shows the same toast
                // as an invalid number, and any other type opens a new LoginPhoneActivity.
                if (bean.getData().getType() == 1) {
                    SpUtils.putString(JsonUtils.toJson(bean.getData().getUser()), "user_info");
                    SpUtils.putBoolean(true, "is_login");
                    EventBus.getDefault().post(new MessageEvent(EventType.LOGIN_SUCCESS));
                    LoginPhoneActivity.this.onBackPressed();
                } else {
                    if (bean.getData().getType() == 2 || bean.getData().getType() ==3)
                    {
                        // Saves the number typed on this screen, whereas the one-key flow saves
                        // the phone from the response.
                        SpUtils.putString(etBindPhonePhone.getText().toString(),"login_phone");
                        openActivity(LoginWechatActivity.class);
                    }else if (bean.getData().getType() == 4){

                    }else {
                        if (bean.getData().getType() == -2){
                            ToastUtils.show(ResUtils.getString(R.string.app_tip12));
                        }else {
                            openActivity(LoginPhoneActivity.class);
                        }

                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error only hides the loading dialog, so the typed phone and code stay for
                // another try.
                hideLoading();
            }
        });
    }

    @Override
    public void setupWindow() {
        super.setupWindow();
        applyWindowStyle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so its callbacks do not touch the button after the activity
        // is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (imgCodeDialog != null) {
            // The dialog exists only after a valid get-code tap, so it is dismissed only when it
            // was created.
            imgCodeDialog.dismissDialog();
        }
    }
}
