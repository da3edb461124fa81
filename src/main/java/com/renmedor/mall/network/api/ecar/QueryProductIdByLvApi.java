/*
 * Requests a product id from a base product id and up to four level type strings, all set
 * beforehand and passed in order by getCall to IMallService.getProductIdByLv. The JSON argument
 * given to getCall is ignored, and getParams returns null.
 */
package com.renmedor.mall.network.api.ecar;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryProductIdByLvApi extends MallBaseApi<IMallService> {
    private int productId;
    /**
     * The four level fields are Strings, so any that are never set reach getProductIdByLv as null
     * rather than as an empty value.
     */
    private String level1Type;
    private String level2Type;
    private String level3Type;
    private String level4Type;

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setLevel1Type(String level1Type) {
        this.level1Type = level1Type;
    }

    public void setLevel2Type(String level2Type) {
        this.level2Type = level2Type;
    }

    public void setLevel3Type(String level3Type) {
        this.level3Type = level3Type;
    }

    public void setLevel4Type(String level4Type) {
        this.level4Type = level4Type;
    }

    public QueryProductIdByLvApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject json, IMallService iMallService) {
        return iMallService.getProductIdByLv(this.productId, this.level1Type, this.level2Type, this.level3Type, this.level4Type);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
