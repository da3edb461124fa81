package com.renmedor.find;

import static com.renmedor.find.FindScreens.logIn;
import static com.renmedor.find.FindScreens.openFindTab;
import static com.renmedor.find.FindScreens.recommendList;
import static com.renmedor.find.FindScreens.tap;
import static com.renmedor.find.FindScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renmedor.newterritory.ui.LoginActivity;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Req;
import com.renmedor.testsupport.Host;
import com.renmedor.testsupport.Idle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The find tab's feed (推荐 with its banner, 分享, 问答), liking a post and following its author. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        Host.createProviders();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void recommendShowsTheBannerAndPostsAndALikeCountsOne() throws Exception {
        // Signed in before the tab opens, so the like goes out instead of opening the login.
        logIn(10001);
        AppCompatActivity tab = openFindTab();

        waitForText(tab, "周末自驾去海边");
        // The banner comes from its own slide request, separate from the posts.
        backend.await("bbs/api/index/slide");
        RecyclerView list = recommendList(tab);
        assertNotNull(list.findViewById(R.id.find_banner));
        View post = FindScreens.waitForRow(list, "周末自驾去海边");
        assertEquals("1", ((TextView) post.findViewById(R.id.find_praise_num)).getText().toString());

        tap(post.findViewById(R.id.find_praise_layout));
        Req like = backend.await("bbs/api/posts/1/like");
        // The like carries the user id as a query parameter, not in a body.
        assertEquals("10001", like.query("uid"));
        TextView count = post.findViewById(R.id.find_praise_num);
        // The count changes from 1 to 2 only after the reply arrives.
        Idle.until(() -> "2".equals(count.getText().toString()));
    }

    @Test
    public void followingAnAuthorAfterLoggingInFromTheFeedShowsFollowed() throws Exception {
        AppCompatActivity tab = openFindTab();
        waitForText(tab, "周末自驾去海边");   // in one of the lists: the recommend list may be later
        TextView follow = FindScreens.waitForRow(recommendList(tab), "周末自驾去海边").findViewById(R.id.find_follow_text);
        assertEquals("+ 关注", follow.getText().toString());
        tap(follow);
        // Without a stored user, the follow tap starts LoginActivity and sends nothing.
        assertEquals(LoginActivity.class.getName(), FindScreens.started(tab).getComponent().getClassName());

        // Stores the ids directly, so the same follow view works on the next tap without a login
        // screen.
        logIn(10001);   // what the login screen stores
        tap(follow);
        Req sent = backend.await("bbs/api/user/follow");
        // 10002 is the seeded post's author and 10001 the user who follows.
        assertEquals(10002, sent.json().get("targetUid").getAsInt());
        assertEquals(10001, sent.json().get("uid").getAsInt());
        Idle.until(() -> "已关注".equals(follow.getText().toString()));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // Copies of the first seeded post get pids 101–110, titles 旧帖1–旧帖10 and times i minutes
        // older, so 旧帖10 is 600,000 ms older and comes last.
        JsonArray posts = backend.data.list("findPosts");
        for (int i = 1; i <= 10; i++) {
            JsonObject copy = posts.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("pid", 100 + i);
            copy.addProperty("postTitle", "旧帖" + i);
            copy.addProperty("postModified", copy.get("postModified").getAsLong() - i * 60_000L);
            posts.add(copy);
        }
        AppCompatActivity tab = openFindTab();
        waitForText(tab, "周末自驾去海边");
        RecyclerView list = recommendList(tab);
        FindScreens.waitForRow(list, "周末自驾去海边");

        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Reaching the last row requests the next page with page=1.
        Idle.until(() -> backend.standIn.seen.stream().anyMatch(r -> r.is("bbs/api/posts") && "1".equals(r.query("page"))));
        // The banner plus 11 posts, the seeded one and its 10 copies.
        Idle.until(() -> list.getAdapter().getItemCount() == 12);   // the banner, then 11 posts
        list.scrollToPosition(11);
        FindScreens.waitForRow(list, "旧帖10");
    }

    @Test
    public void aLikeWithoutAUserOpensTheLoginInstead() throws Exception {
        AppCompatActivity tab = openFindTab();
        waitForText(tab, "周末自驾去海边");

        tap(FindScreens.waitForRow(recommendList(tab), "周末自驾去海边").findViewById(R.id.find_praise_layout));
        assertEquals(LoginActivity.class.getName(), FindScreens.started(tab).getComponent().getClassName());
        // Waits for a stray like request before asserting none was sent.
        Thread.sleep(300);
        assertFalse(backend.standIn.seen.stream().anyMatch(r -> r.is("bbs/api/posts/1/like")));
    }

    @Test
    public void shareAndAnswerTabsShowTheirPosts() throws Exception {
        AppCompatActivity tab = openFindTab();
        ViewPager pages = tab.findViewById(R.id.find_fragment_viewpager);

        // Page 1 loads the 分享 posts through bbs/api/posts with type=1, and page 3 loads 问答 through
        // its own faq request.
        pages.setCurrentItem(1);
        waitForText(tab, "小区充电桩使用心得");
        pages.setCurrentItem(3);
        waitForText(tab, "冬天续航掉得厉害怎么办？");
        assertTrue(backend.standIn.seen.stream().anyMatch(r -> r.is("bbs/api/posts") && "1".equals(r.query("type"))));
        backend.await("bbs/api/posts/faq");
    }
}
