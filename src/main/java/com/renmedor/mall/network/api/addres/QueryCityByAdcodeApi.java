/*
 * Looks up a city by an adcode string. setAdCode stores the code, and getCall passes it as the
 * only argument to getCityByAdcode; a code never set is passed as null.
 */
package com.renmedor.mall.network.api.addres;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryCityByAdcodeApi extends MallBaseApi<IMallService> {

    private String adCode;

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public QueryCityByAdcodeApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMallService service) {
        return service.getCityByAdcode(adCode);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
