/*
 * Checks user pages under Robolectric against a local Backend, with user 10001 logged in before
 * each test. One test opens the author page of a feed post (user 10002), follows that user and
 * opens the fans list. Another opens the user's own page through its ARouter route, edits the
 * signature and answers a private message. The last deletes an own post after two confirmations
 * and switches to the page of joined activities.
 */
package com.renmedor.find;

import static com.renmedor.find.FindScreens.logIn;
import static com.renmedor.find.FindScreens.openFindTab;
import static com.renmedor.find.FindScreens.openStarted;
import static com.renmedor.find.FindScreens.sentLater;
import static com.renmedor.find.FindScreens.started;
import static com.renmedor.find.FindScreens.tap;
import static com.renmedor.find.FindScreens.type;
import static com.renmedor.find.FindScreens.waitForRow;
import static com.renmedor.find.FindScreens.waitForText;
import static com.renmedor.find.FindScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.renmedor.find.activity.MessageDialogActivity;
import com.renmedor.find.activity.MessageUserListActivity;
import com.renmedor.find.activity.UpdateSignatureActivity;
import com.renmedor.find.activity.UserIndexPagerActivity;
import com.renmedor.find.activity.UserListActivity;
import com.renmedor.standin.Backend;
import com.renmedor.testsupport.Host;
import com.renmedor.testsupport.Idle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A user's page from an avatar, following, fans; one's own page: signature, messages, deleting a post. */
@RunWith(RobolectricTestRunner.class)
public class UserPageTest {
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
    public void anAuthorsPageShowsTheUserAndFollowingAddsAFan() throws Exception {
        AppCompatActivity tab = openFindTab();
        RecyclerView feed = FindScreens.recommendList(tab);
        // Tapping the row's user area rather than the row itself opens the author's page instead
        // of the post.
        tap(waitForRow(feed, "周末自驾去海边").findViewById(R.id.find_layout_user));
        UserIndexPagerActivity page = openStarted(tab, UserIndexPagerActivity.class);

        // The page loads the author by the tdc-user- uid, while the follow body below sends plain
        // numbers.
        backend.await("bbs/api/user/userInfo/tdc-user-10002");
        waitForText(page, "十年老司机");
        assertEquals("老李", text(page, R.id.find_text_user));
        // Counts before following: one followed user and no fans.
        assertEquals("1", text(page, R.id.find_text_follow_num));
        assertEquals("0", text(page, R.id.find_text_fan_num));
        waitForRow(page.findViewById(R.id.find_recycle_share), "冬天续航掉得厉害怎么办？");

        tap(page, R.id.find_btn_add_follow);
        // The follow body carries both ids as numbers: the target first, then the acting user.
        JsonObject follow = backend.await("bbs/api/user/follow").json();
        assertEquals(10002, follow.get("targetUid").getAsInt());
        assertEquals(10001, follow.get("uid").getAsInt());
        // The button switches to its cancel-follow label once the follow reply is handled.
        Idle.until(() -> "取消关注".equals(text(page, R.id.find_btn_add_follow)));

        tap(page, R.id.find_layout_fan);
        UserListActivity fans = openStarted(page, UserListActivity.class);
        waitForText(fans, "测试车主");
        // The fans list is requested with type 2.
        assertEquals("2", backend.await("bbs/api/user/getOthersList").query("type"));
    }

    @Test
    public void ownPageEditsTheSignatureAndAnswersAMessage() throws Exception {
        UserIndexPagerActivity page = openOwnPage();
        waitForText(page, "爱车如家");
        // The unread badge shows only after the messages reply; it is awaited before moving on.
        Idle.until(() -> page.findViewById(R.id.find_message_unread_num).getVisibility() == View.VISIBLE);

        tap(page, R.id.find_img_signature_edit);
        Intent edit = started(page);
        assertEquals(UpdateSignatureActivity.class.getName(), edit.getComponent().getClassName());
        // The signature screen is built from the started intent, since nothing builds it
        // automatically.
        UpdateSignatureActivity signature = org.robolectric.Robolectric.buildActivity(UpdateSignatureActivity.class, edit).setup().get();
        type(signature, R.id.find_edit_signature, "周末去充电");
        tap(signature, 1);                                       // the 完成 menu (Menu.FIRST)
        JsonObject sent = backend.await("bbs/api/user/updateSignature").json();
        assertEquals("周末去充电", sent.get("content").getAsString());
        assertEquals("tdc-user-10001", sent.get("uid").getAsString());
        Idle.until(signature::isFinishing);
        // RESULT_OK is delivered to the page for the edit intent, after which the page shows the
        // new signature.
        shadowOf(page).receiveResult(edit, Activity.RESULT_OK, null);
        waitForText(page, "周末去充电");

        tap(page, R.id.find_layout_message_root);
        MessageUserListActivity messages = openStarted(page, MessageUserListActivity.class);
        View conversation = waitForRow(messages.findViewById(R.id.find_recycle), "你好，车况怎么样？");
        tap(conversation);
        // Opening a conversation marks the letters from user 10002 as read.
        sentLater(backend, "bbs/api/letter/read/tdc-user-10002");
        MessageDialogActivity dialog = openStarted(messages, MessageDialogActivity.class);
        waitForRow(dialog.findViewById(R.id.find_recycle), "你好，车况怎么样？");
        // The message box in this screen's layout reuses the find_edit_signature id.
        type(dialog, R.id.find_edit_signature, "挺好的");
        tap(dialog, R.id.find_btn_send_message);
        JsonObject message = backend.await("bbs/api/letter/send").json();
        assertEquals("tdc-user-10001", message.get("sendTdcUid").getAsString());
        assertEquals("tdc-user-10002", message.get("receiveTdcUid").getAsString());
        assertEquals("挺好的", message.get("content").getAsString());
        // The sent message then appears in the conversation list.
        waitForRow(dialog.findViewById(R.id.find_recycle), "挺好的");
    }

    @Test
    public void ownPostIsDeletedAfterTwoConfirmationsAndActivitiesAreListed() throws Exception {
        UserIndexPagerActivity page = openOwnPage();
        RecyclerView posts = page.findViewById(R.id.find_recycle_share);
        View post = waitForRow(posts, "小区充电桩使用心得");

        // The long click opens a dialog whose positive button leads to a second one; only after
        // both are confirmed does the delete request for post 2 go out.
        post.performLongClick();
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        backend.await("bbs/api/posts/delete/2");
        waitForToast("删除成功");
        // The row is gone once text finds no view with that title.
        Idle.until(() -> FindScreens.text(posts, "小区充电桩使用心得") == null);

        ((ViewPager) page.findViewById(R.id.find_history_viewpager)).setCurrentItem(1);
        waitForRow(page.findViewById(R.id.find_recycle_activity), "春季试驾会");   // the activities 10001 joined
    }

    /** The user's own page, by its route as the me tab's "my BBS" card opens it. */
    private static UserIndexPagerActivity openOwnPage() {
        // ARouter starts the page by route with targetUid as an extra.
        ARouter.getInstance().build("/find/UserIndexPagerActivity").withString("targetUid", "tdc-user-10001").navigation();
        return openStarted(null, UserIndexPagerActivity.class);
    }

    /**
     * Reads the text of the view with this id; the view must be a TextView or the cast fails.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
