/*
 * Builds each endpoint address by appending a fixed path to ApiConfig.BASE_URL followed by "old/".
 * Every constant is a static final string built from that one prefix, so changing BASE_URL moves
 * every endpoint at once.
 */
package com.zenreria.app.hzkjhg.constant;

import api.ApiConfig;

/**
 * 旧版本的接口地址（后端的 old/ 接口）
 */
public class URL {
    private static final String OLD = ApiConfig.BASE_URL + "old/";
    public static final String USER_LOGIN_URL = OLD + "login";
    public static final String USER_REGISTER_URL = OLD + "register";
    public static final String USER_FIND_PASSWORD_URL = OLD + "findPassword";
    public static final String GET_VALIDATE_CODE = OLD + "validateCode";
    public static final String GET_USER_INFO = OLD + "userInfo";
    public static final String GET_SETTING_URL = OLD + "setting";
    public static final String USER_LOGOUT_URL = OLD + "logout";
    public static final String ADD_FEEDBACK_URL = OLD + "feedback";
    public static final String ADD_EXAMFEEDBACK_URL = OLD + "examFeedback";
    public static final String WX_LOGIN_URL = OLD + "wxLogin";
}
