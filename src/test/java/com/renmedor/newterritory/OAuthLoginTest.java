package com.renmedor.newterritory;

import static com.renmedor.newterritory.AppScreens.assertLoggedIn;
import static com.renmedor.newterritory.AppScreens.openLogin;
import static com.renmedor.newterritory.AppScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.DefaultLogger;
import com.galnovel.stat.Analysis;
import com.google.gson.JsonObject;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.newterritory.ui.LoginActivity;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Reply;
import com.renmedor.standin.Req;
import com.renmedor.testsupport.Idle;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J2: log in with QQ/WeChat/Weibo through the Umeng sign-in (stand-in) and AuthLoginApi. */
@RunWith(RobolectricTestRunner.class)
public class OAuthLoginTest {
    private Backend backend;
    /** ARouter's warnings: a navigation to a route that is not in the tables is reported there. */
    private final List<String> routerWarnings = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        AppScreens.forgetAnalyticsUser();
        ARouter.setLogger(new DefaultLogger("ARouter::") {
            @Override
            public void warning(String tag, String message) {
                routerWarnings.add(message);
            }
        });
    }

    @After
    public void stopBackend() throws Exception {
        ARouter.setLogger(new DefaultLogger("ARouter::"));
        UMShareAPI.setNextProfile(null);
        backend.close();
    }

    private static Map<String, String> profile(String uid, String name) {
        Map<String, String> p = new HashMap<>();
        p.put("uid", uid);
        p.put("name", name);
        p.put("gender", "男");
        p.put("iconurl", "https://img.example/" + uid + ".png");
        return p;
    }

    @Test
    public void weChatLoginOfAnAccountWithAPhoneStoresTheUserAndCloses() throws Exception {
        LoginActivity login = openLogin();
        UMShareAPI.setNextProfile(profile("wx-union-10001", "微信昵称"));
        tap(login, R.id.login_wechat);

        Req sent = backend.await("v2.1/login/wechatLogin");
        assertEquals("wx-union-10001", sent.form("unionId"));
        assertEquals("微信昵称", sent.form("nickName"));
        assertEquals("https://img.example/wx-union-10001.png", sent.form("icon"));
        Idle.until(login::isFinishing);
        assertLoggedIn(10001);
    }

    @Test
    public void qqLoginOfAnAccountWithoutAPhoneGoesToUpdatePhone() throws Exception {
        LoginActivity login = openLogin();
        UMShareAPI.setNextProfile(profile("qq-openid-new", "QQ新用户"));
        tap(login, R.id.login_qq);

        assertEquals("qq-openid-new", backend.await("v2.1/login/qqLogin").form("qq"));
        Idle.until(() -> routerWarnings.stream().anyMatch(w -> w.contains("/me/UpdatePhoneActivity")));
        assertFalse(login.isFinishing());
        assertEquals(0, ConfigUtil.getUserId());
        assertNull(Analysis.getInstance().getDistinctId());
    }

    @Test
    public void theServersSwitchHidesTheQqWeChatWeiboRow() throws Exception {
        backend.data.obj("app").addProperty("oauthHidden", true);
        // the switch's answer (hidden: an empty response) waits until the row has been seen shown
        CountDownLatch shown = new CountDownLatch(1);
        backend.routes.onPy("api.carmaker.example", "is_open_wx", r -> {
            shown.await(10, TimeUnit.SECONDS);
            return Reply.py(new JsonObject());
        });
        LoginActivity login = openLogin();
        View row = login.findViewById(R.id.login_loginlayout);
        assertTrue(row.isShown());
        shown.countDown();

        assertEquals("2.1.0", backend.await("is_open_wx").pyParams().get("version").getAsString());
        Idle.until(() -> row.getVisibility() == View.GONE);
    }
}
