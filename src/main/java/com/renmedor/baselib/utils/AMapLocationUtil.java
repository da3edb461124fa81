package com.renmedor.baselib.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * One-shot AMap location: getInstance(context) prepares the client, getCurrentLocation(listener)
 * asks for one fix and hands it to the listener.
 */
public class AMapLocationUtil {

    private static AMapLocationClient mLocationClient;

    public interface MapLocationListener {
        void result(AMapLocation location);
    }

    /**
     * Replaces any earlier client with one on the application context.
     */
    public static void getInstance(Context context) {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setOnceLocationLatest(true);
        mLocationClient.setLocationOption(option);
    }

    /**
     * The listener gets the first fix (failed fixes included: their adcode is empty); location
     * then stops.
     */
    public static void getCurrentLocation(final MapLocationListener listener) {
        final AMapLocationClient client = mLocationClient;
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                client.stopLocation();
                listener.result(aMapLocation);
            }
        });
        client.startLocation();
    }
}
