/*
 * Shows a web page in an embedded WebView. initData reads the "url" and "title" extras from the
 * launching Intent, and initWebView then configures the view, attaches a chrome client and a view
 * client, and loads the url. The chrome client drives the progress bar and the header title. The
 * view client swaps the WebView for an error panel when a load fails, cancels on SSL errors and
 * hands links with certain app schemes to other apps through ACTION_VIEW. The header's back view
 * calls onBackPressed.
 */
package com.zenreria.app.hzkjhg.ui.act;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;

import utils.ResUtils;

public class BaseWebViewActivity extends BaseActivity {

    @BindView(R.id.webProgressBar)
    ProgressBar webProgressBar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.no_image)
    ImageView noImage;
    @BindView(R.id.no_tips)
    TextView noTips;
    @BindView(R.id.no_liner)
    LinearLayout noLiner;

    /**
     * Url taken from the "url" extra; when it is null, initWebView loads nothing.
     */
    protected String pageUrl;
    /**
     * Title taken from the "title" extra; when non-empty it takes priority over the page's own
     * title in onReceivedTitle.
     */
    private String pageTitle;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_followup;
    }


    @Override
    public void setupWindow() {
        super.setupWindow();
        applyWindowStyle();
    }

    @Override
    protected void initData() {
        pageUrl = getIntent().getStringExtra("url");
        pageTitle = getIntent().getStringExtra("title");
        // Runs after both extras are read because initWebView loads pageUrl as its last step.
        initWebView();
    }

    /**
     * 初始化webView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setBuiltInZoomControls(false);
        // Zoom is turned off and textZoom is fixed at 100 percent, so the system font scale does
        // not resize page text.
        webView.getSettings().setSupportZoom(false);
        //设置WebView布局方式
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        //设置支持解码的字符
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        //设置默认字体大小
        webView.getSettings().setDefaultFontSize(20);
        webView.getSettings().setMinimumFontSize(8);
        webView.getSettings().setTextZoom(100);
        // DOM storage lets pages use localStorage and sessionStorage.
        webView.getSettings().setDomStorageEnabled(true);


        //webView监听
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // The null check guards against callbacks arriving after unbind has cleared the
                // field. At 100 the bar is hidden; any lower value shows it at that percentage,
                // for example 40 gives a bar at 40 percent.
                if (webProgressBar != null) {
                    if (newProgress == 100) {
                        webProgressBar.setVisibility(View.GONE);
                    } else {
                        webProgressBar.setVisibility(View.VISIBLE);
                        webProgressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // With a non-empty pageTitle and a non-null page title, the header shows 连接错误 if
                // the page title is exactly 网页无法打开, and pageTitle otherwise. In every other case
                // it shows view.getTitle(). Any exception is printed and swallowed, so a title
                // failure does not close the page.
                try {
                    if (!TextUtils.isEmpty(pageTitle)) {
                        if (title != null && !TextUtils.isEmpty(pageTitle)) {
                            if ("网页无法打开".equals(title)) {
                                headTitle.setText("连接错误");
                            } else {
                                if (!TextUtils.isEmpty(pageTitle)) {
                                    headTitle.setText(pageTitle);
                                } else {
                                    headTitle.setText(title);
                                }
                            }
                        } else {
                            headTitle.setText(view.getTitle());
                        }
                    } else {
                        headTitle.setText(view.getTitle());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, pageUrl);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.e("erroe", errorCode + description);
                // On a load error the WebView is hidden and the empty panel shows the load-error
                // text and network image; nothing in this class makes the WebView visible again.
                webView.setVisibility(View.GONE);
                noLiner.setVisibility(View.VISIBLE);
                noTips.setText(ResUtils.getString(R.string.text_tips_load_error));
                noImage.setImageResource(R.mipmap.network_issues);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false for a null url lets the WebView handle it itself.
                if (url == null) {
                    return false;
                }
                try {
                    // Urls with these prefixes go to another app through ACTION_VIEW. If no app
                    // can handle one, startActivity throws and the catch returns false, so the
                    // WebView tries the url itself.
                    if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("tel://") || url.startsWith("baiduboxapp//")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                // All other urls load inside this same WebView rather than in an external browser.
                view.loadUrl(url);
                return true;
            }
        });

        if (pageUrl != null) {
            webView.loadUrl(pageUrl);
        }


    }

    /**
     * Bound to the header's back view; it behaves like the system back key.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }
}
