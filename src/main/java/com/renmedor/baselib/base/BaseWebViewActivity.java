/*
 * Web screen that onStartWebView starts with "title" and "url" extras. onInitData reads the extras
 * back, and onInitView, which BaseActivity calls after it, sets the title bar, registers this
 * object with the WebView under the JavaScript name, and loads the address. onBaseToPay is an
 * empty JavaScript entry point.
 */
package com.renmedor.baselib.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.renmedor.baselib.R;
import com.renmedor.baselib.widget.X5WebView;

/**
 * 网页界面：标题栏显示 "title"，X5WebView 打开 "url"。
 * 页面的 JavaScript 可通过对象 window.android 调用本页（及子类）标注了 @JavascriptInterface 的方法。
 */
public class BaseWebViewActivity extends BaseActivity {

    /**
     * 页面里的 JavaScript 用这个名字访问本 Activity
     */
    private static final String JS_INTERFACE_NAME = "android";

    protected X5WebView mWebview;

    private String mTitle;
    private String mUrl;

    /**
     * 打开网页界面
     *
     * @param activity 启动页面
     * @param title    标题
     * @param url      网页地址
     */
    public static void onStartWebView(Activity activity, String title, String url) {
        // The intent names this class rather than a subclass, so a page that overrides onBaseToPay
        // has to be started another way.
        Intent intent = new Intent(activity, BaseWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.base_activity_web;
    }

    @Override
    protected void onInitData() {
        mTitle = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // This relies on onInitData having filled mTitle and mUrl; a missing extra leaves the
        // field null.
        initTitle(mTitle);
        mWebview = findViewById(R.id.base_webview);
        // The object is registered before loadUrl, so it is in place when the page's scripts first
        // run.
        mWebview.addJavascriptInterface(this, JS_INTERFACE_NAME);
        mWebview.loadUrl(mUrl);
    }

    /**
     * 网页发起支付（订单号 orderId），由需要支付的子类页面实现
     */
    @JavascriptInterface
    public void onBaseToPay(String orderId) {
    }
}
