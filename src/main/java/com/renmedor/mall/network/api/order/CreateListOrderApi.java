/*
 * Holds the order form for a multi-item checkout in plain fields filled by the setters, then
 * builds the Retrofit call from them when the base class asks for it. No JSON body is built:
 * getParams returns null and getCall passes every field to IMallService.onCreateListOrder as its
 * own argument, so every setter a screen needs must run before the request starts.
 */
package com.renmedor.mall.network.api.order;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 按商品列表生成订单: the cart lines of the settlement (shopVOList, already JSON text), with the
 * receiver or the pickup store and the SMS code.
 */
public class CreateListOrderApi extends MallBaseApi<IMallService> {

    private String name;
    private int sex;
    private int pickType;
    private int province;
    private int city;
    private String phone;
    private String verifyCode;
    private String address;
    private int storeId;
    /**
     * Sent as the caller's string with no parsing or checks here, so it must already be the JSON
     * text the server expects.
     */
    private String shopVoList;
    private String oldToNew;


    public CreateListOrderApi(Activity activity) {
        super(activity);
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

    public void setShopVoList(String shopVoList) {
        this.shopVoList = shopVoList;
    }

    public void setOldNew(String oldToNew) {
        this.oldToNew = oldToNew;
    }


    @Override
    public Call getCall(JSONObject jsonObject, IMallService service) {
        // The arguments are positional and follow the service method's order, not the field order;
        // a field never set goes out as null or 0.
        return service.onCreateListOrder(address, city, name, oldToNew, phone, pickType, province, sex, shopVoList, storeId, verifyCode);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
