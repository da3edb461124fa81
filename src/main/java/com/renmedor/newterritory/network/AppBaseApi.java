/*
 * Gives every app request class one shared Retrofit instance and one IAppService proxy created
 * from it. The Retrofit uses BuildConfig.APP_HTTP_URL, Gson conversion and the shared OkHttp
 * client. Both objects live in static fields, so after the first call every subclass and activity
 * reuses them.
 */
package com.renmedor.newterritory.network;

import android.app.Activity;

import com.renmedor.baselib.network.BaseApi;
import com.renmedor.baselib.network.manager.OKHttpManager;
import com.renmedor.newterritory.BuildConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class AppBaseApi<T> extends BaseApi<IAppService> {
    /**
     * Created from whichever Retrofit is passed first, then returned on every later call whatever
     * the argument.
     */
    private static IAppService iMallService;
    private static Retrofit iMallRetrofit;

    public AppBaseApi(Activity activity) {
        super(activity);
    }

    @Override
    public IAppService getService(Retrofit retrofit) {
        if (iMallService == null) {
            iMallService = retrofit.create(IAppService.class);
        }
        return iMallService;
    }

    @Override
    public Retrofit getRetrofit() {
        if (iMallRetrofit == null) {
            synchronized (AppBaseApi.class) {
                // Relative paths in IAppService resolve against this base URL, while an absolute
                // URL in an @POST annotation replaces it for that call.
                iMallRetrofit= new Retrofit.Builder()
                        .baseUrl(BuildConfig.APP_HTTP_URL)
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(OKHttpManager.getOkHttpClient())
                        .build();
            }
        }
        return iMallRetrofit;
    }
}
