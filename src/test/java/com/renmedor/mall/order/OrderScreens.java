package com.renmedor.mall.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.mall.R;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Req;
import com.renmedor.testsupport.Idle;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What the order tests do on the mall's screens: open them as the app does, type, tap, read. */
final class OrderScreens {

    /** Holds the mall tab page as MainActivity's view pager does: added, then shown to the user. */
    public static class Host extends BaseActivity {
        @Override
        protected int setContentLayout(Bundle savedInstanceState) {
            return R.layout.mall_fragment_goods_imagedetails;
        }

        @Override
        protected void onInitData() {
        }

        @Override
        protected void onInitView(Bundle savedInstanceState) {
            setTitleBarVisibility(false);
            ViewGroup content = findViewById(com.renmedor.baselib.R.id.base_content);
            content.removeAllViews();
            FrameLayout page = new FrameLayout(this);
            page.setId(android.R.id.custom);
            content.addView(page);
        }
    }

    /** The mall tab page, by the route MainActivity uses for tab 1, shown to the user. */
    static Fragment openMallTab() {
        Fragment page = (Fragment) ARouter.getInstance().build("/mall/MallFragment").navigation();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, page).commitNow();
        page.setUserVisibleHint(true);
        idle();
        return page;
    }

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

    /** The next request for key (a path suffix) that carries this form field. */
    static Req awaitWith(Backend backend, String key, String field) throws InterruptedException {
        while (true) {
            Req r = backend.await(key);
            if (r.form(field) != null) return r;
        }
    }

    /** The next request for key, sent from a reply's callback (the main looper runs while it comes). */
    static Req awaitAfterReply(Backend backend, String key) throws InterruptedException {
        Idle.until(() -> backend.standIn.seen.stream().anyMatch(r -> r.is(key)));
        return backend.await(key);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    static void tap(View view) {
        view.performClick();
        idle();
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

    /** The texts shown under a view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Lays a screen out on a tall phone (1080 px wide) so that list rows exist, then idles. */
    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(12000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 12000);
        idle();
    }

    /** Waits for the replies, lays the screen out, and returns the texts it shows once all expected are there. */
    static List<String> shown(View root, String... expected) {
        List<String> want = Arrays.asList(expected);
        final List<String>[] last = new List[1];
        try {
            Idle.until(() -> {
                layout(root);
                last[0] = texts(root);
                return last[0].containsAll(want);
            });
        } catch (AssertionError timedOut) {
            throw new AssertionError("shown " + last[0] + ", expected also " + want);
        }
        return last[0];
    }

    static List<String> shown(Activity screen, String... expected) {
        return shown(root(screen), expected);
    }

    /** The view under root showing exactly this text. */
    static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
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
