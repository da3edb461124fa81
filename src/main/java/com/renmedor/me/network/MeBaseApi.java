/*
 * Supplies the Retrofit instance and the IMeService proxy for every MeBaseApi subclass. Both are
 * held in static fields, built on first use and then reused across instances.
 */
package com.renmedor.me.network;

import android.app.Activity;

import com.renmedor.baselib.network.BaseApi;
import com.renmedor.baselib.network.manager.OKHttpManager;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class MeBaseApi<T> extends BaseApi<IMeService> {

    private static IMeService iMeService;
    private static Retrofit iMeRetrofit;

    public MeBaseApi(Activity activity) {
        super(activity);
    }

    /**
     * Once a proxy is cached, later calls return it and ignore the retrofit argument they are
     * given.
     */
    @Override public IMeService getService(Retrofit retrofit) {
        if (iMeService == null) {
            iMeService = retrofit.create(IMeService.class);
        }
        return iMeService;
    }

    /**
     * Relative paths in IMeService resolve against this base URL, which ends in a slash as
     * Retrofit requires; full URLs in the annotations bypass it. Gson does the JSON conversion
     * over the shared OkHttp client.
     */
    @Override public Retrofit getRetrofit() {
        if (iMeRetrofit == null) {
            synchronized (MeBaseApi.class) {
                iMeRetrofit = new Retrofit.Builder().baseUrl("https://app2.vehicle-app.example/api/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(OKHttpManager.getOkHttpClient())
                        .build();
            }
        }
        return iMeRetrofit;
    }
}
