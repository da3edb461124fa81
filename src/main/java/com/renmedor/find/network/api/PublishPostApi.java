/*
 * Sends a new post: the caller supplies a ready JSON RequestBody, and getCall hands it to
 * IFindService.getFindPostPublish. That endpoint forces the JSON content type and returns the
 * created post inside Content.
 */
package com.renmedor.find.network.api;

import android.app.Activity;

import com.renmedor.find.network.FindBaseApi;
import com.renmedor.find.network.IFindService;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class PublishPostApi extends FindBaseApi<IFindService> {

    private RequestBody requestBody;

    public RequestBody getRequestBody() {
        return requestBody;
    }

    public void setRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
    }

    public PublishPostApi(Activity activity) {
        super(activity);
    }

    public PublishPostApi(RequestBody requestBody, Activity activity) {
        super(activity);
        setRequestBody(requestBody);
    }

    @Override
    public Call getCall(JSONObject params, IFindService service) {
        // requestBody must be set before this runs, through the two-argument constructor or
        // setRequestBody; getParams is not used to build the body.
        return service.getFindPostPublish(requestBody);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }

}
