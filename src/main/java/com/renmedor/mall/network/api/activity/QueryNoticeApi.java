/*
 * Fetches notice info through a JSON envelope. getParams builds the module, service and parameters
 * object, and getCall hands whatever JSON object it receives to QueryNotice unchanged.
 */
package com.renmedor.mall.network.api.activity;

import android.app.Activity;

import com.renmedor.baselib.widget.versionupdate.AppUtils;
import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryNoticeApi extends MallBaseApi<IMallService> {

    private int noticeType;

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public QueryNoticeApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMallService service) {
        return service.QueryNotice(jsonObject);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("module", "activity");
        json.put("service", "get_notice_info");
        json.put("session", "");
        JSONObject parameters = new JSONObject();
        parameters.put("noticeType", noticeType);
        parameters.put("version", AppUtils.getVersionName(mContext));
        json.put("parameters", parameters);
        return json;
    }
}
