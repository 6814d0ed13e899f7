/*
 * Shows the WeChat login screen. The user must tick an agreement toggle, and a tap on the login
 * frame then sends a WeChat authorization request. The authorization code arrives later through
 * onWechatAuth, which starts the login behind a loading indicator that onRequestFinished hides.
 * The isXieYi flag gates the request, and the isFromWx flag ties the outgoing request to the
 * incoming callback, so callbacks this screen did not start are ignored. The agreement text is one
 * styled string with two tappable ranges, each opening the web view screen with a title and
 * address.
 */
package com.zenreria.app.hzkjhg.ui.act;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.app.hzkjhg.R;
import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.base.MyApp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import utils.DateUtils;
import utils.ResUtils;

import toast.ToastUtils;

public class LoginWechatActivity extends BaseActivity {
  @BindView(R.id.iv_login_home_select)
  ImageView ivLoginHomeSelect;
  @BindView(R.id.tv_login_home_xieyi)
  TextView tvLoginHomeXieyi;

  /** 是否同意了用户协议 */
  private boolean isXieYi = false;
  private int isBackLogin = 2;
  // 是否已发起微信授权，等待微信返回
  private boolean isFromWx = false;

  @Override
  protected int getLayoutId() {
    return R.layout.act_login_wechat;
  }

  @Override
  protected void initView() {

    // The full sentence joins, in this order, the tip, the first document name, the connector and
    // the second document name. The spans below are located by searching this string.
    String xieyi = ResUtils.getString(R.string.login_agree_tip) + ResUtils.getString(R.string.login_hzxx) + ResUtils.getString(R.string.login_and) + ResUtils.getString(R.string.login_minshi);
    String fuwu = ResUtils.getString(R.string.login_hzxx);
    // For example, with a 10-character tip and a 6-character first name, hzxxposition is 10 and
    // the first span covers characters 10 to 16.
    int hzxxposition = xieyi.lastIndexOf(ResUtils.getString(R.string.login_hzxx));
    int minshiposition = xieyi.lastIndexOf(ResUtils.getString(R.string.login_minshi));

    SpannableStringBuilder style = new SpannableStringBuilder(xieyi);
    style.setSpan(
        new ClickableSpan() {
          @Override
          public void onClick(View widget) {
            Bundle b = new Bundle();
            b.putString(
                "url",
                "https://docs.example/privacy_v2.html");
            b.putString("title", getString(R.string.login_xieyi));
            openActivity(BaseWebViewActivity.class, b);
          }

          @Override
          public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.color_007AFF));
          }
        },
        hzxxposition,
        hzxxposition + fuwu.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    // The second span runs from the start of the second document name to the end of the whole
    // string, because that name is the last piece appended.
    style.setSpan(
        new ClickableSpan() {
          @Override
          public void onClick(View widget) {
            Bundle b = new Bundle();
            b.putString(
                "url", "https://docs.example/agreement.html");
            b.putString("title", getString(R.string.login_mszc));
            openActivity(BaseWebViewActivity.class, b);
          }

          @Override
          public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.color_007AFF));
          }
        },
        minshiposition,
        xieyi.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    tvLoginHomeXieyi.setText(style);
    // LinkMovementMethod is required for taps on a ClickableSpan to reach onClick; without it the
    // text is only colored.
    tvLoginHomeXieyi.setMovementMethod(LinkMovementMethod.getInstance());
  }

  @OnClick({
    R.id.fl_add_finish,
    R.id.fl_agreement,
    R.id.fl_wechat_login,
  })
  public void onViewClicked(View view) {
    Bundle b = new Bundle();
    switch (view.getId()) {
      // The binding class sends all three frames in the @OnClick list here, and they are told
      // apart by id.
      case R.id.fl_add_finish:
        onBackPressed();
        break;
      case R.id.fl_agreement:
        toggleAgreement();
        break;
      case R.id.fl_wechat_login:
        // 先检查是否同意用户协议
        if (!isXieYi) {
          ToastUtils.show(getString(R.string.login_xywcs));
          return;
        }
        if (!DateUtils.isWechatInstalled()) {
          ToastUtils.show(getString(R.string.weixin_not_install));
        }
        // The authorization result does not come back here. It arrives later through
        // onWechatAuth.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        MyApp.getInstance().getWxApi().sendReq(req);
        // Set after sendReq. onWechatAuth checks this flag, so results that arrive while it is
        // false do nothing beyond the base handling.
        isFromWx = true;
        break;
    }
  }

  /**
   * 微信授权返回
   *
   * @param iszhudong 是否主动查询
   * @param code 微信授权码
   */
  @Override
  public void onWechatAuth(boolean iszhudong, String code) {
    super.onWechatAuth(iszhudong, code);
    if (!isFromWx) {
      return;
    }
    // 开启进度条
    isFromWx = false;
    showLoading(ResUtils.getString(R.string.login_mszc_loading));
    wechatLogin(code);
  }

  /** 切换用户协议勾选状态 */
  private void toggleAgreement() {
    // Flips the flag and keeps the check image in step with it; the flag starts false.
    isXieYi = !isXieYi;
    if (isXieYi) {
      ivLoginHomeSelect.setImageResource(R.mipmap.icon_login_agreed);
    } else {
      ivLoginHomeSelect.setImageResource(R.mipmap.icon_login_disagree);
    }
  }

  @Override
  public void onRequestFinished() {
    super.onRequestFinished();
    hideLoading();
  }
}
