/*
 * Web page screen that adds a "兑换记录" text menu item; tapping it calls the loaded page's
 * goToHistory JavaScript function inside the WebView rather than opening a new screen.
 */
package com.renmedor.mall.ui.integralmall;

import android.os.Bundle;
import android.view.View;

import com.renmedor.baselib.base.BaseWebViewActivity;

/**
 * 积分商城
 */
public class IntegralmallActivity extends BaseWebViewActivity {


    /**
     * Menu item id passed to addTextMenu.
     */
    private static final int INTEGRAL_MALL_RIGHT = 1;//兑换记录
    /**
     * 页面初始化
     *
     * @param savedInstanceState
     */
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        addTextMenu(INTEGRAL_MALL_RIGHT, "兑换记录", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mWebview.loadUrl("javascript:goToHistory()");


            }
        });
    }


}
