/*
 * Covers shipping addresses as the profile reaches them and as the mall's order screens use them,
 * against a Backend started before each test with user 10001 logged in. openFromProfile opens the
 * list from the profile row and keeps it as an ActivityController. A test can therefore pause the
 * list while the add or edit screen runs and resume it afterwards, which makes it load its
 * addresses again. The add and edit screens send the whole address as one JSON string in the
 * paramStr form field, which the tests parse field by field. Waits use Idle.until with
 * findTextOrNull or rows, because lists and sheets fill in only after their requests return.
 */
package com.renmedor.me;

import static com.renmedor.me.MeScreens.assertNotSent;
import static com.renmedor.me.MeScreens.awaitIdling;
import static com.renmedor.me.MeScreens.findText;
import static com.renmedor.me.MeScreens.loggedInAs;
import static com.renmedor.me.MeScreens.nextStarted;
import static com.renmedor.me.MeScreens.openStarted;
import static com.renmedor.me.MeScreens.tap;
import static com.renmedor.me.MeScreens.tapInRow;
import static com.renmedor.me.MeScreens.tapText;
import static com.renmedor.me.MeScreens.text;
import static com.renmedor.me.MeScreens.type;
import static com.renmedor.me.MeScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renmedor.mall.ui.order.ConfirmOrderActivity;
import com.renmedor.me.ui.UserInfoActivity;
import com.renmedor.me.ui.addres.AddShippingAddresActivity;
import com.renmedor.me.ui.addres.ShippingAddressActivity;
import com.renmedor.standin.Backend;
import com.renmedor.testsupport.Idle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;

/** Shipping addresses from the profile (list, add, edit, delete) and picked for the mall's order screens. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * Title view id from the shared base library layout, used for every title check here.
     */
    private static final int TITLE = com.renmedor.baselib.R.id.base_title_text;

    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        loggedInAs(backend, 10001);
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    /** The address list as the profile's row opens it, its first page loaded. */
    private ActivityController<ShippingAddressActivity> openFromProfile() throws Exception {
        ARouter.getInstance().build("/me/UserInfoActivity").navigation();
        UserInfoActivity profile = openStarted(UserInfoActivity.class);
        tap(profile, R.id.me_userinfo_buyaddreslayout);
        ActivityController<ShippingAddressActivity> list =
                Robolectric.buildActivity(ShippingAddressActivity.class, nextStarted(ShippingAddressActivity.class)).setup();
        // awaitIdling returns the list request, which must carry the logged-in user's id.
        assertEquals("10001", awaitIdling(backend, "v2.2/receiver/queryReceiverList").form("userId"));
        // The Backend starts with two addresses for this user.
        Idle.until(() -> rows(list.get()) == 2);
        return list;
    }

    /**
     * Counts the adapter's items rather than the views laid out, so the result does not depend on
     * how many rows are drawn.
     */
    private static int rows(ShippingAddressActivity list) {
        return ((RecyclerView) list.findViewById(R.id.me_shipping_recycler)).getAdapter().getItemCount();
    }

    /**
     * The decor view is the root of the whole window, and the text searches walk down from it.
     */
    private static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    @Test
    public void listShowsTheDefaultAndANewDefaultAddressIsAdded() throws Exception {
        ActivityController<ShippingAddressActivity> list = openFromProfile();
        assertEquals("我的收货地址", text(list.get(), TITLE));
        // The default address carries the [默认] prefix, leading space included, and the other
        // address has no prefix.
        findText(root(list.get()), " [默认] 朝阳区建国路88号");
        findText(root(list.get()), "南山区科技园路1号");

        tapText(root(list.get()), "添加新地址");
        // The list is paused while the add screen runs, so that resuming it later drives its
        // reload.
        list.pause();
        AddShippingAddresActivity add = openStarted(AddShippingAddresActivity.class);
        assertEquals("添加收货地址", text(add, TITLE));
        type(add, R.id.me_add_shipping_addres_name, "王芳");
        type(add, R.id.me_add_shipping_addres_phone, "13300133000");
        tap(add, R.id.me_add_shipping_addres_addres);
        // Tapping the region field loads the region list. The sheet's first level appears only
        // after that response, hence the wait below.
        backend.await("v2/city/listBySelect");
        View sheet = add.findViewById(R.id.me_add_shipping_addres_sheetlayout);
        Idle.until(() -> findTextOrNull(sheet, "江苏省"));
        tapText(sheet, "江苏省");
        tapText(sheet, "苏州市");
        // Picking a province and then a city fills the field with both names joined by a comma.
        assertEquals("江苏省,苏州市", text(add, R.id.me_add_shipping_addres_addres));
        type(add, R.id.me_add_shipping_addres_content, "工业园区星湖街328号");
        tap(add, R.id.me_add_shipping_addres_default);
        tap(add, R.id.me_add_shipping_addres_next);

        JsonObject sent = new JsonParser().parse(backend.await("v2.2/receiver/addReceiver").form("paramStr")).getAsJsonObject();
        assertEquals(10001, sent.get("userId").getAsInt());
        assertEquals("王芳", sent.get("receiverName").getAsString());
        assertEquals("13300133000", sent.get("receiverPhone").getAsString());
        assertEquals("江苏省", sent.get("province").getAsString());
        // The ids of the picked entries, 32 and 3205, are sent beside the names.
        assertEquals(32, sent.get("provinceId").getAsInt());
        assertEquals("苏州市", sent.get("city").getAsString());
        assertEquals(3205, sent.get("cityId").getAsInt());
        assertEquals("工业园区星湖街328号", sent.get("receiverAddress").getAsString());
        // This is 1 because the default switch was tapped before saving.
        assertEquals(1, sent.get("isDefault").getAsInt());
        waitForToast("添加成功");
        // After success the add screen finishes on its own.
        Idle.until(add::isFinishing);

        // Resuming makes the list request again. The new address now carries the default prefix
        // and the old default has lost it.
        list.resume();
        awaitIdling(backend, "v2.2/receiver/queryReceiverList");
        Idle.until(() -> rows(list.get()) == 3);
        findText(root(list.get()), " [默认] 工业园区星湖街328号");
        findText(root(list.get()), "朝阳区建国路88号");

        // the mall's order screen takes the new default as its receiver
        ARouter.getInstance().build("/mall/ConfirmOrderActivity").withInt("id", 2001).withInt("number", 1)
                .withSerializable("map", new HashMap<String, String>()).navigation();
        // The order screen for goods 2001 with count 1 asks the Backend for the user's default
        // receiver and should show the address just added.
        ConfirmOrderActivity confirm = openStarted(ConfirmOrderActivity.class);
        assertEquals("10001", awaitIdling(backend, "v2.2/receiver/getDefaultReciver").form("userId"));
        Idle.until(() -> findTextOrNull(root(confirm), "收货人：王芳"));
    }

    /**
     * Turns findText's AssertionError into false, so Idle.until can keep polling for text that has
     * not appeared yet. Any other failure from findText still propagates.
     */
    private static boolean findTextOrNull(View root, String text) {
        try {
            findText(root, text);
            return true;
        } catch (AssertionError notYet) {
            return false;
        }
    }

    @Test
    public void anAddressIsEditedAndAnotherDeleted() throws Exception {
        ActivityController<ShippingAddressActivity> list = openFromProfile();

        // The edit button on 李娜's row opens the same add screen in edit mode, already filled from
        // that address.
        tapInRow(root(list.get()), "李娜", R.id.me_item_shipping_edit);
        list.pause();
        AddShippingAddresActivity edit = openStarted(AddShippingAddresActivity.class);
        assertEquals("编辑收货地址", text(edit, TITLE));
        assertEquals("李娜", text(edit, R.id.me_add_shipping_addres_name));
        assertEquals("广东省,深圳市", text(edit, R.id.me_add_shipping_addres_addres));
        type(edit, R.id.me_add_shipping_addres_content, "南山区科技园路2号");
        tap(edit, R.id.me_add_shipping_addres_next);

        JsonObject sent = new JsonParser().parse(backend.await("v2.2/receiver/updateReceiver").form("paramStr")).getAsJsonObject();
        // The edit sends the address's id, 2, and keeps the unchanged name and city id, since only
        // the detail line was retyped.
        assertEquals(2, sent.get("id").getAsInt());
        assertEquals("李娜", sent.get("receiverName").getAsString());
        assertEquals(4403, sent.get("cityId").getAsInt());
        assertEquals("南山区科技园路2号", sent.get("receiverAddress").getAsString());
        // This is 0 because the address was not the default and the switch was left alone.
        assertEquals(0, sent.get("isDefault").getAsInt());
        waitForToast("编辑成功");
        Idle.until(edit::isFinishing);

        list.resume();
        awaitIdling(backend, "v2.2/receiver/queryReceiverList");
        Idle.until(() -> findTextOrNull(root(list.get()), "南山区科技园路2号"));

        tapInRow(root(list.get()), "张伟", R.id.me_shipping_right);
        // The delete sends the row's id, 1, and the list then drops to one row.
        assertEquals("1", backend.await("v2.2/receiver/deleteReceiver").form("id"));
        Idle.until(() -> rows(list.get()) == 1);
        // The record is gone from the Backend, not only from the screen.
        assertEquals(null, backend.data.find("meAddresses", "id", "1"));
    }

    @Test
    public void anEmptyFieldIsRefusedWithoutARequest() throws Exception {
        // Opened directly as a blank add form, without going through the profile.
        ARouter.getInstance().build("/me/AddShippingAddresActivity").navigation();
        AddShippingAddresActivity add = openStarted(AddShippingAddresActivity.class);
        type(add, R.id.me_add_shipping_addres_name, "王芳");
        type(add, R.id.me_add_shipping_addres_phone, "13300133000");
        type(add, R.id.me_add_shipping_addres_content, "工业园区星湖街328号");
        // Every field except the region is filled, and the missing region alone blocks the save on
        // the device.
        tap(add, R.id.me_add_shipping_addres_next);

        waitForToast("内容不可为空");
        assertNotSent(backend, "v2.2/receiver/addReceiver");
        assertFalse(add.isFinishing());
    }

    @Test
    public void theMallsOrderScreensPickAnAddress() throws Exception {
        // A plain Activity is the caller that starts the list for a result.
        Activity order = Robolectric.buildActivity(Activity.class).setup().get();
        // Type 1 opens the list in picking mode, and request code 7 makes ARouter start it for a
        // result. The started intent is therefore read back from the caller's shadow.
        ARouter.getInstance().build("/me/ShippingAddressActivity").withInt("type", 1).navigation(order, 7);
        Intent opened = shadowOf(order).getNextStartedActivityForResult().intent;
        ShippingAddressActivity pick = Robolectric.buildActivity(ShippingAddressActivity.class, opened).setup().get();
        assertEquals("选择收货地址", text(pick, TITLE));
        Idle.until(() -> rows(pick) == 2);

        // Tapping a row's content picks that address, and the list finishes at once with
        // RESULT_OK.
        tapInRow(root(pick), "李娜", R.id.me_shipping_content);
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        Intent picked = shadowOf(pick).getResultIntent();
        assertEquals("李娜", picked.getStringExtra("name"));
        assertEquals("13600136000", picked.getStringExtra("phone"));
        assertEquals("广东省,深圳市", picked.getStringExtra("addres"));
        assertEquals("南山区科技园路1号", picked.getStringExtra("addresDetail"));
        // The province and city come back as their ids, 44 and 4403, under the keys provice and
        // city, while addres holds the two names.
        assertEquals(44, picked.getIntExtra("provice", 0));
        assertEquals(4403, picked.getIntExtra("city", 0));
    }
}
