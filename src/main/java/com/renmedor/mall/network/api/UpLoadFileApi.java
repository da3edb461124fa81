package com.renmedor.mall.network.api;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class UpLoadFileApi extends MallBaseApi<IMallService> {

    private File file;

    /**
     * This must run before getCall, since file starts null. The path is not checked for existence
     * here.
     */
    public void setFile(String urlPath) {
        this.file = new File(urlPath);
    }

    public UpLoadFileApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMallService service) {
      return service.uploadFile(parseImageRequestBody(file));
    }

    public static RequestBody parseImageRequestBody(File file) {
        return RequestBody.create(MediaType.parse("image/*"), file);
    }

    @Override
    public JSONObject getParams() throws JSONException {
      return null;
    }
}
