/*
 * Request for one feedback submission: the caller fills the five values through the setters, then
 * getCall passes them as separate arguments to submitfeedback; a value never set goes out as null.
 */
package com.renmedor.car.network.api.equipment;

import android.app.Activity;

import com.renmedor.car.network.CarBaseApi;
import com.renmedor.car.network.ICarService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 提交站点错误反馈：站点 id、勾选的反馈类型 id（逗号分隔）、问题描述、图片地址与联系电话。
 */
public class FeedbackSubmitApi extends CarBaseApi<ICarService> {
    private Integer id;
    private String type;
    private String info;
    private String img;
    private String mobile;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public FeedbackSubmitApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject params, ICarService service) {
        // Reads the fields, not the params argument, so every setter must run before the call is
        // built; changes made afterwards are not sent.
        return service.submitfeedback(id, type, info, img, mobile);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        // Null because all values travel as method arguments, not as a JSON object.
        return null;
    }
}
