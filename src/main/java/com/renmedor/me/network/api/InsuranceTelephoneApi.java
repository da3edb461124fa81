/*
 * Fetches insurance telephone data for the phone number stored under the PHONE key in SPUtils, and
 * only when that stored value is not empty.
 */
package com.renmedor.me.network.api;

import android.app.Activity;
import android.text.TextUtils;

import com.renmedor.baselib.utils.SPUtils;
import com.renmedor.me.network.IMeService;
import com.renmedor.me.network.MeBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class InsuranceTelephoneApi extends MeBaseApi<IMeService> {
    @Override
    public Call getCall(JSONObject jsonObject, IMeService service) {
        return service.getInsuranceTelephone(SPUtils.getInstance().getString("PHONE"));
    }

    @Override
    public void ToHttp() {
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("PHONE")))
            super.ToHttp();
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }

    public InsuranceTelephoneApi(Activity activity) {
        super(activity);
    }
}
