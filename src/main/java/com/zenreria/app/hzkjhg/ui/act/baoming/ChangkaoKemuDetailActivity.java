/*
 * Shows the detail page of one product. On start it reads the selected city from shared
 * preferences and the product id, optional price and school id from the intent, then requests the
 * product detail from the API off the main thread. A response with data fills a banner, text
 * fields and a zoomable long image. A missing payload or an error switches to a no-data panel
 * whose button repeats the same request. The sign-up button opens a SignUpDialog for a logged-in
 * user and the login screen otherwise, and the dialog is dismissed when the activity is destroyed.
 */
package com.zenreria.app.hzkjhg.ui.act.baoming;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.SelectCityBean;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.mainProduct.MainProductBean;
import com.zenreria.app.hzkjhg.ui.act.LoginHomeActivity;
import com.zenreria.app.hzkjhg.view.dialog.SignUpDialog;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;

import utils.JsonUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;
import utils.ResUtils;
import utils.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiClient;

import observer.BaseObserver;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ChangkaoKemuDetailActivity extends BaseActivity {

    @BindView(R.id.banner_changkaokemu)
    Banner<String, BannerImageAdapter<String>> bannerChangkaokemu;
    @BindView(R.id.tv_changkaokemu_name)
    TextView tvChangkaokemuName;
    @BindView(R.id.tv_changkaokemu_location)
    TextView tvChangkaokemuLocation;
    @BindView(R.id.tv_changkaokemu_price)
    TextView tvChangkaokemuPrice;
    @BindView(R.id.tv_changkaokemu_person)
    TextView tvChangkaokemuPerson;
    @BindView(R.id.iv_long_img)
    SubsamplingScaleImageView ivChangkaokemuLongImg;
    @BindView(R.id.layout_data_container)
    ConstraintLayout layoutChangkaokemuDetailDataContainer;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.btn_no_data)
    TextView btnNoData;

    /**
     * Replaced on each sign-up click and kept so onDestroy can dismiss the latest one.
     */
    private SignUpDialog signUpDialog;

    /**
     * Null until a request returns data, and set back to null on error.
     */
    private MainProductBean product;
    private SelectCityBean city;
    /**
     * Backs the banner adapter; showDetail appends to this list rather than replacing it.
     */
    private List<String> bannerUrls = new ArrayList<>();
    private String pid;
    /**
     * Price passed by the caller; when it is non-empty it overrides the product's own price in
     * showDetail.
     */
    private String price;
    /**
     * Zero means the caller passed no school id.
     */
    private long schoolId;

    @OnClick({R.id.btn_signup, R.id.btn_back})
    public void onViewClicked(View view) {
        Bundle b = new Bundle();
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_signup:
                // Signing up needs a logged-in user; otherwise the login screen opens and no
                // dialog is created.
                if (isLogin()) {
                    if (schoolId != 0) {
                        signUpDialog = new SignUpDialog(ChangkaoKemuDetailActivity.this, 4, schoolId);
                    } else {
                        signUpDialog = new SignUpDialog(ChangkaoKemuDetailActivity.this, 4, 0L);
                    }
                    signUpDialog.show();
                } else {
                    openActivity(LoginHomeActivity.class);
                }
                break;
        }
    }

    @Override
    public void setupWindow() {
        super.setupWindow();
        applyWindowStyle();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_changkaokemu_detail;
    }

    @Override
    protected void initData() {
        // showDetail later reads the city name from this value for the location line, so it has to
        // parse to a city by the time a detail loads.
        String loactionJson = SpUtils.getString("select_city_data", "");
        city = JsonUtils.fromJson(loactionJson, SelectCityBean.class);

        pid = getIntent().getStringExtra("id");
        price = getIntent().getStringExtra("price");
        // the school id may arrive as a long or as an int extra
        schoolId = getIntent().getLongExtra("schoolId", 0L);
        // Example: if a caller stored the id with putInt, getLongExtra returns the default 0, and
        // the int read then recovers the value. An id that really is 0 stays 0.
        if (schoolId == 0L) {
            schoolId = getIntent().getIntExtra("schoolId", 0);
        }
        loadDetail();
    }

    /**
     * Takes a View so it can act as the no-data button's click listener; it just repeats
     * loadDetail.
     */
    private void retryLoad(View view) {
        loadDetail();
    }

    private void loadDetail() {
        // The loading indicator is hidden in both onNext and onError, so either outcome clears it.
        showLoading(ResUtils.getString(R.string.top_check_bankao_mu));
        Map<String, Object> map = new HashMap<>();
        // The request carries only the product id taken from the intent.
        map.put("pid", pid);

        // The request runs on the IO scheduler and its result arrives on the main thread, because
        // both callbacks touch views.
        ApiClient.getInstance().getApiService().getProductDetail(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean<MainProductBean>>() {
            @Override
            public void onNext(BaseBean<MainProductBean> baseBean) {
                super.onNext(baseBean);
                hideLoading();
                // A response without data gets the same no-data panel as a failure.
                product = baseBean.getData();
                if (product != null) {
                    showDetail();
                } else {
                    ChangkaoKemuDetailActivity.this.showNoData();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Clearing product means it never holds the result of an earlier response after a
                // failed one.
                product = null;
                hideLoading();
                ChangkaoKemuDetailActivity.this.showNoData();
            }
        });
    }

    private void showDetail() {
        // The data container and the no-data panel are switched together, so only one of them is
        // visible.
        layoutChangkaokemuDetailDataContainer.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        // A null banner list leaves the banner with whatever bannerUrls already holds.
        List<String> urls = product.getDetaiBannerList();
        if (urls != null) {
            bannerUrls.addAll(urls);
        }

        // Glide loads each banner page centre-cropped and shows the default image while loading
        // and on failure; taps on banner pages do nothing.
        bannerChangkaokemu.setAdapter(new BannerImageAdapter<String>(bannerUrls) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                //图片加载自己实现
                Glide.with(holder.imageView)
                        .load(data).centerCrop()
                        .placeholder(R.mipmap.ic_default)
                        .error(R.mipmap.ic_default)
                        .into(holder.imageView);
            }
        }).setOnBannerListener((data, position) -> {

        });
        // Banner corners get no rounding, and the selected page's indicator line is 15dp wide.
        bannerChangkaokemu.setBannerRound(ResUtils.dp2px(0));
        bannerChangkaokemu.setIndicator(new RoundLinesIndicator(this));
        bannerChangkaokemu.setIndicatorSelectedWidth(ResUtils.dp2px(15));

        tvChangkaokemuName.setText(product.getTitle());
        tvChangkaokemuLocation.setText(city.getCityName());
        // A price passed in the intent takes priority: a list item that passed its own price shows
        // that value, formatted, even if the product reports a different one.
        if (TextUtils.isEmpty(price)) {
            tvChangkaokemuPrice.setText(DateUtils.formatMoney(product.getPrice()));
        } else {
            tvChangkaokemuPrice.setText(DateUtils.formatMoney(price));
        }

        // The localized template holds a ## placeholder that is replaced by the product's count; a
        // count of 12 puts 12 where ## stood.
        String kaopeirenshu = ResUtils.getString(R.string.kaopeirenshu_xiugai_berberen);
        kaopeirenshu = kaopeirenshu.replace("##", String.valueOf(product.getNum()));
        tvChangkaokemuPerson.setText(kaopeirenshu);

        // The long image is downloaded as a file, not a bitmap, so SubsamplingScaleImageView can
        // decode it in tiles. With no detail image URL the view is left empty.
        if (!TextUtils.isEmpty(product.getDetailImg())) {
            Glide.with(ChangkaoKemuDetailActivity.this).downloadOnly().load(product.getDetailImg())
                    .into(new CustomTarget<File>() {
                        @Override
                        public void onResourceReady(@NonNull File resource,
                                                    @Nullable Transition<? super File> transition) {
                            // The starting scale is derived from the image file and the screen
                            // size. The user can zoom out to that scale and in to 2 above it; a
                            // start of 0.5 allows 0.5 to 2.5.
                            float initialScale = DateUtils.getImageScale(resource.getAbsolutePath(), DateUtils.getScreenWidth(), DateUtils.getScreenHeight());
                            ivChangkaokemuLongImg.setMaxScale(2 + initialScale);
                            ivChangkaokemuLongImg.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
                            ivChangkaokemuLongImg.setMinScale(initialScale);
                            // The view opens at the initial scale, centred on point (0,0), which
                            // puts the image's top-left corner in view, with no rotation.
                            ivChangkaokemuLongImg.setImage(
                                    ImageSource.uri(resource.getAbsolutePath()),
                                    new ImageViewState(initialScale, new PointF(0, 0), 0));
                        }

                        // Nothing is released here; the downloaded file has already been handed to
                        // the image view.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });

        }
    }

    /**
     * Reached on error or empty data; the panel offers a reload button that calls retryLoad.
     */
    private void showNoData() {
        layoutChangkaokemuDetailDataContainer.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(R.mipmap.ic_offline);
        tvNoData.setText(ResUtils.getString(R.string.netdisabled_tip));
        btnNoData.setText(ResUtils.getString(R.string.reload_btn));
        // Setting the listener again on each failure replaces the previous one, so one tap still
        // starts a single reload.
        btnNoData.setOnClickListener(this::retryLoad);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog that is still showing from outliving its activity's
        // window.
        if (signUpDialog != null) {
            signUpDialog.dismiss();
            signUpDialog = null;
        }
    }

}
