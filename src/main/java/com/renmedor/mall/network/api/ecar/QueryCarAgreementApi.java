/*
 * Fetches the car agreement for one product. setProductId stores the id, and getCall passes it
 * alone to onQueryCarAgreement, so an id never set goes out as 0.
 */
package com.renmedor.mall.network.api.ecar;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryCarAgreementApi extends MallBaseApi<IMallService> {

    private int productId;

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public QueryCarAgreementApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMallService service) {
        return service.onQueryCarAgreement(productId);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
