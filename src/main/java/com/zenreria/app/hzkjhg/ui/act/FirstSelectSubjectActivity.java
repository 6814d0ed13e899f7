/*
 * Lets the user choose a region, an exam subject and a status of 1 or 2, then saves the choice and
 * fetches exam settings for it. initData restores earlier choices from SpUtils and calls
 * loadSubjectList. That request either caches the subject list under cache_subject and shows the
 * form through showSelection, or shows an empty panel with a retry button. The region picker uses
 * the app's address data and the subject picker reads the cached list; both write into
 * selectedCity and selectedSubject. Confirming saves the three values, posts SELECT_CITY_SUBJECT
 * and calls loadExamInfo, which stores the returned flags and then opens MainActivity on first
 * entry or goes back.
 */
package com.zenreria.app.hzkjhg.ui.act;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.base.MyApp;
import com.zenreria.app.hzkjhg.bean.GetProviceIdBean;
import com.zenreria.app.hzkjhg.bean.SelectCityBean;
import com.zenreria.app.hzkjhg.bean.SelectSubjectBean;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.totalSubject.TotalSubjectListBean;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import utils.JsonUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;
import utils.ResUtils;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import event.EventType;
import event.MessageEvent;

import api.ApiClient;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;

import observer.BaseObserver;

import subjectpicker.SubjectPickedListener;
import subjectpicker.SubjectPicker;

public class FirstSelectSubjectActivity extends BaseActivity {


    @BindView(R.id.layoutFirstSelectSubject)
    ConstraintLayout layoutFirstSelectSubject;


    @BindView(R.id.tvFirstSelectSubjectCity)
    TextView tvFirstSelectSubjectCity;
    @BindView(R.id.tvFirstSelectSubjectSubject)
    TextView tvFirstSelectSubjectSubject;
    /**
     * Chosen region; stays null until it is restored, picked, or filled with defaults in
     * showSelection.
     */
    private SelectCityBean selectedCity;
    /**
     * Chosen subject; like selectedCity, it is restored, picked, or filled with defaults in
     * showSelection.
     */
    private SelectSubjectBean selectedSubject;
    // 1: "yes" option selected, 2: "no" option selected
    private int baomingStatus = 1;

    @BindView(R.id.ivFirstSelectBaomingNo)
    ImageView ivFirstSelectBaomingNo;
    @BindView(R.id.ivFirstSelectBaomingYes)
    ImageView ivFirstSelectBaomingYes;
    @BindView(R.id.no_liner)
    LinearLayout llNoData;
    @BindView(R.id.no_image)
    ImageView ivNoData;
    @BindView(R.id.no_tips)
    TextView tvNoData;
    @BindView(R.id.btnNoData)
    TextView btnNoData;

    @Override
    public void setupWindow() {
        super.setupWindow();
        applyWindowStyle();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_first_select_subject;
    }

    /**
     * Read from is_first_join, default true. loadExamInfo uses it to choose between opening
     * MainActivity and going back, and clears the stored flag after the first success.
     */
    private boolean isFirstJoin;

    @Override
    protected void initData() {
        isFirstJoin = SpUtils.getBoolean("is_first_join", true);
        String cityData = SpUtils.getString("select_city_data", "");
        selectedCity = JsonUtils.fromJson(cityData, SelectCityBean.class);
        String subjectData = SpUtils.getString("select_subjcet_data", "");
        selectedSubject = JsonUtils.fromJson(subjectData, SelectSubjectBean.class);
        // The stored status defaults to 1, so a first run shows the option for status 1 as
        // checked.
        baomingStatus = SpUtils.getInt("is_baoming", 1);
        // Restored values appear on screen only once the request ends and calls showSelection.
        loadSubjectList();
    }


    /**
     * The two numeric ids switch baomingStatus to 2 and to 1 respectively; see their cases below.
     */
    @OnClick({
            R.id.btnConfirmJoin, R.id.tvFirstSelectSubjectCity, R.id.tvFirstSelectSubjectSubject,
            2131362439, 2131362440
    })
    public void onViewClicked(View view) {
        Bundle bundle;
        bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btnConfirmJoin:
                // Checks run in the order city, subject, status. The first failing check shows its
                // toast and nothing is saved.
                if (selectedCity == null) {
                    ToastUtils.show(ResUtils.getString(R.string.text_select_city_toast));
                } else {
                    if (selectedSubject == null) {
                        ToastUtils.show(ResUtils.getString(R.string.text_select_subject_toast));
                    } else {
                        // Status 0 occurs only if is_baoming held 0, since clicks set only 1 or 2.
                        if (baomingStatus == 0) {
                            ToastUtils.show(ResUtils.getString(R.string.text_select_baoming_status));
                        } else {
                            // The choice is written before loadExamInfo runs, so it stays saved
                            // even if that request fails.
                            String cityData = JsonUtils.toJson(selectedCity);
                            SpUtils.putString(cityData, "select_city_data");
                            String subjectData = JsonUtils.toJson(selectedSubject);
                            SpUtils.putString(subjectData, "select_subjcet_data");
                            SpUtils.putInt(baomingStatus, "is_baoming");
                            // This event carries the extra value 1; loadExamInfo posts the same
                            // type again, without the value, after it succeeds.
                            EventBus.getDefault().post(new MessageEvent(EventType.SELECT_CITY_SUBJECT, 1));
                            loadExamInfo();
                        }
                    }
                }
                break;
            case R.id.tvFirstSelectSubjectCity:
                // The picker opens on the stored region if there is one. A pick overwrites all six
                // id and name fields of selectedCity, but the label shows only the city name.
                AddressPicker picker = new AddressPicker(this, MyApp.getInstance().getAddressData());
                if (selectedCity != null) {
                    picker.setDefaultValue(selectedCity.getProvinceName(), selectedCity.getCityName(), selectedCity.getCountyName());
                }
                picker.setOnAddressPickedListener(new OnAddressPickedListener() {
                    @Override
                    public void onAddressPicked(ProvinceEntity province,
                            CityEntity city,
                            CountyEntity county) {
                        if (selectedCity == null) {
                            selectedCity = new SelectCityBean();
                        }
                        selectedCity.setProvinceId(province.getCode());
                        selectedCity.setProvinceName(province.getName());
                        selectedCity.setCityId(city.getCode());
                        selectedCity.setCityName(city.getName());
                        selectedCity.setCountyId(county.getCode());
                        selectedCity.setCountyName(county.getName());

                        tvFirstSelectSubjectCity.setText(city.getName());
                    }
                });
                picker.show();
                break;
            case R.id.tvFirstSelectSubjectSubject:
                String cacheSubjectData = SpUtils.getString("cache_subject", "");
                // The subject picker is built from the list that loadSubjectList cached under
                // cache_subject; the third default value is left empty.
                SubjectPicker picker2 = new SubjectPicker(this, cacheSubjectData);
                if (selectedSubject != null) {
                    picker2.setDefaultValue(selectedSubject.getName(), selectedSubject.getCourseName(), "");
                }
                picker2.setOnAddressPickedListener(new SubjectPickedListener() {
                    @Override
                    public void onSubjectPicked(TotalSubjectListBean subject, TotalSubjectListBean.DataListBean data) {
                        if (selectedSubject == null) {
                            selectedSubject = new SelectSubjectBean();
                        }
                        // The name comes from the top-level entry. Level, course name and recheck
                        // flag come from the chosen child entry, and level is what loadExamInfo
                        // sends.
                        selectedSubject.setName(subject.getName());
                        selectedSubject.setLevel(data.getLevel());
                        selectedSubject.setCourseName(data.getCourseName());
                        selectedSubject.setIsRecheck(data.getIsRecheck());

                        tvFirstSelectSubjectSubject.setText(data.getCourseName());
                    }
                });
                picker2.show();
                break;
            // The view with this id sets status 2 and marks the No image as checked; the next case
            // mirrors it for status 1.
            case 2131362439:
                baomingStatus = 2;
                ivFirstSelectBaomingNo.setImageResource(R.mipmap.icon_checked);
                ivFirstSelectBaomingYes.setImageResource(R.mipmap.icon_check);
                break;
            case 2131362440:
                baomingStatus = 1;
                ivFirstSelectBaomingYes.setImageResource(R.mipmap.icon_checked);
                ivFirstSelectBaomingNo.setImageResource(R.mipmap.icon_check);
                break;
            default:
                break;
        }
    }

    private void loadExamInfo() {
        // The loading indicator stays until onNext or onError hides it.
        showLoading(ResUtils.getString(R.string.text_title_loading));
        Map<String, Object> map = new HashMap<>();
        map.put("level", selectedSubject.getLevel());
        // The proviceId parameter is filled from the selected city's id.
        map.put("proviceId", selectedCity.getCityId());
        ApiClient.getInstance().getApiService().getProviceId(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean<GetProviceIdBean>>() {
            @Override
            public void onNext(BaseBean<GetProviceIdBean> getProviceIdBeanBaseBean) {
                super.onNext(getProviceIdBeanBaseBean);
                hideLoading();
                // An operationVideo of 1 stores is_show_shicao as true and any other value stores
                // false. questionVideo, proviceId and level are stored as returned.
                if (getProviceIdBeanBaseBean.getData().getOperationVideo() == 1) {
                    SpUtils.putBoolean(true, "is_show_shicao");
                } else {
                    SpUtils.putBoolean(false, "is_show_shicao");
                }

                SpUtils.putInt(getProviceIdBeanBaseBean.getData().getQuestionVideo(), "is_show_lilun_video");
                SpUtils.putInt(getProviceIdBeanBaseBean.getData().getProviceId(), "join_exam_provice");
                SpUtils.putInt(getProviceIdBeanBaseBean.getData().getLevel(), "join_exam_level");
                // The first pass through this screen clears the flag, opens MainActivity and
                // closes itself. Later visits simply go back.
                if (isFirstJoin) {
                    SpUtils.putBoolean(false, "is_first_join");
                    openActivity(MainActivity.class);
                    finish();
                } else {
                    onBackPressed();
                }
                // Posted after navigation has been requested, whichever branch ran.
                EventBus.getDefault().post(new MessageEvent(EventType.SELECT_CITY_SUBJECT));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure only the loading indicator is hidden; the user stays on the form with
                // the choice already saved.
                hideLoading();
            }
        });
    }

    /**
     * Shows the form and hides the empty panel. A missing region or subject gets a fixed default
     * region and course (level 241), so confirm's null checks pass from here.
     */
    private void showSelection() {
        if (layoutFirstSelectSubject != null)
            layoutFirstSelectSubject.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        if (selectedCity == null) {
            selectedCity = new SelectCityBean();
            selectedCity.setProvinceId("51");
            selectedCity.setProvinceName("四川省");
            selectedCity.setCityId("5101");
            selectedCity.setCityName("成都市");
            selectedCity.setCountyId("510104");
            selectedCity.setCountyName("锦江区");
        }
        tvFirstSelectSubjectCity.setText(selectedCity.getCityName());


        if (selectedSubject == null) {
            selectedSubject = new SelectSubjectBean();
            selectedSubject.setName("熔化焊接与热切割");
            selectedSubject.setLevel("241");
            selectedSubject.setCourseName("熔化焊接与热切割考证");
            selectedSubject.setIsRecheck("1");
        }
        tvFirstSelectSubjectSubject.setText(selectedSubject.getCourseName());


        // Only statuses 1 and 2 update the check images; any other value leaves them as the layout
        // set them.
        if (baomingStatus == 2) {
            ivFirstSelectBaomingNo.setImageResource(R.mipmap.icon_checked);
            ivFirstSelectBaomingYes.setImageResource(R.mipmap.icon_check);
        } else if (baomingStatus == 1) {
            ivFirstSelectBaomingYes.setImageResource(R.mipmap.icon_checked);
            ivFirstSelectBaomingNo.setImageResource(R.mipmap.icon_check);
        }

    }


    /**
     * Requests the full subject list for appType 2.
     */
    private void loadSubjectList() {
        showLoading(ResUtils.getString(R.string.text_title_loading));
        Map<String, Object> jsonArray = new HashMap<>();
        jsonArray.put("appType", 2);
        ApiClient.getInstance().getApiService().getTotalSubjectList(jsonArray).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean<ArrayList<TotalSubjectListBean>>>() {
            @Override
            public void onNext(BaseBean<ArrayList<TotalSubjectListBean>> arrayListBaseBean) {
                super.onNext(arrayListBaseBean);
                hideLoading();
                ArrayList<TotalSubjectListBean> dataList = arrayListBaseBean.getData();
                // A non-empty list replaces cache_subject and shows the form; a null or empty list
                // shows the retry panel.
                if (dataList != null && dataList.size() > 0) {
                    SpUtils.putString(JsonUtils.toJson(dataList), "cache_subject");
                    showSelection();
                } else {
                    showNoData();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request still shows the form, and the subject picker then reads
                // whatever cache_subject held from an earlier run.
                hideLoading();
                showSelection();
            }
        });
    }


    private void showNoData() {
        if (layoutFirstSelectSubject != null)
            layoutFirstSelectSubject.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);

        ivNoData.setImageResource(R.mipmap.emptiness);
        tvNoData.setText(ResUtils.getString(R.string.text_tips_load_error));
        btnNoData.setText(ResUtils.getString(R.string.text_btn_load_retry));
        // Each call sets a new listener, which replaces the previous one; a tap reruns the whole
        // subject-list request.
        btnNoData.setOnClickListener(view -> onRetryClicked(view));
    }

    private void onRetryClicked(View view) {
        loadSubjectList();
    }
}
