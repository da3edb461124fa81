/*
 * Drives the post-publishing screen under Robolectric against a local Backend, with user 10001
 * logged in. Setup writes a 400x200 PNG into the public Pictures folder, opens the find tab, taps
 * its publish button and builds PublishPostActivity from the intent that tap started. Setup then
 * waits for the category request and for two category rows. Each test works on that one screen:
 * one sends a post with a cover and a text block and checks the feed, one opens a picture block
 * full screen, one checks that an empty post is refused locally, and one keeps a draft and reopens
 * it.
 */
package com.renmedor.find;

import static com.renmedor.find.FindScreens.logIn;
import static com.renmedor.find.FindScreens.openFindTab;
import static com.renmedor.find.FindScreens.sentLater;
import static com.renmedor.find.FindScreens.started;
import static com.renmedor.find.FindScreens.tap;
import static com.renmedor.find.FindScreens.type;
import static com.renmedor.find.FindScreens.waitForRow;
import static com.renmedor.find.FindScreens.waitForText;
import static com.renmedor.find.FindScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renmedor.baselib.utils.SPUtils;
import com.renmedor.find.activity.FindFullImageActivity;
import com.renmedor.find.activity.PublishPostActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Publishing a post from the find tab (cover, text, picture blocks), its checks and its draft. */
@RunWith(RobolectricTestRunner.class)
public class PostPublishTest {
    /**
     * Started in setup and closed in teardown; tests read the requests it received through await
     * and sentLater.
     */
    private Backend backend;
    private AppCompatActivity tab;
    /**
     * The intent the tab's publish tap started. It is kept so a result can be delivered to the tab
     * for it, and so a second PublishPostActivity can be built from the same intent.
     */
    private Intent opened;
    private PublishPostActivity publish;

    @Before
    public void openPublishPost() throws Exception {
        backend = Backend.start();
        Host.createProviders();
        logIn(10001);
        // The picker lists the picture in the public Pictures folder, so a real PNG is written
        // there before any screen opens; pickThePicture later clicks the first entry.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        ImageIO.write(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), "png", new File(pictures, "road.png"));
        tab = openFindTab();
        // Waiting for a known feed title makes sure the tab has loaded before its publish button
        // is tapped.
        waitForText(tab, "周末自驾去海边");
        tap(tab, R.id.find_deliver_share);
        opened = started(tab);
        // started only returns the intent; setup() runs the new activity through create, start and
        // resume.
        publish = Robolectric.buildActivity(PublishPostActivity.class, opened).setup().get();
        backend.await("bbs/api/posts/category");
        // Setup ends only once the category list shows two rows, so every test starts with the
        // categories already bound.
        Idle.until(() -> ((RecyclerView) publish.findViewById(R.id.find_recycle_category)).getChildCount() == 2);
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void aPostWithCoverAndTextIsSentAndShowsFirstInTheFeed() throws Exception {
        tap(publish, R.id.find_layout_smeta);   // the picker asks for storage and the camera first
        Host.allowAsked(publish);               // and opens once they are allowed
        pickThePicture();
        Idle.until(() -> publish.findViewById(R.id.find_layout_post_smeta_img).getVisibility() == View.VISIBLE);
        // The cover is uploaded as a multipart request; the filename of its second part is kept
        // because the post JSON carries it as data/upload/1_ plus that name.
        String cover = sentLater(backend, "index.php").parts().get(1).filename;
        type(publish, R.id.find_edit_title_publish, "第一次长途");
        // The text is set on the EditText inside the blocks list's second child; the sent
        // postContent wraps that text in a paragraph with class text_s.
        RecyclerView blocks = publish.findViewById(R.id.find_recycle_publish_edit);
        ((EditText) blocks.getChildAt(1).findViewById(R.id.find_edit_publish)).setText("一千公里，充了三次电。");

        tap(publish, R.id.find_btn_publish);
        // Checks only that the empty-field toast was not the latest one, that is, that the local
        // check passed.
        assertFalse("请填写必要内容。".equals(ShadowToast.getTextOfLatestToast()));
        // The same path also receives other requests, so requests are taken in order until the
        // POST arrives, and the rest are skipped.
        Req post = backend.await("bbs/api/posts");
        while (!"POST".equals(post.method)) post = backend.await("bbs/api/posts");
        JsonObject sent = post.json();
        assertEquals("第一次长途", sent.get("postTitle").getAsString());
        assertEquals(10001, sent.get("postAuthor").getAsInt());
        assertEquals(1, sent.get("xingqu").getAsInt());
        assertEquals("data/upload/1_" + cover,
                new JsonParser().parse(sent.get("smeta").getAsString()).getAsJsonObject().get("thumb").getAsString());
        assertEquals("<p class='text_s'>一千公里，充了三次电。</p>", sent.get("postContent").getAsString());
        // Publishing also sends a points-income request, and its type field is 1.
        assertEquals("1", sentLater(backend, "integral/api/integral/income").form("type"));
        waitForToast("发帖成功！");
        assertTrue(publish.isFinishing());

        // Robolectric does not hand a finished activity's result back, so RESULT_OK for the
        // publish intent is delivered to the tab here; after that the feed is expected to show the
        // new post.
        shadowOf(tab).receiveResult(opened, Activity.RESULT_OK, null);
        RecyclerView feed = (RecyclerView) tab.findViewById(R.id.find_recommend_refreshlayout).findViewById(R.id.find_recycle);
        waitForRow(feed, "第一次长途");
        assertEquals(feed.getChildAt(1), FindScreens.row(feed, "第一次长途"));   // first after the banner
    }

    @Test
    public void aPictureBlockOpensFullScreenWhenTapped() throws Exception {
        tap(publish, R.id.find_btn_add_image);
        Host.allowAsked(publish);
        pickThePicture();
        RecyclerView blocks = publish.findViewById(R.id.find_recycle_publish_edit);
        // Three children once the picked picture has become a block; child 2 is that picture
        // block.
        Idle.until(() -> blocks.getChildCount() == 3);

        tap(blocks.getChildAt(2).findViewById(R.id.find_img_edit_publish));
        Intent full = started(publish);
        assertEquals(FindFullImageActivity.class.getName(), full.getComponent().getClassName());
        // The full-screen intent carries a local path under imageFile, which must name an existing
        // file.
        assertTrue(new File(full.getStringExtra("imageFile")).isFile());
    }

    @Test
    public void aPostWithoutTitleIsRefusedWithoutARequest() throws Exception {
        tap(publish, R.id.find_btn_publish);

        waitForToast("请填写必要内容。");
        // The short wait gives an asynchronous request time to reach the backend, so the check
        // that no request was seen means something.
        Thread.sleep(300);
        assertFalse(backend.standIn.seen.stream().anyMatch(r -> r.is("bbs/api/posts")));
    }

    @Test
    public void aKeptDraftComesBackOnTheNextVisit() throws Exception {
        type(publish, R.id.find_edit_title_publish, "还没写完");
        // Leaving with a typed title shows a dialog, and its positive button keeps the draft.
        publish.onBackPressed();
        AlertDialog keep = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(keep.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(publish.isFinishing());
        // The draft is stored in the post preferences under the user's key, tdc-user-10001.
        assertFalse(SPUtils.getInstance("post").getString("tdc-user-10001").isEmpty());

        // A new activity built from the same intent must restore the title from the stored draft.
        PublishPostActivity again = Robolectric.buildActivity(PublishPostActivity.class, opened).setup().get();
        Idle.until(() -> "还没写完".equals(((EditText) again.findViewById(R.id.find_edit_title_publish)).getText().toString()));
    }

    /** In the picker the tap opened, picks the picture of the Pictures folder and hands it back. */
    private void pickThePicture() {
        // Returns the intent the latest tap on publish started, which is the picker's.
        Intent pick = started(publish);
        ISListActivity picker = Robolectric.buildActivity(ISListActivity.class, pick).setup().get();
        // The picker's list is the first child of its content view; clicking item 0 picks the file
        // written in setup.
        ListView files = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        files.performItemClick(files.getChildAt(0), 0, 0);
        // The picker's result intent is handed back to publish, which then handles the picked
        // file.
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }
}
