/*
 * Sets up the X5 WebView once at construction. A plain WebViewClient keeps navigation inside the
 * view, and JavaScript and DOM storage are switched on.
 */
package com.renmedor.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 腾讯 X5 内核 WebView：开启 JavaScript，页面内的链接在本控件中打开。
 */
public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient());
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        // DOM storage gives pages localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);
    }
}
