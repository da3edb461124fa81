/*
 * Requests the user's mileage dates by passing the phone number stored under the PHONE key
 * straight to the service. getParams builds no body and returns null, so getCall does not use its
 * json argument.
 */
package com.renmedor.me.network.api.py;

import android.app.Activity;

import com.renmedor.baselib.utils.SPUtils;
import com.renmedor.me.network.IMeService;
import com.renmedor.me.network.MeBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class GetUserMileageDateApi extends MeBaseApi<IMeService> {

    public GetUserMileageDateApi(Activity context) {
        super(context);
    }

    @Override
    public Call getCall(JSONObject json, IMeService service) {
        return service.get_user_mileage_date(SPUtils.getInstance().getString("PHONE"));
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
