/*
 * Rewrites an intent url starting with local into a page under ApiConfig.BASE_URL, so local1
 * becomes BASE_URL + media/page/local1.html. The rewrite happens before super.initData reads the
 * extra.
 */
package com.zenreria.app.hzkjhg.base;

import com.zenreria.app.hzkjhg.ui.act.BaseWebViewActivity;

import api.ApiConfig;

/**
 * 旧版本的网页：url 为 local1/local3/local4/local5 时打开后端的对应页面（用户协议、免责声明、隐私政策、考试须知）
 */
public class BaseWebActivity extends BaseWebViewActivity {

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        if (url != null && url.startsWith("local")) {
            getIntent().putExtra("url", ApiConfig.BASE_URL + "media/page/" + url + ".html");
        }
        super.initData();
    }
}
