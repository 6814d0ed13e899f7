/*
 * Collects an organization sign-up form and posts it to the server. The form holds a region, an
 * organization name, a contact name, a phone and an SMS code. initView builds the clickable
 * agreement text and the clear-button watchers, and onViewClicked handles every bound click by
 * view id. Requesting an SMS code goes through a captcha dialog: the confirmed code and time are
 * stored in fields, requestSmsCode sends them, keeps the returned key and starts a 60-second
 * countdown. submitApply later sends the form with those same captcha values and key, so they are
 * only filled once a code has been requested; submitting also requires the agreement toggle to be
 * on.
 */
package com.zenreria.app.hzkjhg.ui.act.baoming;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.base.MyApp;
import com.zenreria.app.hzkjhg.bean.SelectCityBean;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.ui.act.BaseWebViewActivity;
import com.zenreria.app.hzkjhg.view.dialog.InputImgCodeDialog;

import utils.DateUtils;
import utils.JsonUtils;
import utils.ResUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

import toast.ToastUtils;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;

import java.util.HashMap;
import java.util.Map;

import api.ApiClient;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;

import observer.BaseObserver;

/**
 * 机构入驻报名页面
 */
public class JigouRuzhuSignUpActivity extends BaseActivity {

    @BindView(2131363222)
    TextView tvTitle;
    @BindView(2131362285)
    ImageView ivGerenbaomingAgreen;
    @BindView(2131362972)
    TextView tvGerenBaomingAgreen;
    @BindView(2131362095)
    EditText etCity;
    @BindView(2131362097)
    EditText etJigou;
    @BindView(2131362098)
    EditText etName;
    @BindView(2131362099)
    EditText etPhone;
    @BindView(2131362096)
    EditText etCode;
    @BindView(2131363269)
    TextView tvClick1;
    @BindView(2131363270)
    TextView tvClick2;
    @BindView(2131363271)
    TextView tvClick3;
    @BindView(2131362000)
    TextView tvClickYanzhengma;

    /**
     * Flipped by toggleAgreement; while false, the submit branch shows a toast and neither
     * validates nor sends anything.
     */
    private boolean agreed = false;
    /**
     * Holds a timer only while a countdown runs; onFinish cancels and clears it, and a successful
     * submit cancels it before leaving the page.
     */
    private CountDownTimer timer;
    /**
     * Created on the first code request and reused on later ones; dismissed in onDestroy.
     */
    private InputImgCodeDialog imgCodeDialog;
    // 图形验证码
    private String verCode;
    // 图形验证码存储时间
    private long verCodeTime;
    /**
     * Key taken from the SMS-code response and sent with the application; reset to empty when that
     * request fails.
     */
    private String verKey = "";
    /**
     * Region chosen in the address picker, or the cached selection read in initView; the picker
     * branch checks for null before using it.
     */
    private SelectCityBean selectedCity;
    @Override
    protected int getLayoutId() {
        return 2131558444;
    }

    @Override
    protected void initView() {
        tvTitle.setText("机构入驻");
        //读取缓存城市信息，用来默认显示
        selectedCity = JsonUtils.fromJson(SpUtils.getString("select_city_data",""),SelectCityBean.class);

        String mingcheng = ResUtils.getString(2131886112);
        String yingyongxieyi = ResUtils.getString(2131886700);
        String yinsixieyi = ResUtils.getString(2131886833);

        // The sentence is the three strings joined in order, so the two links sit in the middle
        // and at the end.
        String xieyi = mingcheng + yingyongxieyi + yinsixieyi;

        // Offsets come from lastIndexOf on the joined text. Example with lengths 5, 6 and 8: the
        // text has 19 chars, the service span covers 5..11 when that string does not occur again
        // later, and the privacy span runs from 11 to 19.
        int tiao1Start = xieyi.lastIndexOf(ResUtils.getString(2131886700));
        int tiao1End = tiao1Start + ResUtils.getString(2131886700).length();
        int tiao2Start = xieyi.lastIndexOf(ResUtils.getString(2131886833));

        SpannableStringBuilder spannableString = new SpannableStringBuilder(xieyi);

        // Opens the service agreement page in BaseWebViewActivity, passing the url and title in
        // the bundle.
        ClickableSpan tiao1Span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://agreement.example/service_agreement_v2.html");
                bundle.putString("title", JigouRuzhuSignUpActivity.this.getString(2131886746));
                openActivity(BaseWebViewActivity.class, bundle);
            }

            // Overriding without calling super skips ClickableSpan's default link color and
            // underline, so the link keeps the TextView's normal style.
            @Override
            public void updateDrawState(TextPaint ds) {
                // 不显示下划线
            }
        };
        spannableString.setSpan(tiao1Span, tiao1Start, tiao1End, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan tiao2Span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://agreement.example/personal_info_protect.html");
                bundle.putString("title", JigouRuzhuSignUpActivity.this.getString(2131886744) );
                openActivity(BaseWebViewActivity.class, bundle);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                // 不显示下划线
            }
        };
        // The span ends at the text length because the privacy string is the last part of the
        // joined text.
        spannableString.setSpan(tiao2Span, tiao2Start, xieyi.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvGerenBaomingAgreen.setText(spannableString);
        // Without LinkMovementMethod the TextView does not route touches to ClickableSpans, so
        // neither link would react.
        tvGerenBaomingAgreen.setMovementMethod(LinkMovementMethod.getInstance());


        // Each of the three watchers shows its field's clear button only while the field has text.
        // The clear clicks in onViewClicked set the text to empty, which fires the watcher again
        // and hides the button.
        etJigou.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    tvClick1.setVisibility(View.VISIBLE);
                }else {
                    tvClick1.setVisibility(View.GONE);
                }
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    tvClick3.setVisibility(View.VISIBLE);
                }else {
                    tvClick3.setVisibility(View.GONE);
                }
            }
        });

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    tvClick2.setVisibility(View.VISIBLE);
                }else {
                    tvClick2.setVisibility(View.GONE);
                }
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so its window does not outlive the activity.
        if (null != imgCodeDialog) {
            imgCodeDialog.dismissDialog();
        }
    }

    /**
     * Single handler for all bound clicks; the binding class forwards every listener here, and the
     * switch tells the views apart by id.
     */
    @OnClick({2131362285, 2131362172,  2131363269, 2131363270, 2131363271, 2131362000, 2131362519, 2131361958})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case 2131362285:
                toggleAgreement();
                break;
            case 2131362172:
                onBackPressed();
                break;
            case 2131363269:
                // Clearing the text also hides tvClick1 through its watcher; the next two cases do
                // the same for their fields.
                etJigou.setText("");
                break;
            case 2131363270:
                etName.setText("");
                break;
            case 2131363271:
                etPhone.setText("");
                break;
            case 2131362000:

                // The phone format is checked only here; submission checks the phone field just
                // for emptiness.
                if (DateUtils.isPhoneNumber(this.etPhone.getText().toString())) {
                    // Built once and then reused. Its listener writes the captcha code and time
                    // into the fields before calling requestSmsCode, which reads them.
                    if (this.imgCodeDialog == null) {
                        this.imgCodeDialog = new InputImgCodeDialog(this, new InputImgCodeDialog.ImgCodeListener() {
                            @Override
                            public void onConfirm(String image_code, long image_code_time) {
                                verCode = image_code;
                                verCodeTime = image_code_time;

                                requestSmsCode();

                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }

                    // Each click wipes the previous entry and loads a fresh captcha, even when the
                    // dialog is already on screen.
                    imgCodeDialog.clearInput();
                    imgCodeDialog.loadCaptcha();
                    if (!imgCodeDialog.isShowing()) {
                        imgCodeDialog.show();
                    }
                } else {
                    ToastUtils.show(ResUtils.getString(2131886692));
                }
                break;
            case 2131362519:
                // A new picker is built on each click from the application's address data.
                AddressPicker picker = new AddressPicker(this, MyApp.getInstance().getAddressData());
                // 设置初始值
                if (null != selectedCity) {
                    picker.setDefaultValue(selectedCity.getProvinceName(), selectedCity.getCityName(), selectedCity.getCountyName());
                }

                picker.setOnAddressPickedListener(new OnAddressPickedListener() {
                    @Override
                    public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
                        // Fills all six ids and names that submitApply sends, but etCity shows
                        // only the city name. The choice stays in memory and is not written back
                        // to the cache here.
                        if (null == selectedCity) {
                            selectedCity = new SelectCityBean();
                        }
                        selectedCity.setProvinceId(province.getCode());
                        selectedCity.setProvinceName(province.getName());
                        selectedCity.setCityId(city.getCode());
                        selectedCity.setCityName(city.getName());
                        selectedCity.setCountyId(county.getCode());
                        selectedCity.setCountyName(county.getName());
                        etCity.setText(city.getName());

                    }

                });
                picker.show();
                break;
            case 2131361958:
                // The checks run in this order and stop at the first failure with a toast. For
                // example, a three-character organization name passes the empty check but fails
                // the minimum length of four.
                if (agreed) {
                    if (TextUtils.isEmpty(etCity.getText().toString())){
                        ToastUtils.show("请选择地区");
                        return;
                    }

                    if (TextUtils.isEmpty(etJigou.getText().toString())) {
                        ToastUtils.show("请输入机构全称");
                        return;
                    }
                    if (etJigou.getText().toString().length() < 4) {
                        ToastUtils.show("请输入正确的机构全称");
                        return;
                    }

                    if (TextUtils.isEmpty(etName.getText().toString())) {
                        ToastUtils.show("请输入联系人姓名");
                        return;
                    }
                    if (etName.getText().toString().length() < 2) {
                        ToastUtils.show("请输入正确的联系人姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(etPhone.getText().toString())) {
                        ToastUtils.show("请输入联系人手机号码");
                        return;
                    }
                    if (TextUtils.isEmpty(etCode.getText().toString())) {
                        ToastUtils.show("请输入短信验证码");
                        return;
                    }
                    // 提交报名信息
                    submitApply();
                } else {
                    ToastUtils.show(getString(2131886689));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the application. selectedCity supplies the province, city and county ids and names,
     * and the form supplies the contact data and SMS code. verCode, verCodeTime and verKey come
     * from the earlier code request.
     */
    private void submitApply(){
        showLoading("提交中.....");
        Map<String, Object> params = new HashMap<>();
        params.put("city", selectedCity.getCityName());
        params.put("cityId", selectedCity.getCityId());
        params.put("provice", selectedCity.getProvinceName());
        params.put("proviceId", selectedCity.getProvinceId());
        params.put("zone", selectedCity.getCountyName());
        params.put("zoneId", selectedCity.getCountyId());

        params.put("verifyCode", etCode.getText().toString());
        params.put("zone",selectedCity.getCountyName());
        params.put("zoneId",selectedCity.getCountyId());
        params.put("contactPhone",etPhone.getText().toString());
        params.put("contactPerson",etName.getText().toString());
        params.put("name",etJigou.getText().toString());



        params.put("time", String.valueOf(verCodeTime));
        params.put("verCode", verCode);
        params.put("key", verKey);

        ApiClient.getInstance().getApi().applyJigouRuzhu(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> handicap) {
                        super.onNext(handicap);
                        hideLoading();
                        // Status 1 is handled as success: a toast shows, any running countdown is
                        // stopped and the page closes. Any other status is passed to
                        // ToastUtils.showStatus.
                        if(handicap.getStatus()==1){
                            ToastUtils.show("申请成功，入驻专员1个工作日内电话联系您。");
                            if (timer != null) {
                                timer.cancel();
                            }
                            onBackPressed();
                        }else{
                            ToastUtils.showStatus(handicap.getStatus());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Loading is hidden after the base observer's error handling; the form
                        // keeps its input, so the user can submit again.
                        super.onError(t);
                        hideLoading();

                    }
                });
    }



    /**
     * Asks the server to send an SMS code to the entered phone, passing applyType 2 and the
     * captcha code and time from the dialog.
     */
    private void requestSmsCode() {
        showLoading(ResUtils.getString(2131886495));
        Map<String, Object> params = new HashMap<>();
        params.put("applyType", 2);
        params.put("phone", etPhone.getText().toString());
        params.put("time", String.valueOf(verCodeTime));
        params.put("verCode", verCode);

        ApiClient.getInstance().getApi().sendLoginCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> handicap) {
                        super.onNext(handicap);
                        hideLoading();
                        // The key is read from the response info, and the countdown starts for
                        // every response delivered to onNext.
                        verKey = handicap.getInfo();
                        startCountDown();

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Clearing the key means a later submit sends an empty key rather than one
                        // left over from an earlier request.
                        verKey = "";
                        hideLoading();

                    }
                });
    }

    /**
     * Runs a 60-second countdown that ticks every second. During it the button is disabled and
     * shows the seconds left; onFinish restores its label, color, background and padding.
     */
    private void startCountDown() {
        timer = new CountDownTimer(1 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The binding's unbind sets tvClickYanzhengma to null, so ticks that arrive after
                // the views are released are skipped.
                if (tvClickYanzhengma != null) {
                    tvClickYanzhengma.setEnabled(false);
                    tvClickYanzhengma.setTextColor(getResources().getColor(2131099850));
                    // Integer division drops the fraction: for example, 45300 ms left shows "45s".
                    tvClickYanzhengma.setText(millisUntilFinished / 1000 + "s");
                    tvClickYanzhengma.setBackgroundResource(2131230855);
                    tvClickYanzhengma.setPadding(ResUtils.dp2px(18), ResUtils.dp2px(2), ResUtils.dp2px(18), ResUtils.dp2px(2));
                }

            }

            @Override
            public void onFinish() {
                // Setting the field to null lets the success path in submitApply see that no
                // countdown is running.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                if (tvClickYanzhengma != null) {
                    tvClickYanzhengma.setEnabled(true);
                    tvClickYanzhengma.setText(ResUtils.getContext().getString(2131886138));
                    tvClickYanzhengma.setTextColor(getResources().getColor(2131100424));
                    tvClickYanzhengma.setBackgroundResource(2131689541);
                    tvClickYanzhengma.setPadding(ResUtils.dp2px(0), ResUtils.dp2px(0), ResUtils.dp2px(0), ResUtils.dp2px(0));
                }
            }

        };
        timer.start();
    }

    /**
     * Flips the agreement flag and swaps the checkbox icon to match it.
     */
    private void toggleAgreement() {
        agreed = !agreed;
        if (agreed) {
            ivGerenbaomingAgreen.setImageResource(2131689473);
        } else {
            ivGerenbaomingAgreen.setImageResource(2131689533);
        }
    }

    /**
     * Closes the page after the base class's release handling.
     */
    @Override
    public void onRelease() {
        super.onRelease();
        finish();
    }
}
