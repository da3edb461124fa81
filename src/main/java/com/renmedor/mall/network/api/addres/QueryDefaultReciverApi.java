/*
 * Fetches the current user's default receiver. There are no setters, and the user id is read from
 * ConfigUtil each time getCall builds the request, not at construction.
 */
package com.renmedor.mall.network.api.addres;

import android.app.Activity;

import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryDefaultReciverApi extends MallBaseApi<IMallService> {

    public QueryDefaultReciverApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMallService service) {
        return service.getDefaultReciver(ConfigUtil.getUserId());
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
