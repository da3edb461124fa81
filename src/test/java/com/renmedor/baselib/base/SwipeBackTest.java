package com.renmedor.baselib.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.newterritory.ui.LoginActivity;
import com.renmedor.newterritory.ui.MainActivity;
import com.renmedor.standin.Backend;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Swipe back: a drag from the left edge closes a screen unless the screen switched it off. */
@RunWith(RobolectricTestRunner.class)
public class SwipeBackTest {

    /** A finger put down at the left edge (x = 5 px), moved right to toX and lifted. */
    private static void drag(Activity screen, float toX) {
        long down = SystemClock.uptimeMillis();
        // Every event reuses the down time as its downTime, so the three events form one gesture
        // along y = 300.
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 300, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, toX, 300, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, toX, 300, 0));
    }

    @Test
    public void aDragFromTheLeftEdgeClosesTheLoginScreenAndAShortOneSpringsBack() {
        // ARouter only records the start request; the intent is read from the application's
        // shadow, and the screen is built from it with the extras the route gave it.
        ARouter.getInstance().build("/app/LoginActivity").navigation();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, opened).setup().get();
        // The content view is the view whose translationX the assertions read while the finger
        // drags.
        View screen = login.findViewById(android.R.id.content);

        long down = SystemClock.uptimeMillis();
        login.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 300, 0));
        login.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, 40, 300, 0));
        // The screen follows the finger by the distance moved since the down: 40 - 5 = 35 px.
        assertEquals(35f, screen.getTranslationX(), 0f);
        login.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, 40, 300, 0));
        // Runs the main looper for a second so the spring-back back to 0 can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, screen.getTranslationX(), 0f);
        assertFalse(login.isFinishing());

        // A drag to 250 px finishes the screen, while the one to 40 px did not.
        drag(login, 250);
        assertTrue(login.isFinishing());
    }

    @Test
    public void theSameDragLeavesMainActivityOpen() throws Exception {
        try (Backend backend = Backend.start()) {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).create().start().resume().get();

            drag(main, 250);
            assertFalse(main.isFinishing());
        }
    }
}
