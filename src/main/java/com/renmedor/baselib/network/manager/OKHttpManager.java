/*
 * Builds one OkHttpClient on the first call and returns that same instance afterwards. The method
 * is synchronized, so two threads calling at the same time cannot build two clients. The connect,
 * read and write timeouts are each 30 seconds, and redirects are not followed.
 */
package com.renmedor.baselib.network.manager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 全局共用的 OkHttpClient，各模块的 Retrofit 都用它。
 */
public class OKHttpManager {

    private static final long TIMEOUT_SECONDS = 30;

    private static OkHttpClient okHttpClient;

    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    // 302（登录失效）不跟随，交给 RenmeDorCallBack
                    .followRedirects(false)
                    .build();
        }
        return okHttpClient;
    }
}
