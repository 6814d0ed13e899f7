/*
 * Checks that a page's VIP test reads the backend's VIP records for the stored subject level and
 * answers false whenever login, level, expiry or stored data fail to match. The static login
 * helper runs the two-step login against the in-process backend and stores the user the way the
 * app does, and other test classes reuse it.
 */
package com.zenreria.app.hzkjhg;

import com.zenreria.app.hzkjhg.base.BaseActivity;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.login.OneKeyLoginBean;
import com.zenreria.app.hzkjhg.ui.act.BaseWebViewActivity;
import com.zenreria.app.hzkjhg.utlis.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import api.ApiClient;
import event.EventType;
import event.MessageEvent;
import server.Backend;
import utils.JsonUtils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BaseRulesTest extends AppTest {

    /** Logs in through the backend as the login screen does, and stores the user. */
    static OneKeyLoginBean.UserBean login(String phone) {
        // The nanosecond clock gives each call its own time string, and Backend.captchaCode
        // derives the matching image code from that same string.
        String time = String.valueOf(System.nanoTime());
        Map<String, Object> map = new HashMap<>();
        map.put("applyType", 2);
        map.put("phone", phone);
        map.put("time", time);
        map.put("verCode", Backend.captchaCode(time));
        // The info field of the first reply is a key that the second call must send back along
        // with the SMS code the backend recorded for this phone.
        String key = ApiClient.getInstance().getApi().sendLoginCode(map).blockingFirst().getInfo();
        map.clear();
        map.put("phone", phone);
        map.put("key", key);
        map.put("verCode", Backend.lastSmsCode(phone));
        BaseBean<OneKeyLoginBean> bean = ApiClient.getInstance().getApi().phoneLogin(map).blockingFirst();
        // hasVip and other screens read these stored values, not the network, so the test writes
        // them just as the app's login does.
        SpUtils.putString(JsonUtils.toJson(bean.getData().getUser()), "user_info");
        SpUtils.putBoolean(true, "is_login");
        return bean.getData().getUser();
    }

    @Test
    public void vipComesFromTheBackendForTheSubjectAndFailsClosed() throws Exception {
        BaseActivity page = Robolectric.buildActivity(BaseWebViewActivity.class).setup().get();
        SpUtils.putString("{\"level\":\"241\"}", "select_subjcet_data");
        // With level 241 chosen but no login and no VIP data, the check must already refuse.
        assertFalse(page.hasVip(1));

        login("13800000011");
        Backend.setVip("13800000011", 1, 241);
        // The page fetches VIP data when it sees LOGIN_SUCCESS, and the wait ensures the reply is
        // stored in VIPBEAN before the checks run.
        EventBus.getDefault().post(new MessageEvent(EventType.LOGIN_SUCCESS));
        await(() -> !SpUtils.getString("VIPBEAN", "").isEmpty());
        assertTrue(page.hasVip(1));
        // The grant is for type 1 only, so type 2 is refused.
        assertFalse(page.hasVip(2));

        // Each step below breaks one condition in turn: a different level, an expired stopTime,
        // unparsable VIPBEAN, and then no login. Each must give false.
        SpUtils.putString("{\"level\":\"231\"}", "select_subjcet_data");
        assertFalse(page.hasVip(1));
        SpUtils.putString("{\"level\":\"241\"}", "select_subjcet_data");
        SpUtils.putString("[{\"level\":241,\"type\":1,\"stopTime\":\"2001-01-01 00:00:00\"}]", "VIPBEAN");
        assertFalse(page.hasVip(1));
        SpUtils.putString("not json", "VIPBEAN");
        assertFalse(page.hasVip(1));
        SpUtils.putBoolean(false, "is_login");
        assertFalse(page.hasVip(1));
    }
}
