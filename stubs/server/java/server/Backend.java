// 应用后端的本地替身：JDK HttpServer，数据来自 stubs/server/data，状态只保存在内存中
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Properties;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import javax.imageio.ImageIO;

public class Backend {

    private static final String[] FILES = {"subjects", "settings", "banners", "products", "courses", "schools", "questions", "version"};
    // BaseQuestionBeanDao 的 17 列
    private static final String[] COLS = {"id", "proviceId", "level", "titleType", "type", "title", "selection", "answer",
            "explainEasy", "explainDetail", "simplifyTitle", "secretNum", "skillId", "skillContent", "sort", "isCommon", "img"};
    private static final List<String> TEXT_COLS = Arrays.asList("title", "selection", "answer", "explainEasy",
            "explainDetail", "skillId", "skillContent", "img");
    private static final String[] QUOTAS = {"simple", "question", "lazy", "special"};
    private static final Pattern TIKU = Pattern.compile("/media/tiku/(\\d+)_(\\d+)_(\\d+)\\.db");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Random RND = new SecureRandom();
    private static Backend current;

    interface Api {
        Object call(JsonObject b, JsonElement raw, JsonObject u) throws Exception;
    }

    private static class Reply {
        final String info;
        final Object data;

        Reply(String info, Object data) {
            this.info = info;
            this.data = data;
        }
    }

    private static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final String base;
    private final File dbDir;
    private final Map<String, JsonElement> data = new HashMap<>();
    private final Map<String, Api> apis = new HashMap<>();
    // 内存状态：手机号 → 用户，token → 手机号，图形码，短信码，各类记录
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, String[]> smsKeys = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    private int tikuVersion = 1;
    private final Map<String, String> overrides = new HashMap<>();
    private final Set<String> wechatBind = new HashSet<>();

    private Backend(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + port() + "/";
        for (String f : FILES) {
            data.put(f, JsonParser.parseString(load(f).replace("{base}", base)));
        }
        dbDir = Files.createTempDirectory("hzkjhg-tiku").toFile();
        routes();
        http.createContext("/api/", this::api);
        http.createContext("/old/", new OldApi(obj("settings"))::handle);
        http.createContext("/", this::get);
        http.setExecutor(pool);
        http.start();
    }

    public static Backend start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        current = new Backend(port);
        return current;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        for (File f : dbDir.listFiles()) {
            f.delete();
        }
        dbDir.delete();
    }

    public static void main(String[] args) throws IOException {
        Backend b = start(Integer.parseInt(System.getProperty("hzkjhg.port", "8089")));
        System.out.println("Backend " + b.base);
    }

    // ---- 测试用 ----

    public static String lastSmsCode(String phone) {
        synchronized (current) {
            return current.lastSms.get(phone);
        }
    }

    /** 某个 time 对应的图形验证码（没有就生成，和 login/imgs 返回的图片一致） */
    public static String captchaCode(String time) {
        return current.captcha(time);
    }

    public static void setVip(String phone, int type, int level) {
        synchronized (current) {
            current.user(phone);
            String now = now();
            String stop = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 365L * 86400000));
            JsonObject vip = new JsonObject();
            vip.addProperty("level", level);
            vip.addProperty("type", type);
            vip.addProperty("stopTime", stop);
            current.add("vip", phone, vip);
            JsonObject order = new JsonObject();
            order.addProperty("tag", "会员");
            order.addProperty("orderId", System.currentTimeMillis());
            order.addProperty("money", "0.00");
            order.addProperty("title", "会员（测试开通）");
            order.addProperty("payWay", 1);
            order.addProperty("buyTime", now);
            order.addProperty("startTime", now);
            order.addProperty("stopTime", stop);
            current.add("order", phone, order);
        }
    }

    /** 该号码用手机号登录时须先绑定微信 */
    public static void requireWechatBind(String phone) {
        synchronized (current) {
            current.wechatBind.add(phone);
        }
    }

    public static void setTikuVersion(int version) {
        synchronized (current) {
            current.tikuVersion = version;
        }
    }

    /** 发布应用的最新版本（updateType 1 可选，2 强制） */
    public static void setAppVersion(int versionCode, String versionName, String versionDescription, int updateType) {
        synchronized (current) {
            JsonObject v = current.obj("version");
            v.addProperty("versionCode", versionCode);
            v.addProperty("versionName", versionName);
            v.addProperty("versionDescription", versionDescription);
            v.addProperty("updateType", updateType);
        }
    }

    /** 让接口 name 暂时回答 data（JSON 文本）；"500" 表示服务器出错，null 恢复原来的回答 */
    public static void override(String name, String data) {
        synchronized (current) {
            if (data == null) {
                current.overrides.remove(name);
            } else {
                current.overrides.put(name, data);
            }
        }
    }

    // ---- 接口 ----

    private void on(String names, Api a) {
        for (String n : names.split(",")) {
            apis.put(n, a);
        }
    }

    private void routes() {
        JsonObject set = obj("settings"), prod = obj("products"), course = obj("courses"), school = obj("schools");
        on("getTotalSubjectList", (b, r, u) -> data.get("subjects"));
        on("getProviceId", (b, r, u) -> {
            int level = level(b);
            JsonObject regions = set.getAsJsonObject("regions");
            String code = s(b, "proviceId").length() >= 2 ? s(b, "proviceId").substring(0, 2) : "";
            JsonObject o = regions.getAsJsonObject(regions.has(code) ? code : regions.get("default").getAsString()).deepCopy();
            o.addProperty("level", level);
            return o;
        });
        on("getLimitSetting", (b, r, u) -> set.get("limitSetting"));
        // 应用发来的 versionCode 比最新版本小时回答新版本
        on("checkAppUpdate", (b, r, u) -> i(b, "versionCode") < i(obj("version"), "versionCode") ? obj("version") : new Reply("已是最新版本", null));
        on("getTikuInfo", (b, r, u) -> {
            int p = i(b, "proviceId"), l = level(b), v = tikuVersion;
            if (p <= 0) {
                throw new Fail("请先选择考区");
            }
            JsonObject o = new JsonObject();
            o.addProperty("proviceId", p);
            o.addProperty("level", l);
            o.addProperty("version", v);
            o.addProperty("size", String.format("%.2fM", tiku(p, l, v).length() / 1048576.0));
            o.addProperty("url", base + "media/tiku/" + p + "_" + l + "_" + v + ".db");
            return o;
        });
        on("getBannerList", (b, r, u) -> {
            List<String> types = Arrays.asList(s(b, "locationTypes").split(","));
            return ja(st(data.get("banners").getAsJsonArray()).filter(x -> types.contains(s(x, "locationType"))));
        });
        on("getLilunProductList", (b, r, u) -> prod.get("lilun"));
        on("getShicaoProduct", (b, r, u) -> prod.get("shicao"));
        on("getExamScore", (b, r, u) -> {
            List<JsonObject> sc = mine("score", u, b).collect(Collectors.toList());
            return sc.isEmpty() ? "0" : String.valueOf(Math.round(d(sc.get(sc.size() - 1), "score")));
        });
        on("getExamRule", (b, r, u) -> {
            JsonObject rules = set.getAsJsonObject("examRules");
            JsonObject o = rules.getAsJsonObject(rules.has(s(b, "level")) ? s(b, "level") : "default").deepCopy();
            o.addProperty("level", i(b, "level"));
            o.addProperty("priviceId", i(b, "proviceId"));
            return o;
        });
        on("getLimit", (b, r, u) -> {
            int l = i(b, "level");
            JsonObject use = new JsonObject(), o = new JsonObject();
            use.addProperty("level", l);
            for (String q : QUOTAS) {
                use.addProperty(q + "Num", i(b, q + "Num"));
            }
            add("use", who(u), use);
            boolean vip = u != null && rec("vip").stream().anyMatch(x -> mine(x, u) && i(x, "level") == l);
            for (String q : QUOTAS) {
                int used = rec("use").stream().filter(x -> mine(x, u) && i(x, "level") == l && s(x, "createTime").startsWith(now().substring(0, 10)))
                        .mapToInt(x -> i(x, q + "Num")).sum();
                o.addProperty(q + "Total", vip ? set.get("vipLimit").getAsInt() : Math.max(0, i(set.getAsJsonObject("limits"), q + "Total") - used));
            }
            return o;
        });
        on("getCourseList", (b, r, u) -> course.get("courses"));
        on("getPingjiaList", (b, r, u) -> {
            JsonObject o = new JsonObject();

            o.add("data", page(Stream.concat(reversed(rec("review")), st(prod.getAsJsonArray("reviews")))
                    .filter(x -> i(x, "pid") == i(b, "pid")).map(Backend::pub), i(b, "num"), i(b, "size")));
            return o;
        });
        on("submitPingjia", (b, r, u) -> {
            need(u);
            JsonObject x = new JsonObject();
            x.addProperty("pid", i(b, "pid"));
            x.addProperty("level", i(b, "level"));
            x.addProperty("userPic", s(u, "userImg"));
            x.addProperty("userName", s(u, "name"));
            x.addProperty("evaluate", s(b, "evaluate"));
            x.addProperty("content", required(b, "content", "请输入评价内容"));
            add("review", who(u), x);
            return new Reply("评价成功", null);
        });
        on("getSkillList", (b, r, u) -> course.get("skills"));
        on("getTitleVideoUrl", (b, r, u) -> {
            JsonObject v = st(course.getAsJsonArray("courses")).flatMap(c -> st(c.getAsJsonArray("theoryVideoList")))
                    .filter(x -> i(x, "titleType") == i(b, "titleType")).findFirst().orElseThrow(() -> new Fail("暂无视频"));
            JsonObject o = new JsonObject();
            o.addProperty("url", s(v, "url"));
            o.addProperty("content", s(v, "content"));
            o.addProperty("direction", 1);
            return o;
        });
        on("getSkillVideoUrl", (b, r, u) -> st(course.getAsJsonArray("skills"))
                .filter(x -> Arrays.asList(s(x, "subSkills").split(",")).contains(s(b, "skillId")))
                .findFirst().orElseThrow(() -> new Fail("暂无视频")));
        on("getYatiCourseList", (b, r, u) -> ja(st(course.getAsJsonArray("yati")).filter(x -> i(x, "type") == i(b, "type"))));
        on("getPracticeVideos", (b, r, u) -> {
            JsonArray groups = course.getAsJsonArray("practice").deepCopy();
            st(groups).flatMap(g -> st(g.getAsJsonArray("practiceVideoList"))).forEach(v -> v.addProperty("num",
                    i(v, "num") + rec("view").stream().filter(x -> i(x, "id") == i(v, "id")).count()));
            return groups;
        });
        on("reportVideoView", (b, r, u) -> {
            JsonObject x = new JsonObject();
            x.addProperty("id", i(b, "id"));
            add("view", who(u), x);
            return null;
        });
        on("getMyGrades", (b, r, u) -> grades(b, u));
        on("getGradesSort", (b, r, u) -> gradesSort(b, u));
        on("submitExamScore", (b, r, u) -> {
            need(u);
            JsonObject x = new JsonObject();
            x.addProperty("level", i(b, "level"));
            x.addProperty("proviceId", i(b, "proviceId"));
            x.addProperty("score", d(b, "score"));
            x.addProperty("time", i(b, "time"));
            add("score", who(u), x);
            return new Reply("提交成功", null);
        });
        on("uploadStudyTime", (b, r, u) -> {
            need(u);
            JsonObject x = new JsonObject();
            x.addProperty("level", i(b, "level"));
            x.addProperty("questionTime", (long) d(b, "questionTime"));
            x.addProperty("videoTime", (long) d(b, "videoTime"));
            add("study", who(u), x);
            return null;
        });
        on("getCollectList", (b, r, u) -> marks("collect", b, u));
        on("getErrorList", (b, r, u) -> marks("error", b, u));
        on("uploadErrorRecords", (b, r, u) -> mark("error", b.getAsJsonArray("questions"), u));
        on("addCollectQuestions", (b, r, u) -> mark("collect", r.getAsJsonArray(), u));
        on("cancelCollectQuestions", (b, r, u) -> unmark("collect", r.getAsJsonArray(), u));
        on("deleteErrorQuestions", (b, r, u) -> unmark("error", r.getAsJsonArray(), u));
        on("clearErrorRecords", (b, r, u) -> {
            need(u);
            rec("error").removeIf(x -> mine(x, u) && i(x, "level") == i(b, "level"));
            return new Reply("已清空", null);
        });
        on("getCollectAndErrorNum", (b, r, u) -> {
            JsonObject o = new JsonObject();
            o.addProperty("wrongNum", marks("error", b, u).size());
            o.addProperty("collectNum", marks("collect", b, u).size());
            return o;
        });
        on("getCustomLink", (b, r, u) -> {
            JsonObject links = set.getAsJsonObject("customLinks");
            if (!links.has(s(b, "type"))) {
                throw new Fail("暂无链接");
            }
            return links.get(s(b, "type"));
        });
        on("getUserInfo", (b, r, u) -> need(u));
        on("uploadSelectCity", (b, r, u) -> {
            need(u);
            for (String k : new String[]{"provice", "proviceId", "city", "cityId", "zone", "zoneId", "level", "subjectName"}) {
                if (b.has(k)) {
                    u.add(k, b.get(k));
                }
            }
            return null;
        });
        on("logout", (b, r, u) -> {
            need(u);
            tokens.values().removeIf(p -> p.equals(who(u)));
            u.remove("token");
            return new Reply("退出成功", null);
        });
        on("sendLoginCode,sendSmsCode", (b, r, u) -> {
            String phone = phone(b, "phone");
            String code = captchas.get(s(b, "time"));
            if (code == null || !code.equalsIgnoreCase(s(b, "verCode"))) {
                throw new Fail("图形验证码错误");
            }
            captchas.remove(s(b, "time"));
            StringBuilder sms = new StringBuilder().append(1 + RND.nextInt(9));
            for (int n = 4 + RND.nextInt(3); sms.length() < n; ) {
                sms.append(RND.nextInt(10));
            }
            String key = UUID.randomUUID().toString().replace("-", "");
            smsKeys.put(key, new String[]{phone, sms.toString()});
            lastSms.put(phone, sms.toString());
            System.out.println("SMS " + phone + " " + sms);
            return new Reply(key, null);
        });
        on("phoneLogin", (b, r, u) -> {
            String phone = phone(b, "phone");
            checkSms(b, phone, "verCode");
            if (wechatBind.contains(phone)) {
                // 须先绑定微信的号码（由测试设置）：回答绑定类型 2，不登录
                JsonObject o = new JsonObject(), bind = new JsonObject();
                bind.addProperty("phone", phone);
                o.addProperty("type", 2);
                o.add("user", bind);
                return new Reply("请先绑定微信", o);
            }
            JsonObject user = user(phone);
            for (String k : new String[]{"level", "proviceId", "cityId", "zoneId", "isSign"}) {
                if (b.has(k)) {
                    user.add(k, b.get(k));
                }
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, phone);
            user.addProperty("token", token);
            JsonObject o = new JsonObject();
            o.addProperty("type", 1);
            o.add("user", user);
            return new Reply("登录成功", o);
        });
        on("oneKeyLogin", (b, r, u) -> {
            throw new Fail("本机号码一键登录暂不可用，请使用验证码登录");
        });
        on("loginByWechat", (b, r, u) -> {
            throw new Fail("未安装微信，暂不支持微信登录");
        });
        on("getVipProducts", (b, r, u) -> prod.get("vip"));
        on("createOrder", (b, r, u) -> {
            throw new Fail("支付暂不可用");
        });
        on("getMyVip", (b, r, u) -> ja(rec("vip").stream().filter(x -> mine(x, u)).map(x -> pick(x, "level", "stopTime", "type"))));
        on("getOrderList", (b, r, u) -> ja(reversed(rec("order")).filter(x -> mine(x, u))
                .map(x -> pick(x, "tag", "orderId", "money", "title", "payWay", "buyTime", "startTime", "stopTime"))));
        on("getProductList", (b, r, u) -> prod.get("main"));
        on("getProductDetail", (b, r, u) -> st(prod.getAsJsonArray("main")).filter(x -> i(x, "id") == i(b, "pid"))
                .findFirst().orElseThrow(() -> new Fail("课程不存在")));
        on("getSchoolList", (b, r, u) -> school.get("schools"));
        on("getSchoolDetail", (b, r, u) -> {
            int id = i(b, "id");
            JsonObject o = st(school.getAsJsonArray("schools")).filter(x -> i(x, "id") == id).findFirst()
                    .orElseThrow(() -> new Fail("机构不存在")).deepCopy();
            JsonArray cs = ja(comments(id, 0));
            o.add("teachers", ja(st(school.getAsJsonArray("teachers")).filter(x -> i(x, "schoolId") == id)));
            o.add("comment", cs.size() == 0 ? null : cs.get(0));
            o.addProperty("commentNum", cs.size());
            return o;
        });
        on("postCallRecord", (b, r, u) -> {
            JsonObject x = new JsonObject();
            x.addProperty("schoolId", i(b, "schoolId"));
            add("call", who(u), x);
            return null;
        });
        on("getTeachers", (b, r, u) -> {
            JsonObject o = new JsonObject();
            o.add("list", page(st(school.getAsJsonArray("teachers")).filter(x -> i(x, "schoolId") == i(b, "id")), i(b, "pageNo"), i(b, "pageSize")));
            return o;
        });
        on("getStudentComments", (b, r, u) -> {
            JsonObject o = new JsonObject();
            o.add("list", page(comments(i(b, "schoolId"), i(b, "tagId")), i(b, "pageNo"), i(b, "pageSize")));
            return o;
        });
        on("getCommentTags", (b, r, u) -> {
            boolean good = d(b, "score") >= 3;
            return ja(st(school.getAsJsonArray("tags")).filter(t -> b.has("schoolId") || i(t, "good") == (good ? 1 : 0)).map(t -> {
                JsonObject o = pick(t, "id", "name");
                if (b.has("schoolId")) {
                    o.addProperty("count", comments(i(b, "schoolId"), i(t, "id")).count());
                    o.addProperty("cheaked", false);
                } else {
                    o.addProperty("checked", false);
                }
                return o;
            }));
        });
        on("addSchoolComment", (b, r, u) -> {
            need(u);
            JsonObject x = new JsonObject();
            x.addProperty("schoolId", i(b, "schoolId"));
            x.addProperty("name", s(u, "name"));
            x.addProperty("score", s(b, "score"));
            x.addProperty("ipAddress", "本地");
            x.addProperty("content", required(b, "content", "请输入评价内容"));
            x.addProperty("userImg", s(u, "userImg"));
            List<String> ids = Arrays.asList(s(b, "tags").split("#"));
            x.add("tags", ja(st(school.getAsJsonArray("tags")).filter(t -> ids.contains(s(t, "id"))).map(t -> t.get("name"))));
            x.add("imgs", ja(Arrays.stream(s(b, "imgs").split("#")).filter(m -> !m.isEmpty()).map(m -> GSON.toJsonTree(m))));
            add("comment", who(u), x);
            return new Reply("评价成功", null);
        });
        on("getQiniuToken,getQiNiuToken", (b, r, u) -> {
            JsonObject o = new JsonObject();
            o.add("token", set.get("qiniuToken"));
            return o;
        });
        on("submitFeedback", (b, r, u) -> {
            required(b, "content", "请输入反馈内容");
            add("feedback", who(u), b);
            return new Reply("提交成功，感谢您的反馈", null);
        });
        on("signUp,submitBaoming", (b, r, u) -> {
            required(b, "name", "请填写姓名");
            phone(b, "phone");
            add("signUp", who(u), b);
            return new Reply("报名成功，请保持电话畅通", null);
        });
        on("applyJigouRuzhu", (b, r, u) -> {
            required(b, "name", "请填写机构名称");
            required(b, "contactPerson", "请填写联系人");
            checkSms(b, phone(b, "contactPhone"), "verifyCode");
            add("ruzhu", who(u), b);
            return new Reply("提交成功，请等待审核", null);
        });
        on("getContactWay", (b, r, u) -> {
            JsonObject ways = set.getAsJsonObject("contactWays");
            return ways.has(s(b, "type")) ? ways.get(s(b, "type")) : new JsonArray();
        });
    }

    private JsonObject grades(JsonObject b, JsonObject u) {
        int pass = i(b, "level") == 888 || i(b, "level") == 889 ? 60 : 80;
        List<JsonObject> sc = mine("score", u, b).collect(Collectors.toList());
        JsonObject o = new JsonObject();
        o.addProperty("examCount", sc.size());
        o.addProperty("goodCount", sc.stream().filter(x -> d(x, "score") >= pass).count());
        o.addProperty("wrongCount", marks("error", b, u).size());
        o.addProperty("bestScore", Math.round(sc.stream().mapToDouble(x -> d(x, "score")).max().orElse(0)));
        o.addProperty("avrageScore", Math.round(sc.stream().mapToDouble(x -> d(x, "score")).average().orElse(0)));
        o.addProperty("totalTime", sc.stream().mapToInt(x -> i(x, "time")).sum() / 60);
        o.addProperty("questionTime", mine("study", u, b).mapToLong(x -> (long) d(x, "questionTime")).sum() / 60000);
        o.addProperty("videoTime", mine("study", u, b).mapToLong(x -> (long) d(x, "videoTime")).sum() / 60000);
        o.add("scoreList", ja(sc.stream().map(x -> GSON.toJsonTree(Math.round(d(x, "score"))))));
        o.add("mySubjectExamScores", ja(reversed(sc).map(x -> {
            JsonObject e = new JsonObject();
            e.addProperty("score", score(x));
            e.addProperty("time", i(x, "time") / 60 + "分" + i(x, "time") % 60 + "秒");
            e.addProperty("date", s(x, "createTime"));
            e.addProperty("tag", d(x, "score") >= pass ? "及格" : "不及格");
            return e;
        })));
        return o;
    }

    private JsonObject gradesSort(JsonObject b, JsonObject u) {
        Map<String, JsonObject> best = new LinkedHashMap<>();
        Comparator<JsonObject> order = Comparator.<JsonObject>comparingDouble(x -> -d(x, "score")).thenComparingInt(x -> i(x, "time"));
        rec("score").stream().filter(x -> match(x, b, "level") && match(x, b, "proviceId"))
                .forEach(x -> best.merge(s(x, "phone"), x, (a, c) -> order.compare(a, c) <= 0 ? a : c));
        List<JsonObject> ranked = best.values().stream().sorted(order).map(x -> {
            JsonObject user = users.get(s(x, "phone"));
            JsonObject e = pick(user, "userImg");
            e.addProperty("userName", s(user, "name"));
            e.addProperty("time", i(x, "time") / 60 + "分" + i(x, "time") % 60 + "秒");
            e.addProperty("score", score(x));
            e.addProperty("phone", s(x, "phone"));
            return e;
        }).collect(Collectors.toList());
        JsonObject o = new JsonObject();
        JsonObject me = ranked.stream().filter(x -> mine(x, u)).findFirst().orElse(null);
        o.addProperty("rank", me == null ? 0 : ranked.indexOf(me) + 1);
        o.addProperty("userImg", s(u, "userImg"));
        o.addProperty("userName", s(u, "name"));
        o.addProperty("time", me == null ? "" : s(me, "time"));
        o.addProperty("score", me == null ? "0" : s(me, "score"));
        o.add("scoreRank", ja(ranked.stream().limit(50).map(x -> pick(x, "userImg", "userName", "time", "score"))));
        return o;
    }

    // ---- 错题、收藏 ----

    private JsonArray marks(String kind, JsonObject b, JsonObject u) {
        return ja(mine(kind, u, b).sorted(Comparator.comparing((JsonObject x) -> s(x, "createTime")).reversed())
                .map(x -> pick(x, "id", "createTime")));
    }

    private Reply mark(String kind, JsonArray items, JsonObject u) {
        need(u);
        for (JsonElement e : items) {
            JsonObject q = e.getAsJsonObject();
            rec(kind).removeIf(x -> mine(x, u) && i(x, "id") == i(q, "id"));
            JsonObject x = new JsonObject();
            for (String k : new String[]{"id", "proviceId", "level"}) {
                x.addProperty(k, i(q, k));
            }
            x.addProperty("createTime", s(q, "createTime").isEmpty() ? now() : s(q, "createTime"));
            add(kind, who(u), x);
        }
        return new Reply("操作成功", null);
    }

    private Reply unmark(String kind, JsonArray ids, JsonObject u) {
        need(u);
        for (JsonElement e : ids) {
            int id = e.isJsonObject() ? i(e.getAsJsonObject(), "id") : (int) Double.parseDouble(e.getAsString());
            rec(kind).removeIf(x -> mine(x, u) && i(x, "id") == id);
        }
        return new Reply("操作成功", null);
    }

    // ---- 学校评论 ----

    private Stream<JsonObject> comments(int schoolId, int tagId) {
        String tag = st(obj("schools").getAsJsonArray("tags")).filter(t -> i(t, "id") == tagId).map(t -> s(t, "name")).findFirst().orElse(null);
        return Stream.concat(reversed(rec("comment")), st(obj("schools").getAsJsonArray("comments")))
                .filter(x -> i(x, "schoolId") == schoolId && (tag == null || x.getAsJsonArray("tags").contains(GSON.toJsonTree(tag))))
                .map(Backend::pub);
    }

    // ---- 题库 ----

    private List<JsonObject> bank(int p, int l) {
        JsonObject q = obj("questions");
        int dp = i(q, "proviceId"), dl = i(q, "level"), n = 0;
        List<JsonObject> rows = new ArrayList<>(), tpl = new ArrayList<>();
        for (JsonElement e : q.getAsJsonArray("questions")) {
            JsonObject x = e.getAsJsonObject().deepCopy();
            n++;
            def(x, "proviceId", dp);
            def(x, "level", dl);
            def(x, "sort", n);
            def(x, "secretNum", (n - 1) % 4 + 1);
            def(x, "img", "");
            def(x, "explainDetail", "详解：" + s(x, "explainEasy"));
            def(x, "skillContent", q.getAsJsonObject("skillTips").get(s(x, "skillId")));
            def(x, "selection", GSON.toJsonTree(Arrays.asList("正确", "错误")));
            if (i(x, "proviceId") == p && i(x, "level") == l) {
                rows.add(x);
            } else if (i(x, "proviceId") == dp && i(x, "level") == dl) {
                tpl.add(x);
            }
        }
        // 没有本考区本科目的题目时，用默认题库换上新的 id
        if (rows.isEmpty()) {
            for (JsonObject x : tpl) {
                x.addProperty("id", (p * 1000 + l) * 100 + i(x, "id") % 100);
                x.addProperty("proviceId", p);
                x.addProperty("level", l);
                rows.add(x);
            }
        }
        return rows;
    }

    private synchronized File tiku(int p, int l, int v) throws Exception {
        File f = new File(dbDir, p + "_" + l + "_" + v + ".db"), t = new File(dbDir, "building.db");
        if (f.exists()) {
            return f;
        }
        Files.deleteIfExists(t.toPath());
        StringBuilder ddl = new StringBuilder(), marks = new StringBuilder();
        for (String c : COLS) {
            ddl.append(ddl.length() == 0 ? "" : ",").append('"').append(c).append("\" ")
                    .append(c.equals("id") ? "INTEGER PRIMARY KEY" : TEXT_COLS.contains(c) ? "TEXT" : "INTEGER NOT NULL");
            marks.append(marks.length() == 0 ? "?" : ",?");
        }
        // 不经 DriverManager，测试的类加载器下也能用
        try (Connection c = new org.sqlite.JDBC().connect("jdbc:sqlite:" + t.getPath(), new Properties())) {
            c.createStatement().execute("CREATE TABLE \"questions\" (" + ddl + ")");
            c.setAutoCommit(false);
            PreparedStatement ps = c.prepareStatement("INSERT INTO \"questions\" VALUES (" + marks + ")");
            for (JsonObject q : bank(p, l)) {
                for (int k = 0; k < COLS.length; k++) {
                    JsonElement e = q.get(COLS[k]);
                    if (TEXT_COLS.contains(COLS[k])) {
                        ps.setString(k + 1, e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString());
                    } else {
                        ps.setLong(k + 1, e.getAsLong());
                    }
                }
                ps.addBatch();
            }
            ps.executeBatch();
            c.commit();
        }
        Files.move(t.toPath(), f.toPath());
        return f;
    }

    // ---- HTTP ----

    private void api(HttpExchange ex) throws IOException {
        Api a = apis.get(ex.getRequestURI().getPath().substring("/api/".length()));
        JsonObject out = new JsonObject();
        int code = 200;
        try {
            if (a == null) {
                code = 404;
                throw new Fail("接口不存在");
            }
            String body = new String(bytes(ex.getRequestBody()), StandardCharsets.UTF_8);
            JsonElement raw = body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body);
            JsonObject b = raw.isJsonObject() ? raw.getAsJsonObject() : new JsonObject();
            Object r;
            synchronized (this) {
                String o = overrides.get(ex.getRequestURI().getPath().substring("/api/".length()));
                if ("500".equals(o)) {
                    throw new IllegalStateException("override");
                }
                r = o != null ? JsonParser.parseString(o) : a.call(b, raw, users.get(tokens.get(ex.getRequestHeaders().getFirst("token"))));
            }
            Reply reply = r instanceof Reply ? (Reply) r : new Reply("成功", r);
            out.addProperty("status", 1);
            out.addProperty("info", reply.info);
            out.add("data", GSON.toJsonTree(reply.data));
        } catch (Fail f) {
            out.addProperty("status", 0);
            out.addProperty("info", f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out.addProperty("status", 0);
            out.addProperty("info", "服务器错误");
        }
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private void get(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), name = path.substring(path.lastIndexOf('/') + 1);
        String stem = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        Matcher m = TIKU.matcher(path);
        try {
            if (path.equals("/login/imgs")) {
                String q = ex.getRequestURI().getQuery();
                send(ex, 200, "image/png", image(captcha(q == null ? "" : q.replaceFirst("^.*time=([^&]*).*$", "$1")), 100, 40, Color.WHITE, "png"));
            } else if (m.matches()) {
                File f = tiku(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
                send(ex, 200, "application/octet-stream", Files.readAllBytes(f.toPath()));
            } else if (ext.equals("html")) {
                send(ex, 200, "text/html; charset=utf-8", page(stem));
            } else if (!path.startsWith("/media/")) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (ext.equals("png") || ext.equals("jpg") || ext.equals("jpeg")) {
                String fmt = ext.equals("png") ? "png" : "jpg";
                send(ex, 200, "image/" + (fmt.equals("png") ? "png" : "jpeg"), image(stem, 320, 180, new Color(0x3a70c8 + (stem.hashCode() & 0x3f3f3f)), fmt));
            } else if (ext.equals("pdf")) {
                send(ex, 200, "application/pdf", pdf(stem));
            } else if (ext.equals("mp3")) {
                // 静音的 MPEG 帧
                byte[] b = new byte[417 * 40];
                for (int k = 0; k < b.length; k += 417) {
                    b[k] = (byte) 0xFF;
                    b[k + 1] = (byte) 0xFB;
                    b[k + 2] = (byte) 0x90;
                }
                send(ex, 200, "audio/mpeg", b);
            } else if (ext.equals("mp4")) {
                byte[] b = new byte[64];
                System.arraycopy(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'}, 0, b, 0, 24);
                send(ex, 200, "video/mp4", b);
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", "error".getBytes(StandardCharsets.UTF_8));
        }
    }

    private byte[] page(String name) {
        JsonObject pages = obj("settings").getAsJsonObject("pages");
        JsonObject p = pages.has(name) ? pages.getAsJsonObject(name) : pages.getAsJsonObject("banner");
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + s(p, "title") + "</title></head><body><h3>"
                + s(p, "title") + "</h3><p>" + s(p, "body") + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] image(String text, int w, int h, Color bg, String fmt) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(bg);
        g.fillRect(0, 0, w, h);
        g.setColor(bg.equals(Color.WHITE) ? Color.DARK_GRAY : Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, h / 2));
        g.drawString(text, 10, h * 2 / 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, fmt, out);
        return out.toByteArray();
    }

    private static byte[] pdf(String text) {
        String content = "BT /F1 18 Tf 40 100 Td (" + text.replaceAll("[^A-Za-z0-9 _-]", "") + ") Tj ET";
        String[] objs = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 200]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + content.length() + ">>stream\n" + content + "\nendstream", "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objs.length + 1) + "\n0000000000 65535 f \n");
        for (int k = 0; k < objs.length; k++) {
            xref.append(String.format("%010d 00000 n \n", sb.length()));
            sb.append(k + 1).append(" 0 obj\n").append(objs[k]).append("\nendobj\n");
        }
        int start = sb.length();
        sb.append(xref).append("trailer\n<</Size ").append(objs.length + 1).append("/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    // ---- 小工具 ----

    private synchronized String captcha(String time) {
        return captchas.computeIfAbsent(time, k -> {
            String chars = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
            StringBuilder sb = new StringBuilder();
            while (sb.length() < 4) {
                sb.append(chars.charAt(RND.nextInt(chars.length())));
            }
            return sb.toString();
        });
    }

    private JsonObject user(String phone) {
        return users.computeIfAbsent(phone, p -> {
            JsonObject u = new JsonObject();
            u.addProperty("phone", p);
            u.addProperty("name", "学员" + p.substring(p.length() - 4));
            u.addProperty("userImg", base + "media/img/avatar.png");
            u.addProperty("signature", "");
            return u;
        });
    }

    private void checkSms(JsonObject b, String phone, String codeKey) {
        String[] sms = smsKeys.get(s(b, "key"));
        if (sms == null || !sms[0].equals(phone) || !sms[1].equals(s(b, codeKey))) {
            throw new Fail("短信验证码错误");
        }
        smsKeys.remove(s(b, "key"));
    }

    private int level(JsonObject b) {
        int l = i(b, "level");
        if (st(data.get("subjects").getAsJsonArray()).flatMap(x -> st(x.getAsJsonArray("dataList"))).noneMatch(x -> i(x, "level") == l)) {
            throw new Fail("暂无该科目");
        }
        return l;
    }

    private static JsonObject need(JsonObject u) {
        if (u == null) {
            throw new Fail("请先登录");
        }
        return u;
    }

    private static String phone(JsonObject b, String k) {
        if (!s(b, k).matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号");
        }
        return s(b, k);
    }

    private static String required(JsonObject b, String k, String msg) {
        if (s(b, k).trim().isEmpty()) {
            throw new Fail(msg);
        }
        return s(b, k);
    }

    private List<JsonObject> rec(String kind) {
        return records.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    private void add(String kind, String phone, JsonObject r) {
        r.addProperty("phone", phone);
        def(r, "createTime", now());
        rec(kind).add(r);
    }

    private static String who(JsonObject u) {
        return u == null ? "" : s(u, "phone");
    }

    private static boolean mine(JsonObject x, JsonObject u) {
        return who(u).equals(s(x, "phone"));
    }

    private static boolean match(JsonObject x, JsonObject b, String k) {
        return !b.has(k) || !x.has(k) || i(x, k) == i(b, k);
    }

    /** 当前用户的某类记录，按请求里的 level、proviceId 过滤；未登录时为空 */
    private Stream<JsonObject> mine(String kind, JsonObject u, JsonObject b) {
        return rec(kind).stream().filter(x -> u != null && mine(x, u) && match(x, b, "level") && match(x, b, "proviceId"));
    }

    private static Stream<JsonObject> reversed(List<JsonObject> list) {
        List<JsonObject> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy.stream();
    }

    private static JsonArray page(Stream<JsonObject> s, int no, int size) {
        int n = size <= 0 ? 10 : size;
        return ja(s.skip((long) (Math.max(no, 1) - 1) * n).limit(n));
    }

    /** 公开列表里不带手机号 */
    private static JsonObject pub(JsonObject x) {
        JsonObject o = x.deepCopy();
        o.remove("phone");
        return o;
    }

    private static JsonObject pick(JsonObject x, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.add(k, x == null ? null : x.get(k));
        }
        return o;
    }

    private static String score(JsonObject x) {
        double v = d(x, "score");
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    private static void def(JsonObject x, String k, Object v) {
        if (!x.has(k) || x.get(k).isJsonNull()) {
            x.add(k, GSON.toJsonTree(v));
        }
    }

    private static Stream<JsonObject> st(JsonArray a) {
        return StreamSupport.stream(a.spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    private static JsonArray ja(Stream<? extends JsonElement> s) {
        JsonArray a = new JsonArray();
        s.forEach(a::add);
        return a;
    }

    private JsonObject obj(String file) {
        return data.get(file).getAsJsonObject();
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double d(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String load(String name) throws IOException {
        Path p = Paths.get("stubs/server/data", name + ".json");
        if (Files.exists(p)) {
            return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
        }
        try (InputStream in = Backend.class.getResourceAsStream("/server-data/" + name + ".json")) {
            return new String(bytes(in), StandardCharsets.UTF_8);
        }
    }

    private static byte[] bytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
