/*
 * Supplies the Retrofit client and ICarService that car API calls run on. Both are kept in static
 * fields, so every subclass instance shares one of each, and each is built lazily on first
 * request.
 */
package com.renmedor.car.network;

import android.app.Activity;

import com.renmedor.baselib.network.BaseApi;
import com.renmedor.baselib.network.manager.OKHttpManager;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class CarBaseApi<T> extends BaseApi<ICarService> {

    private static Retrofit iCarRetrofit;
    private static ICarService iCarService;

    public CarBaseApi(Activity activity) {
        super(activity);
    }

    @Override
    public ICarService getService(Retrofit retrofit) {
        // Only the first Retrofit passed in builds the service; later calls return the cached one
        // whatever argument they get.
        if (iCarService == null) {
            iCarService = retrofit.create(ICarService.class);
        }
        return iCarService;
    }

    @Override
    public Retrofit getRetrofit() {
        if (iCarRetrofit == null) {
            synchronized (CarBaseApi.class) {
                iCarRetrofit = new Retrofit.Builder()
                        .baseUrl("https://app.example/api/") // 车辆
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(OKHttpManager.getOkHttpClient())
                        .build();
            }
        }
        return iCarRetrofit;
    }
}
