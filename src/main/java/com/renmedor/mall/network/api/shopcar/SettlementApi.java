/*
 * Builds a settlement request from a list of integers: setLists stores the list, and getCall
 * serialises it with Gson into a JSON array string that is passed to IMallService.onSettlement.
 * getParams returns null.
 */
package com.renmedor.mall.network.api.shopcar;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/*结算*/
public class SettlementApi extends MallBaseApi<IMallService> {

    private List<Integer> lists;

    public void setLists(List<Integer> lists) {
        this.lists = lists;
    }

    public SettlementApi(Activity context) {
        super(context);
    }


    @Override
    public Call getCall(JSONObject jsonObject, IMallService request) {
        Gson gson = new Gson();
        // Gson turns a list such as [3, 7] into the string "[3,7]", and a list that was never set
        // into the string "null".
        return request.onSettlement(gson.toJson(lists));
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }

}
