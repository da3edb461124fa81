package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk, not served by any registry). No payment
 * is made: payV2 keeps the order string it was given and answers the SDK's "user cancelled"
 * result (resultStatus 6001), unless a test set the next answer with setNextResultStatus.
 */
public class PayTask {

    private static volatile String sNextResultStatus;
    private static volatile String sLastOrderInfo;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        sLastOrderInfo = orderInfo;
        String status = sNextResultStatus != null ? sNextResultStatus : "6001";
        sNextResultStatus = null;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "9000".equals(status) ? "" : "用户取消");
        return result;
    }

    /**
     * The resultStatus the next payV2 answers (e.g. "9000" paid); one answer only.
     */
    public static void setNextResultStatus(String resultStatus) {
        sNextResultStatus = resultStatus;
    }

    public static String getLastOrderInfo() {
        return sLastOrderInfo;
    }
}
