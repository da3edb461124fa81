/*
 * Requests the detail images for a car. A product id, a serialized item map and a type are set,
 * then passed in that order to getCarDetailImage.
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

public class CarDetailImageApi extends MallBaseApi<IMallService> {

    private int productId;
    private String itemStr;
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setItemStr(HashMap<String, String> itemStr) {
        // The map becomes Gson JSON text. If this is never called, itemStr stays null, while
        // productId and type default to 0.
        this.itemStr = new Gson().toJson(itemStr);
    }

    public CarDetailImageApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMallService service) {
        return service.getCarDetailImage(productId,itemStr,type);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
