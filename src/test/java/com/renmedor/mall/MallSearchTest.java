/*
 * Drives the goods search reached from the mall tab against a backend that each test starts in
 * @Before and closes in @After, so no test sees another's requests. Each test opens the mall tab,
 * taps its search field and builds the search results screen from the intent that tap started,
 * keeping its decor view as the root for every lookup. searchFor types into the screen's first
 * EditText and fires the keyboard's search action. The tests then check the search request the
 * backend received and the texts the screen shows once the reply has been laid out.
 */
package com.renmedor.mall;

import static com.renmedor.mall.MallScreens.openMallTab;
import static com.renmedor.mall.MallScreens.openStarted;
import static com.renmedor.mall.MallScreens.shown;
import static com.renmedor.mall.MallScreens.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.renmedor.mall.ui.goodsdeteails.GoodsDetailsActivity;
import com.renmedor.mall.ui.search.SearchResultsActivity;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Req;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Search goods from the mall tab's search field, open a result. */
@RunWith(RobolectricTestRunner.class)
public class MallSearchTest {
    private Backend backend;
    private SearchResultsActivity search;
    private View screen;

    @Before
    public void openSearch() throws Exception {
        backend = Backend.start();
        Fragment mall = openMallTab();
        // The tap only starts the search screen by an intent; openStarted takes that intent as the
        // next started activity and builds it, so nothing else may start in between or its class
        // assertion fails.
        MallScreens.tap(mall.getView().findViewById(R.id.mall_home_title_search));
        search = openStarted(SearchResultsActivity.class);
        screen = search.getWindow().getDecorView();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    private void searchFor(String words) {
        EditText field = find(screen);
        field.setText(words);
        // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key; idling
        // afterwards runs whatever the listener posted to the main looper.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MallScreens.idle();
    }

    /**
     * Depth-first search in child order that returns the first EditText found, or null if there is
     * none; searchFor relies on the screen having exactly the one input field.
     */
    private static EditText find(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void searchShowsTheGoodsAndAResultOpensItsDetails() throws Exception {
        searchFor("脚垫");

        // await hands back the next search request, and its form field "s" must carry the words
        // typed.
        assertEquals("脚垫", backend.await("v2.1/product/search").form("s"));
        List<String> results = shown(screen, "全包围脚垫", "¥299.00");
        assertFalse(results.toString(), results.contains("车载香薰"));

        tapText(screen, "全包围脚垫");
        // peek leaves the intent queued, so openStarted below can still take it and check that it
        // opens the details screen.
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(2001, details.getIntExtra("id", 0));
        openStarted(GoodsDetailsActivity.class);
    }

    @Test
    public void searchWithNoMatchShowsTheEmptyPage() throws Exception {
        searchFor("轮胎");

        // Waiting for the request first means the empty page is looked for only after the reply
        // could have arrived.
        backend.await("v2.1/product/search");
        shown(screen, "敬请期待");
    }

    @Test
    public void emptySearchSendsNothing() throws Exception {
        searchFor("   ");

        // With no request to await when nothing is sent, the test sleeps 300 ms and then checks
        // every request seen so far; the blank input must also not bring up the empty page.
        Thread.sleep(300);
        for (Req r : backend.standIn.seen) assertFalse("sent " + r, r.is("v2.1/product/search"));
        assertTrue(MallScreens.texts(screen).toString(), !MallScreens.texts(screen).contains("敬请期待"));
    }
}
