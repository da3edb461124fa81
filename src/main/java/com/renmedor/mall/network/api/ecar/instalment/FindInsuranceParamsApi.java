/*
 * Collects product, city, suite, store and contract-type values and passes them to
 * IMallService.findInsuranceParams. The call takes product first and then city, which is the
 * reverse of the order the fields are declared in. getParams returns null.
 */
package com.renmedor.mall.network.api.ecar.instalment;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class FindInsuranceParamsApi extends MallBaseApi<IMallService> {
    private int cityId;
    private int productId;
    /**
     * suiteId and storeId are boxed Integers, so unlike the int fields they default to null rather
     * than 0 when no setter is called. A caller can also pass null to clear them.
     */
    private Integer suiteId;
    private Integer storeId;
    private int contractType;

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setSuiteId(Integer suiteId) {
        this.suiteId = suiteId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public void setContractType(int contractType) {
        this.contractType = contractType;
    }

    public FindInsuranceParamsApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject json, IMallService iMallService) {
        return iMallService.findInsuranceParams(this.productId, this.cityId, this.suiteId, this.storeId, this.contractType);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
