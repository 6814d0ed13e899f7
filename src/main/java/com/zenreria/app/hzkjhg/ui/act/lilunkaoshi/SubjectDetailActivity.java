/*
 * Shows the details of one theory-exam product, which arrives as JSON in the "data" intent extra:
 * a title, a one-image banner and a tabbed pager. The tabs are an intro page, zero to two course
 * pages chosen by the stored "is_show_lilun_video" mode, and a review page. The VIP state is
 * re-read on every resume. It decides whether the buy button shows. The review write bar and the
 * load-more gesture are enabled only while the user is a VIP and the review tab is selected.
 * Load-more asks the review fragment for more entries, and submitting a review posts it through
 * ApiClient and then reloads the review list.
 */
package com.zenreria.app.hzkjhg.ui.act.lilunkaoshi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.adapter.MyFragmentPagerAdapter;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.SelectCityBean;
import com.zenreria.app.hzkjhg.bean.SelectSubjectBean;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.kaoshi.LilunProductBean;
import com.zenreria.app.hzkjhg.ui.act.VipMemberActivity;
import com.zenreria.app.hzkjhg.ui.fragment.kaoshi.OneCourseFragment;
import com.zenreria.app.hzkjhg.ui.fragment.kaoshi.SkillCourseFragment;
import com.zenreria.app.hzkjhg.ui.fragment.subjectDetail.SubjectDetailJieshaoFragment;
import com.zenreria.app.hzkjhg.ui.fragment.subjectDetail.SubjectDetailPingjiaFragment;
import com.zenreria.app.hzkjhg.view.dialog.SubjectDetailWritePingjiaDialog;
import com.zenreria.app.hzkjhg.view.tablayout.SlidingTabLayout;
import com.zenreria.app.hzkjhg.view.viewpager.SlideViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;

import utils.JsonUtils;
import utils.ResUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiClient;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import observer.BaseObserver;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class SubjectDetailActivity extends BaseActivity {
    /**
     * Parsed from the intent in initData and null before that; submitReview reads its id.
     */
    public LilunProductBean product;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_line_subject_detail)
    View lineSubjectDetail;

    @BindView(R.id.ll_subject_detail_bottom_write)
    LinearLayout llSubjectDetailBottomWrite;
    @BindView(R.id.refresh_subject_detail)
    SmartRefreshLayout refreshSubjectDetail;
    @BindView(R.id.banner_subject_detail)
    Banner<String, BannerImageAdapter<String>> bannerSubjectDetail;
    @BindView(R.id.tablayout_subject_detail)
    SlidingTabLayout tablayoutSubjectDetail;
    @BindView(R.id.viewpager_subject_detail)
    SlideViewPager viewpagerSubjectDetail;

    @BindView(R.id.tv_buy)
    TextView tvBuy;

    /**
     * fragments and pageTitles are filled in the same order, so index i of one matches index i of
     * the other; the position of the review tab is looked up with
     * fragments.indexOf(reviewFragment).
     */
    private MyFragmentPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private List<String> pageTitles = new ArrayList<>();
    private SubjectDetailJieshaoFragment introFragment;//介绍
    private SkillCourseFragment skillCourseFragment;//技巧课
    private OneCourseFragment oneCourseFragment;//专题课
    private SubjectDetailPingjiaFragment reviewFragment;//评论
    /**
     * Read from SpUtils. 1 adds both course tabs, 2 adds only the skill-course tab, 3 adds only
     * the topic-course tab, and any other value, including the default 0, adds neither.
     */
    private int showVideoMode;

    private SubjectDetailWritePingjiaDialog writeReviewDialog;

    private List<String> bannerUrls = new ArrayList<>();
    /**
     * Computed in onResume and read by the page listener, so it is false until the first resume.
     */
    private boolean isVip;


    @Override
    protected int getLayoutId() {
        return R.layout.act_subject_detail;
    }

    @Override
    protected void initData() {
        showVideoMode = SpUtils.getInt("is_show_lilun_video", 0);

        // Requires the "data" extra to hold the product JSON, since its title is read straight
        // away.
        product = JsonUtils.fromJson(getIntent().getStringExtra("data"), LilunProductBean.class);
        tvTitle.setText(product.getTitle());

        introFragment = new SubjectDetailJieshaoFragment();
        Bundle bundle=new Bundle();
        introFragment.setArguments(bundle);
        fragments.add(introFragment);
        pageTitles.add(ResUtils.getString(R.string.jieshao));

        // Example: mode 2 gives the tabs intro, skill course, review, so the review tab is index
        // 2; mode 0 gives intro, review, with the review tab at index 1.
        if(showVideoMode==1||showVideoMode==2){
            skillCourseFragment = new SkillCourseFragment();
            fragments.add(skillCourseFragment);
            pageTitles.add("技巧课");
        }

        if(showVideoMode==1||showVideoMode==3){
            oneCourseFragment = new OneCourseFragment();
            fragments.add(oneCourseFragment);
            pageTitles.add("专题课");
        }

        reviewFragment = new SubjectDetailPingjiaFragment();
        fragments.add(reviewFragment);
        pageTitles.add("评论");

        // Titles are handed over as an array in the same order as fragments so that the tab labels
        // line up with the pages.
        String[] titles = pageTitles.toArray(new String[pageTitles.size()]);
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), this, titles, fragments);

        viewpagerSubjectDetail.setPagingEnabled(true);//允许ViewPager左右滑动
        // A limit of size-1 keeps every page alive, so switching tabs never recreates a fragment;
        // four tabs give a limit of 3.
        viewpagerSubjectDetail.setOffscreenPageLimit(fragments.size() - 1);//设置缓存页数
        viewpagerSubjectDetail.setAdapter(pagerAdapter);
        tablayoutSubjectDetail.setViewPager(viewpagerSubjectDetail);

        //刷新
        refreshSubjectDetail.setRefreshHeader(getRefreshHeader());
        refreshSubjectDetail.setRefreshFooter(getRefreshFooter());
        // Both gestures start off; load-more is switched on only when the review tab is active for
        // a VIP (see the page listener and onResume).
        refreshSubjectDetail.setEnableRefresh(false);
        refreshSubjectDetail.setEnableLoadMore(false);
        refreshSubjectDetail.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more is delegated to the review list, which pages its own data.
                if (reviewFragment != null) {
                    reviewFragment.loadReviews(false, true);
                }
            }
        });

        viewpagerSubjectDetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The review tab is the last page; its position follows the number of course
                // tabs. Requires isVip as well, so non-VIP users never see the write bar.
                if (position == fragments.indexOf(reviewFragment)&&isVip) {
                    llSubjectDetailBottomWrite.setVisibility(View.VISIBLE);
                    refreshSubjectDetail.setEnableLoadMore(true);
                } else {
                    llSubjectDetailBottomWrite.setVisibility(View.GONE);
                    refreshSubjectDetail.setEnableLoadMore(false);
                }

                // The divider line shows only on the first (intro) tab.
                if (position == 0) {
                    lineSubjectDetail.setVisibility(View.VISIBLE);
                } else {
                    lineSubjectDetail.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The banner holds a single image, the product's banner URL.
        bannerUrls.add(product.getBanner());
        bannerSubjectDetail.setAdapter(new BannerImageAdapter<String>(bannerUrls) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                ((RequestBuilder) ((RequestBuilder) Glide.with(holder.imageView)
                        .load(data)
                        .error(2131689495))
                        .error(2131689495))
                        .into(holder.imageView);
            }
        });
        // A radius of 0 dp keeps the banner corners square.
        bannerSubjectDetail.setBannerRound(ResUtils.dp2px(0));
        bannerSubjectDetail.setIndicator(new RoundLinesIndicator(this));
        bannerSubjectDetail.setIndicatorSelectedWidth(ResUtils.dp2px(15));

        // Opens on the second tab. With mode 0 that is the review tab, otherwise it is the first
        // course tab. If this fires the page listener, isVip is still false here, so onResume
        // recomputes the write bar afterwards.
        viewpagerSubjectDetail.setCurrentItem(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is created only on the first write click, so it may never exist.
        if (writeReviewDialog != null) {
            writeReviewDialog.dismissAndUnbind();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user counts as VIP if either hasVip check passes. Re-evaluating on every resume
        // picks up a change made while another screen was on top.
        isVip = hasVip(1) || hasVip(2);
        if (isVip) {
            tvBuy.setVisibility(View.GONE);
        } else {
            tvBuy.setVisibility(View.VISIBLE);
        }
        // Applies the same rule as onPageSelected, because resuming does not fire a page-selected
        // event.
        boolean showWrite = isVip && viewpagerSubjectDetail.getCurrentItem() == fragments.indexOf(reviewFragment);
        llSubjectDetailBottomWrite.setVisibility(showWrite ? View.VISIBLE : View.GONE);
        refreshSubjectDetail.setEnableLoadMore(showWrite);
    }

    /**
     * Bound through SubjectDetailActivity_ViewBinding, which forwards clicks on these three ids
     * here.
     */
    @OnClick({R.id.iv_back, R.id.tv_buy, 2131363213})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_buy:
                openActivity(VipMemberActivity.class);
                break;
            // The integer id opens the write-review dialog. It is created once and reused, so text
            // typed before a cancel is still there next time.
            case 2131363213:
                if (writeReviewDialog == null) {
                    writeReviewDialog = new SubjectDetailWritePingjiaDialog(this, new SubjectDetailWritePingjiaDialog.WritePingjiaListener() {
                        @Override
                        public void onSubmit(String pingjia, int xingxing) {
                            // An empty review is rejected with a toast and the dialog stays open;
                            // only non-empty text is sent.
                            if (TextUtils.isEmpty(pingjia)) {
                                ToastUtils.show(ResUtils.getString(R.string.please_input_pingjia));
                            } else {
                                submitReview(pingjia, xingxing);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });

                }
                // Guards against a second show() while the dialog is already visible.
                if (!writeReviewDialog.isShowing()) {
                    writeReviewDialog.show();
                }
                break;
        }
    }


    public void finishRefresh() {
        refreshSubjectDetail.finishRefresh();
    }

    public void finishLoadMore() {
        refreshSubjectDetail.finishLoadMore();
    }

    /**
     * Posts a review of the current product with the star count as "evaluate", and takes "level"
     * from the subject selection saved in SpUtils. The request runs on the io scheduler and
     * delivers on the main thread, so the UI calls in the observer are allowed.
     */
    public void submitReview(String comment, int xingxing) {
        showLoading(ResUtils.getString(R.string.tijiaozhong));

        SelectCityBean selectCityBean = JsonUtils.fromJson(SpUtils.getString("select_city_data", ""), SelectCityBean.class);
        SelectSubjectBean selectSubjectBean = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectBean.class);

        Map<String, Object> params = new HashMap<>();
        params.put("content", comment);
        params.put("evaluate", xingxing);
        params.put("pid", product.getId());
        params.put("level", selectSubjectBean.getLevel());
        ApiClient.getInstance().getApiService().submitPingjia(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> response) {
                        // super.onNext runs first so that BaseObserver's shared handling happens
                        // before this screen reacts.
                        super.onNext(response);
                        hideLoading();
                        // On success the dialog is emptied and closed, and the review list reloads
                        // so the new entry can appear.
                        if (writeReviewDialog != null) {
                            writeReviewDialog.clearContent();
                            writeReviewDialog.dismiss();
                        }

                        ToastUtils.show(ResUtils.getString(R.string.pingjia_submit_success));
                        if (reviewFragment != null) {
                            reviewFragment.loadReviews(true, false);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the loading indicator is hidden; the dialog keeps its
                        // text so that the user can retry.
                        super.onError(e);
                        hideLoading();
                    }
                });
    }
}
