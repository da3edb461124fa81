/*
 * Opens the profile screen as user 10001 before each test, then checks the QR card, the password
 * change and the phone change, each on its own screen. The tests read the requests the screens
 * send, through backend.await, and also the user record the Backend stores afterwards. Together
 * these cover both what the device sends and what ends up kept. A successful change is expected to
 * log the user out, with ConfigUtil's user id back to 0, and to start the login screen and then
 * the main screen. A refused change leaves the screen open and the login in place.
 */
package com.renmedor.me;

import static com.renmedor.me.MeScreens.assertNotSent;
import static com.renmedor.me.MeScreens.loggedInAs;
import static com.renmedor.me.MeScreens.nextStarted;
import static com.renmedor.me.MeScreens.openStarted;
import static com.renmedor.me.MeScreens.tap;
import static com.renmedor.me.MeScreens.text;
import static com.renmedor.me.MeScreens.type;
import static com.renmedor.me.MeScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.me.ui.ChangePasswordActivity;
import com.renmedor.me.ui.MyQRcodeActivity;
import com.renmedor.me.ui.UpdatePhoneActivity;
import com.renmedor.me.ui.UserInfoActivity;
import com.renmedor.newterritory.ui.LoginActivity;
import com.renmedor.newterritory.ui.MainActivity;
import com.renmedor.standin.AppBackend;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Data;
import com.renmedor.standin.Req;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the profile screen, the QR card, changing the password and changing the phone. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Title view id from the shared base library layout, used for every title check here.
     */
    private static final int TITLE = com.renmedor.baselib.R.id.base_title_text;

    private Backend backend;
    private UserInfoActivity profile;

    @Before
    public void openProfile() throws Exception {
        backend = Backend.start();
        loggedInAs(backend, 10001);
        ARouter.getInstance().build("/me/UserInfoActivity").navigation();
        profile = openStarted(UserInfoActivity.class);
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    /**
     * The user record as the Backend now holds it, looked up again on each call so a test sees
     * what the requests changed.
     */
    private JsonObject user() {
        return backend.data.find("users", "userId", "10001");
    }

    @Test
    public void theQrCodeRowOpensTheQrCard() {
        tap(profile, R.id.me_userinfo_qrcode);
        MyQRcodeActivity card = openStarted(MyQRcodeActivity.class);
        assertEquals("我的二维码", text(card, TITLE));
    }

    @Test
    public void changingThePasswordLogsOutAndTheNewOneIsKept() throws Exception {
        tap(profile, R.id.me_userinfo_upupassword);
        ChangePasswordActivity change = openStarted(ChangePasswordActivity.class);
        type(change, R.id.updatepwd_old, "123456");
        type(change, R.id.updatepwd_new, "ev2026go");
        type(change, R.id.updatepwd_confirmpwd, "ev2026go");
        tap(change, R.id.updatepwd_commit);

        Req sent = backend.await("v2.1/login/updatePwd");
        // The user id goes in this form as a prefixed string, unlike the numeric 10001 that
        // ConfigUtil holds.
        assertEquals("tdc-user-10001", sent.form("userId"));
        // Both passwords are sent as Data.md5L16 hashes, not as the typed text.
        assertEquals(Data.md5L16("123456"), sent.form("oldPassWord"));
        assertEquals(Data.md5L16("ev2026go"), sent.form("newPassWord"));
        waitForToast("修改成功");
        nextStarted(LoginActivity.class);
        nextStarted(MainActivity.class);
        assertTrue(change.isFinishing());
        // A user id of 0 here means the successful change cleared the login.
        assertEquals(0, ConfigUtil.getUserId());
        // The Backend kept the new hash, so the new password is the one that matches from now on.
        assertTrue(AppBackend.passwordMatches(user(), Data.md5L16("ev2026go")));
    }

    @Test
    public void passwordChecks() throws Exception {
        tap(profile, R.id.me_userinfo_upupassword);
        ChangePasswordActivity change = openStarted(ChangePasswordActivity.class);
        type(change, R.id.updatepwd_old, "123456");
        type(change, R.id.updatepwd_new, "ev2026go");
        // The confirm field is still empty, so the empty check fires before any comparison.
        tap(change, R.id.updatepwd_commit);
        waitForToast("密码不可为空");

        // Differs from the new password only in the case of its last letter, so the match check is
        // case sensitive.
        type(change, R.id.updatepwd_confirmpwd, "ev2026gO");
        tap(change, R.id.updatepwd_commit);
        waitForToast("请确认两次输入密码是否一致");
        // Neither refusal sent a request, because both checks run on the device.
        assertNotSent(backend, "v2.1/login/updatePwd");

        // A wrong old password passes the device checks and is refused by the server. The screen
        // stays open and the user stays logged in.
        type(change, R.id.updatepwd_old, "654321");
        type(change, R.id.updatepwd_confirmpwd, "ev2026go");
        tap(change, R.id.updatepwd_commit);
        backend.await("v2.1/login/updatePwd");
        waitForToast("原密码错误");
        assertFalse(change.isFinishing());
        assertEquals(10001, ConfigUtil.getUserId());
    }

    @Test
    public void changingThePhoneLogsOutAndTheNewPhoneIsKept() throws Exception {
        tap(profile, R.id.me_userinfo_phonelayout);
        UpdatePhoneActivity phone = openStarted(UpdatePhoneActivity.class);
        assertEquals("手机号码修改", text(phone, TITLE));
        assertEquals("绑定", text(phone, R.id.updatephone_commit));
        type(phone, R.id.updatephone_phone, "13500135000");
        tap(phone, R.id.updatephone_sendcode);
        backend.await("v2/common/sendSMSCode");
        waitForToast("发送成功");
        // The send-code button stays disabled after a successful send.
        assertFalse(phone.findViewById(R.id.updatephone_sendcode).isEnabled());
        // Uses the code the Backend recorded as sent to this number.
        type(phone, R.id.updatephone_code, backend.lastCode("13500135000"));
        tap(phone, R.id.updatephone_commit);

        Req sent = backend.await("v2.1/login/updatePhoneNum");
        assertEquals("tdc-user-10001", sent.form("userId"));
        assertEquals("13500135000", sent.form("newPhoneNum"));
        // No type field goes with this request.
        assertNull(sent.form("type"));
        waitForToast("修改成功");
        nextStarted(LoginActivity.class);
        nextStarted(MainActivity.class);
        assertEquals(0, ConfigUtil.getUserId());
        assertEquals("13500135000", user().get("mobile").getAsString());
    }

    @Test
    public void aPhoneOfAnotherAccountIsRefusedWithTheServersMessage() throws Exception {
        tap(profile, R.id.me_userinfo_phonelayout);
        UpdatePhoneActivity phone = openStarted(UpdatePhoneActivity.class);
        type(phone, R.id.updatephone_phone, "13900139000");
        // The code is typed without first asking for one. The server's refusal for a number bound
        // to another account is shown as the server's own message.
        type(phone, R.id.updatephone_code, "123456");
        tap(phone, R.id.updatephone_commit);

        backend.await("v2.1/login/updatePhoneNum");
        waitForToast("该手机号已被其他账号绑定");
        assertFalse(phone.isFinishing());
        // The stored number is unchanged after the refusal.
        assertEquals("13800138000", user().get("mobile").getAsString());
    }
}
