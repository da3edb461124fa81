/*
 * Shows a static success layout; the title bar's back icon finishes the screen, and the next
 * button opens NOrderDetailActivity.
 */
package com.renmedor.newterritory.ui.server;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renmedor.newterritory.R;
import com.renmedor.newterritory.ui.common.base.BaseActivity;

/**
 * 预约成功
 */
public class OrderSuccessfulActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_successful;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        setTitleBar("", R.mipmap.back, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
    }

    /**
     * Only the ordersuccessful_next view is handled; it starts NOrderDetailActivity with no extras
     * and does not finish this screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ordersuccessful_next:
                startActivity(new Intent(this, NOrderDetailActivity.class));
                break;
        }
    }
}
