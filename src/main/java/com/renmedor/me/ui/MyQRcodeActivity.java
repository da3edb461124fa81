/*
 * Screen that only supplies its layout and sets its title. onInitData is empty, so nothing is
 * loaded or fetched after the view is set up.
 */
package com.renmedor.me.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.me.R;

@Route(path = "/me/MyQRcodeActivity")
public class MyQRcodeActivity extends BaseActivity {



    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.me_activity_my_qrcode;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle("我的二维码");
    }

    @Override
    protected void onInitData() {

    }



}
