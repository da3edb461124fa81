/*
 * Web-view screen that hides its title bar and is opened with a title and a URL passed as Intent
 * extras.
 */
package com.renmedor.me.ui.integralmall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renmedor.baselib.base.BaseWebViewActivity;

public class IntegralmallActivity extends BaseWebViewActivity {
    private static final int INTEGRAL_MALL_RIGHT = 1;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setTitleBarVisibility(false);
        super.onInitView(savedInstanceState);
    }

    /**
     * @param title   标题
     * @param url     地址
     */
    public static void onStartWebView(Activity context, String title, String url) {
        // The title and URL travel under the keys "title" and "url", and the screen is started
        // directly from the caller's Activity with no result expected.
        Intent intent = new Intent(context, IntegralmallActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
