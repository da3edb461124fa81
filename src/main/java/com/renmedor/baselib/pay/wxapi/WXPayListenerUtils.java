package com.renmedor.baselib.pay.wxapi;

/**
 * Holds the listener of the WeChat payment under way and tells it the outcome once.
 */
public class WXPayListenerUtils {

    public interface WXPayListener {
        void notifyData(boolean type);
    }

    private static WXPayListener sListener;

    public static void setListener(WXPayListener listener) {
        sListener = listener;
    }

    /**
     * Reports the outcome (true paid) to the waiting listener, if any, and forgets it.
     */
    public static void notifyData(boolean type) {
        WXPayListener listener = sListener;
        sListener = null;
        if (listener != null) {
            listener.notifyData(type);
        }
    }
}
