/*
 * Drives the fun tab's activity list with user 10001 logged in, against a Backend started before
 * each test and closed after it. One test taps a row's want image and checks the collect request,
 * the toast and the count. The other grows the seeded list to twelve entries and checks paging
 * through the page and size query values. It also checks that a pull-down refresh goes back to
 * page 0 with ten rows.
 */
package com.renmedor.fun;

import static com.renmedor.fun.FunScreens.logIn;
import static com.renmedor.fun.FunScreens.openFunTab;
import static com.renmedor.fun.FunScreens.sentLater;
import static com.renmedor.fun.FunScreens.tap;
import static com.renmedor.fun.FunScreens.waitForRow;
import static com.renmedor.fun.FunScreens.waitForToast;
import static org.junit.Assert.assertEquals;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Req;
import com.renmedor.testsupport.Host;
import com.renmedor.testsupport.Idle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The fun tab's activities list: pages of ten, pull to refresh, the want (collect) button. */
@RunWith(RobolectricTestRunner.class)
public class ActivityListTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        // Each test starts its own backend, so edits to its data, such as the extra activities
        // added below, stay within that test.
        backend = Backend.start();
        Host.createProviders();
        logIn(10001);
    }

    @After
    public void stopBackend() throws Exception {
        // Closing in an @After method runs even when the test fails, so no backend is left open
        // for the next test's Backend.start.
        backend.close();
    }

    @Test
    public void theListsWantButtonCollectsTheActivity() throws Exception {
        AppCompatActivity tab = openFunTab();
        View row = waitForRow(tab.findViewById(R.id.fun_recycle), "春季试驾会");
        // The seeded activity starts with a want count of 1; the collect tap below must raise it
        // to 2.
        assertEquals("1", ((TextView) row.findViewById(R.id.fun_text_want_num)).getText().toString());
        tap(row.findViewById(R.id.fun_want_img));

        // The collect request must be a PUT that carries the logged-in user as its uid query
        // value.
        Req sent = backend.await("bbs/api/posts/101/collect");
        assertEquals("PUT", sent.method);
        assertEquals("10001", sent.query("uid"));
        waitForToast("成功关注此活动！");
        assertEquals("2", ((TextView) row.findViewById(R.id.fun_text_want_num)).getText().toString());
    }

    @Test
    public void theListLoadsTheNextPageAtItsEndAndRefreshesFromTheFirst() throws Exception {
        JsonArray activities = backend.data.list("funActivities");
        // Pads the list to 12 by cloning the first activity with pid 200+i and title 周末活动i; with
        // three seeded activities, i runs 1 to 9, which gives the 周末活动9 row waited for below.
        for (int i = 1; activities.size() < 12; i++) {
            // deepCopy keeps the clone's pid and title edits off the first activity.
            JsonObject more = activities.get(0).getAsJsonObject().deepCopy();
            more.addProperty("pid", 200 + i);
            more.addProperty("postTitle", "周末活动" + i);
            activities.add(more);
        }
        AppCompatActivity tab = openFunTab();
        RecyclerView list = tab.findViewById(R.id.fun_recycle);
        Req first = backend.await("bbs/api/activity");
        assertEquals("0", first.query("page"));
        assertEquals("10", first.query("size"));
        // With twelve entries and a size of 10, the first page fills exactly ten rows.
        Idle.until(() -> list.getAdapter().getItemCount() == 10);

        // Reaching position 9, the last of the ten rows, must request page 1, which brings the
        // remaining two entries.
        list.scrollToPosition(9);                                    // the end of the first page
        assertEquals("1", sentLater(backend, "bbs/api/activity").query("page"));
        Idle.until(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        // waitForRow only searches the list's current children, so the list is scrolled to
        // position 11 first to bring the last row into view.
        waitForRow(list, "周末活动9");

        ((SmartRefreshLayout) tab.findViewById(R.id.fun_activity_refreshlayout)).autoRefresh();   // pulled down
        // A refresh starts again at page 0, and the count falling back to 10 shows the two later
        // rows were replaced, not kept.
        assertEquals("0", sentLater(backend, "bbs/api/activity").query("page"));
        Idle.until(() -> list.getAdapter().getItemCount() == 10);
    }
}
