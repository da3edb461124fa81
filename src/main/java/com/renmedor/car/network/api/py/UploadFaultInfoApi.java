/*
 * Builds the "upload_fault_info" request that reports a fault on one piece of equipment. Callers
 * fill the fault text, equipment id, image list and label ids through the setters before getParams
 * runs. The setters turn both lists into JSON array text with Gson. getParams adds the phone
 * number stored under "PHONE" in SPUtils and places everything under "parameters".
 */
package com.renmedor.car.network.api.py;

import android.app.Activity;

import com.renmedor.baselib.utils.SPUtils;
import com.renmedor.car.network.CarBaseApi;
import com.renmedor.car.network.ICarService;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 提交故障数据
 */
public class UploadFaultInfoApi extends CarBaseApi<ICarService> {
    private String others;
    /**
     * A primitive int, so the id defaults to 0 when setEquipment_id is never called.
     */
    private int equipment_id;
    /**
     * The image list is held as one JSON string, not an array, so the server receives text such as
     * "[\"a.jpg\",\"b.jpg\"]" inside a string field.
     */
    private String img;
    /**
     * The label ids are serialised the same way, so labels [3, 7] are sent as the string "[3,7]".
     * A null list becomes the string "null" through Gson.
     */
    private String labels;

    public void setOthers(String others) {
        this.others = others;
    }

    public void setEquipment_id(int equipment_id) {
        this.equipment_id = equipment_id;
    }

    public void setImg(List<String> imgs) {
        Gson gson = new Gson();
        img = gson.toJson(imgs);
    }

    public void setLabels(List<Integer> labels) {
        Gson gson = new Gson();
        this.labels = gson.toJson(labels);
    }


    public UploadFaultInfoApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject json, ICarService iCarService) {
        return iCarService.upload_fault_info(json);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        JSONObject params = new JSONObject();
        params.put("module", "equipment");
        params.put("service", "upload_fault_info");
        params.put("session", "");
        JSONObject parameters = new JSONObject();
        parameters.put("others", others);
        parameters.put("equipment_id", equipment_id);
        parameters.put("img", img);
        parameters.put("labels", labels);
        // The reporter's phone is sent as "phone_number" and read from shared preferences at build
        // time.
        parameters.put("phone_number", SPUtils.getInstance().getString("PHONE"));
        params.put("parameters", parameters);
        return params;
    }
}
