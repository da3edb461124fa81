package com.renmedor.mall;

import static org.junit.Assert.assertEquals;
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
import com.renmedor.baselib.utils.SPUtils;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Req;
import com.renmedor.testsupport.Idle;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** What the mall's tests do on its screens: open them as the app does, type, tap, read. */
public class MallScreens {

    /** Holds one tab page as MainActivity's view pager does: added, then shown to the user. */
    public static class Host extends BaseActivity {
        @Override
        protected int setContentLayout(Bundle savedInstanceState) {
            // any layout: onInitView puts the page's container in its place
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
    public static Fragment openMallTab() {
        Fragment page = (Fragment) ARouter.getInstance().build("/mall/MallFragment").navigation();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, page).commitNow();
        page.setUserVisibleHint(true);
        idle();
        return page;
    }

    /** The screen that an ARouter navigation or startActivity opened (the next one started). */
    static <A extends Activity> A openStarted(Class<A> type) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** A screen started for a result from the fragment's host. */
    static <A extends Activity> ActivityController<A> openStartedController(Activity from, Class<A> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup();
    }

    /**
     * The first request for key (with this form field, if given) among those come so far or within
     * 10 s, taken out without dropping the others: for requests a screen sends at once, in any order.
     */
    static Req take(Backend backend, String key, String field) throws InterruptedException {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (System.nanoTime() < deadline) {
            for (Req r : backend.standIn.seen) {
                if (r.is(key) && (field == null || r.form(field) != null) && backend.standIn.seen.remove(r)) return r;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("stand-in saw no " + key + " request");
    }

    /** The next request for key (a path suffix) that carries this form field. */
    public static Req awaitWith(Backend backend, String key, String field) throws InterruptedException {
        while (true) {
            Req r = backend.await(key);
            if (r.form(field) != null) return r;
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the seed's user 10001 (who has a vehicle) in, as LoginActivity stores it. */
    static void logIn() {
        ConfigUtil.putUserId(10001);
        SPUtils.getInstance().put("PHONE", "13800138000");
    }

    /** Taps, then runs what the tap posted (ButterKnife re-enables clicks by a post). */
    public static void tap(View view) {
        view.performClick();
        idle();
    }

    /** The texts shown under a view, in layout order. */
    public static List<String> texts(View view) {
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
    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(12000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 12000);
        idle();
    }

    /** Waits for the replies, lays the screen out, and returns the texts it shows. */
    public static List<String> shown(View root, String... expected) {
        List<String> want = java.util.Arrays.asList(expected);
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

    /** The view under root showing exactly this text. */
    public static View withText(View root, String text) {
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

    /** Taps the view showing this text (in a list: its row; a tab: the tab view holding the text). */
    static void tapText(View root, String text) {
        View view = withText(root, text);
        if (view == null) throw new AssertionError("no " + text + " in " + texts(root));
        View row = view;
        while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        if (row.getParent() instanceof RecyclerView) {
            tap(row);
            return;
        }
        View parent = (View) view.getParent();
        boolean tab = parent.getParent() != null && parent.getParent().getParent() instanceof android.support.design.widget.TabLayout;
        tap(tab ? parent : view);
    }

    /** Taps the child view (e.g. the add-to-cart button) of the list row that shows this text. */
    static void tapInRow(View root, String rowText, int childId) {
        View view = withText(root, rowText);
        if (view == null) throw new AssertionError("no " + rowText + " in " + texts(root));
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        tap(view.findViewById(childId));
    }

    /** Lays a list out so that its rows exist, and returns the row at position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    protected MallScreens() {
    }
}
