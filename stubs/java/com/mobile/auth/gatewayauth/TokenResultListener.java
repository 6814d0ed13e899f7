// 代替阿里云号码认证（一键登录）SDK 的 TokenResultListener：结果是 JSON 字符串
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
