/*
 * Checks an activity's detail page from the fun tab under Robolectric against a local Backend,
 * with user 10001 logged in and the activity list loaded before each test. openActivity scrolls to
 * a row, taps it, and waits for the detail request and the title. The tests like and share an
 * activity, open its members and a member's page, and post a photo comment. The photo-comment test
 * then follows that comment's like, reply, detail and full list, which use the find module's
 * comment screens.
 */
package com.renmedor.fun;

import static com.renmedor.fun.FunScreens.logIn;
import static com.renmedor.fun.FunScreens.openFunTab;
import static com.renmedor.fun.FunScreens.openStarted;
import static com.renmedor.fun.FunScreens.sentLater;
import static com.renmedor.fun.FunScreens.started;
import static com.renmedor.fun.FunScreens.tap;
import static com.renmedor.fun.FunScreens.textOf;
import static com.renmedor.fun.FunScreens.type;
import static com.renmedor.fun.FunScreens.waitForRow;
import static com.renmedor.fun.FunScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renmedor.find.activity.CommentDetailActivity;
import com.renmedor.find.activity.PostCommentActivity;
import com.renmedor.fun.activity.ActivityDetailActivity;
import com.renmedor.fun.activity.ActivityMembersActivity;
import com.renmedor.fun.activity.PublishCommentActivity;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Req;
import com.renmedor.testsupport.Host;
import com.renmedor.testsupport.Idle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.yuyh.library.imgsel.ISListActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An activity's page: like, share, members, photo comments. */
@RunWith(RobolectricTestRunner.class)
public class ActivityDetailTest {
    private Backend backend;
    private AppCompatActivity tab;
    /**
     * The fun tab's list of activities; openActivity scrolls it to the needed row before tapping.
     */
    private RecyclerView list;

    @Before
    public void openTheFunTab() throws Exception {
        backend = Backend.start();
        Host.createProviders();
        logIn(10001);
        tab = openFunTab();
        list = tab.findViewById(R.id.fun_recycle);
        // Setup waits for the first activity's row so the list is bound before any test taps it.
        waitForRow(list, "春季试驾会");
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void theActivitysPageLikesAndSharesIt() throws Exception {
        ActivityDetailActivity detail = openActivity(0, "春季试驾会", 101);
        // The like count starts at 1; the tap sends a like with the user's uid, and the count then
        // reads 2.
        assertEquals("1", textOf(detail, R.id.fun_praise_num));
        tap(detail, R.id.fun_praise_layout);

        assertEquals("10001", backend.await("bbs/api/posts/101/like").query("uid"));
        waitForText(detail, R.id.fun_praise_num, "2");

        // The size before the tap is the index of the new ShareAction, because the list of opened
        // shares keeps growing.
        int before = ShareAction.getOpened().size();
        tap(detail.findViewById(0x1002));                            // the share menu the page adds
        assertEquals(before + 1, ShareAction.getOpened().size());
        ShareAction share = ShareAction.getOpened().get(before);
        assertEquals("https://ms.carmaker.example/share/activity/101", share.getWeb().getUrl());
        assertEquals("春季试驾会", share.getWeb().getTitle());
    }

    @Test
    public void theMembersFacesOpenTheMembersAndAMembersOwnPage() throws Exception {
        ActivityDetailActivity detail = openActivity(1, "秋季自驾游", 102);
        RecyclerView faces = detail.findViewById(R.id.fun_recycle_activity_icon);
        // Activity 102 shows two member faces; tapping the first opens the members list.
        Idle.until(() -> faces.getChildCount() == 2);
        tap(faces.getChildAt(0).findViewById(R.id.fun_user_img));
        ActivityMembersActivity members = openStarted(detail, ActivityMembersActivity.class);

        // Members are requested with a page size of 10.
        assertEquals("10", backend.await("bbs/api/activity/members/list/102").query("size"));
        RecyclerView rows = members.findViewById(R.id.fun_recycle_comment);
        waitForRow(rows, "测试车主");
        tap(waitForRow(rows, "老李"));
        Intent page = started(members);
        // A member row opens the find module's user page, with the uid in its tdc-user- form.
        assertEquals("com.renmedor.find.activity.UserIndexPagerActivity", page.getComponent().getClassName());
        assertEquals("tdc-user-10002", page.getStringExtra("targetUid"));
    }

    @Test
    public void aPhotoCommentIsUploadedSentAndShownUnderTheActivity() throws Exception {
        // Storage permissions are granted to the application before the pick, so this test answers
        // no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A small PNG in the public Pictures folder is the file the picker lists first.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", new File(pictures, "maple.png"));
        ActivityDetailActivity detail = openActivity(1, "秋季自驾游", 102);
        // Waiting for the button's label makes sure the detail page is bound before the tap.
        waitForText(detail, R.id.fun_sign_btn, "晒图");
        tap(detail, R.id.fun_sign_btn);
        Intent opened = started(detail);
        PublishCommentActivity publish = Robolectric.buildActivity(PublishCommentActivity.class, opened).setup().get();

        type(publish, R.id.fun_edit_publish, "红叶很美");
        RecyclerView grid = publish.findViewById(R.id.fun_add_photos_publish);
        // The photo grid starts with one cell; tapping it opens the picker, and after the pick the
        // grid holds two.
        Idle.until(() -> grid.getChildCount() == 1);
        tap(grid.getChildAt(0));
        Intent pick = started(publish);
        ISListActivity picker = Robolectric.buildActivity(ISListActivity.class, pick).setup().get();
        ListView files = (ListView) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        files.performItemClick(files.getChildAt(0), 0, 0);
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Idle.until(() -> grid.getChildCount() == 2);
        tap(publish, R.id.fun_publish_btn);

        // The image is sent first as a multipart upload with a part named file[0].
        Req upload = backend.await("index.php");
        assertEquals("bbs.carmaker.example", upload.host);
        assertNotNull(upload.part("file[0]"));
        JsonObject sent = sentLater(backend, "bbs/api/posts/comment").json();
        assertEquals("红叶很美", sent.get("content").getAsString());
        assertEquals(102, sent.get("postId").getAsInt());
        assertEquals(10001, sent.get("uid").getAsInt());
        // imageList is a string holding a quoted path; for an upload named a.png it is
        // "data/upload/fun_1_a.png" with the quotes included.
        assertEquals("\"data/upload/fun_1_" + upload.part("file[0]").filename + "\"", sent.get("imageList").getAsString());
        Idle.until(publish::isFinishing);
        // The publish screen finishes with RESULT_OK, which is then delivered to the detail page
        // for its intent.
        assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());

        shadowOf(detail).receiveResult(opened, Activity.RESULT_OK, null);
        ((SmartRefreshLayout) detail.findViewById(R.id.fun_refreshlayout)).autoRefresh();   // pulled down
        Req comments = sentLater(backend, "bbs/api/posts/102/comments");
        assertEquals("ms.vendor.example", comments.host);               // find's comments api
        RecyclerView preview = detail.findViewById(R.id.fun_recycle_activity_post);
        View comment = waitForRow(preview, "测试车主");
        // The header count reads 1 once the new comment is listed.
        waitForText(detail, R.id.fun_header_post_num, "1");

        tap(comment.findViewById(R.id.find_praise_layout));
        // The new comment's id is read from the last entry of the backend's stored comments.
        com.google.gson.JsonArray forum = backend.data.list("findComments");
        int cid = forum.get(forum.size() - 1).getAsJsonObject().get("id").getAsInt();   // the new comment
        // Liking sends ding for that id, and the count already reads 1 right after the tap.
        assertEquals("10001", sentLater(backend, "bbs/api/posts/comment/" + cid + "/ding").query("uid"));
        assertEquals("1", ((TextView) comment.findViewById(R.id.find_praise_num)).getText().toString());

        tap(comment.findViewById(R.id.find_chid_publish_comment));    // a reply to the comment
        Intent reply = started(detail);
        assertEquals(PublishCommentActivity.class.getName(), reply.getComponent().getClassName());
        // The reply intent names the comment as parent and its author, 10001, as target.
        assertEquals(cid, reply.getIntExtra("parentId", 0));
        assertEquals(10001, reply.getIntExtra("targetUid", 0));

        tap(comment);
        CommentDetailActivity commentPage = openStarted(detail, CommentDetailActivity.class);
        waitForText(commentPage, "活动晒图");                           // find's comment page, as an activity's
        assertEquals("测试车主", textOf(commentPage, R.id.find_user));
        tap((View) detail.findViewById(R.id.fun_header_post_num).getParent());   // the header: every comment
        PostCommentActivity all = openStarted(detail, PostCommentActivity.class);
        waitForText(all, "晒图列表");                                   // find's comment list, as an activity's
        // The full list request carries the user's uid as well.
        assertEquals("10001", sentLater(backend, "bbs/api/posts/102/comments").query("uid"));
        waitForRow(all.findViewById(R.id.find_recycle_comment), "测试车主");
    }

    /** Taps the list's row at this position (scrolled to) and opens the activity's page. */
    private ActivityDetailActivity openActivity(int position, String title, int pid) throws Exception {
        // Scrolling first ensures the row is bound as a child, since a RecyclerView holds views
        // only for rows on screen.
        list.scrollToPosition(position);
        tap(waitForRow(list, title));
        ActivityDetailActivity detail = openStarted(tab, ActivityDetailActivity.class);
        // Returns only after the detail request for this pid and the title are in, so callers get
        // a bound page.
        backend.await("bbs/api/activity/detail/" + pid);
        waitForText(detail, R.id.fun_activity_title, title);
        return detail;
    }
}
