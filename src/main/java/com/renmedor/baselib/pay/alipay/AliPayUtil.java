package com.renmedor.baselib.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Alipay: pays the signed order string off the main thread and reports the SDK's result map
 * (resultStatus, result, memo) to the handler as message SDK_PAY_FLAG.
 */
public class AliPayUtil {

    public static final int SDK_PAY_FLAG = 1;

    public static void pay(final Activity activity, final String payParams, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(payParams, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }
}
