/*
 * Checks the search page reached from the find tab's search title, against a local Backend and
 * without logging in. Setup opens SearchPageActivity. The tests search a name and then a keyword,
 * and follow the found rows to a user page and a post page. They also add six matching users so a
 * more row opens the full user list, and check that an empty search is refused before any request.
 */
package com.renmedor.find;

import static com.renmedor.find.FindScreens.openFindTab;
import static com.renmedor.find.FindScreens.openStarted;
import static com.renmedor.find.FindScreens.waitForRow;
import static com.renmedor.find.FindScreens.sent;
import static com.renmedor.find.FindScreens.started;
import static com.renmedor.find.FindScreens.tap;
import static com.renmedor.find.FindScreens.type;
import static com.renmedor.find.FindScreens.waitForText;
import static com.renmedor.find.FindScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.renmedor.find.activity.PostDetailActivity;
import com.renmedor.find.activity.SearchPageActivity;
import com.renmedor.find.activity.SearchUserListActivity;
import com.renmedor.find.activity.UserIndexPagerActivity;
import com.renmedor.standin.Backend;
import com.renmedor.testsupport.Host;
import com.renmedor.testsupport.Idle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Search from the find tab; a post or a user found opens its page; many users open the full list. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private Backend backend;
    private SearchPageActivity search;

    @Before
    public void openSearch() throws Exception {
        backend = Backend.start();
        Host.createProviders();
        tap(openFindTab().findViewById(R.id.find_home_title_search));
        // The search page is built from the activity that tap started.
        search = openStarted(null, SearchPageActivity.class);
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void aFoundPostAndAFoundUserOpenTheirPages() throws Exception {
        type(search, R.id.find_edit_search, "老李");
        tap(search, R.id.find_text_search);
        // Waits for a user-find request whose keyWord is the typed text.
        sent(backend, "bbs/api/user/find", "keyWord", "老李");
        // The loading dialog closes once the replies are in, so rows are read only after it hides.
        Idle.until(() -> !ShadowDialog.getLatestDialog().isShowing());   // both replies handled
        tap(waitForRow(search.findViewById(R.id.find_recycle_user_search), "老李"));
        Intent user = started(search);
        assertEquals(UserIndexPagerActivity.class.getName(), user.getComponent().getClassName());
        // The user row passes the target uid in its tdc-user- form, not the bare number.
        assertEquals("tdc-user-10002", user.getStringExtra("targetUid"));

        // A second search on the same screen, this time for a post keyword.
        type(search, R.id.find_edit_search, "续航");
        tap(search, R.id.find_text_search);
        sent(backend, "bbs/api/posts/find", "keyWord", "续航");
        tap(waitForRow(search.findViewById(R.id.find_recycle_post_search), "冬天续航掉得厉害怎么办？"));
        Intent post = started(search);
        assertEquals(PostDetailActivity.class.getName(), post.getComponent().getClassName());
        // The post intent carries pid 3 and postType 303 from the found post.
        assertEquals(3, post.getIntExtra("pid", 0));
        assertEquals(303, post.getIntExtra("postType", 0));
    }

    @Test
    public void sixUsersFoundShowMoreWhichOpensTheFullList() throws Exception {
        // Six new users whose names match the keyword; with that many, the user results end in a
        // more row.
        for (int i = 1; i <= 6; i++) backend.app.newUser("", "车友" + i, "");
        type(search, R.id.find_edit_search, "车友");
        tap(search, R.id.find_text_search);

        tap(waitForRow(search.findViewById(R.id.find_recycle_user_search), "更多"));
        SearchUserListActivity list = openStarted(search, SearchUserListActivity.class);
        waitForText(list, "车友6");
        // The full list searches again with the same keyword and a page size of 10.
        assertEquals("车友", sent(backend, "bbs/api/user/find", "size", "10").query("keyWord"));
    }

    @Test
    public void anEmptySearchIsRefusedWithoutARequest() throws Exception {
        tap(search, R.id.find_text_search);

        waitForToast("请输入搜索内容");
        // The short wait lets an asynchronous request reach the backend before its absence is
        // checked.
        Thread.sleep(300);
        assertFalse(backend.standIn.seen.stream().anyMatch(r -> r.is("bbs/api/posts/find")));
    }
}
