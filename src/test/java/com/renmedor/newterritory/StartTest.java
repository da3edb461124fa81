package com.renmedor.newterritory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnovel.stat.Analysis;
import com.google.gson.JsonObject;
import com.renmedor.baselib.utils.SPUtils;
import com.renmedor.baselib.widget.NoScrollViewPager;
import com.renmedor.baselib.widget.versionupdate.DownloadService;
import com.renmedor.find.FindFragment;
import com.renmedor.mall.MallFragment;
import com.renmedor.newterritory.ui.MainActivity;
import com.renmedor.newterritory.widget.guide.GuiderView;
import com.renmedor.standin.Backend;
import com.renmedor.testsupport.Host;
import com.renmedor.testsupport.Idle;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;

import java.util.ArrayList;
import java.util.List;

/** The app started from its launcher: five tab pages, the guide, the version check, back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartTest {
    private Backend backend;
    private Context app;

    @Before
    public void startTheHost() throws Exception {
        backend = Backend.start();
        app = RuntimeEnvironment.getApplication();
        Host.createProviders();
        // what the system does for UpdateChecker's bindService: hands over the service's binder
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        // Without this mapping a bindService for DownloadService would get no binder, and the
        // update path that binds it could not reach the service.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, DownloadService.class), service.onBind(null));
    }

    @After
    public void stopTheBackend() throws Exception {
        backend.close();
    }

    /** MainActivity from the manifest's launch intent, up to its first page's feed. */
    private ActivityController<MainActivity> launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Guards the assumption that MainActivity is the manifest's launcher.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        Idle.until(() -> texts(main.get().getWindow().getDecorView()).contains("周末自驾去海边"));
        return main;
    }

    /**
     * Visits depth-first in child order, which is the order the bottom-bar assertion compares. A
     * TextView counts only when shown, so one inside a hidden group is left out, but empty texts
     * are kept.
     */
    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view.isShown() && view instanceof TextView) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    /** Taps the bottom bar's tab that shows this title. */
    private static void tapTab(Activity main, String title) {
        // The title usually sits on a non-clickable TextView, so the walk climbs to the first
        // clickable ancestor, which may be the label itself, and clicks that.
        View label = find(main.findViewById(R.id.mian_bottombar), title);
        while (!label.isClickable()) label = (View) label.getParent();
        label.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // contentEquals compares characters, so styled text matches as well. The first depth-first
        // match wins, and hidden views are searched too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static GuiderView guide(Activity main) {
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        // Only the decor view's direct children are searched, so a GuiderView placed deeper in the
        // tree would read as no guide.
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof GuiderView) return (GuiderView) decor.getChildAt(i);
        }
        return null;
    }

    private static int page(Activity main) {
        return ((NoScrollViewPager) main.findViewById(R.id.main_viewpager)).getCurrentItem();
    }

    private static String lastEvent() throws Exception {
        List<JSONObject> events = Analysis.getInstance().getEvents();
        // Takes the newest event, so call it right after the action being checked. An empty list
        // throws.
        return events.get(events.size() - 1).getString("event");
    }

    @Test
    public void theTabsShowTheirPagesAndEachSwitchIsTracked() throws Exception {
        // Marks the guide as already seen, so no overlay covers the tabs.
        SPUtils.getInstance("guide").put("isGuided", true);
        // Counting the events before launch makes index tracked point at the first event this
        // launch records, the app-start event.
        int tracked = Analysis.getInstance().getEvents().size();
        MainActivity main = launch().get();

        List<String> bar = texts(main.findViewById(R.id.mian_bottombar));
        assertEquals(List.of("发现", "商城", "车服务", "好玩", "我的"), bar);
        assertTrue(((com.renmedor.baselib.adapter.FragmentsAdapter) ((NoScrollViewPager) main.findViewById(R.id.main_viewpager))
                .getAdapter()).getItem(0) instanceof FindFragment);
        assertEquals("整体-APP启动", Analysis.getInstance().getEvents().get(tracked).getString("event"));

        tapTab(main, "商城");
        assertEquals(1, page(main));
        assertEquals("整体-商城", lastEvent());
        assertTrue(((com.renmedor.baselib.adapter.FragmentsAdapter) ((NoScrollViewPager) main.findViewById(R.id.main_viewpager))
                .getAdapter()).getItem(1) instanceof MallFragment);
        // await throws away earlier requests until it finds this one, so it proves the mall page
        // fetched its notice.
        backend.await("get_notice_info");     // the mall page loads its notice

        tapTab(main, "我的");
        assertEquals(4, page(main));
        assertEquals("整体-我的", lastEvent());
    }

    private static void tapGuide(Activity main) {
        GuiderView step = guide(main);
        // Down and up at (100, 100), both at time 0. Any tap on the overlay advances it, wherever
        // the target sits.
        step.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        step.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void theGuideStepsThroughFindMallCarAndFunOnce() throws Exception {
        // No isGuided flag is written first, so this launch starts with the guide unseen.
        MainActivity main = launch().get();
        // The guide appears on window focus, which the test sends by hand. The flag is already
        // true right after it shows.
        main.onWindowFocusChanged(true);
        assertTrue(SPUtils.getInstance("guide").getBoolean("isGuided"));
        // step 1 points at the find page's publish button; each tap turns to the next step's page
        assertNotNull(guide(main));
        // Taps 1 to 3 turn to pages 1, 2 and 3 with a guide still shown. The fourth tap removes
        // the guide and returns to page 0.
        for (int next : new int[] {1, 2, 3}) {
            tapGuide(main);
            assertEquals(next, page(main));
            assertNotNull(guide(main));
        }
        tapGuide(main);
        assertNull(guide(main));
        assertEquals(0, page(main));

        // the next start shows no guide
        MainActivity again = launch().get();
        again.onWindowFocusChanged(true);
        assertNull(guide(again));
    }

    @Test
    public void skipEndsTheGuideOnTheFirstPage() throws Exception {
        MainActivity main = launch().get();
        main.onWindowFocusChanged(true);
        tapGuide(main);
        assertEquals(1, page(main));
        // Skip works from a later step too: one tap moved to page 1, and skip both removes the
        // guide and returns to page 0.
        find(guide(main), "跳过").performClick();
        assertNull(guide(main));
        assertEquals(0, page(main));
    }

    @Test
    public void aNewerVersionIsOfferedAndUpdateNowEnqueuesItsDownload() throws Exception {
        SPUtils.getInstance("guide").put("isGuided", true);
        JsonObject version = backend.data.obj("app").getAsJsonObject("version");
        // 2.2.0 is above the app's 2.1.0, so the check offers an update and this content text
        // appears in the popup.
        version.addProperty("version", "2.2.0");
        version.addProperty("content", "1. 新增车辆体检");
        MainActivity main = launch().get();
        backend.await("get_version_update_info");
        // The popup is shown from a reply callback, so the main looper has to run until it exists.
        Idle.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertTrue(texts(popup.getContentView()).contains("1. 新增车辆体检"));
        popup.getContentView().findViewById(com.renmedor.baselib.R.id.version_now).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        long id = 1;
        while (downloads.getRequest(id - 1) != null) id--;   // the shadow's first id
        // The enqueued download takes its URI from the version's link and its description from the
        // version number.
        assertEquals(version.get("link").getAsString(), shadowOf(downloads.getRequest(id)).getUri().toString());
        assertEquals("v2.2.0版本更新", shadowOf(downloads.getRequest(id)).getDescription().toString());

        // reported complete: a file without the app's own signature goes to no installer
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        // No activity started means no install screen was opened for the file.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void laterPutsTheUpdateOffAndTheNextStartAsksNoMore() throws Exception {
        SPUtils.getInstance("guide").put("isGuided", true);
        // Only the version number changes, which is enough to make the popup appear.
        backend.data.obj("app").getAsJsonObject("version").addProperty("version", "2.2.0");
        launch();
        backend.await("get_version_update_info");
        Idle.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(com.renmedor.baselib.R.id.version_later).performClick();
        Idle.until(() -> !popup.isShowing());

        launch();
        AppScreens.assertNotSent(backend, "get_version_update_info");
    }

    @Test
    public void theSameVersionShowsNoPopupAndBackGoesHome() throws Exception {
        SPUtils.getInstance("guide").put("isGuided", true);
        MainActivity main = launch().get();
        // The seed's version equals the app's, so after the reply is handled no popup may exist.
        backend.await("get_version_update_info");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        // Back launches the home screen instead of finishing, so the activity stays alive in the
        // background.
        main.onBackPressed();
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.isFinishing());
    }
}
