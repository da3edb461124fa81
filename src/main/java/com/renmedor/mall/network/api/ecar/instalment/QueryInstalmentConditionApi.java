/*
 * Asks for instalment conditions for one product at one store. The two setters store the ids, and
 * getCall passes them to IMallService.getInstalmentCondition, product first. An id that is never
 * set is sent as 0, and getParams returns null.
 */
package com.renmedor.mall.network.api.ecar.instalment;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryInstalmentConditionApi extends MallBaseApi<IMallService> {

    private int productId;
    private int storeId;

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public QueryInstalmentConditionApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject json, IMallService iMallService) {
        return iMallService.getInstalmentCondition(this.productId,this.storeId);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
