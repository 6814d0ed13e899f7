/*
 * Base for every screen. With a nonzero layout id, onCreate runs setupWindow, sets the layout,
 * binds ButterKnife, then calls initView, initData and onViewReady in that order. With 0, only
 * EventBus registration happens. The activity stays registered from onCreate to onDestroy, and
 * onMessageEvent routes posted MessageEvents to empty hooks that subclasses override. Shared
 * helpers read login, exam and VIP state from SpUtils keys such as is_login, VIPBEAN and
 * select_subjcet_data. Requests go through ApiClient on the io scheduler and report back on the
 * main thread. The activity owns at most one LoadDialog and closes it on destroy.
 */
package com.zenreria.app.hzkjhg.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zenreria.app.hzkjhg.bean.BannerBean;
import com.zenreria.app.hzkjhg.bean.SelectSubjectBean;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.greendao.QuestionBean;
import com.zenreria.app.hzkjhg.bean.login.OneKeyLoginBean;
import com.zenreria.app.hzkjhg.bean.pay.CreateOrderBean;
import com.zenreria.app.hzkjhg.bean.pay.VipBean;
import com.zenreria.app.hzkjhg.greendao.DaoManager;
import com.zenreria.app.hzkjhg.greendao.QuestionBeanDao;
import com.zenreria.app.hzkjhg.ui.act.BaseWebViewActivity;
import com.zenreria.app.hzkjhg.utlis.SpUtils;
import com.zenreria.app.hzkjhg.view.LoadDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import api.ApiClient;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import event.EventType;
import event.MessageEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import observer.BaseObserver;
import toast.ToastUtils;
import utils.JsonUtils;

/**
 * 所有页面的基类：加载布局、绑定控件、注册事件，提供跳转、加载框、登录和会员判断、支付。
 * 旧版本的页面自己 setContentView，getLayoutId() 为 0 时这里什么都不做。
 */
public class BaseActivity extends FragmentActivity {

    /**
     * Set only when a layout id is given. It is unbound and cleared in onDestroy.
     */
    private Unbinder unbinder;
    /**
     * At most one dialog exists: showLoading dismisses any earlier one first, and hideLoading
     * nulls the field, so calling it twice does nothing the second time.
     */
    private LoadDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setupWindow runs before super.onCreate so a subclass can apply a theme or window flags
        // before the activity is created and its content is set.
        if (getLayoutId() != 0) {
            setupWindow();
        }
        super.onCreate(savedInstanceState);
        // EventBus throws when an object is registered twice, so the check lets a subclass
        // register earlier without crashing here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The init hooks run after ButterKnife.bind, so bound view fields are already non-null
        // inside initView, initData and onViewReady.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            unbinder = ButterKnife.bind(this);
            initView();
            initData();
            onViewReady();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        onPageResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Subclass cleanup runs first, while views are still bound and the dialog field still
        // exists. Unbinding comes last.
        onRelease();
        hideLoading();
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /** 页面布局，0 表示页面自己设置 */
    protected int getLayoutId() {
        return 0;
    }

    /** 设置布局之前调用，用来设置主题和窗口 */
    public void setupWindow() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    /** 布局和初始化都完成之后调用 */
    public void onViewReady() {
    }

    /** 每次回到页面时调用 */
    public void onPageResume() {
    }

    /** 页面销毁时调用，释放子类的资源 */
    public void onRelease() {
    }

    /** 登录状态变化后重新加载页面数据 */
    public void refreshData() {
        // The calls chain as refreshData → refreshUserInfo → loadUserInfo, so an override that
        // skips super cuts off the steps after it.
        refreshUserInfo();
    }

    /** 刷新页面上的头像和名字 */
    public void refreshUserInfo() {
        loadUserInfo();
    }

    /** 按保存的用户加载头像和名字 */
    public void loadUserInfo() {
    }

    /** 子类在各个回调里调用的刷新、释放，基类不做事 */
    public void refreshPage() {
    }

    public void release() {
    }

    /** 是否已经选好考试（省份和科目） */
    public boolean isExamSet() {
        // Both stored ints must differ from the default -1. Picking only a province still counts
        // as not set.
        return SpUtils.getInt("join_exam_provice", -1) != -1 && SpUtils.getInt("join_exam_level", -1) != -1;
    }

    /** 主数据库里是否有当前考试的题目 */
    public boolean hasQuestionData() {
        // Counts question rows matching the stored province and level with a synchronous query, so
        // the database is read on the calling thread.
        return DaoManager.getInstance().getDaoSession().getQuestionBeanDao().queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(SpUtils.getInt("join_exam_provice", -1)),
                        QuestionBeanDao.Properties.Level.eq(SpUtils.getInt("join_exam_level", -1)))
                .count() > 0;
    }

    /** 当前科目有没有押题（考前预测） */
    public boolean canEnterYati() {
        int level = SpUtils.getInt("join_exam_level", -1);
        // Only these four stored level values return true. Any other value, including the unset
        // default -1, returns false.
        return level == 231 || level == 232 || level == 241 || level == 252;
    }

    /** 每日推广弹窗只在页面还在时弹 */
    public boolean canShowAd() {
        return !isFinishing();
    }

    public boolean isNetworkConnected() {
        // getActiveNetworkInfo returns null when there is no active network, which is treated as
        // disconnected.
        NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public RefreshHeader getRefreshHeader() {
        return new ClassicsHeader(this);
    }

    public RefreshFooter getRefreshFooter() {
        return new ClassicsFooter(this);
    }

    /** 状态栏：白底 */
    public void applyWindowStyle() {
        // setStatusBarColor only takes effect once FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so
        // the flag is added first.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.WHITE);
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    /**
     * Extras are added only when a bundle is given, and openActivity(cls) passes null.
     */
    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** 打开页面并等待结果，请求码 100 */
    public void startPageForResult(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Subclasses compare the requestCode of onActivityResult(Intent, int) against this fixed
        // 100.
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to this activity's two-argument hook first, then to each BaseFragment
        // directly attached to the support FragmentManager. Child fragments nested inside those
        // are not visited, and resultCode is not passed on.
        onActivityResult(data, requestCode);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).onActivityResult(data, requestCode);
            }
        }
    }

    /** 页面返回的结果 */
    public void onActivityResult(Intent data, int requestCode) {
    }

    public void showLoading(String tip) {
        // Closing any earlier dialog first keeps a single dialog on screen.
        hideLoading();
        loadDialog = new LoadDialog(this, tip);
        loadDialog.data(() -> {
        });
        loadDialog.show();
    }

    public void hideLoading() {
        if (loadDialog != null) {
            loadDialog.dismiss();
            loadDialog = null;
        }
    }

    /** 旧版本页面的提示 */
    public void showtoast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public boolean isLogin() {
        return SpUtils.getBoolean("is_login", false);
    }

    /**
     * 当前科目是否开通了该类型的会员：以后台返回并保存的 VIPBEAN 为准，
     * 没有保存、解析不了或已过期都算没有。
     */
    public boolean hasVip(int type) {
        // A logged-out user never has VIP, whatever VIPBEAN holds.
        if (!isLogin()) {
            return false;
        }
        List<VipBean> vips = JsonUtils.fromJsonList(SpUtils.getString("VIPBEAN", ""), VipBean.class);
        SelectSubjectBean subject = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        // If either the VIP list or the selected subject fails to parse to an object, there is no
        // VIP.
        if (vips == null || subject == null) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        for (VipBean vip : vips) {
            // A record counts only when its type equals the requested type and its level, as a
            // string, equals the subject's level string. For example, VIP level 5 matches a
            // subject level of "5" but not "05".
            if (vip.getType() != type || !String.valueOf(vip.getLevel()).equals(subject.getLevel())) {
                continue;
            }
            try {
                // The first matching record whose stop time, in yyyy-MM-dd HH:mm:ss, is later than
                // now returns true. Expired matches are skipped, so a later record in the list can
                // still grant VIP.
                if (format.parse(vip.getStopTime()).after(new Date())) {
                    return true;
                }
            } catch (ParseException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * 下单后调起微信支付；支付结果由 WXPayEntryActivity 收到。
     *
     * @param productId 商品 id
     * @param type      商品类型
     * @param payType   支付方式
     */
    public void goPay(long productId, int type, int payType) {
        // The three arguments are sent as the order request keys productId, type and payType.
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("type", type);
        map.put("payType", payType);
        showLoading("正在下单");
        ApiClient.getInstance().getApi().createOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<CreateOrderBean>>() {
                    @Override
                    public void onNext(BaseBean<CreateOrderBean> bean) {
                        super.onNext(bean);
                        // The dialog is hidden in both onNext and onError, so every way out of the
                        // request closes it.
                        hideLoading();
                        // Success needs status 1 plus data. Otherwise the server's info text is
                        // shown and no payment request is sent.
                        if (bean.getStatus() != 1 || bean.getData() == null) {
                            ToastUtils.show(bean.getInfo());
                            return;
                        }
                        // The WeChat API exists only after MyApp creates it following privacy
                        // consent, so a missing API is reported the same way as WeChat not being
                        // installed.
                        if (MyApp.getInstance().getWxApi() == null || !MyApp.getInstance().getWxApi().isWXAppInstalled()) {
                            ToastUtils.show("未安装微信");
                            return;
                        }
                        // Only appId, prepayId, packageValue and extData are filled. extData
                        // carries the order id, which WeChat returns in its payment response.
                        PayReq req = new PayReq();
                        req.appId = "YOUR_WECHAT_APP_ID";
                        req.prepayId = bean.getData().getPrepayId();
                        req.packageValue = "Sign=WXPay";
                        req.extData = bean.getData().getOrderId();
                        MyApp.getInstance().getWxApi().sendReq(req);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        ToastUtils.show("网络异常");
                    }
                });
    }

    /** 打开轮播图或广告：有链接的打开网页 */
    public void openBanner(BannerBean banner) {
        // A banner with an empty or null URL does nothing.
        if (!TextUtils.isEmpty(banner.getUrl())) {
            Bundle bundle = new Bundle();
            bundle.putString("url", banner.getUrl());
            openActivity(BaseWebViewActivity.class, bundle);
        }
    }

    /** 取一条考试广告（位置 5），每个标签只弹一次，结果交给 onAdLoaded */
    public void loadAd() {
        SelectSubjectBean subject = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        Map<String, Object> params = new HashMap<>();
        params.put("applyType", 2);
        params.put("isComputer", 0);
        params.put("isIos", 0);
        params.put("locationTypes", "5");
        params.put("version", 8);
        // level is sent only when a selected subject has been saved. All other parameters are
        // fixed.
        if (subject != null) {
            params.put("level", subject.getLevel());
        }
        ApiClient.getInstance().getApi().getBannerList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ArrayList<BannerBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<BannerBean>> bean) {
                        super.onNext(bean);
                        // A response without data is ignored, and onAdLoaded is not called.
                        if (bean.getData() == null) {
                            return;
                        }
                        for (BannerBean banner : bean.getData()) {
                            // Each banner's tag is used as a SpUtils boolean key; putBoolean takes
                            // the value first and the key second. The first position-5 banner
                            // whose key is unset is marked before the callback, so later loadAd
                            // calls skip it even if this page never showed it.
                            if (banner.getLocationType() == 5 && !SpUtils.getBoolean(banner.getTag(), false)) {
                                SpUtils.putBoolean(true, banner.getTag());
                                onAdLoaded(banner);
                                return;
                            }
                        }
                    }
                });
    }

    /** 用微信授权得到的 code 登录 */
    public void wechatLogin(String code) {
        // This method hides the loading dialog when the request ends but never shows one itself.
        Map<String, Object> map = new HashMap<>();
        map.put("appType", 2);
        map.put("terminal", "APP");
        map.put("code", code);
        ApiClient.getInstance().getApi().loginByWechat(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<OneKeyLoginBean>>() {
                    @Override
                    public void onNext(BaseBean<OneKeyLoginBean> bean) {
                        super.onNext(bean);
                        hideLoading();
                        // onRequestFinished runs on both success and error, so subclasses learn
                        // that the request ended either way.
                        onRequestFinished();
                        // Login succeeds only with status 1, non-null data and data type 1.
                        // Preferences are written before LOGIN_SUCCESS is posted, because
                        // subscribers such as onLoginStateChanged read is_login at once. After
                        // that, this activity finishes.
                        if (bean.getStatus() == 1 && bean.getData() != null && bean.getData().getType() == 1) {
                            SpUtils.putString(JsonUtils.toJson(bean.getData().getUser()), "user_info");
                            SpUtils.putBoolean(true, "is_login");
                            EventBus.getDefault().post(new MessageEvent(EventType.LOGIN_SUCCESS));
                            finish();
                        } else {
                            ToastUtils.show(bean.getInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        onRequestFinished();
                    }
                });
    }

    /** 微信授权的结果（WXEntryActivity 转来） */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatResp(SendAuth.Resp resp) {
        // Every registered BaseActivity receives the same SendAuth.Resp, so each open page's
        // onWechatAuth runs. A code other than ERR_OK passes success as false.
        onWechatAuth(resp.errCode == BaseResp.ErrCode.ERR_OK, resp.code);
    }

    public void onWechatAuth(boolean isSuccess, String code) {
    }

    /** 基类发出的请求结束 */
    public void onRequestFinished() {
    }

    /** 请求出错 */
    public void onRequestError() {
        // Subclasses that override this should call super to keep the dialog closing.
        hideLoading();
    }

    /** 把事件分给各个回调 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The three login events share one hook. KAOSHI_DIALOG and BAOMING_DIALOG expect a
        // BannerBean in event.data, and any other object there throws ClassCastException. All
        // other types reach onAction as their enum ordinal, so reordering EventType changes the
        // numbers that subclasses compare against.
        switch (event.type) {
            case LOGIN_SUCCESS:
            case EXIT_LOGIN:
            case DESTORY_LOGIN:
                onLoginStateChanged();
                break;
            case SELECT_CITY_SUBJECT:
                onSubjectChanged();
                break;
            case FINISH_ONE_EXAM:
                onAnswerFinished(event.position, event.question, event.isRight);
                break;
            case PAY_RESULT:
                onVipStateChanged();
                break;
            case KAOSHI_DIALOG:
            case BAOMING_DIALOG:
                onAdLoaded((BannerBean) event.data);
                break;
            default:
                onAction(event.type.ordinal());
                break;
        }
    }

    /** 没有专门回调的事件（字号、夜间模式、答题背题切换），参数是事件种类的序号 */
    public void onAction(int action) {
    }

    /**
     * Page data reloads first. Then, if the event left the user logged out (exit or destroyed
     * login), onLoginRequest runs.
     */
    public void onLoginStateChanged() {
        refreshData();
        if (!isLogin()) {
            onLoginRequest();
        }
    }

    /** 退出登录之后调用：登录页据此重新开始登录 */
    public void onLoginRequest() {
    }

    public void onSubjectChanged() {
    }

    public void onVipStateChanged() {
    }

    /** 做完一道题 */
    public void onAnswerFinished(int position, QuestionBean question, boolean isRight) {
    }

    /** 收到广告 */
    public void onAdLoaded(BannerBean banner) {
    }
}
