package com.renmedor.me.network.api;

import android.app.Activity;

import com.renmedor.me.network.IMeService;
import com.renmedor.me.network.MeBaseApi;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class UpLoadFileApi extends MeBaseApi<IMeService> {
    private File file;

    public void setFile(String path) {
        // Only the path is stored here. Whether the file exists is not checked until the request
        // body is written.
        this.file = new File(path);
    }

    public UpLoadFileApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMeService service) {
        return service.uploadFile(parseImageRequestBody(file));
    }

    public static RequestBody parseImageRequestBody(File imgfile) {
        return RequestBody.create(MediaType.parse("image/*"), imgfile);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
