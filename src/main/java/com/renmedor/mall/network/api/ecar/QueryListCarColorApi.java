/*
 * Fetches the color list for a product. Setters store the product id and an item map, and getCall
 * passes both to getListCarColor.
 */
package com.renmedor.mall.network.api.ecar;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryListCarColorApi extends MallBaseApi<IMallService> {

    private int mProductId;
    private String mItemStr;

    public void setmProductId(int mProductId) {
        this.mProductId = mProductId;
    }

    public void setmItemStr(HashMap<String, String> mItemStr) {
        // The map is kept as Gson JSON text. If this is never called, mItemStr stays null, while
        // mProductId defaults to 0.
        this.mItemStr = new Gson().toJson(mItemStr);
    }

    public QueryListCarColorApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMallService service) {
        return service.getListCarColor(mProductId, mItemStr);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
