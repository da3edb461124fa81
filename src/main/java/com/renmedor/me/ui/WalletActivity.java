/*
 * Shows the wallet screen as a vertical RecyclerView driven by a TradingAdapter. The adapter
 * receives the lists reference that exists when onInitView runs. onInitData builds that list with
 * four entries.
 */
package com.renmedor.me.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.me.R;
import com.renmedor.me.adapter.TradingAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包
 **/

@Route(path = "/me/WalletActivity")
public class WalletActivity extends BaseActivity {

    @BindView(R.id.me_wallet_recyclerview)
    RecyclerView mRecyclerview;

    private TradingAdapter tradingAdapter;
    /**
     * This reference is handed to the adapter. Assigning a new list here later does not reach an
     * adapter that already holds the old one.
     */
    private List<String> lists;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.me_activity_wallet;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle("我的钱包");

        // The adapter receives whatever lists refers to at this moment, and that may still be
        // null.
        tradingAdapter = new TradingAdapter(lists);

        // false means items are laid out top to bottom, not reversed.
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        mRecyclerview.setAdapter(tradingAdapter);
    }

    @Override
    protected void onInitData() {
        lists = new ArrayList<>();
        // Four entries are added, so a list-backed adapter would report four rows.
        lists.add("");
        lists.add("");
        lists.add("");
        lists.add("");
    }


}
