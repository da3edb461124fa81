package com.renmedor.newterritory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galnovel.stat.Analysis;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.baselib.utils.SPUtils;
import com.renmedor.newterritory.ui.LoginActivity;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Req;
import com.renmedor.testsupport.Idle;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** What the app module's tests do on its screens: open them as the app does, type, tap, check. */
final class AppScreens {

    /** The screen that an ARouter navigation without an activity started from the application. */
    static <A extends Activity> A openStarted(Class<A> type) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** The login screen, by its route (as RenmeDorApp.logout and CheckLoginUtil open it). */
    static LoginActivity openLogin() {
        ARouter.getInstance().build("/app/LoginActivity").navigation();
        return openStarted(LoginActivity.class);
    }

    /**
     * The next activity of this type that was started for a result (Robolectric keeps one list
     * for the whole application, so earlier starts of other screens are passed over).
     */
    static ShadowActivity.IntentForResult nextStartedForResult(Activity from, Class<? extends Activity> type) {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        Idle.until(() -> {
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(from).getNextStartedActivityForResult()) != null) {
                if (type.getName().equals(next.intent.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static TextView view(Activity screen, int id) {
        return screen.findViewById(id);
    }

    /** Taps, then runs what the tap posted (ButterKnife re-enables clicks by a post). */
    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitForToast(String text) {
        Idle.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** No request for key reached the stand-in (given a moment to arrive). */
    static void assertNotSent(Backend backend, String key) throws InterruptedException {
        Thread.sleep(300);
        for (Req r : backend.standIn.seen) assertFalse("sent " + r, r.is(key));
    }

    /** Forgets the user a previous test identified to analytics (the stand-in is one per JVM). */
    static void forgetAnalyticsUser() {
        Analysis.getInstance().identify(RuntimeEnvironment.getApplication(), null, null);
    }

    /** The ids and token of this seed/stand-in user (ids made from userId) are stored and identified. */
    static void assertLoggedIn(int userId) {
        assertEquals(userId, ConfigUtil.getUserId());
        assertEquals("tdc-user-" + userId, ConfigUtil.getTdcUserId());
        assertEquals("tdc-account-" + userId, ConfigUtil.getTdcAccountidId());
        assertEquals("tdc-token-" + userId, SPUtils.getInstance().getString("TDC_TOKEN"));
        assertEquals("tdc-user-" + userId, Analysis.getInstance().getDistinctId());
    }

    private AppScreens() {
    }
}
