/*
 * Shows a contract page in an embedded web view, built from buyer details passed in the Intent,
 * and moves on to payment when the submit button is tapped. onInitData copies the Intent extras
 * into fields, onInitView reads those fields to build the page's query string, and onViewClicked
 * sends an analytics event and then hands the stored order id, price and activity flag to
 * PayActivity.onToPay.
 */
package com.renmedor.mall.ui.e100;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galnovel.stat.Analysis;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.Config;
import com.renmedor.baselib.widget.X5WebView;
import com.renmedor.mall.R;
import com.renmedor.mall.ui.pay.PayActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * e100签约界面
 */

@Route(path = "/mall/SigningActivity")
public class SigningActivity extends BaseActivity {

    @BindView(R.id.mall_signing_webview)
    X5WebView mWebview;
    @BindView(R.id.mall_signing_submit)
    TextView mSubmit;

    /**
     * Filled by onInitData from Intent extras; absent int and double extras default to 0, absent
     * strings to null and the flag to false.
     */
    private int mOrderId;
    private int mPaytype;
    private String mName;
    private String mIdCard;
    private String mPhone;

    private String url;
    private double price;
    private int provinceId;
    private boolean isActivity;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.mall_activity_signing;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle("签约");
        // Stays null only if encoding throws, in which case the text null is concatenated into the
        // URL.
        String mentity = null;
        try {
            mentity = URLEncoder.encode(mName, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Every value comes from fields set in onInitData; a null String field is appended as the
        // literal text null.
        url = "https://sixtest.shop.example/protocol/compact.html?name=" + mentity
                + "&idCard=" + mIdCard + "&phoneNumber=" + mPhone + "&payType=" + mPaytype + "&provienceId=" + provinceId;
        mWebview.loadUrl(url);
    }

    @Override
    protected void onInitData() {
        if (getIntent() != null) {
            Intent intent = getIntent();
            mOrderId = intent.getIntExtra("orderId", 0);
            mPaytype = intent.getIntExtra("paytype", 0);
            mName = intent.getStringExtra("name");
            mIdCard = intent.getStringExtra("idCard");
            mPhone = intent.getStringExtra("phone");
            price = intent.getDoubleExtra("price", 0.00);
            provinceId = intent.getIntExtra("provinceId", 0);
            isActivity = intent.getBooleanExtra("isActivity", false);

        }
    }

    @OnClick(R.id.mall_signing_submit)
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.mall_signing_submit) {
            // The event is built and sent inside the try, so a JSONException from put skips
            // tracking but the payment call below still runs.
            try {
                JSONObject object = new JSONObject();
                object.put("页面分类", "车商城");
                object.put("触发页面", "签约");
                object.put("触发位置", "购车-签约");
                object.put("事件编号", "118");
                Analysis.getInstance().track(getApplicationContext(), "购车-签约", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Passes the order id converted to a string, a literal 0, the price, the activity flag
            // and the mall-car service constant.
            PayActivity.onToPay(String.valueOf(mOrderId), 0, price, isActivity, Config.SERVICE.MALL_CAR);
        }
    }
}
