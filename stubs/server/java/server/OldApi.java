// 旧版本后端接口（/old/...）的本地替身：账号、图形验证码、反馈，状态只保存在内存中
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * 旧版本的接口（/old/...）：手机号加密码的账号、图形验证码、反馈。
 * 回答 {"status":..,"info":..,"data":..}；登录时 status 2 为未注册，3 为密码错误。
 */
class OldApi {

    private final JsonObject settings;
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> habits = new HashMap<>();
    private final Set<String> usedUids = new HashSet<>();
    private final List<JsonObject> feedback = new ArrayList<>();

    OldApi(JsonObject settings) {
        this.settings = settings;
    }

    synchronized void handle(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/old/".length());
        String body = new String(read(ex.getRequestBody()), StandardCharsets.UTF_8);
        JsonObject b = body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        JsonObject out = new JsonObject();
        out.addProperty("status", 1);
        JsonElement data = null;
        String info = "成功";
        String phone = s(b, "phone");
        JsonObject user = users.get(phone);
        switch (name) {
            case "validateCode":
                String uid = UUID.randomUUID().toString().replace("-", "");
                data = new JsonObject();
                data.getAsJsonObject().addProperty("uid", uid);
                data.getAsJsonObject().addProperty("path", "login/imgs?time=" + uid);
                break;
            case "register":
            case "findPassword":
                if (!code(b)) {
                    info = fail(out, "图形验证码错误");
                } else if (name.equals("register") && user != null) {
                    info = fail(out, "该手机号已注册");
                } else if (name.equals("findPassword") && (user == null || !s(b, "habit").equals(habits.get(phone)))) {
                    info = fail(out, "手机号或爱好不正确");
                } else {
                    if (user == null) {
                        user = new JsonObject();
                        user.addProperty("phone", phone);
                        user.addProperty("isPay", 0);
                        user.addProperty("outOfDate", "");
                        users.put(phone, user);
                        habits.put(phone, s(b, "habit"));
                    }
                    usedUids.add(s(b, "uid"));
                    passwords.put(phone, s(b, "password"));
                    info = name.equals("register") ? "注册成功" : "密码修改成功";
                }
                break;
            case "login":
                if (user == null) {
                    out.addProperty("status", 2);
                    info = "账号未注册";
                } else if (!s(b, "password").equals(passwords.get(phone))) {
                    out.addProperty("status", 3);
                    info = "密码错误";
                } else {
                    user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
                    data = user;
                    info = "登录成功";
                }
                break;
            case "userInfo":
            case "logout":
                if (user == null || !s(b, "token").equals(s(user, "token"))) {
                    info = fail(out, "登录已失效，请重新登录");
                } else if (name.equals("logout")) {
                    users.remove(phone);
                    info = "账号已注销";
                } else {
                    data = user;
                }
                break;
            case "setting":
                data = settings.get("oldSetting");
                break;
            case "feedback":
            case "examFeedback":
                if (s(b, "feedback").isEmpty()) {
                    info = fail(out, "请输入反馈内容");
                } else {
                    feedback.add(b);
                    info = "提交成功，感谢您的反馈";
                }
                break;
            case "wxLogin":
                info = fail(out, "未安装微信，暂不支持微信登录");
                break;
            default:
                info = fail(out, "接口不存在");
        }
        out.addProperty("info", info);
        out.add("data", data);
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(bytes);
        }
    }

    /** 图形验证码：码与 login/imgs?time=uid 的图片一致，uid 在注册或改密码成功后用掉 */
    private boolean code(JsonObject b) {
        String uid = s(b, "uid");
        return !uid.isEmpty() && !usedUids.contains(uid) && Backend.captchaCode(uid).equalsIgnoreCase(s(b, "code"));
    }

    private static String fail(JsonObject out, String info) {
        out.addProperty("status", 0);
        return info;
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
