/*
 * Collects every field of a car order through setters, and getCall passes them as separate
 * arguments to onCreateCarOrder. Lists and maps are turned into JSON text by Gson when they are
 * set, so the service receives strings. getParams supplies no JSON object, so the order is built
 * only from these fields.
 */
package com.renmedor.mall.network.api.ecar;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class CreateCarOrderApi extends MallBaseApi<IMallService> {

    private int cityId;
    private String code;
    private String idCard;
    private int indemnifySuiteId;
    private int insurCompanyId;
    /**
     * Boxed, so it can stay null when no suite is given, unlike the other int ids, which default
     * to 0.
     */
    private Integer insurSuiteId;
    private int instalmentId;
    private String mobile;
    private int payType;
    private int productId;
    private int productItemId;
    private int provinceId;
    private String realname;
    private String salesCode;
    private int sex;
    private int storeId;
    private String idCardImgFront;
    private String idCardImgContrary;
    private String residenceImgFront;
    private String residenceImgContrary;
    private String data;
    private String couponCode;
    private String oldToNew;

    public void setOldToNew(String oldToNew) {
        this.oldToNew = oldToNew;
    }

    public void setInsurCompanyId(int insurCompanyId) {
        this.insurCompanyId = insurCompanyId;
    }

    public void setCouponCode(ArrayList<Integer> couponCode) {
        // The list is serialized when set; for example, a list holding 3 and 7 becomes "[3,7]".
        // The field stays null if this is never called.
        this.couponCode = new Gson().toJson(couponCode);
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(HashMap<String, String> data) {
        this.data = new Gson().toJson(data);
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIndemnifySuiteId(int indemnifySuiteId) {
        this.indemnifySuiteId = indemnifySuiteId;
    }

    public void setInsurSuiteId(int insurSuiteId) {
        // Zero is ignored, so the field stays null. A later call with 0 also keeps any earlier
        // nonzero id rather than clearing it: setInsurSuiteId(5) followed by setInsurSuiteId(0)
        // still sends 5.
        if (insurSuiteId != 0) {
            this.insurSuiteId = insurSuiteId;
        }
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductItemId(int productItemId) {
        this.productItemId = productItemId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setSalesCode(String salesCode) {
        this.salesCode = salesCode;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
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

    public void setInstalmentId(int instalmentId) {
        this.instalmentId = instalmentId;
    }

    public CreateCarOrderApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMallService service) {
        // Arguments follow the service's parameter order, not the field order here; couponCode,
        // insurCompanyId and oldToNew come last. A new field must be placed to match the service
        // signature.
        return service.onCreateCarOrder(cityId, code, idCard, indemnifySuiteId, insurSuiteId, mobile, payType, productId, productItemId, provinceId, realname, salesCode, sex, storeId, idCardImgFront, idCardImgContrary, residenceImgFront, residenceImgContrary, instalmentId, couponCode, insurCompanyId, oldToNew);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
