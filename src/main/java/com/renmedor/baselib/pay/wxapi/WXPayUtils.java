package com.renmedor.baselib.pay.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat pay through the open SDK: register the app id the server sent, then send the PayReq.
 * The outcome reaches the listener through WXPayListenerUtils; a request WeChat does not take
 * (e.g. WeChat not installed) is reported as not paid at once.
 */
public class WXPayUtils {

    private IWXAPI mApi;
    private String mAppId;

    public void register(Context context, String appId) {
        mAppId = appId;
        mApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId);
        mApi.registerApp(appId);
    }

    public String getAPPID() {
        return mAppId;
    }

    public void toPay(Context context, PayReq req, WXPayListenerUtils.WXPayListener listener) {
        WXPayListenerUtils.setListener(listener);
        if (!mApi.sendReq(req)) {
            WXPayListenerUtils.notifyData(false);
        }
    }
}
