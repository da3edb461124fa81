/*
 * Checks the profile screen, opened in setup by tapping the avatar on the me tab as user 10001.
 * Setup waits until the queryUserInfos response has filled the real name, so every test starts
 * from loaded data. The tests edit the nickname, sex and region through a bottom sheet and save
 * with updateUserInfo, upload a picked picture as the avatar, and bind QQ through UMShareAPI's
 * next profile. Others check a server switch that hides the binding rows and the log-out menu.
 * After each test the next profile is cleared and the backend closed.
 */
package com.renmedor.me;

import static com.renmedor.me.MeScreens.awaitIdling;
import static com.renmedor.me.MeScreens.loggedInAs;
import static com.renmedor.me.MeScreens.nextStarted;
import static com.renmedor.me.MeScreens.openMePage;
import static com.renmedor.me.MeScreens.openStarted;
import static com.renmedor.me.MeScreens.tap;
import static com.renmedor.me.MeScreens.tapText;
import static com.renmedor.me.MeScreens.text;
import static com.renmedor.me.MeScreens.type;
import static com.renmedor.me.MeScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.baselib.utils.SPUtils;
import com.renmedor.baselib.widget.bottomsheet.BottomSheetLayout;
import com.renmedor.me.ui.UserInfoActivity;
import com.renmedor.newterritory.ui.LoginActivity;
import com.renmedor.standin.Backend;
import com.renmedor.standin.Req;
import com.renmedor.testsupport.Idle;
import com.umeng.socialize.UMShareAPI;

import cn.finalteam.rxgalleryfinal.MediaActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The profile screen, opened from the me page's avatar: show, edit and save, avatar, QQ binding, log out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private Backend backend;
    private UserInfoActivity profile;

    @Before
    public void openProfile() throws Exception {
        backend = Backend.start();
        loggedInAs(backend, 10001);
        MeTabHost me = openMePage().get();
        tap(me, R.id.me_home_head);
        profile = openStarted(UserInfoActivity.class);
        // The profile is looked up by the TDC account id, not by the numeric user id.
        assertEquals("tdc-account-10001", backend.await("v2.1/login/queryUserInfos").form("accountId"));
        Idle.until(() -> text(profile, R.id.me_userinfo_realname).equals("张伟"));
    }

    @After
    public void stopBackend() throws Exception {
        // Clears the next QQ profile, so a profile that one test sets is not seen by the next.
        UMShareAPI.setNextProfile(null);
        backend.close();
    }

    /**
     * The bottom sheet that holds both the sex picker and the region picker.
     */
    private BottomSheetLayout sheet() {
        return profile.findViewById(R.id.me_userinfo_sheetlayout);
    }

    @Test
    public void showsTheAccountAndSavesNicknameSexAndRegion() throws Exception {
        assertEquals("测试车主", text(profile, R.id.me_userinfo_nickname));
        assertEquals("先生", text(profile, R.id.me_userinfo_six));
        assertEquals("北京市,北京市", text(profile, R.id.me_userinfo_addres));
        assertEquals("13800138000", text(profile, R.id.me_userinfo_phone));
        assertEquals("已绑定", text(profile, R.id.me_userinfo_wechat));
        assertEquals("未绑定", text(profile, R.id.me_userinfo_qq));

        type(profile, R.id.me_userinfo_nickname, "新能源老张");
        tap(profile, R.id.me_userinfo_sixlayout);
        assertTrue(sheet().isSheetShowing());
        // Picking an option sets the shown sex and closes the sheet.
        tap(profile, R.id.me_sex_sm);
        assertEquals("女士", text(profile, R.id.me_userinfo_six));
        assertFalse(sheet().isSheetShowing());

        tap(profile, R.id.me_userinfo_addreslayout);
        // The region picker shows only after the city list response arrives, so the test waits for
        // the request and then for the sheet.
        backend.await("v2/city/listBySelect");
        Idle.until(() -> sheet().isSheetShowing());
        // Province and city are picked in two steps inside the same sheet.
        tapText(sheet(), "广东省");
        tapText(sheet(), "深圳市");
        assertEquals("广东省,深圳市", text(profile, R.id.me_userinfo_addres));
        assertFalse(sheet().isSheetShowing());

        // This view sends updateUserInfo, so here it acts as the save button.
        tap(profile, R.id.me_userinfo_loginout);
        Req sent = backend.await("v2.1/login/updateUserInfo");
        assertEquals("tdc-user-10001", sent.form("userId"));
        assertEquals("新能源老张", sent.form("nickName"));
        assertEquals("张伟", sent.form("xm"));
        // Sex is sent as a code; "2" is the second option picked above.
        assertEquals("2", sent.form("sex"));
        assertEquals("广东省,深圳市", sent.form("jtdz"));
        // Province and city go as codes, while jtdz carries the names shown.
        assertEquals("44", sent.form("province"));
        assertEquals("4403", sent.form("city"));
        assertEquals("13800138000", sent.form("phoneNum"));
        waitForToast("修改成功");
        Idle.until(profile::isFinishing);
        // A successful save updates both the local nickname preference and the backend's user
        // record.
        assertEquals("新能源老张", SPUtils.getInstance().getString("NICKNAME"));
        assertEquals("新能源老张", backend.data.find("users", "userId", "10001").get("nickname").getAsString());
    }

    @Test
    public void anEmptyNicknameIsRefusedWithTheServersMessage() throws Exception {
        type(profile, R.id.me_userinfo_nickname, "");
        tap(profile, R.id.me_userinfo_loginout);

        // The empty nickname is still sent; the refusal text comes from the server's reply.
        backend.await("v2.1/login/updateUserInfo");
        waitForToast("昵称不可为空");
        assertFalse(profile.isFinishing());
        // The stored nickname keeps its old value after the refusal.
        assertEquals("测试车主", SPUtils.getInstance().getString("NICKNAME"));
    }

    @Test
    public void aPickedPictureIsUploadedAndBecomesTheAvatar() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The public pictures folder may not exist yet, so it is created if needed.
        assertTrue(pictures.isDirectory() || pictures.mkdirs());
        File picture = new File(pictures, "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Eight bytes are written, and the upload's body length is checked against that count.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }

        tap(profile, R.id.me_userinfo_imagelayout);
        MediaActivity gallery = openStarted(MediaActivity.class);
        // The gallery's first content child is a ListView, and item 0 is the picture written
        // above.
        ListView list = (ListView) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(null, 0, 0);

        Req upload = backend.await("v2/common/uploadOneFile");
        // The upload sends the part as head.png, not under the picked file's own name.
        assertEquals("head.png", upload.part("file").filename);
        assertEquals(8, upload.part("file").body.length);
        // updateIcon is sent from the upload's callback, so the main looper must keep running
        // while the test waits for it.
        Req icon = awaitIdling(backend, "v2.1/login/updateIcon");
        assertEquals("tdc-account-10001", icon.form("accountId"));
        // The icon URL sent is the one the upload reply returned.
        assertEquals("https://img.vehicle-app.example/upload/1-head.png", icon.form("icon"));
        waitForToast("修改成功");
        assertEquals("https://img.vehicle-app.example/upload/1-head.png", SPUtils.getInstance().getString("ICONURL"));
    }

    @Test
    public void bindingQqMarksTheRowBound() throws Exception {
        Map<String, String> qq = new HashMap<>();
        qq.put("uid", "qq-openid-10001");
        // The next QQ authorisation returns this uid.
        UMShareAPI.setNextProfile(qq);
        tap(profile, R.id.me_userinfo_qqlayout);

        Req sent = backend.await("v2.1/login/updateQQ");
        assertEquals("tdc-user-10001", sent.form("userId"));
        assertEquals("qq-openid-10001", sent.form("newqq"));
        Idle.until(() -> text(profile, R.id.me_userinfo_qq).equals("已绑定"));
        JsonObject user = backend.data.find("users", "userId", "10001");
        // The backend stored the new QQ id on user 10001.
        assertEquals("qq-openid-10001", user.get("qq").getAsString());
    }

    @Test
    public void aQqAccountOfAnotherUserIsRefusedWithTheServersMessage() throws Exception {
        Map<String, String> qq = new HashMap<>();
        // This uid is tied to another user in the backend data, so the bind is refused.
        qq.put("uid", "qq-openid-10002");
        UMShareAPI.setNextProfile(qq);
        tap(profile, R.id.me_userinfo_qqlayout);

        backend.await("v2.1/login/updateQQ");
        waitForToast("该账号已绑定其他用户");
        assertEquals("未绑定", text(profile, R.id.me_userinfo_qq));
    }

    @Test
    public void theServersSwitchHidesThePhoneAndBindingRows() throws Exception {
        // Turns on the server's oauthHidden switch before opening a second profile screen, since
        // the first one loaded with the switch off.
        backend.data.obj("app").addProperty("oauthHidden", true);
        ARouter.getInstance().build("/me/UserInfoActivity").navigation();
        UserInfoActivity again = openStarted(UserInfoActivity.class);

        // The screen reads the switch from the is_open_wx request.
        backend.await("is_open_wx");
        Idle.until(() -> again.findViewById(R.id.me_userinfo_qqlayout).getVisibility() == View.GONE);
        assertEquals(View.GONE, again.findViewById(R.id.me_userinfo_phonelayout).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.me_userinfo_wechatlayout).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.me_userinfo_sinalayout).getVisibility());
    }

    @Test
    public void theLogOutMenuClearsTheUserAndOpensLogin() throws Exception {
        // Log-out is a menu entry, found by its visible text.
        tapText(profile.getWindow().getDecorView(), "退出登陆");

        nextStarted(LoginActivity.class);
        assertTrue(profile.isFinishing());
        // Logging out resets the user id to 0 and empties the stored nickname.
        assertEquals(0, ConfigUtil.getUserId());
        assertEquals("", SPUtils.getInstance().getString("NICKNAME"));
    }
}
