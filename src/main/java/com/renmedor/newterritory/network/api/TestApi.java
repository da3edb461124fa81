/*
 * Calls findCity with no parameters and yields the response as a String. Both getCall arguments go
 * unused, and getParams returns null.
 */
package com.renmedor.newterritory.network.api;

import android.app.Activity;

import com.renmedor.newterritory.network.AppBaseApi;
import com.renmedor.newterritory.network.IAppService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class TestApi extends AppBaseApi<IAppService> {

    public TestApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IAppService iService) {
        // The relative path resolves against BuildConfig.APP_HTTP_URL through the shared Retrofit.
        return iService.findCity();
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
