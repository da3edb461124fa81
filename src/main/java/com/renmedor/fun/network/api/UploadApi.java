/*
 * Uploads several files in one multipart request through the BBS base class, using the form fields
 * in maps and the file parts in parts.
 */
package com.renmedor.fun.network.api;

import android.app.Activity;

import com.renmedor.fun.network.FunBaseBBSApi;
import com.renmedor.fun.network.IFunService;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class UploadApi extends FunBaseBBSApi<IFunService> {
    private Map<String, RequestBody> maps ;
    private List<MultipartBody.Part> parts;

    public Map<String, RequestBody> getMaps() {
        return maps;
    }

    public void setMaps(Map<String, RequestBody> maps) {
        this.maps = maps;
    }

    public List<MultipartBody.Part> getParts() {
        return parts;
    }

    public void setParts(List<MultipartBody.Part> parts) {
        this.parts = parts;
    }

    /**
     * With this constructor maps and parts stay null until setMaps and setParts are called, so set
     * both before the request is built.
     */
    public UploadApi(Activity context) {
        super(context);
    }




    public UploadApi(Map<String, RequestBody> maps, List<MultipartBody.Part> parts, Activity context) {
        super(context);
        setMaps(maps);
        setParts(parts);
    }

    @Override
    public Call getCall(JSONObject params, IFunService iFunService) {
        return iFunService.uploadMultipleFiles(maps,parts);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
