/*
 * Supplies the Retrofit client and IFindService proxy to the find request classes that extend it,
 * such as the like, publish and query APIs. getRetrofit builds a Retrofit on the shared OkHttp
 * client with Gson conversion and this class's base URL, and stores it in a static field so later
 * calls from any instance return it. getService likewise creates the proxy once and keeps it in a
 * static field.
 */
package com.renmedor.find.network;

import android.app.Activity;

import com.renmedor.baselib.network.BaseApi;
import com.renmedor.baselib.network.manager.OKHttpManager;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class FindBaseApi<T> extends BaseApi<IFindService> {

    private static Retrofit iFindRetrofit;

    private static IFindService iFindService;

    public FindBaseApi(Activity activity) {
        super(activity);
    }

    @Override
    public IFindService getService(Retrofit retrofit) {
        // After the first call, the retrofit argument is ignored: the stored proxy stays bound to
        // whichever Retrofit was passed in first.
        if (iFindService == null) {
            iFindService = retrofit.create(IFindService.class);
        }
        return iFindService;
    }

    @Override
    public Retrofit getRetrofit() {
        OKHttpManager.getOkHttpClient().newBuilder();
        if (iFindRetrofit == null) {
            synchronized (FindBaseApi.class) {
                iFindRetrofit = new Retrofit.Builder()
                        .baseUrl("https://ms.vendor.example/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(OKHttpManager.getOkHttpClient())
                        .build();
            }
        }
        return iFindRetrofit;
    }
}
