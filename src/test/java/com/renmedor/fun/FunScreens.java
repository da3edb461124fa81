package com.renmedor.fun;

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
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.find.FindScreens;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Req;
import com.renmedor.testsupport.Idle;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the fun module's tests do on its screens: open them as the app does, type, tap, check. */
final class FunScreens extends FindScreens {

    /** The fun tab as MainActivity gets it for tab 3: by its route, shown in an activity. */
    static AppCompatActivity openFunTab() {
        Fragment fun = (Fragment) ARouter.getInstance().build("/fun/FunFragment").navigation();
        assertNotNull(fun);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fun).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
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

    /** No request for key reached the stand-in (given a moment to arrive). */
    static void assertNotSent(Backend backend, String key) throws InterruptedException {
        Thread.sleep(300);
        for (Req r : backend.standIn.seen) assertFalse("sent " + r, r.is(key));
    }

    private FunScreens() {
    }
}
