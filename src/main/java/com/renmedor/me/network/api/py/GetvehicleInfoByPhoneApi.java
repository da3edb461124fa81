/*
 * Looks up vehicle information for the current user. getParams reads the phone number saved under
 * the PHONE key at the moment the body is built and nests it as phoneNumber under parameters in a
 * vehicle module envelope with an empty session. getCall passes that JSON to the service, and
 * since nothing is stored on the instance, each build reflects the currently saved phone.
 */
package com.renmedor.me.network.api.py;

import android.app.Activity;

import com.renmedor.baselib.utils.SPUtils;
import com.renmedor.me.network.IMeService;
import com.renmedor.me.network.MeBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class GetvehicleInfoByPhoneApi extends MeBaseApi<IMeService> {

    public GetvehicleInfoByPhoneApi(Activity context) {
        super(context);
    }


    @Override
    public Call getCall(JSONObject json, IMeService service) {
        return service.get_vehicle_info_by_phone(json);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        JSONObject params = new JSONObject();
        params.put("module", "vehicle");
        params.put("service", "get_vehicle_info_by_phone");
        params.put("session", "");

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phoneNumber", SPUtils.getInstance().getString("PHONE"));
        params.put("parameters", jsonObject);
        return params;
    }
}
