package com.renmedor.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.baselib.utils.SPUtils;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Req;
import com.renmedor.testsupport.Idle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** What the me module's tests do on its screens: open them as the app does, type, tap, check. */
final class MeScreens {

    /** Stores this seed user as LoginActivity does after a login (ids, token, name, icon, phone). */
    static void loggedInAs(Backend backend, int userId) {
        JsonObject u = backend.data.find("users", "userId", String.valueOf(userId));
        ConfigUtil.putUserId(userId);
        ConfigUtil.putTdcUserId(u.get("userIdTdc").getAsString());
        ConfigUtil.putTdcAccountidId(u.get("accountIdTdc").getAsString());
        ConfigUtil.putTdcToken(u.get("tokenTdc").getAsString());
        SPUtils.getInstance().put("NICKNAME", u.get("nickname").getAsString());
        SPUtils.getInstance().put("ICONURL", u.get("icon").getAsString());
        SPUtils.getInstance().put("PHONE", u.get("mobile").getAsString());
        SPUtils.getInstance().put("WECHAT_UID", u.get("wechatUnionId").getAsString());
    }

    /** The me tab (the /me/MeFragment route), shown and resumed. */
    static ActivityController<MeTabHost> openMePage() {
        return Robolectric.buildActivity(MeTabHost.class).setup();
    }

    /** The screen that an ARouter navigation without an activity started from the application. */
    static <A extends Activity> A openStarted(Class<A> type) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /**
     * The intent of the screen started last (Robolectric hands them back newest first) and not yet
     * taken: its route's class is type.
     */
    static Intent nextStarted(Class<?> type) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return started;
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps, then runs what the tap posted (ButterKnife re-enables clicks by a post). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /** Lays the view out on a phone-sized area, so lists bind their rows. */
    static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }

    /** The view under root showing exactly this text (laid out first); fails if there is none. */
    static TextView findText(View root, String text) {
        layOut(root);
        TextView found = findTextIn(root, text);
        if (found == null) throw new AssertionError("no view shows \"" + text + "\"");
        return found;
    }

    private static TextView findTextIn(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findTextIn(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the view showing this text (a row of a list or of a picker). */
    static void tapText(View root, String text) {
        tap(findText(root, text));
    }

    /** The list row (a child of a RecyclerView under root) that shows this text. */
    static View rowOf(View root, String text) {
        layOut(root);
        View row = rowIn(root, text);
        if (row == null) throw new AssertionError("no list row shows \"" + text + "\"");
        return row;
    }

    private static View rowIn(View v, String text) {
        if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (findTextIn(list.getChildAt(i), text) != null) return list.getChildAt(i);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View row = rowIn(((ViewGroup) v).getChildAt(i), text);
                if (row != null) return row;
            }
        }
        return null;
    }

    /** Taps the list row that shows this text. */
    static void tapRow(View root, String text) {
        tap(rowOf(root, text));
    }

    /** The number of rows of the list with this id. */
    static int rows(Activity screen, int listId) {
        return ((RecyclerView) screen.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Taps the view id in the list row that shows this text. */
    static void tapInRow(View root, String text, int id) {
        tap(rowOf(root, text).findViewById(id));
    }

    static void waitForToast(String text) {
        Idle.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Like Backend.await (the next request whose path ends with key or whose py service is key;
     * others are passed over), idling the main looper meanwhile: for a request that the app sends
     * from the callback of an earlier one.
     */
    static Req awaitIdling(Backend backend, String key) throws InterruptedException {
        List<Req> skipped = new ArrayList<>();
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            Req r = backend.standIn.seen.poll(10, TimeUnit.MILLISECONDS);
            if (r != null && r.is(key)) return r;
            if (r != null) skipped.add(r);
            if (System.nanoTime() > deadline) throw new AssertionError("stand-in saw no " + key + " request; saw " + skipped);
        }
    }

    /** No request for key reached the stand-in (given a moment to arrive). */
    static void assertNotSent(Backend backend, String key) throws InterruptedException {
        Thread.sleep(300);
        for (Req r : backend.standIn.seen) assertFalse("sent " + r, r.is(key));
    }

    private MeScreens() {
    }
}
