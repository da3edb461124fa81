/*
 * Builds the request for the insurance-company list: setters store city, province and plan values
 * on the object, and getCall passes them to service.getInsurCompanyAll. getParams returns null, so
 * the values travel only as getCall's arguments.
 */
package com.renmedor.mall.network.api.ecar.instalment;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 保险公司: the companies for the registration city and the chosen insurance plan. An
 * activity car has no plan, so price, type and id are then left out.
 */
public class InsurCompanyApi extends MallBaseApi<IMallService> {

    private int cityId;
    private int provinceId;
    /**
     * price is a boxed Double, so it stays null unless setPrice is called; type and id are ints
     * and default to 0.
     */
    private Double price;
    private int type;
    private int id;
    private boolean mActivityCar;


    public InsurCompanyApi(Activity activity) {
        super(activity);
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setmActivityCar(boolean mActivityCar) {
        this.mActivityCar = mActivityCar;
    }


    @Override
    public Call getCall(JSONObject jsonObject, IMallService service) {
        // For an activity car the three plan values go out as null whatever the setters stored;
        // with price 9.9 set, null is still sent.
        if (mActivityCar) {
            return service.getInsurCompanyAll(cityId, provinceId, null, null, null);
        }
        return service.getInsurCompanyAll(cityId, provinceId, price, type, id);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
