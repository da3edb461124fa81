/*
 * Shows an order detail screen; its title-bar back button closes it, and its two detail entries
 * open other screens.
 */
package com.renmedor.newterritory.ui.server;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renmedor.newterritory.R;
import com.renmedor.newterritory.ui.common.base.BaseActivity;

public class NOrderDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_norder_detail;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        setTitleBar("订单详情", R.mipmap.back, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NOrderDetailActivity.this.finish();
            }
        }, null);
    }

    /**
     * Dispatches on the clicked view's id: the list entry opens OrderDetailListActivity, the
     * location entry opens AwayFromMeActivity, and any other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.orderdetail_listdetail:
                startActivity(new Intent(this, OrderDetailListActivity.class));
                break;
            case R.id.orderdetail_location:
                startActivity(new Intent(this, AwayFromMeActivity.class));
                break;
        }
    }


}
