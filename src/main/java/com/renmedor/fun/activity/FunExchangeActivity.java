/*
 * Hosts the E-coin shop screen. It adds a FunExchangeFragment into the layout's container, shows
 * the signed-in user's coin balance, and opens the exchange record screen when the record label is
 * tapped. The balance comes from one request made while the view is set up, and nothing in this
 * class refreshes it afterwards.
 */
package com.renmedor.fun.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.baselib.network.RenmeDorCallBack;
import com.renmedor.fun.R;
import com.renmedor.fun.R2;
import com.renmedor.fun.fragment.FunExchangeFragment;
import com.renmedor.fun.network.api.QueryFunEpointApi;

@Route(path = "/fun/FunExchangeActivity")
public class FunExchangeActivity extends BaseActivity {
    @BindView(R2.id.fun_my_coin)
    TextView mycoin;
    @BindView(R2.id.fun_exchange_record)
    TextView tx_record;
    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.fun_activity_exchange;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle("E币商城");
        initFragment();
        queryEcoinNum();
    }
    private void initFragment(){
        FragmentManager fragmentManager=getSupportFragmentManager();
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        FunExchangeFragment fragment=new FunExchangeFragment();
        // The fragment is placed into the fun_layout_fragment_exchange container of this screen's
        // layout.
        transaction.add(R.id.fun_layout_fragment_exchange,fragment);
        transaction.commit();
        // Tapping the record label routes to the exchange record screen.
        tx_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/fun/FunExchangeRecordActivity").navigation();
            }
        });
    }
    private void queryEcoinNum(){
        QueryFunEpointApi epointApi=new QueryFunEpointApi(this);
        // The balance is requested for the signed-in user, the user id that
        // FunExchangeDetailActivity sends with an exchange.
        epointApi.setUid(ConfigUtil.getUserId());
        epointApi.setBaseCallBack(new RenmeDorCallBack<Integer>() {
            @Override
            protected void onFail(String error) {

            }

            @Override
            protected void onBaseSuccess(Integer data) {
                // The balance is shown as a plain number, so 120 becomes "120".
                mycoin.setText(data.toString());
            }

            @Override
            protected void onComplete() {

            }
        }).ToHttp();
    }
    @Override
    protected void onInitData() {

    }
}
