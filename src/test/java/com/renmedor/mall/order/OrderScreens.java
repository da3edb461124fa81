package com.renmedor.mall.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renmedor.mall.MallScreens;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Req;
import com.renmedor.testsupport.Idle;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** What the order tests do on the mall's screens: open them as the app does, type, tap, read. */
final class OrderScreens extends MallScreens {

    /** Logs in the seed's user 10002 (who has cart lines, a default receiver and orders). */
    static void logIn() {
        ConfigUtil.putUserId(10002);
    }

    /**
     * The screen a navigation opened (the next one of this type started from the application, waited
     * for while replies arrive; other screens started before it are passed over).
     */
    static <A extends Activity> A openStarted(Class<A> type) {
        Intent[] found = new Intent[1];
        try {
            Idle.until(() -> {
                Intent next;
                while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                    if (type.getName().equals(next.getComponent().getClassName())) {
                        found[0] = next;
                        return true;
                    }
                }
                return false;
            });
        } catch (AssertionError timedOut) {
            throw new AssertionError(type.getSimpleName() + " was not started");
        }
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /** The screen a tap on from started for a result. */
    static <A extends Activity> A openStartedFrom(Activity from, Class<A> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** The next request for key, sent from a reply's callback (the main looper runs while it comes). */
    static Req awaitAfterReply(Backend backend, String key) throws InterruptedException {
        Idle.until(() -> backend.standIn.seen.stream().anyMatch(r -> r.is(key)));
        return backend.await(key);
    }

    static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void waitForToast(String text) {
        try {
            Idle.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast " + ShadowToast.getTextOfLatestToast() + ", expected " + text);
        }
    }

    /** No request for key reached the stand-in (given a moment to arrive). */
    static void assertNotSent(Backend backend, String key) throws InterruptedException {
        Thread.sleep(300);
        for (Req r : backend.standIn.seen) assertFalse("sent " + r, r.is(key));
    }

    static List<String> shown(Activity screen, String... expected) {
        return shown(root(screen), expected);
    }

    /** Taps the view showing this text (in a list whose rows take the tap: its row). */
    static void tapText(View root, String text) {
        layout(root);
        View view = withText(root, text);
        if (view == null) throw new AssertionError("no " + text + " in " + texts(root));
        tap(view);
    }

    /** The list row (a RecyclerView's child) that shows this text, once laid out as in shown. */
    static View rowWith(View root, String rowText) {
        layout(root);
        View view = withText(root, rowText);
        if (view == null) throw new AssertionError("no " + rowText + " in " + texts(root));
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** Taps the child view (e.g. a row's delete button) of the list row that shows this text. */
    static void tapInRow(View root, String rowText, int childId) {
        tap(rowWith(root, rowText).findViewById(childId));
    }

    private OrderScreens() {
    }
}
