/*
 * Screen at route /mall/TestDriveActivity that inflates its layout and sets the title for booking
 * a test drive; onInitData is empty, so it loads no data.
 */
package com.renmedor.mall.ui.e100;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.mall.R;

@Route(path = "/mall/TestDriveActivity")
public class TestDriveActivity extends BaseActivity {
    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.mall_activity_test_drive;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle("预约试驾");
    }

    @Override
    protected void onInitData() {

    }
}
