/*
 * Fetches the purchase text for one product. setProductId stores the id, and getCall passes it
 * alone to getBuyCarText; an id never set is sent as 0.
 */
package com.renmedor.mall.network.api.ecar;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryBuyCarTextApi extends MallBaseApi<IMallService> {

    private int productId;

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public QueryBuyCarTextApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMallService service) {
        return service.getBuyCarText(productId);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
