/*
 * Opens the wallet the way a user reaches it: the me page is built, its wallet card is tapped, and
 * the intent that tap started is built and set up as a WalletActivity, with user 10001 logged in
 * on a fresh backend for each test. The list is counted twice, once as adapter rows and once as
 * laid-out child views.
 */
package com.renmedor.me;

import static com.renmedor.me.MeScreens.layOut;
import static com.renmedor.me.MeScreens.loggedInAs;
import static com.renmedor.me.MeScreens.nextStarted;
import static com.renmedor.me.MeScreens.openMePage;
import static com.renmedor.me.MeScreens.rows;
import static com.renmedor.me.MeScreens.tap;
import static com.renmedor.me.MeScreens.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.renmedor.me.ui.WalletActivity;
import com.renmedor.standin.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The wallet, from the me page's wallet card: its title and the four rows TradingAdapter shows. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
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

    @Test
    public void theWalletShowsFourTradingRows() {
        MeTabHost me = openMePage().get();
        tap(me, R.id.me_home_wallet);
        // Building from the intent the wallet tap started keeps whatever extras the me page put on
        // it.
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, nextStarted(WalletActivity.class)).setup().get();

        assertEquals("我的钱包", text(wallet, com.renmedor.baselib.R.id.base_title_text));
        assertEquals(4, rows(wallet, R.id.me_wallet_recyclerview));
        RecyclerView list = wallet.findViewById(R.id.me_wallet_recyclerview);
        // RecyclerView creates child views only at layout, so without this the child count would
        // be 0 even with four adapter rows.
        layOut(wallet.getWindow().getDecorView());
        assertEquals(4, list.getChildCount());
    }
}
