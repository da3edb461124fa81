/*
 * Wraps IMallService.findBySuiteId, sending the city id and product id stored by the setters;
 * either one left unset is sent as 0. getParams returns null and getCall ignores its JSON
 * argument, so the two fields are the only inputs.
 */
package com.renmedor.mall.network.api.ecar.instalment;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class FindBySuiteIdApi extends MallBaseApi<IMallService> {
    private int cityid;
    private int productId;

    public void setCityid(int cityid) {
        this.cityid = cityid;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public FindBySuiteIdApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject json, IMallService iMallService) {
        return iMallService.findBySuiteId(this.cityid, this.productId);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
