/*
 * Sends a new comment. The caller sets a prepared RequestBody, and getCall hands it to
 * getFindCommentPublish when the request is built.
 */
package com.renmedor.find.network.api;

import android.app.Activity;

import com.renmedor.find.network.FindBaseApi;
import com.renmedor.find.network.IFindService;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 评论发布
 */
public class PublishCommentApi extends FindBaseApi<IFindService> {

    private RequestBody requestBody;

    public PublishCommentApi(Activity activity) {
        super(activity);
    }

    /**
     * Must be called before the request is sent, or getCall passes a null body.
     */
    public void setRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
    }

    @Override
    public Call getCall(JSONObject params, IFindService service) {
        return service.getFindCommentPublish(requestBody);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        // No JSON params; the whole payload is the request body.
        return null;
    }
}
