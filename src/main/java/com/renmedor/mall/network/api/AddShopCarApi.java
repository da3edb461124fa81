/*
 * Builds the add-to-cart request. Setters fill the product id, quantity and item map, and getCall
 * passes them with the user id to AddShopCar. getParams supplies no JSON object, so every value
 * travels as a call argument.
 */
package com.renmedor.mall.network.api;

import android.app.Activity;

import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;
import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 加入购物车
 */
public class AddShopCarApi extends MallBaseApi<IMallService> {

    private int productId;//商品Id
    private int quantity;//数量
    private int userId;
    private String itemStr;


    public AddShopCarApi(Activity activity) {
        super(activity);
        // The user id is read once, here, so the request carries the id current when this object
        // was created, not when the call is built.
        userId = ConfigUtil.getUserId();
    }

    public void setItemStr(Map<String, String> itemStr) {
        // The map is stored as its Gson JSON text, for example {"color":"red"}. If this is never
        // called, itemStr stays null.
        this.itemStr =new Gson().toJson(itemStr);
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMallService service) {
        return service.AddShopCar(productId,quantity, userId, itemStr);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
