/*
 * Submits a review through IMallService.addComment. The setters convert caller data into the forms
 * that call takes: a JSON array for the star values and a comma-joined string for the labels.
 * getCall also adds the current user id from ConfigUtil, read at call time rather than stored.
 * getParams returns null.
 */
package com.renmedor.mall.network.api.evaluation;

import android.app.Activity;

import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.mall.entity.evaluation.AddStartEntity;
import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class AddCommentApi extends MallBaseApi<IMallService> {
    private int systemId;
    private JSONArray starvlaue;
    private String content;
    private int orderid;
    private String labvalue;
    private String productId;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSystemId(int systemId) {
        this.systemId = systemId;
    }

    /**
     * Serializes the list with Gson and reparses the result as a JSONArray. If parsing throws, the
     * exception is only printed, so starvlaue keeps its earlier value, which is null if it was
     * never set.
     */
    public void setStarvlaue(List<AddStartEntity> list) {

        try {
            this.starvlaue = new JSONArray(new Gson().toJson(list));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOrderid(int orderid) {
        this.orderid = orderid;
    }

    public void setLabvalue(List<Integer> labvalue) {
        String str = "";
        // Builds the string by appending each value with a trailing comma, then trims the final
        // character. For example, [3, 7] builds "3,7," and becomes "3,7"; an empty list skips the
        // loop and stores "".
        if (labvalue.size() > 0) {
            for (Integer value : labvalue) {
                str = str + value + ",";
            }
            str = str.substring(0, str.length() - 1);
        }
        this.labvalue = str;
    }

    public AddCommentApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject json, IMallService iMallService) {
        return iMallService.addComment(this.systemId, this.starvlaue, this.content, this.orderid, this.labvalue, "", this.productId, ConfigUtil.getUserId());
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
