/*
 * Extends AppApplication with the Tencent handle, a question list handed between screens, region
 * data parsed on demand, and VIP syncing. At start it creates the WeChat API only if privacy
 * consent is stored, registers with EventBus for the app's lifetime, and fetches VIP data when a
 * login is stored. LOGIN_SUCCESS and PAY_RESULT trigger another fetch, whose result goes to the
 * VIPBEAN preference that BaseActivity.hasVip reads. A PaySuccess event is re-posted as
 * PAY_RESULT, which reaches both this class and every page's onVipStateChanged.
 */
package com.zenreria.app.hzkjhg.base;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.bean.PaySuccess;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.greendao.QuestionBean;
import com.zenreria.app.hzkjhg.bean.pay.VipBean;
import com.zenreria.app.hzkjhg.utlis.SpUtils;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import api.ApiClient;
import event.EventType;
import event.MessageEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import observer.BaseObserver;
import utils.JsonUtils;
import com.tencent.tauth.Tencent;

/**
 * 应用入口：微信、QQ 实例，页面之间传递的题目列表，以及会员信息的刷新。
 */
public class MyApp extends AppApplication {

    private Tencent tencent;
    /** 从答题页交给听题页的题目 */
    private List<QuestionBean> playQuestionList;
    private List<ProvinceEntity> addressData;

    public static MyApp getInstance() {
        // The cast succeeds only when the running Application is a MyApp, and this returns null
        // before onCreate.
        return (MyApp) AppApplication.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 已同意隐私政策时在这里创建微信 API（首次同意时由启动页创建）
        if (SpUtils.getBoolean("is_agree_privacy", false)) {
            // registerApp is called right after creation, so the API can be used for login and
            // payment requests.
            setWxApi(WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true));
            getWxApi().registerApp("YOUR_WECHAT_APP_ID");
        }
        // Registered once and never unregistered, since the Application lives as long as the
        // process.
        EventBus.getDefault().register(this);
        if (SpUtils.getBoolean("is_login", false)) {
            loadVip();
        }
    }

    /** 登录或支付之后，重新取会员信息 */
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        if (event.type == EventType.LOGIN_SUCCESS || event.type == EventType.PAY_RESULT) {
            loadVip();
        }
    }

    /** 会员信息以后台返回为准，存到 VIPBEAN */
    private void loadVip() {
        ApiClient.getInstance().getApi().getMyVip(new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ArrayList<VipBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<VipBean>> bean) {
                        super.onNext(bean);
                        // Only status 1 overwrites VIPBEAN. After a failed status or a network
                        // error the earlier list stays, and hasVip keeps using it.
                        if (bean.getStatus() == 1) {
                            SpUtils.putString(JsonUtils.toJson(bean.getData()), "VIPBEAN");
                        }
                    }
                });
    }

    /** 微信支付成功（WXPayEntryActivity）转成 PAY_RESULT */
    @Subscribe
    public void onPaySuccess(PaySuccess paySuccess) {
        // Posting PAY_RESULT reaches this class's own onMessageEvent, which reloads VIP data, and
        // the subscribers on open pages.
        EventBus.getDefault().post(new MessageEvent(EventType.PAY_RESULT));
    }

    /** 省、市、区数据（res/raw/region.json），给地区选择器用 */
    public List<ProvinceEntity> getAddressData() {
        // Parsed on the first call and then cached. The raw resource is read on the calling
        // thread, and a read failure becomes an IllegalStateException rather than a null list.
        if (addressData == null) {
            try (InputStreamReader reader = new InputStreamReader(getResources().openRawResource(R.raw.region), "UTF-8")) {
                addressData = new Gson().fromJson(reader, new TypeToken<List<ProvinceEntity>>() {
                }.getType());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return addressData;
    }

    public void setTencent(Tencent tencent) {
        this.tencent = tencent;
    }

    public List<QuestionBean> getPlayQuestionList() {
        // Returns the same list instance that was set, and null until a screen sets one.
        return playQuestionList;
    }

    public void setPlayQuestionList(List<QuestionBean> playQuestionList) {
        this.playQuestionList = playQuestionList;
    }
}
