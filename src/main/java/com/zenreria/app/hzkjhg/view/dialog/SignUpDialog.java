/*
 * Shows a full-width sheet pinned to the bottom of the screen where the user picks a subject and a
 * location, must tick an agreement box, and then submits a sign-up request. initView inflates and
 * binds the layout, turns the agreement text into two tappable links, and reloads the previously
 * saved city, subject and user info from SpUtils JSON. The subject and address pickers fill
 * selectedSubject and selectedCity. submitSignUp reads those together with userInfo, submitType
 * and schoolId to build the request map. Submission is reached only from onViewClicked while
 * agreed is true, and a successful response shows the server message and closes the dialog.
 */
package com.zenreria.app.hzkjhg.view.dialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.base.MyApp;
import com.zenreria.app.hzkjhg.bean.SelectCityBean;
import com.zenreria.app.hzkjhg.bean.SelectSubjectBean;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.login.OneKeyLoginBean;
import com.zenreria.app.hzkjhg.bean.totalSubject.TotalSubjectListBean;
import com.zenreria.app.hzkjhg.ui.act.BaseWebViewActivity;

import utils.JsonUtils;
import utils.ResUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

import toast.ToastUtils;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import subjectpicker.OnSubjectPickedListener;
import subjectpicker.SubjectPickerDialog;

import api.ApiClient;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;

import observer.BaseObserver;

/**
 * 报名弹出框
 */
public class SignUpDialog extends Dialog {
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_gerenbaoming_agreen)
    ImageView ivGerenbaomingAgreen;
    @BindView(R.id.tv_gerenbaoming_agreen)
    TextView tvGerenBaomingAgreen;

    /**
     * Host activity; used to inflate the layout, show and hide the loading indicator, open the web
     * page activity, read strings and host both pickers.
     */
    private BaseActivity activity;
    private Unbinder unbinder;
    /**
     * Flipped by toggleAgreement; while false the submit button shows a toast instead of sending
     * anything.
     */
    private boolean agreed = false;
    /**
     * Loaded in initView from the saved JSON and overwritten by the address picker; submitSignUp
     * reads the six province, city and county fields from it.
     */
    private SelectCityBean selectedCity;
    private SelectSubjectBean selectedSubject;
    /**
     * Passed through unchanged as the submitType request parameter.
     */
    private int submitType;//提交类型
    private OneKeyLoginBean.UserBean userInfo;
    /**
     * Zero means no school: submitSignUp leaves schoolId out of the request in that case.
     */
    private long schoolId;

    /**
     * Only stores the arguments; views are built later, when onCreate calls initView.
     */
    public SignUpDialog(@NonNull BaseActivity activity, int submitType,long schoolId) {
        super(activity, 2131951976);
        this.activity = activity;
        this.submitType = submitType;
        this.schoolId = schoolId;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        // Inflated with a null parent, so the layout root's own size params are ignored; the
        // window attributes set below decide the size instead.
        View view = LayoutInflater.from(activity).inflate(2131558535, null);
        setContentView(view);
        // Back presses and taps outside the sheet do not close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Binding must follow setContentView so that the views it looks up already exist.
        unbinder = ButterKnife.bind(this, view);
        // 设置宽度为屏宽, 靠近屏幕底部。
        final Window window = getWindow();
        Objects.requireNonNull(window);
        // Full screen width, height wrapped to the content, anchored to the bottom edge.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(wl);
        // The agreement text is three strings joined together: the middle string becomes the first
        // link, and the last string, running to the end of the text, becomes the second link.
        String content = ResUtils.getString(2131886112)
                + ResUtils.getString(2131886700)
                + ResUtils.getString(2131886833);
        final String linkStr1 = ResUtils.getString(2131886700);
        // Example: with a 10-char prefix and a 6-char first link, the first span covers 10..16 and
        // the second runs from 16 to content.length().
        int xieyi_first_index = content.lastIndexOf(ResUtils.getString(2131886700));
        int xieyi_last_index = content.lastIndexOf(ResUtils.getString(2131886833));
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        // Both links open BaseWebViewActivity, passing the page address and title in the url and
        // title extras.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://docs.example/service_agreement.html");
                bundle.putString("title", activity.getString(2131886746));
                activity.openActivity(BaseWebViewActivity.class, bundle);
            }

            // The empty override replaces ClickableSpan's default link colour and underline, so
            // the link text keeps the TextView's normal look.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://docs.example/privacy_policy.html");
                bundle.putString("title", activity.getString(2131886744));
                activity.openActivity(BaseWebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {

            }
        };
        ssb.setSpan(clickableSpan1, xieyi_first_index, xieyi_first_index + linkStr1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(clickableSpan2, xieyi_last_index, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGerenBaomingAgreen.setText(ssb);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        tvGerenBaomingAgreen.setMovementMethod(LinkMovementMethod.getInstance());
        // 回显用户选择过的城市信息
        selectedCity = JsonUtils.fromJson(SpUtils.getString("select_city_data", ""), SelectCityBean.class);
        selectedSubject = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        // When userInfo is null, submitSignUp sends no name or phone.
        userInfo = JsonUtils.fromJson(SpUtils.getString("user_info",""), OneKeyLoginBean.UserBean.class);
    }

    /**
     * 提交报名
     */
    private void submitSignUp() {
        // The loading indicator is shown before the request is built and is hidden in both onNext
        // and onError.
        activity.showLoading(ResUtils.getString(2131886495));
        Map<String, Object> params = new HashMap<>();
        params.put("city", selectedCity.getCityName());
        params.put("cityId", selectedCity.getCityId());
        params.put("isRecheck", selectedSubject.getIsRecheck());
        params.put("level", selectedSubject.getLevel());
        params.put("province", selectedCity.getProvinceName());
        params.put("provinceId", selectedCity.getProvinceId());
        params.put("subject", selectedSubject.getCourseName());
        // type is always sent as 1, whatever was selected.
        params.put("type", 1);
        params.put("zone", selectedCity.getCountyName());
        params.put("zoneId", selectedCity.getCountyId());
        params.put("submitType", submitType);
        if (schoolId != 0) {
            params.put("schoolId", schoolId);
        }
        if (userInfo != null) {
            params.put("name", userInfo.getName());
            params.put("phone", userInfo.getPhone());
        }
        // The request runs on the io scheduler and its result arrives on the main thread, so the
        // toast and dismiss can touch the UI.
        ApiClient.getInstance().getApiService().signUp(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        super.onNext(stringBaseBean);
                        activity.hideLoading();
                        // Shows the server's info text, then closes the sheet.
                        ToastUtils.show(stringBaseBean.getInfo());
                        onBackPressed();
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        activity.hideLoading();
                    }
                });
    }

    /**
     * 切换是否已阅读并同意协议
     */
    private void toggleAgreement() {
        // Each tap flips the flag and swaps the icon between the checked and unchecked images.
        agreed = !agreed;
        if (agreed) {
            ivGerenbaomingAgreen.setImageResource(2131689473);
        } else {
            ivGerenbaomingAgreen.setImageResource(2131689533);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Handles all five clickable views wired in SignUpDialog_ViewBinding; the subject and location
     * rows are matched by raw ids.
     */
    @OnClick({R.id.iv_gerenbaoming_agreen, 2131363266, 2131363265, R.id.submit, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_gerenbaoming_agreen:
                toggleAgreement();
                break;
            case 2131363266://选择科目
                // The subject picker is built from the subject JSON cached under cache_subject and
                // preselects the current choice, with an empty third level.
                String subjectData = SpUtils.getString("cache_subject","");
                SubjectPickerDialog subjectPicker = new SubjectPickerDialog(activity,subjectData);
                if (selectedSubject != null) {
                    subjectPicker.setDefaultValue(selectedSubject.getName(), selectedSubject.getCourseName(), "");
                }
                subjectPicker.setOnAddressPickedListener(new OnSubjectPickedListener() {
                    @Override
                    public void onSubjectPicked(TotalSubjectListBean cityEntity, TotalSubjectListBean.DataListBean countyEntity) {
                        // Created on first pick when nothing was reloaded; only the course name is
                        // shown in the row.
                        if(selectedSubject == null){
                            selectedSubject = new SelectSubjectBean();
                        }
                        selectedSubject.setName(cityEntity.getName());
                        selectedSubject.setLevel(countyEntity.getLevel());
                        selectedSubject.setCourseName(countyEntity.getCourseName());
                        selectedSubject.setIsRecheck(countyEntity.getIsRecheck());
                        tvSubject.setText(countyEntity.getCourseName());
                    }
                });
                subjectPicker.show();
                break;
            case 2131363265://选择城市
                // The address tree comes from MyApp; the picker preselects the stored province,
                // city and county when there are any.
                AddressPicker addressPicker = new AddressPicker(activity, MyApp.getInstance().getAddressData());
                if (selectedCity != null) {
                    addressPicker.setDefaultValue(selectedCity.getProvinceName(), selectedCity.getCityName(), selectedCity.getCountyName());
                }
                addressPicker.setOnAddressPickedListener(new OnAddressPickedListener() {
                    @Override
                    public void onAddressPicked(ProvinceEntity provinceEntity, CityEntity cityEntity, CountyEntity countyEntity) {
                        if(selectedCity == null){
                            selectedCity = new SelectCityBean();
                        }
                        selectedCity.setProvinceId(provinceEntity.getCode());
                        selectedCity.setProvinceName(provinceEntity.getName());
                        selectedCity.setCityId(cityEntity.getCode());
                        selectedCity.setCityName(cityEntity.getName());
                        selectedCity.setCountyId(countyEntity.getCode());
                        selectedCity.setCountyName(countyEntity.getName());
                        // All three levels are stored, but only the city name is displayed.
                        tvLocation.setText(cityEntity.getName());
                    }
                });
                addressPicker.show();
                break;
            case R.id.submit:
                // Submitting is gated on the agreement; without it the user only gets a toast.
                if (agreed) {
                    submitSignUp();
                } else {
                    ToastUtils.show(activity.getString(2131886686));
                }
                break;
            case R.id.close:
                dismiss();
                break;
            default:
                break;
        }
    }
}
