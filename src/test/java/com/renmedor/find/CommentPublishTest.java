package com.renmedor.find;

import static com.renmedor.find.FindScreens.logIn;
import static com.renmedor.find.FindScreens.openPost;
import static com.renmedor.find.FindScreens.openStarted;
import static com.renmedor.find.FindScreens.sentLater;
import static com.renmedor.find.FindScreens.started;
import static com.renmedor.find.FindScreens.tap;
import static com.renmedor.find.FindScreens.type;
import static com.renmedor.find.FindScreens.waitForRow;
import static com.renmedor.find.FindScreens.waitForText;
import static com.renmedor.find.FindScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.renmedor.find.activity.PostDetailActivity;
import com.renmedor.find.activity.PublishCommentActivity;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Req;
import com.renmedor.testsupport.Host;
import com.renmedor.testsupport.Idle;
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

/** A comment with a picture from the post's page; the checks before and the server's refusal. */
@RunWith(RobolectricTestRunner.class)
public class CommentPublishTest {
    private Backend backend;
    /**
     * Kept so the publish screen's result can later be delivered back to it with the same intent,
     * opened.
     */
    private PostDetailActivity post;
    private Intent opened;
    private PublishCommentActivity publish;

    @Before
    public void openPublishComment() throws Exception {
        // Started before any screen opens, so the post's first requests reach it.
        backend = Backend.start();
        Host.createProviders();
        logIn(10001);
        // The image picker lists the public pictures directory, which needs these permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        post = openPost(1);
        // The author's name shows only once post 1 has loaded. Tapping publish earlier could start
        // nothing.
        waitForText(post, "老李");
        tap(post, R.id.find_publish_btn);
        opened = started(post);
        publish = Robolectric.buildActivity(PublishCommentActivity.class, opened).setup().get();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void aCommentWithAPictureIsUploadedSentAndShownUnderThePost() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A blank 40×30 PNG gives the picker a file to show at row 0.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", new File(pictures, "beach.png"));
        type(publish, R.id.find_edit_publish, "同去同去");
        RecyclerView grid = publish.findViewById(R.id.find_add_photos_publish);
        // Child 0 of the photo grid is the tile that starts the picker.
        tap(grid.getChildAt(0));
        Intent pick = started(publish);
        ISListActivity picker = Robolectric.buildActivity(ISListActivity.class, pick).setup().get();
        ListView files = findList(picker);
        files.performItemClick(files.getChildAt(0), 0, 0);
        // Hands the picker's own result intent back as if the picker had finished, since it runs
        // unattached here.
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The grid has one child until the picked picture is added.
        Idle.until(() -> grid.getChildCount() == 2);

        tap(publish, R.id.find_publish_btn);
        // The picture upload comes before the comment, and its part name file[0] is reused below.
        Req upload = backend.await("index.php");
        assertNotNull(upload.part("file[0]"));
        JsonObject sent = sentLater(backend, "bbs/api/posts/comment").json();
        assertEquals("同去同去", sent.get("content").getAsString());
        assertEquals(1, sent.get("postId").getAsInt());
        assertEquals(10001, sent.get("uid").getAsInt());
        assertEquals(0, sent.get("parentid").getAsInt());
        // imageList is a JSON string that itself holds a quoted path. If the uploaded part were
        // named beach.png, the value would be "\"data/upload/1_beach.png\"".
        assertEquals("\"data/upload/1_" + upload.part("file[0]").filename + "\"", sent.get("imageList").getAsString());
        // Publishing a comment also posts an integral income with type 2.
        assertEquals("2", sentLater(backend, "integral/api/integral/income").form("type"));
        Idle.until(publish::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());

        // Delivering RESULT_OK to the post is what makes it reload its comments.
        shadowOf(post).receiveResult(opened, Activity.RESULT_OK, null);
        RecyclerView comments = post.findViewById(R.id.find_post_comment_recycler);
        // The new comment is second, so the newest one sits above the seeded one.
        Idle.until(() -> comments.getChildCount() == 3);             // header, the new comment, the old one
        View newest = comments.getChildAt(1);
        RecyclerView images = newest.findViewById(R.id.find_recycle_img);
        assertEquals(View.VISIBLE, images.getVisibility());
        Idle.until(() -> images.getChildCount() == 1);
    }

    @Test
    public void aReplyToACommentNamesTheCommentAndItsAuthor() throws Exception {
        RecyclerView comments = post.findViewById(R.id.find_post_comment_recycler);
        // The seed data gives post 1 one comment, whose row holds its own reply button.
        Idle.until(() -> comments.getChildCount() == 2);             // header, the comment
        tap(comments.getChildAt(1).findViewById(R.id.find_chid_publish_comment));
        PublishCommentActivity reply = Robolectric.buildActivity(PublishCommentActivity.class, started(post)).setup().get();
        type(reply, R.id.find_edit_publish, "好");
        tap(reply, R.id.find_publish_btn);

        JsonObject sent = sentLater(backend, "bbs/api/posts/comment").json();
        // parentid is the tapped comment's id and toUid its author, unlike the plain comment where
        // parentid is 0.
        assertEquals(1, sent.get("parentid").getAsInt());
        assertEquals(10001, sent.get("toUid").getAsInt());
    }

    @Test
    public void anEmptyCommentIsRefusedWithoutARequest() throws Exception {
        tap(publish, R.id.find_publish_btn);

        waitForToast("请填写评论。");
        Thread.sleep(300);
        assertFalse(backend.standIn.seen.stream().anyMatch(r -> r.is("bbs/api/posts/comment")));
    }

    @Test
    public void aCommentTheServerRefusesShowsItsMessageAndStays() throws Exception {
        // Three spaces get past the screen's own emptiness check, so the request goes out and the
        // refusal comes from the server.
        type(publish, R.id.find_edit_publish, "   ");
        tap(publish, R.id.find_publish_btn);

        backend.await("bbs/api/posts/comment");
        waitForToast("评论内容不能为空");
        // A refused comment leaves the screen open with its text for another try.
        assertFalse(publish.isFinishing());
    }

    private static ListView findList(Activity picker) {
        View content = picker.findViewById(android.R.id.content);
        // Relies on the picker's content view holding its ListView as its first child.
        return (ListView) ((android.view.ViewGroup) content).getChildAt(0);
    }
}
