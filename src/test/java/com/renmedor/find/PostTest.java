/*
 * Checks a post's screens under Robolectric against a local Backend, with user 10001 logged in
 * before each test. One test walks from a feed row into the post detail, then its comment list,
 * then a comment's detail and the like of a reply, checking the request sent at each step. The
 * other opens post 1 directly and checks the card handed to ShareAction.
 */
package com.renmedor.find;

import static com.renmedor.find.FindScreens.logIn;
import static com.renmedor.find.FindScreens.openFindTab;
import static com.renmedor.find.FindScreens.openStarted;
import static com.renmedor.find.FindScreens.tap;
import static com.renmedor.find.FindScreens.waitForRow;
import static com.renmedor.find.FindScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renmedor.find.activity.CommentDetailActivity;
import com.renmedor.find.activity.PostCommentActivity;
import com.renmedor.find.activity.PostDetailActivity;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Req;
import com.renmedor.testsupport.Host;
import com.renmedor.testsupport.Idle;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A post from the feed, its share, its comments and a comment's replies with a like. */
@RunWith(RobolectricTestRunner.class)
public class PostTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        Host.createProviders();
        logIn(10001);
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void aPostOpensWithItsCommentsAndARepliesLikeIsSent() throws Exception {
        AppCompatActivity tab = openFindTab();
        RecyclerView feed = FindScreens.recommendList(tab);
        tap(waitForRow(feed, "周末自驾去海边"));
        // openStarted builds the activity of this class from the intent the tab's tap started.
        PostDetailActivity post = openStarted(tab, PostDetailActivity.class);

        // The detail request carries the logged-in user's id as its uid query parameter.
        assertEquals("10001", backend.await("bbs/api/posts/detail/1").query("uid"));
        // Waiting for the author's name means the detail reply is bound before its fields are
        // read.
        waitForText(post, "老李");
        assertEquals("周末自驾去海边", ((TextView) post.findViewById(R.id.find_post_title)).getText().toString());
        assertEquals("13", ((TextView) post.findViewById(R.id.find_watch_num)).getText().toString());
        waitForRow(post.findViewById(R.id.find_post_comment_recycler), "测试车主");

        tap(post.findViewById(R.id.find_layout_comment));
        PostCommentActivity comments = openStarted(post, PostCommentActivity.class);
        View comment = waitForRow(comments.findViewById(R.id.find_recycle_comment), "测试车主");
        assertEquals("老李", ((TextView) comment.findViewById(R.id.find_chid_user)).getText().toString());

        tap(comment);
        CommentDetailActivity detail = openStarted(comments, CommentDetailActivity.class);
        // The comment detail loads the replies of comment 1; the request is awaited before rows
        // are searched.
        backend.await("bbs/api/posts/comments/1");
        View reply = waitForRow(detail.findViewById(R.id.find_child_comment_recycler), "下次一起去");
        // Liking reply 2 sends its ding request with the user's uid; the row's count is then
        // awaited because the reply is handled asynchronously.
        tap(reply.findViewById(R.id.find_praise_layout));
        assertEquals("10001", backend.await("bbs/api/posts/comment/2/ding").query("uid"));
        TextView likes = reply.findViewById(R.id.find_praise_num);
        Idle.until(() -> "1".equals(likes.getText().toString()));
    }

    @Test
    public void sharingAPostHandsItsCardToUmeng() throws Exception {
        PostDetailActivity post = FindScreens.openPost(1);
        waitForText(post, "老李");
        // ShareAction.getOpened keeps growing, so the size before the tap is the index of the new
        // entry.
        int before = ShareAction.getOpened().size();

        tap(post.findViewById(0x1001));                      // the share menu PostDetailActivity adds
        assertEquals(before + 1, ShareAction.getOpened().size());
        ShareAction share = ShareAction.getOpened().get(before);
        assertEquals("周末自驾去海边", share.getWeb().getTitle());
        // The shared link ends in the id of the opened post.
        assertTrue(share.getWeb().getUrl().endsWith("pid=1"));
    }
}
