/*
 * Carries a cart line id and its new quantity into IMallService.onUpdateShopNumber; getParams
 * returns null, so the two fields are the whole request.
 */
package com.renmedor.mall.network.api.shopcar;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 购物车修改数量: one cart line (id) gets the new quantity.
 */
public class UpdateShopNumberApi extends MallBaseApi<IMallService> {

    private int id;
    private int quantity;


    public UpdateShopNumberApi(Activity activity) {
        super(activity);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }


    @Override
    public Call getCall(JSONObject jsonObject, IMallService service) {
        // No range check here: an unset id or quantity goes out as 0, and a negative value is
        // passed on as is.
        return service.onUpdateShopNumber(id, quantity);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
