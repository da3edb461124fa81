/*
 * Posts an income request: the caller sets a map of form parts, and getCall passes it to
 * IFindService.getIntegralIncome as multipart fields.
 */
package com.renmedor.find.network.api;

import android.app.Activity;

import com.renmedor.find.network.FindBaseApi;
import com.renmedor.find.network.IFindService;

import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryIntegralApi extends FindBaseApi<IFindService> {

    private Map<String, RequestBody> requestBodyMap;

    public Map<String, RequestBody> getRequestBodyMap() {
        return requestBodyMap;
    }

    public void setRequestBodyMap(Map<String, RequestBody> requestBodyMap) {
        this.requestBodyMap = requestBodyMap;
    }

    public QueryIntegralApi(Activity activity) {
        super(activity);
    }


    @Override
    public Call getCall(JSONObject params, IFindService service) {
        // The endpoint has a full URL, so FindBaseApi's base URL is bypassed; requestBodyMap must
        // be set first, and the reply is a raw ResponseBody, not a FindResultEntity.
        return service.getIntegralIncome(requestBodyMap);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }

}
