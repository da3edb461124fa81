/*
 * Checks both ways the app drops a session: an explicit BaseApplication logout, and an HTTP 302
 * reply to an ordinary request. Before each test a user is written straight into ConfigUtil and
 * SPUtils, and assertUserCleared reads those same values back as 0 or empty. After either path,
 * openStarted asserts that the intent which was started is for LoginActivity.
 */
package com.renmedor.newterritory;

import static com.renmedor.newterritory.AppScreens.openLogin;
import static com.renmedor.newterritory.AppScreens.openStarted;
import static com.renmedor.newterritory.AppScreens.tap;
import static com.renmedor.newterritory.AppScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.renmedor.baselib.base.BaseApplication;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.baselib.utils.CheckLoginUtil;
import com.renmedor.baselib.utils.SPUtils;
import com.renmedor.newterritory.ui.LoginActivity;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Reply;
import com.renmedor.testsupport.Idle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Logging out, and a session the server ends with HTTP 302, clear the user and open the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Before
    public void storeALoggedInUser() {
        // The values are stored directly instead of through a login, so the logout test needs no
        // backend.
        ConfigUtil.putUserId(10001);
        ConfigUtil.putTdcUserId("tdc-user-10001");
        ConfigUtil.putTdcToken("tdc-token-10001");
        SPUtils.getInstance().put("NICKNAME", "测试车主");
    }

    /**
     * Checks the same four values the setup stored, each read back as 0 or an empty string.
     */
    private static void assertUserCleared() {
        assertEquals(0, ConfigUtil.getUserId());
        assertEquals("", ConfigUtil.getTdcUserId());
        assertEquals("", SPUtils.getInstance().getString("TDC_TOKEN"));
        assertEquals("", SPUtils.getInstance().getString("NICKNAME"));
    }

    @Test
    public void logoutClearsTheUserAndOpensTheLoginScreen() {
        // A bare Activity is enough to serve as the screen that logout is given.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        BaseApplication.getsInstance().logout(screen);

        assertUserCleared();
        openStarted(LoginActivity.class);
        // a screen that needs a user now sends to the login screen too
        assertFalse(CheckLoginUtil.onCheckToLogin(screen));
        // onCheckToLogin returned false with no user stored and started the login screen a second
        // time, so a second LoginActivity intent must be waiting.
        openStarted(LoginActivity.class);
    }

    @Test
    public void a302ReplyLogsOutAndOpensTheLoginScreen() throws Exception {
        // try-with-resources closes this test's own backend, since the class has no @After.
        try (Backend backend = Backend.start()) {
            // Every sendSMSCode call gets a 302 pointing at the login path, so the code request
            // below is what ends the session.
            backend.routes.on(BuildConfig.APP_HTTP_URL + "v2/common/sendSMSCode", r -> Reply.status(302, "session ended")
                    .setHeader("Location", BuildConfig.APP_HTTP_URL + "login"));
            LoginActivity login = openLogin();
            tap(login, R.id.login_type_code);
            type(login, R.id.login_phone, "13800138000");
            tap(login, R.id.login_getvcode);

            backend.await("v2/common/sendSMSCode");
            // The reply is handled asynchronously, so the test waits until some activity start is
            // recorded before it checks the cleared user.
            Idle.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            assertUserCleared();
            openStarted(LoginActivity.class);
        }
    }
}
