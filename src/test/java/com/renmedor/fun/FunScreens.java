package com.renmedor.fun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Req;
import com.renmedor.testsupport.Idle;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the fun module's tests do on its screens: open them as the app does, type, tap, check. */
final class FunScreens {

    /** The host's part: Picasso.get() reads PicassoProvider's context, which a phone creates at start. */
    static void createProviders() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.renmedor.newterritory.com.squareup.picasso");
    }

    /** Signs in a seed user as LoginActivity leaves it (ids made from userId). */
    static void logIn(int userId) {
        ConfigUtil.putUserId(userId);
        ConfigUtil.putTdcUserId("tdc-user-" + userId);
    }

    /** The fun tab as MainActivity gets it for tab 3: by its route, shown in an activity. */
    static AppCompatActivity openFunTab() {
        Fragment fun = (Fragment) ARouter.getInstance().build("/fun/FunFragment").navigation();
        assertNotNull(fun);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fun).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /** The screen the last tap started (from the given screen or from the application). */
    static <A extends Activity> A openStarted(Activity from, Class<A> type) {
        Intent started = started(from);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /**
     * The intent of the screen the last tap started, left unopened (ARouter runs its interceptors
     * off the main thread and starts the screen by a post, so this idles until it is there).
     */
    static Intent started(Activity from) {
        Idle.until(() -> (from != null && shadowOf(from).peekNextStartedActivity() != null)
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent started = from == null ? null : shadowOf(from).getNextStartedActivity();
        if (started == null) started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", started);
        return started;
    }

    /** A shown TextView with exactly this text under root; null if none. */
    static TextView text(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    /** Waits until a view shows this text. */
    static TextView waitForText(Activity screen, String text) {
        Idle.until(() -> text(root(screen), text) != null);
        return text(root(screen), text);
    }

    /** Waits until the list shows this text; the row that shows it. */
    static View waitForRow(RecyclerView list, String text) {
        Idle.until(() -> text(list, text) != null);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (text(child, text) != null) return child;
        }
        throw new AssertionError("no row shows " + text);
    }

    static String textOf(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits until the view shows this text. */
    static void waitForText(Activity screen, int id, String text) {
        Idle.until(() -> text.equals(textOf(screen, id)));
    }

    /** Taps, then runs what the tap posted. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static void waitForToast(String text) {
        Idle.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The request for key that the app sends once earlier replies are handled (idles until it came). */
    static Req sentLater(Backend backend, String key) throws InterruptedException {
        Idle.until(() -> backend.standIn.seen.stream().anyMatch(r -> r.is(key)));
        return backend.await(key);
    }

    /** No request for key reached the stand-in (given a moment to arrive). */
    static void assertNotSent(Backend backend, String key) throws InterruptedException {
        Thread.sleep(300);
        for (Req r : backend.standIn.seen) assertFalse("sent " + r, r.is(key));
    }

    private FunScreens() {
    }
}
