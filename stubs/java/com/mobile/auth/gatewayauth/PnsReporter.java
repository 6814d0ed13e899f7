// 代替阿里云号码认证 SDK 的 PnsReporter（日志开关）
package com.mobile.auth.gatewayauth;

public class PnsReporter {

    /**
     * Stored only; nothing is logged.
     */
    private boolean loggerEnable;

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }
}
