/*
 * Drives the sign-up home page: a location label, two banner carousels filled from one banner
 * request, a two-tab pager of ChangkaoTuijianFragment, and a set of shortcut buttons. initData
 * reads the stored city and subject and builds the pager and pull-to-refresh; lazyLoad shows a
 * loading dialog and requests banners. The banner response is split by locationType into two
 * lists, and type 3 posts a one-time dialog event. Success or failure is recorded in loadResults
 * before setupBanners, which ends loading or refresh and rebuilds both adapters. Clicks are routed
 * through onViewClicked, and several entries send users who are not logged in to LoginHomeActivity
 * instead.
 */
package com.zenreria.app.hzkjhg.ui.fragment;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.adapter.MyFragmentPagerAdapter;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.base.BaseFragment;
import com.zenreria.app.hzkjhg.bean.BannerBean;
import com.zenreria.app.hzkjhg.bean.CustomLinkBean;
import com.zenreria.app.hzkjhg.bean.SelectCityBean;
import com.zenreria.app.hzkjhg.bean.SelectSubjectBean;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.ui.act.BaseWebViewActivity;
import com.zenreria.app.hzkjhg.ui.act.FirstSelectSubjectActivity;
import com.zenreria.app.hzkjhg.ui.act.LoginHomeActivity;
import com.zenreria.app.hzkjhg.ui.act.OnlineConsultActivity;
import com.zenreria.app.hzkjhg.ui.act.baoming.JigouruzhuActivity;
import com.zenreria.app.hzkjhg.ui.act.baoming.PersonBaomingActivity;
import com.zenreria.app.hzkjhg.ui.act.baoming.TeacherSignUpActivity;
import com.zenreria.app.hzkjhg.ui.act.lilunkaoshi.GradesActivity;
import com.zenreria.app.hzkjhg.ui.fragment.baoming.ChangkaoTuijianFragment;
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
import java.util.Map;

import event.EventType;
import event.MessageEvent;

import api.ApiClient;
import api.ApiConfig;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import observer.BaseObserver;

public class MainFragment1 extends BaseFragment {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tvMainBaomingLocation)
    TextView tvMainBaomingLocation;

    @BindView(R.id.bannerMainBaoming1)
    Banner<BannerBean, BannerImageAdapter<BannerBean>> bannerMainBaoming1;

    @BindView(R.id.bannerMainBaoming2)
    Banner<BannerBean, BannerImageAdapter<BannerBean>> bannerMainBaoming2;

    @BindView(R.id.tablayoutMainBaoming)
    SlidingTabLayout tablayoutMainBaoming;
    @BindView(R.id.viewpagerMainBaoming)
    SlideViewPager viewpagerMainBaoming;

    private ChangkaoTuijianFragment changkaoFragmentOne;
    private ChangkaoTuijianFragment changkaoFragmentTwo;

    /**
     * Each list is cleared and refilled on every successful banner response; the adapters are
     * recreated in setupBanners.
     */
    private ArrayList<BannerBean> bannerList1 = new ArrayList<>();
    private BannerImageAdapter<BannerBean> bannerAdapter1;
    private ArrayList<BannerBean> bannerList2 = new ArrayList<>();
    private BannerImageAdapter<BannerBean> bannerAdapter2;
    private SelectCityBean selectedCity;
    private SelectSubjectBean selectedSubject;
    /**
     * Tab order must match the order of fragments: index 0 is type 1, index 1 is type 2.
     */
    private String[] tabTitles = {ResUtils.getString(R.string.tab_tuijian1), ResUtils.getString(R.string.tab_tuijian2)};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private MyFragmentPagerAdapter pagerAdapter;
    /**
     * Holds one entry per finished banner request, "1" on success and "0" on error. It is cleared
     * before each load so old results are not counted again.
     */
    private ArrayList<String> loadResults = new ArrayList<>();
    /**
     * Re-read from "is_baoming" with 2 as the default whenever the stored selections are reloaded.
     */
    private int isBaoming = 2;

    @Override
    protected void initData() {
        // Only local data and views are prepared here; the network load waits for lazyLoad.
        loadSelectedData();
        setupViewPager();
    }

    private void setupBanners() {

        // Runs once at least one request has reported. Since each load issues one banner request,
        // either outcome triggers it.
        if (loadResults.size() >= 1) {
            hideLoading();
            refreshLayout.finishRefresh();
            // A "0" shows the network toast, but the banners are still built. On error the lists
            // are not cleared, so the last successful banners stay.
            if (loadResults.contains("0")) {
                ToastUtils.show(ResUtils.getString(R.string.network_error_only));
            }
            // An empty list gets one blank BannerBean so the carousel always has a page;
            // onBindView shows the default image when getImg is empty.
            if (bannerList1.size() <= 0) {
                bannerList1.add(new BannerBean());
            }
            bannerAdapter1 = new BannerImageAdapter<BannerBean>(bannerList1) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                    // An empty image URL loads the small default drawable; otherwise the URL
                    // loads, with the same drawable as placeholder and error image.
                    if (TextUtils.isEmpty(data.getImg())) {
                        Glide.with(holder.imageView)
                                .load(R.mipmap.ic_banner_defalt_small)
                                .centerCrop()
                                .placeholder(R.mipmap.ic_banner_defalt_small)
                                .error(R.mipmap.ic_banner_defalt_small)
                                .into(holder.imageView);
                    } else {
                        Glide.with(holder.imageView)
                                .load(data.getImg())
                                .centerCrop()
                                .placeholder(R.mipmap.ic_banner_defalt_small)
                                .error(R.mipmap.ic_banner_defalt_small)
                                .into(holder.imageView);
                    }
                }
            };
            bannerMainBaoming1.setAdapter(bannerAdapter1);
            bannerAdapter1.setOnBannerListener((object, position) -> onBanner1Click(object, position));
            bannerMainBaoming1.setIntercept(false);
            // The first carousel uses 8dp corners and the second 30dp; both indicators are 15dp
            // wide when selected.
            bannerMainBaoming1.setBannerRound(ResUtils.dp2px(8));
            bannerMainBaoming1.setIndicator(new RoundLinesIndicator(getActivity()));
            bannerMainBaoming1.setIndicatorSelectedWidth(ResUtils.dp2px(15));

            if (bannerList2.size() <= 0) {
                bannerList2.add(new BannerBean());
            }
            bannerAdapter2 = new BannerImageAdapter<BannerBean>(bannerList2) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                    // The second carousel uses the larger default drawable and sets no
                    // placeholder.
                    if (TextUtils.isEmpty(data.getImg())) {
                        Glide.with(holder.imageView)
                                .load(R.mipmap.ic_banner_defalt)
                                .error(R.mipmap.ic_banner_defalt)
                                .into(holder.imageView);
                    } else {
                        Glide.with(holder.imageView)
                                .load(data.getImg())
                                .error(R.mipmap.ic_banner_defalt)
                                .into(holder.imageView);
                    }
                }
            };
            bannerMainBaoming2.setAdapter(bannerAdapter2);
            bannerAdapter2.setOnBannerListener((object, position) -> onBanner2Click(object, position));
            bannerMainBaoming2.setIntercept(false);
            bannerMainBaoming2.setBannerRound(ResUtils.dp2px(30));
            bannerMainBaoming2.setIndicator(new RoundLinesIndicator(getActivity()));
            bannerMainBaoming2.setIndicatorSelectedWidth(ResUtils.dp2px(15));
        }

    }

    /**
     * 开通自定义外链
     *
     * @param type 外链类型
     */
    private void openCustomLink(Integer type) {

        // type is 2 or 4, as passed from onViewClicked. The web page opens only when status is 1
        // and data is non-null; otherwise nothing happens.
        Map<String, Object> params = new HashMap<>();
        params.put("applyType", 2);
        params.put("type", type);

        ApiClient.getInstance().getApiService().getCustomLink(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean<CustomLinkBean>>() {
            @Override
            public void onNext(BaseBean<CustomLinkBean> baseBean) {
                super.onNext(baseBean);
                if (baseBean.getStatus() == 1) {
                    CustomLinkBean linkBean = baseBean.getData();
                    if (linkBean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", linkBean.getUrl());
                        bundle.putString("title", linkBean.getTitle());
                        openActivity(BaseWebViewActivity.class, bundle);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void setupViewPager() {
        // The two tabs are the same fragment class and differ only in the "typeChangkaoTuijian"
        // argument, 1 or 2.
        changkaoFragmentOne = new ChangkaoTuijianFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("typeChangkaoTuijian", 1);
        changkaoFragmentOne.setArguments(bundle1);
        fragments.add(changkaoFragmentOne);

        changkaoFragmentTwo = new ChangkaoTuijianFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("typeChangkaoTuijian", 2);
        changkaoFragmentTwo.setArguments(bundle2);
        fragments.add(changkaoFragmentTwo);

        pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), getActivity(), tabTitles, fragments);
        viewpagerMainBaoming.setPagingEnabled(true);
        // With two fragments the limit is 1, so the other tab stays alive and can be reloaded
        // directly.
        viewpagerMainBaoming.setOffscreenPageLimit(fragments.size() - 1);
        viewpagerMainBaoming.setAdapter(pagerAdapter);
        tablayoutMainBaoming.setViewPager(viewpagerMainBaoming);

        //下拉刷新
        refreshLayout.setRefreshHeader(getRefreshHeader());
        // Only pull-down refresh is used; load-more is off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener((this::onRefresh));
    }

    /**
     * 轮播banner点击
     */
    private void onBanner1Click(BannerBean object, int position) {

        // The bean is taken from bannerList1 by position, not from the passed object. Blank
        // placeholders have no image and are ignored. The cast requires the host activity to be a
        // BaseActivity.
        BannerBean bannerBean = bannerList1.get(position);
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (!TextUtils.isEmpty(bannerBean.getImg())) {
                ((BaseActivity) getActivity()).openBanner(bannerBean);
            }
        }
    }

    private void onBanner2Click(BannerBean object, int position) {
        BannerBean bannerBean = bannerList2.get(position);
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (!TextUtils.isEmpty(bannerBean.getImg())) {
                ((BaseActivity) getActivity()).openBanner(bannerBean);
            }
        }
    }

    private void onRefresh(RefreshLayout refreshEvent) {
        // Clears loadResults so setupBanners sees only this refresh's result. Only the visible tab
        // reloads; for example, at index 1 only changkaoFragmentTwo loads.
        loadResults.clear();

        loadBannerData();

        if (viewpagerMainBaoming.getCurrentItem() == 0 && changkaoFragmentOne != null) {
            changkaoFragmentOne.loadData();

        }

        if (viewpagerMainBaoming.getCurrentItem() == 1 && changkaoFragmentTwo != null) {
            changkaoFragmentTwo.loadData();
        }
    }

    private void loadSelectedData() {
        selectedCity = JsonUtils.fromJson(SpUtils.getString("select_city_data", ""), SelectCityBean.class);
        selectedSubject = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        isBaoming = SpUtils.getInt("is_baoming", 2);
        // The label changes only when a city was parsed from "select_city_data".
        if (selectedCity != null) {
            tvMainBaomingLocation.setText(selectedCity.getCityName());
        }
    }


    private void loadBannerData() {

        Map<String, Object> params = new HashMap<>();
        // These are fixed request parameters. "1,2,3" asks for all three positions handled in
        // onNext.
        params.put("applyType", 2);
        params.put("isComputer", 0);
        params.put("isIos", 0);
        params.put("locationTypes", "1,2,3");
        params.put("version", 8);

        ApiClient.getInstance().getApiService().getBannerList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean<ArrayList<BannerBean>>>() {
            @Override
            public void onNext(BaseBean<ArrayList<BannerBean>> baseBean) {
                super.onNext(baseBean);
                // The success mark is added before setupBanners checks loadResults.
                loadResults.add("1");

                // Both lists are cleared first so the response replaces the old banners instead of
                // adding to them.
                bannerList1.clear();
                bannerList2.clear();

                if (baseBean != null && baseBean.getData() != null) {
                    for (BannerBean banner : baseBean.getData()) {
                        if (banner.getLocationType() == 1) {
                            bannerList1.add(banner);
                        } else if (banner.getLocationType() == 2) {
                            bannerList2.add(banner);
                        }
                        //显示弹窗轮播图，只弹一次
                        else if (banner.getLocationType() == 3) {
                            // The banner tag is used as an SpUtils key. Once it is set to true,
                            // later loads skip that banner, so each tag posts BAOMING_DIALOG only
                            // once while the flag stays stored.
                            if (!SpUtils.getBoolean(banner.getTag(), false)) {
                                SpUtils.putBoolean(true, banner.getTag());
                                EventBus.getDefault().post(new MessageEvent(EventType.BAOMING_DIALOG, banner));
                            }
                        }
                    }
                }
                setupBanners();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Failure is still reported to setupBanners so the loading dialog and refresh end
                // and the network toast shows.
                loadResults.add("0");
                setupBanners();
            }
        });
    }

    @Override
    public void onVisibleChanged() {
        super.onVisibleChanged();
        // When the fragment becomes visible again, the stored selections are re-read in case they
        // changed elsewhere, and both tabs reload.
        if (!isFragmentHidden) {
            selectedCity = JsonUtils.fromJson(SpUtils.getString("select_city_data", ""), SelectCityBean.class);
            selectedSubject = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectBean.class);
            isBaoming = SpUtils.getInt("is_baoming", 2);
            if (selectedCity != null) {
                tvMainBaomingLocation.setText(selectedCity.getCityName());
            }

            if (changkaoFragmentOne != null) {
                changkaoFragmentOne.loadData();
            }

            if (changkaoFragmentTwo != null) {
                changkaoFragmentTwo.loadData();
            }
        }
    }

    @Override
    protected void lazyLoad() {
        loadSelectedData();
        // Only the first load shows the loading dialog; a pull refresh relies on the refresh
        // header.
        showLoading(ResUtils.getString(R.string.loading));
        loadResults.clear();
        loadBannerData();
    }

    @OnClick({R.id.tvMainBaomingLocation, R.id.rl_questions, R.id.rl_mokao, R.id.online_consult,
            R.id.lyPersonalSignUp1, R.id.lyTeacherSignUp, R.id.lyInstitution, R.id.lyPersonalSignUp2,
            R.id.custom_link_type4, R.id.custom_link})
    public void onViewClicked(View view) {

        // One bundle is shared by all cases, and each case puts only its own extras.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tvMainBaomingLocation://点击地址
                openActivity(FirstSelectSubjectActivity.class);
                break;
            case R.id.lyPersonalSignUp1://个人报名1
                // Login gate: a user who is not logged in goes to LoginHomeActivity, and the
                // method returns without opening the target.
                if (!isLogin()) {
                    openActivity(LoginHomeActivity.class);
                    return;
                }
                // The two personal sign-up entries differ only in typeGerenTuantiBaoming, 1 or 2;
                // both use submitType 1.
                bundle.putInt("typeGerenTuantiBaoming", 1);
                bundle.putInt("submitType", 1);
                openActivity(PersonBaomingActivity.class, bundle);
                break;
            case R.id.lyTeacherSignUp://带课老师报名
                openActivity(TeacherSignUpActivity.class);
                break;

            case R.id.lyInstitution://机构入驻
                if (!isLogin()) {
                    openActivity(LoginHomeActivity.class);
                    return;
                }
                openActivity(JigouruzhuActivity.class);
                break;

            case R.id.lyPersonalSignUp2://个人报名2
                if (!isLogin()) {
                    openActivity(LoginHomeActivity.class);
                    return;
                }
                bundle.putInt("typeGerenTuantiBaoming", 2);
                bundle.putInt("submitType", 1);
                openActivity(PersonBaomingActivity.class, bundle);
                break;
            case R.id.online_consult://在线咨询
                bundle.putInt("typeGerenTuantiBaoming", 2);
                openActivity(OnlineConsultActivity.class, bundle);
                break;

            case R.id.custom_link://开通自定义外链
                openCustomLink(2);
                break;

            case R.id.custom_link_type4://开通自定义外链
                openCustomLink(4);
                break;
            case R.id.rl_questions://题库
                // The question bank opens as a web page built from ApiConfig.QUESTION_BASE_URL and
                // a fixed path.
                bundle.putString("url", ApiConfig.QUESTION_BASE_URL + "kwm-hgquestion.html#/");
                openActivity(BaseWebViewActivity.class, bundle);
                break;
            case R.id.rl_mokao://模考
                if (!isLogin()) {
                    openActivity(LoginHomeActivity.class);
                    return;
                }
                // The mock exam needs both a login and isSignedUp; otherwise a toast asks the user
                // to sign up first.
                if (isSignedUp()) {
                    openActivity(GradesActivity.class);
                } else {
                    ToastUtils.show(ResUtils.getString(R.string.please_sign_up_first));
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mainfragment1;
    }

}
