/*
 * Keeps app-wide state on the Application object: a static reference to the running instance, the
 * WeChat API handle, and the logged-in user with its raw JSON. The instance is assigned in
 * onCreate, so getInstance returns null before the Application is created. The database session is
 * fetched from DaoManager on each call rather than stored here.
 */
package com.zenreria.app.hzkjhg.base;

import android.app.Application;

import com.zenreria.app.hzkjhg.bean.User;
import com.zenreria.app.hzkjhg.greendao.DaoManager;
import com.zenreria.app.hzkjhg.greendao.DaoSession;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 旧版本使用的 Application：持有微信 API、登录用户和数据库会话。
 */
public class AppApplication extends Application {

    private static AppApplication instance;

    /**
     * Null until setWxApi is called. MyApp.onCreate sets it only when the privacy flag is stored
     * as true.
     */
    private IWXAPI wxApi;
    /** 当前登录用户及其原始 JSON */
    private User userdata;
    private String userJson;

    public static AppApplication getInstance() {
        return instance;
    }

    /** 旧版本与新版本共用一个数据库会话 */
    public static DaoSession getDaoSession() {
        return DaoManager.getInstance().getDaoSession();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    public void setWxApi(IWXAPI wxApi) {
        this.wxApi = wxApi;
    }

    public void setUserdata(User userdata) {
        this.userdata = userdata;
    }

    public void saveDataChange(String json) {
        this.userJson = json;
    }
}
