/*
 * Requests the post category list through IFindService.getPostCategory; there are no inputs, so
 * getParams returns null.
 */
package com.renmedor.find.network.api;

import android.app.Activity;

import com.renmedor.find.network.FindBaseApi;
import com.renmedor.find.network.IFindService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryPostCategoryApi extends FindBaseApi<IFindService> {
    public QueryPostCategoryApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject params, IFindService service) {
        return service.getPostCategory();
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
