/*
 * Login result with an int type and a nested UserBean holding token, phone, name, image and
 * signature strings. Both levels expose getters only.
 */
package com.zenreria.app.hzkjhg.bean.login;

/**
 * 登录结果：type 1 登录成功，2/3 需绑定，user 为用户信息。
 */
public class OneKeyLoginBean {

    private int type;
    private UserBean user;

    public int getType() {
        return type;
    }

    /**
     * The field has no initializer, so this returns null when no user was set. Check for null
     * before reading user fields.
     */
    public UserBean getUser() {
        return user;
    }

    /**
     * 用户信息，以 JSON 存于 user_info；token 随请求头发送。
     */
    public static class UserBean {

        private String token;
        private String phone;
        private String name;
        private String userImg;
        private String signature;

        public String getToken() {
            return token;
        }

        public String getPhone() {
            return phone;
        }

        public String getName() {
            return name;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getSignature() {
            return signature;
        }
    }
}
