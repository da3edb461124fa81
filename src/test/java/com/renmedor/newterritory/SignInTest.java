/*
 * Covers registration started from the login screen. Before each test the login screen is opened
 * by its route, its register button is tapped, and SignInActivity is built from the intent that
 * tap started; both screens are kept for the test. fillIn types a fixed phone, nickname and
 * password together with the given code, while the tests vary the code, an emptied field and the
 * agreement box. The full path registers with a code the backend issued, then logs in with the
 * same phone and password on the login screen that is still open.
 */
package com.renmedor.newterritory;

import static com.renmedor.newterritory.AppScreens.assertLoggedIn;
import static com.renmedor.newterritory.AppScreens.assertNotSent;
import static com.renmedor.newterritory.AppScreens.openLogin;
import static com.renmedor.newterritory.AppScreens.openStarted;
import static com.renmedor.newterritory.AppScreens.tap;
import static com.renmedor.newterritory.AppScreens.type;
import static com.renmedor.newterritory.AppScreens.view;
import static com.renmedor.newterritory.AppScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.renmedor.newterritory.ui.LoginActivity;
import com.renmedor.newterritory.ui.SignInActivity;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Data;
import com.renmedor.standin.Req;
import com.renmedor.testsupport.Idle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Register from the login screen's register button, then log in with the new account. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private Backend backend;
    /**
     * The login screen is kept because the first test goes back to it after registering.
     */
    private LoginActivity login;
    private SignInActivity signIn;

    @Before
    public void openSignInScreen() throws Exception {
        backend = Backend.start();
        AppScreens.forgetAnalyticsUser();
        login = openLogin();
        tap(login, R.id.login_signin);
        signIn = openStarted(SignInActivity.class);
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    /**
     * Only the code varies: either a code the backend really issued, or a dummy for tests that
     * never reach the server.
     */
    private void fillIn(String code) {
        type(signIn, R.id.signin_phone, "13700137000");
        type(signIn, R.id.signin_code, code);
        type(signIn, R.id.signin_nicename, "新车主");
        type(signIn, R.id.signin_password, "pass2024");
    }

    @Test
    public void registerWithAnSmsCodeThenLogInWithTheNewAccount() throws Exception {
        type(signIn, R.id.signin_phone, "13700137000");
        tap(signIn, R.id.signin_codebtn);
        // Asking for a code starts a countdown at 60 on the same button.
        assertEquals("60", view(signIn, R.id.signin_codebtn).getText().toString());
        waitForToast("验证码发送成功");
        String code = backend.lastCode("13700137000");
        fillIn(code);
        // The agreement box starts unticked, so it has to be tapped before submitting.
        tap(signIn, R.id.signin_checkbox);
        tap(signIn, R.id.signin_login);

        Req sent = backend.await("v2.1/login/smsRegister");
        assertEquals("13700137000", sent.form("phoneNum"));
        assertEquals(code, sent.form("code"));
        assertEquals("新车主", sent.form("nickName"));
        // Registration hashes the password with the same Data.md5L16 as password login, so the
        // same plain password works at the later login.
        assertEquals(Data.md5L16("pass2024"), sent.form("pwd"));
        waitForToast("注册成功");
        // Success closes the register screen and leaves the login screen underneath it.
        assertTrue(signIn.isFinishing());

        // back on the login screen
        type(login, R.id.login_phone, "13700137000");
        type(login, R.id.login_password, "pass2024");
        tap(login, R.id.login_next);
        Idle.until(login::isFinishing);
        // The newly registered account becomes user 10003.
        assertLoggedIn(10003);
    }

    @Test
    public void anEmptyFieldIsRefusedWithoutARequest() throws Exception {
        fillIn("123456");
        // Clearing just the password is enough to trip the empty-field check.
        type(signIn, R.id.signin_password, "");
        tap(signIn, R.id.signin_checkbox);
        tap(signIn, R.id.signin_login);

        waitForToast("内容不可为空");
        assertNotSent(backend, "v2.1/login/smsRegister");
    }

    @Test
    public void theAgreementMustBeTicked() throws Exception {
        fillIn("123456");
        // Submits without tapping the checkbox, which stays unticked.
        tap(signIn, R.id.signin_login);

        assertFalse(((CheckBox) view(signIn, R.id.signin_checkbox)).isChecked());
        waitForToast("请查看并同意《隐私协议》");
        assertNotSent(backend, "v2.1/login/smsRegister");
    }
}
