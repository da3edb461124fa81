/*
 * Exercises the login screen against a local backend. Before each test the backend is started, any
 * user analytics remembers from an earlier test is forgotten, and the login screen is opened by
 * its route. A successful login is followed from the form fields its request carried, through the
 * screen finishing, to the ids, token and analytics identity that assertLoggedIn reads back. A
 * refused login is checked by its toast and by a request that was never sent or a user that was
 * never stored.
 */
package com.renmedor.newterritory;

import static com.renmedor.newterritory.AppScreens.assertLoggedIn;
import static com.renmedor.newterritory.AppScreens.assertNotSent;
import static com.renmedor.newterritory.AppScreens.openLogin;
import static com.renmedor.newterritory.AppScreens.tap;
import static com.renmedor.newterritory.AppScreens.type;
import static com.renmedor.newterritory.AppScreens.view;
import static com.renmedor.newterritory.AppScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.galnovel.stat.Analysis;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.newterritory.ui.LoginActivity;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Data;
import com.renmedor.standin.Req;
import com.renmedor.testsupport.Idle;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Log in with account + password and with phone + SMS code; the login screen's own checks. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Backend backend;
    private LoginActivity login;

    @Before
    public void openLoginScreen() throws Exception {
        backend = Backend.start();
        // Without this, the analytics distinct id could still hold an earlier test's user, and
        // assertLoggedIn could pass on stale state.
        AppScreens.forgetAnalyticsUser();
        login = openLogin();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void passwordLoginStoresTheUserAndCloses() throws Exception {
        type(login, R.id.login_phone, "13800138000");
        type(login, R.id.login_password, "123456");
        tap(login, R.id.login_next);

        Req sent = backend.await("v2.1/login/passLogin");
        assertEquals("13800138000", sent.form("account"));
        // The password is not sent as typed: the pwd field carries Data.md5L16 of it, so the
        // expected value hashes the same input.
        assertEquals(Data.md5L16("123456"), sent.form("pwd"));
        // The screen finishing marks the success path; the stored user is read only after that.
        Idle.until(login::isFinishing);
        assertLoggedIn(10001);
        assertEquals("测试车主", Analysis.getInstance().getProfile().getString("name"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        type(login, R.id.login_phone, "13800138000");
        type(login, R.id.login_password, "654321");
        tap(login, R.id.login_next);

        backend.await("v2.1/login/passLogin");
        waitForToast("密码错误");
        assertFalse(login.isFinishing());
        // A user id of 0 shows that the failed attempt stored nothing.
        assertEquals(0, ConfigUtil.getUserId());
    }

    @Test
    public void emptyPasswordIsRefusedWithoutARequest() throws Exception {
        type(login, R.id.login_phone, "13800138000");
        tap(login, R.id.login_next);

        waitForToast("电话号码或验证码不可为空");
        // assertNotSent first sleeps briefly, so a request that arrives a little late still fails
        // the check.
        assertNotSent(backend, "v2.1/login/passLogin");
    }

    @Test
    public void smsCodeLoginCountsDownAndStoresTheUser() throws Exception {
        // Code mode reuses the password field for the SMS code, as the typing further down shows.
        tap(login, R.id.login_type_code);
        type(login, R.id.login_phone, "13900139000");
        tap(login, R.id.login_getvcode);

        TextView codeButton = view(login, R.id.login_getvcode);
        // Right after the tap the button reads 60 and is disabled while it counts down.
        assertEquals("60", codeButton.getText().toString());
        assertFalse(codeButton.isEnabled());
        assertEquals("13900139000", backend.await("v2/common/sendSMSCode").form("mobile"));
        waitForToast("验证码发送成功");
        // Advancing the main looper's clock by 60 seconds runs the whole countdown with no real
        // waiting, after which the button shows the retry text and is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", codeButton.getText().toString());
        assertTrue(codeButton.isEnabled());

        // lastCode gives the code the backend issued for this phone, so the login sends a code the
        // server will accept.
        String code = backend.lastCode("13900139000");
        type(login, R.id.login_password, code);
        tap(login, R.id.login_next);

        Req sent = backend.await("v2.1/login/smsLogin");
        assertEquals("13900139000", sent.form("phoneNum"));
        assertEquals(code, sent.form("code"));
        Idle.until(login::isFinishing);
        // This phone belongs to user 10002, a different user from the password test's 10001.
        assertLoggedIn(10002);
    }

    @Test
    public void codeRequestWithEmptyPhoneIsRefusedWithoutARequest() throws Exception {
        tap(login, R.id.login_type_code);
        tap(login, R.id.login_getvcode);

        waitForToast("手机号码不可为空！");
        // The refused request leaves the code button enabled, with no countdown started.
        assertTrue(view(login, R.id.login_getvcode).isEnabled());
        assertNotSent(backend, "v2/common/sendSMSCode");
    }
}
