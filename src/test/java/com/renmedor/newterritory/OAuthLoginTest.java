/*
 * Runs third-party sign-in through the login screen's QQ and WeChat buttons, and checks the server
 * switch that hides that row. UMShareAPI.setNextProfile fixes the profile the next sign-in
 * returns, and it is reset to null after each test. An account the backend already links to a
 * phone logs in directly. One without a phone is sent, for a result, to UpdatePhoneActivity, and
 * the user is stored and the login screen finished only once that screen's RESULT_OK is handed
 * back to LoginActivity.
 */
package com.renmedor.newterritory;

import static com.renmedor.newterritory.AppScreens.assertLoggedIn;
import static com.renmedor.newterritory.AppScreens.openLogin;
import static com.renmedor.newterritory.AppScreens.tap;
import static com.renmedor.newterritory.AppScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.galnovel.stat.Analysis;
import com.google.gson.JsonObject;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.baselib.utils.SPUtils;
import com.renmedor.me.ui.UpdatePhoneActivity;
import com.renmedor.newterritory.ui.LoginActivity;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Reply;
import com.renmedor.standin.Req;
import com.renmedor.testsupport.Idle;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Log in with QQ/WeChat/Weibo through the Umeng sign-in (stand-in) and AuthLoginApi; an account
 * without a phone binds one on /me/UpdatePhoneActivity first.
 */
@RunWith(RobolectricTestRunner.class)
public class OAuthLoginTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        AppScreens.forgetAnalyticsUser();
    }

    @After
    public void stopBackend() throws Exception {
        // Reset here, after every test, so a profile set by a test that failed early does not
        // reach the next one.
        UMShareAPI.setNextProfile(null);
        backend.close();
    }

    /**
     * Builds the map the sign-in hands back; the icon URL is made from uid plus .png, which the
     * WeChat test expects in the icon form field.
     */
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
        // The profile must be set before the tap, because the tap starts the sign-in that uses it.
        UMShareAPI.setNextProfile(profile("wx-union-10001", "微信昵称"));
        tap(login, R.id.login_wechat);

        Req sent = backend.await("v2.1/login/wechatLogin");
        // uid goes out as unionId, name as nickName and iconurl as icon.
        assertEquals("wx-union-10001", sent.form("unionId"));
        assertEquals("微信昵称", sent.form("nickName"));
        assertEquals("https://img.example/wx-union-10001.png", sent.form("icon"));
        Idle.until(login::isFinishing);
        assertLoggedIn(10001);
    }

    @Test
    public void qqLoginOfAnAccountWithoutAPhoneBindsOneAndIsLoggedIn() throws Exception {
        LoginActivity login = openLogin();
        UMShareAPI.setNextProfile(profile("qq-openid-new", "QQ新用户"));
        tap(login, R.id.login_qq);

        // For QQ the same uid is sent in the qq field.
        assertEquals("qq-openid-new", backend.await("v2.1/login/qqLogin").form("qq"));
        // Earlier started screens may be recorded too, so nextStartedForResult skips ahead to the
        // first UpdatePhoneActivity start.
        ShadowActivity.IntentForResult bind = AppScreens.nextStartedForResult(login, UpdatePhoneActivity.class);
        assertEquals(LoginActivity.TO_UPDATE_PHONE, bind.requestCode);
        assertEquals("qq-openid-new", bind.intent.getStringExtra("uid"));
        // Type 3 comes back later as the bind request's type field.
        assertEquals(3, bind.intent.getIntExtra("type", 0));
        // Until a phone is bound nothing is stored: the login screen stays open, the user id is 0
        // and analytics has no distinct id.
        assertFalse(login.isFinishing());
        assertEquals(0, ConfigUtil.getUserId());
        assertNull(Analysis.getInstance().getDistinctId());

        // The bind screen is built from the very intent the login screen started, so it receives
        // the uid and type extras.
        UpdatePhoneActivity bindScreen = Robolectric.buildActivity(UpdatePhoneActivity.class, bind.intent).setup().get();
        assertEquals("手机号码绑定", AppScreens.view(bindScreen, com.renmedor.baselib.R.id.base_title_text).getText().toString());
        type(bindScreen, com.renmedor.me.R.id.updatephone_phone, "13700137000");
        tap(bindScreen, com.renmedor.me.R.id.updatephone_sendcode);
        assertEquals("13700137000", backend.await("v2/common/sendSMSCode").form("mobile"));
        AppScreens.waitForToast("发送成功");
        type(bindScreen, com.renmedor.me.R.id.updatephone_code, backend.lastCode("13700137000"));
        tap(bindScreen, com.renmedor.me.R.id.updatephone_commit);

        Req sent = backend.await("v2.1/login/updatePhoneNum");
        // The bind request names the new account by its tdc user id for user 10003, together with
        // the QQ uid as unionId and type 3.
        assertEquals("tdc-user-10003", sent.form("userId"));
        assertEquals("13700137000", sent.form("newPhoneNum"));
        assertEquals("3", sent.form("type"));
        assertEquals("qq-openid-new", sent.form("unionId"));
        Idle.until(bindScreen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bindScreen).getResultCode());
        // The backend's user record, looked up by its qq uid, now holds the bound phone.
        assertEquals("13700137000", backend.data.find("users", "qq", "qq-openid-new").get("mobile").getAsString());

        // The bind screen's RESULT_OK has to be handed to the login screen by hand. The login
        // completes inside this call, which is why isFinishing is asserted with no wait.
        shadowOf(login).receiveResult(bind.intent, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
        assertLoggedIn(10003);
        assertEquals("13700137000", SPUtils.getInstance().getString("PHONE"));
    }

    @Test
    public void theServersSwitchHidesTheQqWeChatWeiboRow() throws Exception {
        backend.data.obj("app").addProperty("oauthHidden", true);
        // the switch's answer (hidden: an empty response) waits until the row has been seen shown
        CountDownLatch shown = new CountDownLatch(1);
        // Holding the reply on the latch for up to 10 seconds makes sure the row is seen visible
        // before the switch can hide it; without it, the visibility check below could race the
        // reply.
        backend.routes.onPy("api.carmaker.example", "is_open_wx", r -> {
            shown.await(10, TimeUnit.SECONDS);
            return Reply.py(new JsonObject());
        });
        LoginActivity login = openLogin();
        View row = login.findViewById(R.id.login_loginlayout);
        assertTrue(row.isShown());
        // Releasing the latch lets the empty reply go out.
        shown.countDown();

        assertEquals("2.1.0", backend.await("is_open_wx").pyParams().get("version").getAsString());
        // The row ends up GONE, so it no longer takes space in the layout.
        Idle.until(() -> row.getVisibility() == View.GONE);
    }
}
