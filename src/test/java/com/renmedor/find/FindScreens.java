package com.renmedor.find;

import static org.junit.Assert.assertEquals;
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
import com.renmedor.find.activity.PostDetailActivity;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Req;
import com.renmedor.testsupport.Idle;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the find module's tests do on its screens: open them as the app does, type, tap, check. */
public class FindScreens {

    /** Signs in a seed user as LoginActivity leaves it (ids made from userId). */
    public static void logIn(int userId) {
        ConfigUtil.putUserId(userId);
        ConfigUtil.putTdcUserId("tdc-user-" + userId);
    }

    /** The find tab as MainActivity gets it for tab 0: by its route, shown in an activity. */
    static AppCompatActivity openFindTab() {
        Fragment find = (Fragment) ARouter.getInstance().build("/find/FindFragment").navigation();
        assertNotNull(find);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, find).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /** A post's page, opened by its route as the feed opens it (postType 301: 推荐). */
    static PostDetailActivity openPost(int pid) {
        ARouter.getInstance().build("/find/PostDetailActivity").withInt("pid", pid).withInt("postType", 301).navigation();
        return openStarted(null, PostDetailActivity.class);
    }

    /** The screen the last tap started (from the application or from the given screen). */
    public static <A extends Activity> A openStarted(Activity from, Class<A> type) {
        Intent started = started(from);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** The intent of the screen the last tap started, left unopened. */
    static Intent started(Activity from) {
        Intent started = from == null ? null : shadowOf(from).getNextStartedActivity();
        if (started == null) started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", started);
        return started;
    }

    /** A shown TextView with exactly this text under root; null if none. */
    public static TextView text(View root, String text) {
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

    public static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    /** The 推荐 page's list, once its first post (周末自驾去海边) shows in one of the tab's lists. */
    static RecyclerView recommendList(AppCompatActivity tab) {
        return (RecyclerView) waitForText(tab, "周末自驾去海边").getRootView()
                .findViewById(R.id.find_recommend_refreshlayout).findViewById(R.id.find_recycle);
    }

    /** Waits until a view shows this text. */
    public static TextView waitForText(Activity screen, String text) {
        Idle.until(() -> text(root(screen), text) != null);
        return text(root(screen), text);
    }

    /** Waits until the list shows this text; the row that shows it. */
    static View waitForRow(RecyclerView list, String text) {
        Idle.until(() -> text(list, text) != null);
        return row(list, text);
    }

    /** The row of the list that shows this text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (text(child, text) != null) return child;
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The next request for key, idling the main looper (where replies arrive) while it waits. */
    public static Req sentLater(Backend backend, String key) throws InterruptedException {
        Idle.until(() -> backend.standIn.seen.stream().anyMatch(r -> r.is(key)));
        return backend.await(key);
    }

    /** The next request for key whose query parameter has this value (others are dropped). */
    static Req sent(Backend backend, String key, String name, String value) throws InterruptedException {
        while (true) {
            Req r = backend.await(key);
            if (value.equals(r.query(name))) return r;
        }
    }

    /** Taps, then runs what the tap posted. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static void waitForToast(String text) {
        Idle.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected FindScreens() {
    }
}
