/*
 * Requests the slide list through IFindService.getIndexSlide; the request takes no inputs, so
 * getParams returns null and getCall ignores its params argument.
 */
package com.renmedor.find.network.api;

import android.app.Activity;

import com.renmedor.find.network.FindBaseApi;
import com.renmedor.find.network.IFindService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryFindIndexSlideApi extends FindBaseApi<IFindService> {
    public QueryFindIndexSlideApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject params, IFindService service) {
        return service.getIndexSlide();
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
