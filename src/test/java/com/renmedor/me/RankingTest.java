/*
 * Drives the mileage ranking screen against a local Backend with user 10001 logged in. Before each
 * test the backend is started, the /me/RankingActivity route is followed through ARouter, and the
 * activity is built from the intent that navigation started; after each test the backend is
 * closed. The screen loads asynchronously, so every group of checks first waits with Idle.until on
 * one value and then reads the nearby views directly. The first test walks the header, the
 * progress track, the top three, the day list and the my-days page. The second checks the
 * parameters the day and month tabs send, and the third opens and closes the subsidy rules popup.
 */
package com.renmedor.me;

import static com.renmedor.me.MeScreens.awaitIdling;
import static com.renmedor.me.MeScreens.layOut;
import static com.renmedor.me.MeScreens.loggedInAs;
import static com.renmedor.me.MeScreens.openStarted;
import static com.renmedor.me.MeScreens.rowOf;
import static com.renmedor.me.MeScreens.rows;
import static com.renmedor.me.MeScreens.tap;
import static com.renmedor.me.MeScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.me.ui.RankingActivity;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Req;
import com.renmedor.testsupport.Idle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mileage ranking (route the me page's car card opens): header, track, top three, day ranking, my days, subsidy rules. */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {
    private Backend backend;
    private RankingActivity ranking;

    @Before
    public void openRanking() throws Exception {
        backend = Backend.start();
        // Logging in before the route is followed means the requests the screen sends on creation
        // already carry this user's phone number, as the first test checks.
        loggedInAs(backend, 10001);
        ARouter.getInstance().build("/me/RankingActivity").navigation();
        // The navigate call only records a started intent, so openStarted has to come after it to
        // bring the activity up.
        ranking = openStarted(RankingActivity.class);
    }

    @After
    public void stopBackend() throws Exception {
        // Each test gets its own backend, so requests and routes from one test do not reach the
        // next.
        backend.close();
    }

    @Test
    public void showsMyMileageTheTopThreeAndTheRankings() throws Exception {
        // Blocks until the header's total-trip request arrives and checks that it was sent for the
        // logged-in user's phone.
        assertEquals("13800138000", backend.await("v2/Trip/getTotalTrip").form("mobile"));
        // The total mileage reaching 8000km is the signal that header data has arrived; the other
        // header fields below are read without waiting again.
        Idle.until(() -> text(ranking, R.id.me_ranking_totalmileage_number).equals("8000km"));
        assertEquals("测试车主", text(ranking, R.id.me_ranking_name));
        assertEquals("2", text(ranking, R.id.me_ranking_yesterday_number));
        assertEquals("86.25", text(ranking, R.id.me_ranking_mileage_number));
        assertEquals("4.3", text(ranking, R.id.me_ranking_subsidies_number));
        assertEquals("400", text(ranking, R.id.me_ranking_totalsubsidies_number));

        // The top three are filled separately from the header, so they get their own wait; the
        // logged-in user is third, with the same 86.25 the header shows.
        Idle.until(() -> text(ranking, R.id.me_ranking_totalsubsidies_onename).equals("小王"));
        assertEquals("152.00km", text(ranking, R.id.me_ranking_totalsubsidies_onem));
        assertEquals("老李", text(ranking, R.id.me_ranking_totalsubsidies_twoname));
        assertEquals("测试车主", text(ranking, R.id.me_ranking_totalsubsidies_threename));
        assertEquals("86.25km", text(ranking, R.id.me_ranking_totalsubsidies_threem));

        ProgressBar track = ranking.findViewById(R.id.me_ranking_mileage_pro);
        // Progress 8000 against a max of 15000 matches the 15000km label checked below, with the
        // mileage_two label left invisible.
        Idle.until(() -> track.getProgress() == 8000);
        assertEquals(15000, track.getMax());
        assertEquals("5000km", text(ranking, R.id.me_ranking_mileage_four));
        assertEquals("练习车手", text(ranking, R.id.me_ranking_mileage_fourhint));
        assertEquals("15000km", text(ranking, R.id.me_ranking_mileage_three));
        assertEquals(View.INVISIBLE, ranking.findViewById(R.id.me_ranking_mileage_two).getVisibility());

        View root = ranking.getWindow().getDecorView();
        // Four rows must be in the adapter before rows are read; RecyclerView creates row views
        // only at layout, which is why layOut runs before rowOf.
        Idle.until(() -> rows(ranking, R.id.me_ranking_recyclerview) == 4);
        layOut(root);
        // Rows are found by the name they show, not by position, so the checks hold whatever order
        // the views are laid out in.
        assertEquals("1", text(rowOf(root, "小王"), R.id.me_item_ranking_number));
        assertEquals("152.00km", text(rowOf(root, "小王"), R.id.me_item_ranking_userm));
        assertEquals("4", text(rowOf(root, "阿强"), R.id.me_item_ranking_number));

        ((ViewPager) ranking.findViewById(R.id.me_ranking_viewpager)).setCurrentItem(2);
        // The my-days request is only expected after the pager moves to its third page, and it
        // asks for page 1.
        Req days = awaitIdling(backend, "v2/Trip/getTripByMobile");
        assertEquals("13800138000", days.form("mobile"));
        assertEquals("1", days.form("pageNum"));
        Idle.until(() -> rows(ranking, R.id.me_my_mileage_recyclerview) == 2);
        layOut(root);
        // The row is found by its 42.00km distance, and its amount and rank are read from the same
        // row.
        assertEquals("2.10元", text(rowOf(root, "42.00km"), R.id.me_item_ranking_a));
        assertEquals("2", text(rowOf(root, "42.00km"), R.id.me_item_ranking_rank));
    }

    @Test
    public void theDayAndMonthTabsAskForTheirRanking() throws Exception {
        // The day list and the top-three block both send getTripDay, in no fixed order. The
        // top-three request is the one with pageSize 3, so whichever of the first two requests is
        // not that one is taken as the day tab's.
        Req day = awaitIdling(backend, "v2/Trip/getTripDay");
        boolean topThree = "3".equals(day.form("pageSize"));
        Req other = awaitIdling(backend, "v2/Trip/getTripDay");
        Req dayTab = topThree ? other : day;
        // The day tab sends type 1 with pages of 10; the month tab below sends type 2.
        assertEquals("1", dayTab.form("type"));
        assertEquals("10", dayTab.form("pageSize"));

        ((ViewPager) ranking.findViewById(R.id.me_ranking_viewpager)).setCurrentItem(1);
        // Moving the pager to its second page makes the month tab send its own first-page request.
        Req monthTab = awaitIdling(backend, "v2/Trip/getTripDay");
        assertEquals("2", monthTab.form("type"));
        assertEquals("1", monthTab.form("pageNum"));
    }

    @Test
    public void theSubsidyRulesOpenAndCloseOnATap() {
        tap(ranking, R.id.me_ranking_subsidies);
        // The popup is not part of the activity's views, so it is taken from the application's
        // record of the latest PopupWindow.
        PopupWindow rules = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(rules.isShowing());
        assertEquals("补贴规则", ((android.widget.TextView) MeScreens.findText(rules.getContentView(), "补贴规则")).getText().toString());

        // Tapping the popup's root layout dismisses it. The test waits for the popup to stop
        // showing before asserting, so a dismissal posted for later is still caught.
        tap(rules.getContentView().findViewById(R.id.me_subsidies_rootlayout));
        Idle.until(() -> !rules.isShowing());
        assertFalse(rules.isShowing());
    }
}
