/*
 * Builds the request that creates a car order and asks for payment in one call. Through the
 * setters, callers fill in buyer identity, contact details, store and location, product,
 * instalment and suite ids, image references and oldToNew. getCall then hands all of them
 * positionally to onCreateCarOrderToPay_. The channel argument is fixed to ALIPAY whatever payType
 * holds.
 */
package com.renmedor.mall.network.api.pay;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class CreateCarOrderToPayApi extends MallBaseApi<IMallService> {


    /**
     * array holds JSON text produced by setArray, not a map. oldToNew is set to an empty string in
     * the constructor, so it is null only if setOldToNew passes null.
     */
    private String realname, idCard, array, payType, oldToNew, storeId;

    private String idCardImgFront, idCardImgContrary, residenceImgFront, residenceImgContrary;
    private int productId, productItemId, sex, provinceId, cityId;
    private String mobile, code;
    private int instalmentId, insurSuiteId, indemnifySuiteId;


    public CreateCarOrderToPayApi(Activity activity) {
        super(activity);
        oldToNew = "";
    }

    /**
     * Serializes the map with Gson, so a map holding color mapped to red becomes the text
     * {"color":"red"}; a null map yields the text null.
     */
    public void setArray(HashMap<String, String> array) {
        Gson gson = new Gson();
        this.array = gson.toJson(array);
    }

    public void setInstalmentId(int instalmentId) {
        this.instalmentId = instalmentId;
    }

    public void setInsurSuiteId(int insurSuiteId) {
        this.insurSuiteId = insurSuiteId;
    }

    public void setIndemnifySuiteId(int indemnifySuiteId) {
        this.indemnifySuiteId = indemnifySuiteId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }


    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductItemId(int productItemId) {
        this.productItemId = productItemId;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardImgFront(String idCardImgFront) {
        this.idCardImgFront = idCardImgFront;
    }

    public void setIdCardImgContrary(String idCardImgContrary) {
        this.idCardImgContrary = idCardImgContrary;
    }

    public void setResidenceImgFront(String residenceImgFront) {
        this.residenceImgFront = residenceImgFront;
    }

    public void setResidenceImgContrary(String residenceImgContrary) {
        this.residenceImgContrary = residenceImgContrary;
    }

    public void setOldToNew(String oldToNew) {
        this.oldToNew = oldToNew;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public Call getCall(JSONObject params, IMallService paramService) {

        // Twenty-two positional arguments must line up with the service method's parameters. Int
        // fields never set go out as 0, and String fields never set go out as null, apart from
        // oldToNew.
        return paramService.onCreateCarOrderToPay_("ALIPAY", "YOUR_ALIPAY_APP_ID", productId, productItemId, realname, sex
                , mobile, code, storeId, idCard, provinceId, cityId, array, payType, instalmentId, insurSuiteId, indemnifySuiteId,
                idCardImgFront, idCardImgContrary, residenceImgFront, residenceImgContrary, oldToNew);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
