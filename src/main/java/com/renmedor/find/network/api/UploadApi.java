/*
 * Uploads files as one multipart request. maps supplies named form fields and parts supplies the
 * file parts, and getCall passes both to IFindService.uploadMultipleFiles.
 */
package com.renmedor.find.network.api;

import android.app.Activity;

import com.renmedor.find.network.FindBaseUploadApi;
import com.renmedor.find.network.IFindService;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Extends FindBaseUploadApi rather than FindBaseApi, so the relative upload path resolves against
 * that class's base URL and its own cached service.
 */
public class UploadApi extends FindBaseUploadApi<IFindService> {

    /**
     * Each entry becomes a form part named by its key.
     */
    private Map<String, RequestBody> maps;
    /**
     * Each element is added to the request as is, after the map's parts.
     */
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

    public UploadApi(Activity activity) {
        super(activity);
    }

    public UploadApi(Map<String, RequestBody> maps, List<MultipartBody.Part> parts, Activity activity) {
        super(activity);
        setMaps(maps);
        setParts(parts);
    }

    @Override
    public Call getCall(JSONObject params, IFindService service) {
        // Both maps and parts must be set before this runs, through the three-argument constructor
        // or the setters.
        return service.uploadMultipleFiles(maps, parts);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
