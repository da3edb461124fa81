/*
 * Takes no parameters: getCall calls IMallService.getAllInsurCompany with no arguments, the class
 * has no fields or setters, and getParams returns null. Every instance therefore issues the same
 * request.
 */
package com.renmedor.mall.network.api.ecar.instalment;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryAllInsurCompanyApi extends MallBaseApi<IMallService> {
    @Override
    public Call getCall(JSONObject json, IMallService iMallService) {
        return iMallService.getAllInsurCompany();
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }

    public QueryAllInsurCompanyApi(Activity activity) {
        super(activity);
    }

}
