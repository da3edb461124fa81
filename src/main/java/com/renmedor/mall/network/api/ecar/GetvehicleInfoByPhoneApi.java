/*
 * Fetches vehicle info for the stored phone number. getParams builds a JSON envelope, and getCall
 * passes the JSON object it is given to get_vehicle_info_by_phone unchanged.
 */
package com.renmedor.mall.network.api.ecar;

import android.app.Activity;

import com.renmedor.baselib.utils.SPUtils;
import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class GetvehicleInfoByPhoneApi extends MallBaseApi<IMallService> {

    public GetvehicleInfoByPhoneApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMallService service) {
        return service.get_vehicle_info_by_phone(jsonObject);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("module", "vehicle");
        json.put("service", "get_vehicle_info_by_phone");
        json.put("session", "");
        JSONObject parameters = new JSONObject();
        // The number is read from SPUtils under the key PHONE each time getParams runs, so it
        // reflects whatever value is stored at that moment.
        parameters.put("phoneNumber", SPUtils.getInstance().getString("PHONE"));
        json.put("parameters", parameters);
        return json;
    }
}
