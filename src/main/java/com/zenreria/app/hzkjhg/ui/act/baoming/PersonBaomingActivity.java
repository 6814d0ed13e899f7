/*
 * Collects and submits a sign-up form. initData restores the user, city and subject from stored
 * JSON, reads three intent extras, fills the city and subject labels, and sets the title and
 * tvTuidui visibility by type. Tapping the city or subject label opens a picker whose callback
 * overwrites selectedCity or selectedSubject and its label. Confirm submits only when agreed is
 * true: submitBaoming builds a parameter map from the selected beans, the user and the extras,
 * sends it through ApiClient on an IO thread, and on success shows the server message and leaves
 * the screen.
 */
package com.zenreria.app.hzkjhg.ui.act.baoming;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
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
import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.base.MyApp;
import com.zenreria.app.hzkjhg.bean.SelectCityBean;
import com.zenreria.app.hzkjhg.bean.SelectSubjectBean;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.login.OneKeyLoginBean;
import com.zenreria.app.hzkjhg.bean.totalSubject.TotalSubjectListBean;
import com.zenreria.app.hzkjhg.ui.act.BaseWebViewActivity;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;

import utils.JsonUtils;
import utils.ResUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import api.ApiClient;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;

import observer.BaseObserver;

import subjectpicker.OnSubjectPickedListener;
import subjectpicker.SubjectPicker;

public class PersonBaomingActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_gerenbaoming_name)
    EditText etGerenbaomingName;
    @BindView(R.id.et_gerenbaoming_city)
    TextView etGerenbaomingCity;
    @BindView(R.id.et_gerenbaoming_subject)
    TextView etGerenbaomingSubject;
    @BindView(R.id.iv_gerenbaoming_agreen)
    ImageView ivGerenbaomingAgreen;
    @BindView(R.id.tv_gerenbaoming_agreen)
    TextView tvGerenBaomingAgreen;
    @BindView(R.id.tv_tuidui)
    TextView tvTuidui;
    /**
     * Shared between the click handler, the picker callbacks and submitBaoming. The beans hold the
     * values that will actually be sent.
     */
    private boolean agreed = false;
    private OneKeyLoginBean.UserBean userInfo;
    private SelectCityBean selectedCity;
    private SelectSubjectBean selectedSubject;
    /**
     * These are copied from the intent and sent unchanged in the request.
     */
    private int submitType;
    private long schoolId;
    private int baomingType;

    @Override
    protected int getLayoutId() {
        return 2131558460;
    }

    @Override
    protected void initData() {
        // The key names, including "select_subjcet_data", must match exactly the keys the values
        // were saved under, or the stored data is not found.
        userInfo = JsonUtils.fromJson(SpUtils.getString("user_info", ""), OneKeyLoginBean.UserBean.class);
        selectedCity = JsonUtils.fromJson(SpUtils.getString("select_city_data", ""), SelectCityBean.class);
        selectedSubject = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        // An absent extra reads as 0. For schoolId, 0 means no schoolId is sent.
        submitType = getIntent().getIntExtra("submitType", 0);
        // The extra is read as an int and widened to long, so a caller must put it as an int
        // extra.
        schoolId = getIntent().getIntExtra("schoolId", 0);
        baomingType = getIntent().getIntExtra("typeGerenTuantiBaoming", 0);

        // selectedCity and selectedSubject are dereferenced directly here, so both stored values
        // must exist before this screen opens.
        etGerenbaomingCity.setText(selectedCity.getCityName());
        etGerenbaomingSubject.setText(selectedSubject.getCourseName());
        // A type of 2 shows tvTuidui and one title. Any other value, including a missing extra of
        // 0, hides it and uses the other title.
        if (baomingType == 2) {
            tvTuidui.setVisibility(View.VISIBLE);
            tvTitle.setText("团队报名");
        } else {
            tvTuidui.setVisibility(View.GONE);
            tvTitle.setText("个人报名");
        }
      //点击事件
        String text = ResUtils.getString(2131886112) + ResUtils.getString(2131886700) + ResUtils.getString(2131886833);
        // The text is built the same way as on the JigouruzhuActivity screen: a lead-in plus two
        // link strings. The offsets come from lastIndexOf, so with part lengths 5, 4 and 7 the
        // spans cover 5 to 9 and 9 to 16.
        String xianhe = ResUtils.getString(2131886700);
        int fisrtDian = text.lastIndexOf(ResUtils.getString(2131886700));
        int secondDian = text.lastIndexOf(ResUtils.getString(2131886833));
        SpannableStringBuilder style = new SpannableStringBuilder(text);

        // This updateDrawState sets only the colour and skips the default, so the link is coloured
        // but not underlined.
        style.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(2131099739));
            }

            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://files.example/hg_v2.html");
                bundle.putString("title", getString(2131886746));
                openActivity(BaseWebViewActivity.class, bundle);
            }
        }, fisrtDian, fisrtDian + xianhe.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second span runs from secondDian to the end, covering the whole last string.
        style.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(2131099739));
            }

            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://files.example/person_msg_protect.html");
                bundle.putString("title", getString(2131886744));
                openActivity(BaseWebViewActivity.class, bundle);
            }
        }, secondDian, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        tvGerenBaomingAgreen.setText(style);
        // LinkMovementMethod is required for the spans to receive taps.
        tvGerenBaomingAgreen.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.tv_help,
            R.id.iv_gerenbaoming_agreen,
            R.id.btn_confirm,
            R.id.Jgtj_back,
            R.id.et_gerenbaoming_city,
            R.id.et_gerenbaoming_subject
    })
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_help:
                // Clears the name. An empty name makes submitBaoming fall back to the stored
                // user's name.
                etGerenbaomingName.setText("");
                break;
            case R.id.iv_gerenbaoming_agreen:
                toggleAgreement();
                break;
            case R.id.Jgtj_back:
                onBackPressed();
                break;
            case R.id.et_gerenbaoming_city:
                // The picker is filled from the app-wide address data and preselects the current
                // choice when there is one.
                AddressPicker picker = new AddressPicker(this, MyApp.getInstance().getAddressData());
                if (selectedCity != null) {
                    picker.setDefaultValue(selectedCity.getProvinceName(),
                            selectedCity.getCityName(),
                            selectedCity.getCountyName());
                }
                picker.setOnAddressPickedListener(new OnAddressPickedListener() {
                    @Override
                    public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
                        // All six province, city and county values are overwritten together, so
                        // the ids and names sent later always come from one pick. Only the city
                        // name is shown.
                        if (selectedCity == null) {
                            selectedCity = new SelectCityBean();
                        }
                        selectedCity.setProvinceId(province.getCode());
                        selectedCity.setProvinceName(province.getName());
                        selectedCity.setCityId(city.getCode());
                        selectedCity.setCityName(city.getName());
                        selectedCity.setCountyId(county.getCode());
                        selectedCity.setCountyName(county.getName());
                        etGerenbaomingCity.setText(city.getName());
                    }
                });
                picker.show();
                break;
            case R.id.et_gerenbaoming_subject:
                String cacheSubject = SpUtils.getString("cache_subject", "");
                // The picker's options come from the string cached under "cache_subject".
                SubjectPicker subjectPicker = new SubjectPicker(this, cacheSubject);
                if (selectedSubject != null) {
                    subjectPicker.setDefaultValue(selectedSubject.getName(),
                            selectedSubject.getCourseName(),
                            "");
                }
                // The first level supplies only the name. Level, course name and the recheck flag
                // all come from the second level.
                subjectPicker.setOnAddressPickedListener(new OnSubjectPickedListener() {
                    @Override
                    public void onSubjectPicked(TotalSubjectListBean first, TotalSubjectListBean.DataListBean second) {
                        if (selectedSubject == null) {
                            selectedSubject = new SelectSubjectBean();
                        }
                        selectedSubject.setName(first.getName());
                        selectedSubject.setLevel(second.getLevel());
                        selectedSubject.setCourseName(second.getCourseName());
                        selectedSubject.setIsRecheck(second.getIsRecheck());
                        etGerenbaomingSubject.setText(second.getCourseName());
                    }
                });
                subjectPicker.show();
                break;
            case R.id.btn_confirm:
                // Without agreement, a toast is shown and nothing is sent.
                if (agreed) {
                    submitBaoming();
                } else {
                    ToastUtils.show(getString(2131886686));
                }
                break;
        }
    }

    private void submitBaoming() {
        // The loading view is hidden in both onNext and onError, so any new path out of this call
        // must hide it too.
        showLoading(ResUtils.getString(2131886495));
        Map<String, Object> params = new HashMap<>();
        // Every value comes from the current beans, so a pick made in this session replaces the
        // stored one in the request.
        params.put("city", selectedCity.getCityName());
        params.put("cityId", selectedCity.getCityId());
        params.put("isRecheck", selectedSubject.getIsRecheck());
        params.put("level", selectedSubject.getLevel());
        params.put("province", selectedCity.getProvinceName());
        params.put("provinceId", selectedCity.getProvinceId());
        params.put("subject", selectedSubject.getCourseName());
        params.put("type", baomingType);
        params.put("zone", selectedCity.getCountyName());
        params.put("zoneId", selectedCity.getCountyId());
        params.put("submitType", submitType);
        params.put("phone", userInfo.getPhone());
        // schoolId is only added when it is nonzero, so a missing extra leaves the key out instead
        // of sending 0.
        if (schoolId != 0) {
            params.put("schoolId", schoolId);
        }

        // With the field left empty, the stored user's name is sent. With "Li" typed, "Li" is
        // sent.
        String name = etGerenbaomingName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            params.put("name", userInfo.getName());
        } else {
            params.put("name", name);
        }

        // The request runs on an IO thread and its result is delivered on the main thread, where
        // the toast and navigation are allowed.
        ApiClient.getInstance().getApiService().signUp(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        super.onNext(baseBean);
                        hideLoading();
                        ToastUtils.show(baseBean.getInfo());
                        // After the server's message is shown, the back action closes this form.
                        onBackPressed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, the screen and the agreed flag stay as they were, so the
                        // user can press confirm again.
                        super.onError(e);
                        hideLoading();
                    }
                });
    }

    /**
     * Flips agreed and swaps between the same two drawables used on the JigouruzhuActivity screen.
     */
    private void toggleAgreement() {
        agreed = !agreed;
        if (agreed) {
            ivGerenbaomingAgreen.setImageResource(2131689724);
        } else {
            ivGerenbaomingAgreen.setImageResource(2131689725);
        }
    }

    @Override
    public void setupWindow() {
        // The base window setup runs first, and then applyWindowStyle adds this screen's styling.
        super.setupWindow();
        applyWindowStyle();
    }
}
