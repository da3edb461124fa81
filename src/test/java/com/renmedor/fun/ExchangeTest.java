/*
 * Covers exchanging goods for E-coins as user 10001, who starts with a total of 500. Setup opens
 * the fun tab, waits for the total and opens the shop from the exchange button. openProduct opens
 * a goods' detail screen, and chooseAddress fills the province and city through the address sheet.
 * One test exchanges product 1 and checks the request, the lower total and the new record. The
 * others check the server's refusal for product 3, with total and records unchanged, and the
 * form's refusal when no address is chosen.
 */
package com.renmedor.fun;

import static com.renmedor.fun.FunScreens.assertNotSent;
import static com.renmedor.fun.FunScreens.openFunTab;
import static com.renmedor.fun.FunScreens.openStarted;
import static com.renmedor.fun.FunScreens.tap;
import static com.renmedor.fun.FunScreens.text;
import static com.renmedor.fun.FunScreens.textOf;
import static com.renmedor.fun.FunScreens.type;
import static com.renmedor.fun.FunScreens.waitForRow;
import static com.renmedor.fun.FunScreens.waitForText;
import static com.renmedor.fun.FunScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.renmedor.fun.activity.FunExchangeActivity;
import com.renmedor.fun.activity.FunExchangeDetailActivity;
import com.renmedor.fun.activity.FunExchangeRecordActivity;
import com.renmedor.standin.Backend;
import com.renmedor.testsupport.Host;
import com.renmedor.testsupport.Idle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The E-coin shop from the fun tab, an exchange that lowers the total and shows in the records. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {
    private Backend backend;
    private AppCompatActivity tab;
    private FunExchangeActivity shop;

    @Before
    public void openTheShopFromTheFunTab() throws Exception {
        backend = Backend.start();
        Host.createProviders();
        FunScreens.logIn(10001);
        tab = openFunTab();
        // The tab and the shop both show the total; waiting for 500 on each means the coin request
        // has returned before any exchange.
        waitForText(tab, R.id.fun_my_coin, "500");
        tap(tab, R.id.fun_exchange_btn);
        shop = openStarted(tab, FunExchangeActivity.class);
        waitForText(shop, R.id.fun_my_coin, "500");
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void anExchangeLowersTheTotalAndIsListedInTheRecords() throws Exception {
        // 车载香薰 is product 1, and its price of 200 shows in the drop from 500 to 300 below.
        FunExchangeDetailActivity detail = openProduct("车载香薰");
        assertEquals("清新柠檬香型，出风口夹式", textOf(detail, R.id.fun_good_detail));
        type(detail, R.id.fun_edit_name, "张三");
        type(detail, R.id.fun_edit_tel, "13800138000");
        chooseAddress(detail, "广东省", "深圳市");
        // The picker joins province and city with a comma in one field.
        assertEquals("广东省,深圳市", textOf(detail, R.id.fun_receiving_addres));
        type(detail, R.id.fun_edit_address, "南山区科技园");
        tap(detail, R.id.fun_exchange_btn);

        // The request carries product 1 and a count of 1 with the user and contact fields; the
        // address is the chosen province and city followed by the typed street with no separator.
        JsonObject sent = backend.await("api/ecoin/exchange").json();
        assertEquals(1, sent.get("productId").getAsInt());
        assertEquals(1, sent.get("exchangeNum").getAsInt());
        assertEquals("10001", sent.get("userId").getAsString());
        assertEquals("张三", sent.get("userName").getAsString());
        assertEquals("13800138000", sent.get("tel").getAsString());
        assertEquals("广东省,深圳市南山区科技园", sent.get("address").getAsString());
        waitForToast("兑换成功");
        // After a successful exchange the detail screen closes itself.
        Idle.until(detail::isFinishing);

        // The shop is opened again from the tab, and its total must now show the exchange.
        tap(tab, R.id.fun_exchange_btn);
        FunExchangeActivity again = openStarted(tab, FunExchangeActivity.class);
        waitForText(again, R.id.fun_my_coin, "300");                 // 500 less the price, 200
        tap(again, R.id.fun_exchange_record);
        FunExchangeRecordActivity records = openStarted(again, FunExchangeRecordActivity.class);
        // The test waits for the records request for user 10001 before it reads any rows.
        backend.await("api/ecoin/exchange/records/10001");
        RecyclerView list = records.findViewById(R.id.fun_recycle_exchange);
        View newest = waitForRow(list, "车载香薰 x1");
        // The new record must be the first child, so records are listed newest first.
        assertEquals(newest, list.getChildAt(0));
        // The record shows the price as a negative amount with the E币 unit.
        assertEquals("-200E币", ((android.widget.TextView) newest.findViewById(R.id.fun_good_price)).getText().toString());
    }

    @Test
    public void anExchangeBeyondTheTotalShowsTheRefusalAndKeepsIt() throws Exception {
        FunExchangeDetailActivity detail = openProduct("行车记录仪");
        type(detail, R.id.fun_edit_name, "张三");
        type(detail, R.id.fun_edit_tel, "13800138000");
        chooseAddress(detail, "浙江省", "杭州市");
        type(detail, R.id.fun_edit_address, "西湖区文三路");
        tap(detail, R.id.fun_exchange_btn);

        // The form sends product 3, 行车记录仪, so the refusal comes from the server, not from the
        // form.
        assertEquals(3, backend.await("api/ecoin/exchange").json().get("productId").getAsInt());
        waitForToast("E币不足，兑换失败");
        // After the refusal, the backend's data still holds 500 for user 10001.
        assertEquals(500, backend.data.obj("funEcoins").get("10001").getAsInt());
        assertEquals(1, backend.data.list("funExchanges").size());   // the seed's record only
    }

    @Test
    public void anExchangeWithoutAnAddressIsRefusedWithoutARequest() throws Exception {
        FunExchangeDetailActivity detail = openProduct("定制钥匙扣");
        type(detail, R.id.fun_edit_name, "张三");
        type(detail, R.id.fun_edit_tel, "13800138000");
        // The address sheet is never opened, so province and city stay empty while name, phone and
        // street are filled.
        type(detail, R.id.fun_edit_address, "南山区科技园");
        tap(detail, R.id.fun_exchange_btn);

        waitForToast("请填写信息完整！");
        // After a short wait, no exchange request may have reached the backend, and the detail
        // screen must still be open.
        assertNotSent(backend, "api/ecoin/exchange");
        assertFalse(detail.isFinishing());
    }

    /**
     * Waits for the named row in the shop list and taps it. It returns the detail screen that the
     * tap started, after checking that the screen shows the same goods name.
     */
    private FunExchangeDetailActivity openProduct(String name) {
        RecyclerView goods = shop.findViewById(R.id.fun_recycle_exchange);
        tap(waitForRow(goods, name));
        FunExchangeDetailActivity detail = openStarted(shop, FunExchangeDetailActivity.class);
        assertEquals(name, textOf(detail, R.id.fun_good_name));
        return detail;
    }

    /** Opens the address sheet and picks a province, then a city. */
    private static void chooseAddress(FunExchangeDetailActivity detail, String province, String city) {
        // The same picker list shows the provinces first and then that province's cities, so it is
        // looked up again for the second pick.
        tap(detail, R.id.fun_receiving_addres);
        tap(waitForRow(detail.findViewById(R.id.baselib_address_picker_list), province));
        tap(waitForRow(detail.findViewById(R.id.baselib_address_picker_list), city));
        Idle.until(() -> text(FunScreens.root(detail), "收货地址") == null);   // the sheet closed
    }
}
