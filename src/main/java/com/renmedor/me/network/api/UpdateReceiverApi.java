package com.renmedor.me.network.api;

import android.app.Activity;

import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.me.network.IMeService;
import com.renmedor.me.network.MeBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Changes a shipping address: the fields AddReceiverApi sends, plus the address's id.
 */
public class UpdateReceiverApi extends MeBaseApi<IMeService> {
    private int id;
    private String province;
    private String city;
    private String name;
    private String phone;
    private String addres;
    private int provinceId;
    private int cityId;
    private int isDefault;

    public void setId(int id) {
        this.id = id;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddres(String addres) {
        this.addres = addres;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public UpdateReceiverApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMeService service) {
        return service.updateReceiver(jsonObject);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("userId", ConfigUtil.getUserId());
        jsonObject.put("province", province);
        jsonObject.put("provinceId", provinceId);
        jsonObject.put("city", city);
        jsonObject.put("cityId", cityId);
        jsonObject.put("receiverAddress", addres);
        jsonObject.put("receiverName", name);
        jsonObject.put("receiverPhone", phone);
        jsonObject.put("isDefault", isDefault);
        return jsonObject;
    }
}
