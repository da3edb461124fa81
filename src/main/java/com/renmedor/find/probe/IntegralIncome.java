/*
 * get builds two text/plain form parts, hands them to QueryIntegralApi and starts the request with
 * ToHttp. All three callback methods are empty, so nothing here reports or retries a failed
 * report.
 */
package com.renmedor.find.probe;

import android.app.Activity;

import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.baselib.network.RenmeDorCallBack;
import com.renmedor.find.network.api.QueryIntegralApi;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Tells the integral (E币) server that the signed-in user earned points: type 1 a post, 2 a
 * comment, 3 a share. Its answer changes nothing on the screen.
 */
public class IntegralIncome {

    /**
     * Handed to each QueryIntegralApi that get creates; this object keeps the reference.
     */
    private final Activity activity;

    public IntegralIncome(Activity activity) {
        this.activity = activity;
    }

    /**
     * userId comes from ConfigUtil.getTdcUserId, not getUserId. type is sent as its decimal text,
     * so 3 becomes "3". Each call builds and starts a new request.
     */
    public void get(int type) {
        MediaType text = MediaType.parse("text/plain");
        Map<String, RequestBody> map = new HashMap<>();
        map.put("userId", RequestBody.create(text, ConfigUtil.getTdcUserId()));
        map.put("type", RequestBody.create(text, String.valueOf(type)));
        QueryIntegralApi api = new QueryIntegralApi(activity);
        api.setRequestBodyMap(map);
        api.setBaseCallBack(new RenmeDorCallBack<ResponseBody>() {
            @Override
            protected void onBaseSuccess(ResponseBody httpResult) {
            }

            @Override
            protected void onFail(String msg) {
            }

            @Override
            protected void onComplete() {
            }
        });
        api.ToHttp();
    }
}
