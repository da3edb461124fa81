/*
 * Collects a single-product order in fields set one by one and turns them into the
 * IMallService.onCreateOrder call when getCall runs. The JSONObject argument is not read and
 * getParams returns null, so the fields are the only input and must be set before the request is
 * sent.
 */
package com.renmedor.mall.network.api.periphery;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;
import com.google.gson.Gson;

import java.util.Map;


import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 生成订单: one product (id) in the chosen number, with its picked attributes as the
 * itemStr JSON, the receiver or the pickup store, and the SMS code.
 */
public class CreateOrderApi extends MallBaseApi<IMallService> {

    private int id;
    private String name;
    private int sex;
    private int pickType;
    private int province;
    private int city;
    private String phone;
    private String verifyCode;
    private String address;
    private int storeId;
    private int num;
    /**
     * Null until setArray runs; Gson writes a null map as the text null and an empty map as {}.
     */
    private String itemStr;
    private String oldToNew;


    public CreateOrderApi(Activity activity) {
        super(activity);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setPickType(int pickType) {
        this.pickType = pickType;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOldToNew(String oldToNew) {
        this.oldToNew = oldToNew;
    }

    /**
     * Each call replaces itemStr entirely; entries are not merged with an earlier map.
     */
    public void setArray(Map<String, String> map) {
        // the picked attributes go out as one JSON string, as AddShopCarApi sends them
        this.itemStr = new Gson().toJson(map);
    }


    @Override
    public Call getCall(JSONObject jsonObject, IMallService service) {
        // Positional arguments in the service's order, which differs from the field order: id
        // first, then address, city and so on, with oldToNew last. Unset ints go out as 0.
        return service.onCreateOrder(id, address, city, name, num, phone, pickType, province, sex, storeId, itemStr, verifyCode, oldToNew);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
