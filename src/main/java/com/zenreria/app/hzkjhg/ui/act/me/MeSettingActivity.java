/*
 * Settings screen that shows the cache size, clears the cache, opens the about, agreement, privacy
 * and privacy-settings pages, links to the app's store listing and signs the user out. Every
 * clickable view funnels into onViewClicked, which dispatches by view id. Cache clearing runs
 * CacheUtils.clearCache on a worker thread, then returns to the UI thread to refresh the label and
 * hide the loading indicator. Sign-out either calls the server first (logout) or only wipes local
 * preferences. Both paths clear the same three keys, post an EventBus message and re-run
 * updateLoginVisibility.
 */
package com.zenreria.app.hzkjhg.ui.act.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.login.OneKeyLoginBean;
import com.zenreria.app.hzkjhg.ui.act.BaseWebViewActivity;

import utils.AppUtils;
import utils.CacheUtils;
import utils.JsonUtils;
import utils.ResUtils;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

import org.greenrobot.eventbus.EventBus;

import toast.ToastUtils;

import io.reactivex.schedulers.Schedulers;

import event.EventType;
import event.MessageEvent;

import api.ApiClient;

import observer.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class MeSettingActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Container shown only while isLogin() is true; updateLoginVisibility sets it in initView and
     * after each sign-out path.
     */
    @BindView(R.id.ll_mesetting_login_container)
    LinearLayout llMesettingLoginContainer;
    /**
     * Label holding the formatted total cache size, left blank when the size equals the cache_zero
     * string.
     */
    @BindView(R.id.cache_size)
    TextView cacheSize;

    @Override
    protected int getLayoutId() {
        return R.layout.me_activity_setting;
    }

    @Override
    protected void initView() {
        tvTitle.setText(ResUtils.getString(R.string.setting));
        // Reaching the zero-size string leaves the label blank instead of showing an empty size.
        // If the size cannot be read, getCacheSize() returns an empty string, so equals is safe here.
        if (!getCacheSize().equals( getString(R.string.cache_zero))) {
            cacheSize.setText(getCacheSize());
        } else {
            cacheSize.setText("");
        }
        // Sets the account container's first visibility from the current login state.
        updateLoginVisibility();
    }

    @OnClick({R.id.iv_back, R.id.tv_about_us, R.id.tv_rate_app, R.id.tv_clear_cache,R.id.tv_agreement,R.id.btn_privacy_login,R.id.btn_privacy_logout,R.id.tv_btn_full1, R.id.tv_privacy})
    public void onViewClicked(View view) {
        // A new Bundle is made per click. Only the agreement and privacy cases fill it, passing
        // the page address under "url" and the heading under "title".
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_about_us:
                openActivity(AboutUsActivity.class);
                break;
            case R.id.tv_rate_app: {
                try {
                    Uri uri = Uri.parse("market://details?id=" +
                            AppUtils.getPackageInfo(MeSettingActivity.this).packageName);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.show(getString(R.string.market_none));
                    e.printStackTrace();
                }
            }
            break;

            case R.id.tv_agreement:
                bundle.putString("url", "https://docs.example/service_v2.html");
                bundle.putString("title", getString(R.string.service_agreement));
                openActivity(BaseWebViewActivity.class, bundle);
                break;
            case R.id.tv_privacy:
                bundle.putString("url", "https://docs.example/service_agreement.html");
                bundle.putString("title", getString(R.string.privacy_agreement));
                openActivity(BaseWebViewActivity.class, bundle);
                break;
            case R.id.tv_clear_cache:
                // Example: if getCacheSize caught an exception it returns "", which differs from
                // cache_zero, so clearing still starts. Only an exact cache_zero match shows the
                // no-need toast.
                if (!getCacheSize().equals( getString(R.string.cache_zero))){
                    startClearCache();
                }else {
                    ToastUtils.show(getString(R.string.no_need_clear_cache));
                }
                break;

            // This id runs the server round trip in logout(); local state is wiped only after the
            // request succeeds.
            case R.id.btn_privacy_login:
                logout();
                break;

            // Local-only sign-out: no request is made, the stored user, login flag and VIP data
            // are cleared at once and EXIT_LOGIN is posted, whereas the server path posts
            // DESTORY_LOGIN.
            case R.id.btn_privacy_logout:
                // SpUtils.putString takes the value first and the key second, so this stores an
                // empty string under user_info.
                SpUtils.putString( "", "user_info");
                SpUtils.putBoolean( false, "is_login");
                SpUtils.putString( "", "VIPBEAN");
                EventBus.getDefault().post(new MessageEvent(EventType.EXIT_LOGIN));
                updateLoginVisibility();
                ToastUtils.show( ResUtils.getString(R.string.logout_success));
                break;
            //设置隐私
            case R.id.tv_btn_full1:
                openActivity(SetPricyActivity.class);
                break;

            default:
                break;
        }
    }

    /**
     * Shows a loading indicator and sends the logout request with an empty parameter map on the io
     * scheduler. The reply is handled on the main thread, where views and preferences are updated.
     */
    private void logout() {
        OneKeyLoginBean.UserBean user_info=
                JsonUtils.fromJson(SpUtils.getString( "user_info", ""), OneKeyLoginBean.UserBean.class);

        showLoading(ResUtils.getString(R.string.logout_hint));

        HashMap<String, Object> hashMap = new HashMap<>();

        ApiClient.getInstance().getApi().logout(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        super.onNext(stringBaseBean);
                        hideLoading();
                        // Clears the same three keys as the local sign-out before posting the
                        // event and refreshing the container visibility.
                        SpUtils.putString( "", "user_info");
                        SpUtils.putBoolean( false, "is_login");
                        SpUtils.putString( "", "VIPBEAN");
                        EventBus.getDefault().post(new MessageEvent(EventType.DESTORY_LOGIN));
                        updateLoginVisibility();
                        ToastUtils.show( ResUtils.getString(2131886183));
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure the stored session is left untouched and
                        // updateLoginVisibility is not called, so the container keeps its state.
                        // Only the loading indicator is hidden and an error toast shown.
                        hideLoading();
                        ToastUtils.show( ResUtils.getString(2131886182));
                    }
                });
    }



    /**
     * Returns an empty string when CacheUtils throws, so callers can safely call equals on the
     * result.
     */
    private String getCacheSize() {
        String totalCache = "";
        try {
            totalCache = CacheUtils.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalCache;
    }

    /**
     * Shows the loading indicator on the UI thread first, then clears on a new worker thread so
     * the clearing work does not block the UI thread.
     */
    private void startClearCache() {
        showLoading(getString(R.string.cache_clear));
        new Thread(() -> clearCacheAndRefresh()).start();
    }

    private void clearCacheAndRefresh() {
        CacheUtils.clearCache(this);
        // Views may only be touched on the main thread, so the label refresh is posted back with
        // runOnUiThread once clearCache has returned.
        runOnUiThread(()->refreshCacheSize());
    }

    private void refreshCacheSize() {
        if (getCacheSize().equals(getString(R.string.cache_zero))) {
            cacheSize.setText("");
        } else {
            cacheSize.setText(getCacheSize());
        }
        // This already runs on the UI thread, so runOnUiThread executes showCacheCleared
        // immediately, after the label update. That hides the loading indicator and shows the
        // cleared toast.
        runOnUiThread(()-> showCacheCleared());
    }

    private void showCacheCleared() {
        hideLoading();
        ToastUtils.show(getString(R.string.clear_cache_tip));
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        refreshPage();
    }

    /**
     * Hides the account container when isLogin() is false and shows it otherwise.
     */
    public void updateLoginVisibility() {
            if (!isLogin()) {
                llMesettingLoginContainer.setVisibility(View.GONE);
            } else {
                llMesettingLoginContainer.setVisibility(View.VISIBLE);
            }


    }
}
