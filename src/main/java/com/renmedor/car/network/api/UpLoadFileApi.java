package com.renmedor.car.network.api;

import android.app.Activity;

import com.renmedor.car.network.CarBaseApi;
import com.renmedor.car.network.ICarService;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class UpLoadFileApi extends CarBaseApi<ICarService> {
    /**
     * getCall reads this field, so setFile has to run before the call is built.
     */
    private File file;

    public void setFile(String filePath) {
        file = new File(filePath);
    }

    public UpLoadFileApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject params, ICarService service) {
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
