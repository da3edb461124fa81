/*
 * Supplies the Retrofit instance and IFunService proxy that subclass requests run through, with
 * endpoint paths resolved against this class's base URL. Both are held in static fields, so all
 * subclass instances share one client and one proxy after first use.
 */
package com.renmedor.fun.network;

import android.app.Activity;

import com.renmedor.baselib.network.BaseApi;
import com.renmedor.baselib.network.manager.OKHttpManager;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class FunBaseApi<T> extends BaseApi<IFunService> {
    /**
     * Filled by the first getService call; later calls return it even when handed a different
     * Retrofit.
     */
    private static IFunService iFunService;
    private static Retrofit iFunRetrofit;

    @Override
    public IFunService getService(Retrofit retrofit) {
        if (iFunService == null) {
            iFunService = retrofit.create(IFunService.class);
        }
        return iFunService;
    }

    @Override
    public Retrofit getRetrofit() {
        OKHttpManager.getOkHttpClient().newBuilder();
        if (iFunRetrofit == null) {
            synchronized (FunBaseApi.class) {
                iFunRetrofit = new Retrofit
                        .Builder()
                        .baseUrl("https://ms.carmaker.example/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(OKHttpManager.getOkHttpClient())
                        .build();
            }
        }
        return iFunRetrofit;
    }

    public FunBaseApi(Activity context) {
        super(context);
    }
}
