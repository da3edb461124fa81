/*
 * Checks password reset reached from the login screen's forgot-password button. Setup opens
 * LoginActivity by route, taps that button and builds UpdatePhoneActivity from the intent it
 * started; both screens stay alive, so one test goes on to log in on the same login screen. fillIn
 * requests an SMS code, waits for the reply toast and types the code the backend recorded for that
 * phone. The other tests cover a local empty-field check that sends nothing and two refusals that
 * come back as server messages.
 */
package com.renmedor.me;

import static com.renmedor.me.MeScreens.assertNotSent;
import static com.renmedor.me.MeScreens.openStarted;
import static com.renmedor.me.MeScreens.tap;
import static com.renmedor.me.MeScreens.text;
import static com.renmedor.me.MeScreens.type;
import static com.renmedor.me.MeScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.me.ui.UpdatePhoneActivity;
import com.renmedor.newterritory.ui.LoginActivity;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Data;
import com.renmedor.standin.Req;
import com.renmedor.testsupport.Idle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "Forgot password" on the login screen opens UpdatePhoneActivity (activity_type=1). */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    /**
     * The login views belong to another module, so their ids come from that module's R class.
     */
    private static final int LOGIN_PHONE = com.renmedor.newterritory.R.id.login_phone;
    private static final int LOGIN_PASSWORD = com.renmedor.newterritory.R.id.login_password;

    private Backend backend;
    private LoginActivity login;
    private UpdatePhoneActivity reset;

    @Before
    public void openForgotPassword() throws Exception {
        backend = Backend.start();
        ARouter.getInstance().build("/app/LoginActivity").navigation();
        login = openStarted(LoginActivity.class);
        // The tap starts the reset screen; openStarted asserts its class before building it.
        tap(login, com.renmedor.newterritory.R.id.login_passwordbtn);
        reset = openStarted(UpdatePhoneActivity.class);
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    /** Phone, the code the stand-in sent to it, and the new password twice. */
    private void fillIn(String phone, String pwd, String repwd) throws Exception {
        type(reset, R.id.updatephone_phone, phone);
        tap(reset, R.id.updatephone_sendcode);
        // The backend records the code only once it has handled this request, and the toast shows
        // that the app has its reply, so both come before lastCode is read.
        assertEquals(phone, backend.await("v2/common/sendSMSCode").form("mobile"));
        waitForToast("发送成功");
        type(reset, R.id.updatephone_code, backend.lastCode(phone));
        type(reset, R.id.updatephone_newpwd, pwd);
        type(reset, R.id.updatephone_cnewpwd, repwd);
    }

    @Test
    public void theNewPasswordLogsIn() throws Exception {
        assertEquals("忘记密码", text(reset, com.renmedor.baselib.R.id.base_title_text));
        // In this mode the new-password fields are visible and the button is the confirm button.
        assertEquals(View.VISIBLE, reset.findViewById(R.id.updatephone_newpwdlayout).getVisibility());
        assertEquals("确定", text(reset, R.id.updatephone_commit));
        fillIn("13900139000", "newcar99", "newcar99");
        tap(reset, R.id.updatephone_commit);

        Req sent = backend.await("v2.1/login/findBackPwd");
        assertEquals("13900139000", sent.form("phone"));
        // Both password fields are sent as md5L16 hashes of the typed text, so equal inputs give
        // equal hashes.
        assertEquals(Data.md5L16("newcar99"), sent.form("pwd"));
        assertEquals(Data.md5L16("newcar99"), sent.form("repwd"));
        waitForToast("重置密码成功");
        // Finishing the reset screen after success returns the user to the login screen built in
        // setup.
        Idle.until(reset::isFinishing);

        type(login, LOGIN_PHONE, "13900139000");
        type(login, LOGIN_PASSWORD, "newcar99");
        tap(login, com.renmedor.newterritory.R.id.login_next);
        // The login sends the same hash, which shows the reset password is the one now accepted.
        assertEquals(Data.md5L16("newcar99"), backend.await("v2.1/login/passLogin").form("pwd"));
        Idle.until(login::isFinishing);
        // Logging in with this phone stores user id 10002.
        assertEquals(10002, ConfigUtil.getUserId());
    }

    @Test
    public void emptyPhoneOrCodeIsRefusedWithoutARequest() throws Exception {
        type(reset, R.id.updatephone_phone, "13900139000");
        type(reset, R.id.updatephone_newpwd, "newcar99");
        type(reset, R.id.updatephone_cnewpwd, "newcar99");
        // The code field is left empty, so the screen refuses before sending.
        tap(reset, R.id.updatephone_commit);

        waitForToast("手机号码或验证码不可为空");
        // assertNotSent waits 300 ms, then scans every request the backend has seen for this key.
        assertNotSent(backend, "v2.1/login/findBackPwd");
    }

    @Test
    public void aWrongSmsCodeIsRefusedWithTheServersMessage() throws Exception {
        fillIn("13900139000", "newcar99", "newcar99");
        String code = backend.lastCode("13900139000");
        // Picks a code that cannot match: if the sent code is 000000 it types 111111, otherwise
        // 000000.
        type(reset, R.id.updatephone_code, code.equals("000000") ? "111111" : "000000");
        tap(reset, R.id.updatephone_commit);

        // The request is still sent; the refusal text comes from the server's reply, not from a
        // local check.
        backend.await("v2.1/login/findBackPwd");
        waitForToast("验证码错误");
        assertFalse(reset.isFinishing());
    }

    @Test
    public void mismatchedPasswordsAreRefusedWithTheServersMessage() throws Exception {
        fillIn("13900139000", "newcar99", "newcar98");
        tap(reset, R.id.updatephone_commit);

        backend.await("v2.1/login/findBackPwd");
        waitForToast("两次输入的密码不一致");
        assertFalse(reset.isFinishing());
        // The stored password of user 10002 keeps its seeded value, so the refused request changed
        // nothing.
        assertEquals("car2018", backend.data.find("users", "userId", "10002").get("password").getAsString());
    }
}
