/*
 * Builds the signature update call, sending a RequestBody the caller prepared to
 * IFindService.updateSignature. getParams gives null, and getCall ignores params.
 */
package com.renmedor.find.network.api.userIndex;

import android.app.Activity;

import com.renmedor.find.network.FindBaseApi;
import com.renmedor.find.network.IFindService;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 更新个性签名
 */
public class QueryUpdateSignatureApi extends FindBaseApi<IFindService> {

    private RequestBody requestBody;

    public QueryUpdateSignatureApi(Activity activity) {
        super(activity);
    }

    /**
     * The body is stored as given and read only in getCall, so set it first.
     */
    public void setRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
    }

    @Override
    public Call getCall(JSONObject params, IFindService service) {
        return service.updateSignature(requestBody);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
