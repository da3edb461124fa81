/*
 * Follows the same caching pattern as the other base classes, but keeps its own static Retrofit
 * and proxy bound to the BBS base URL. Subclasses such as the upload request resolve paths like
 * index.php?... against that root, and caching is per class, not shared across the three bases.
 */
package com.renmedor.fun.network;

import android.app.Activity;

import com.renmedor.baselib.network.BaseApi;
import com.renmedor.baselib.network.manager.OKHttpManager;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class FunBaseBBSApi<T> extends BaseApi<IFunService> {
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
            synchronized (FunBaseBBSApi.class) {
                // Built on the first call and reused while non-null; only subclasses of this class
                // use this base URL.
                iFunRetrofit = new Retrofit
                        .Builder()
                        .baseUrl("https://bbs.carmaker.example/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(OKHttpManager.getOkHttpClient())
                        .build();
            }
        }
        return iFunRetrofit;
    }

    public FunBaseBBSApi(Activity context) {
        super(context);
    }
}
