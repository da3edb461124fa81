/*
 * Supplies the mall endpoints to BaseApi subclasses: getRetrofit builds one Retrofit with the mall
 * base URL, Gson conversion and the shared OkHttp client, and getService turns it into an
 * IMallService proxy, both cached in static fields used by every subclass.
 */
package com.renmedor.mall.network;

import android.app.Activity;

import com.renmedor.baselib.network.BaseApi;
import com.renmedor.baselib.network.manager.OKHttpManager;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class MallBaseApi<T> extends BaseApi<IMallService> {

    private static Retrofit iMallRetrofit;
    private static IMallService iMallService;

    public MallBaseApi(Activity mActivity) {
        super(mActivity);
    }

    @Override
    public IMallService getService(Retrofit iMallRetrofit) {
        // Once cached, the proxy is returned and the Retrofit passed in is ignored.
        if (null == iMallService) {
            iMallService = iMallRetrofit.create(IMallService.class);
        }
        return iMallService;
    }

    @Override
    public Retrofit getRetrofit() {
        if (null == iMallRetrofit) {
            synchronized (MallBaseApi.class) {
                iMallRetrofit = new Retrofit.Builder()
                        .baseUrl("https://app2.carshop.example/api/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(OKHttpManager.getOkHttpClient())
                        .build();
            }
        }
        return iMallRetrofit;
    }
}
