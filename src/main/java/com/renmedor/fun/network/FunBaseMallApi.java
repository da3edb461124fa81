/*
 * Provides the cached Retrofit and IFunService proxy for subclasses that talk to the user center,
 * such as the exchange product list. The Retrofit and proxy are static to this class and
 * independent of the other two base classes.
 */
package com.renmedor.fun.network;

import android.app.Activity;

import com.renmedor.baselib.network.BaseApi;
import com.renmedor.baselib.network.manager.OKHttpManager;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class FunBaseMallApi<T> extends BaseApi<IFunService> {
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
            synchronized (FunBaseMallApi.class) {
                iFunRetrofit = new Retrofit.Builder()
                        .baseUrl("https://ms.carmaker.example/usercenter/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(OKHttpManager.getOkHttpClient())
                        .build();
            }
        }
        return iFunRetrofit;
    }

    public FunBaseMallApi(Activity context) {
        super(context);
    }
}
