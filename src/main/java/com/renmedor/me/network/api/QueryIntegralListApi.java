/*
 * Requests one page from IMeService.getIntegralList for the id from ConfigUtil.getTdcUserId, with
 * a page size of 10 fixed in getCall.
 */
package com.renmedor.me.network.api;

import android.app.Activity;

import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.me.network.IMeService;
import com.renmedor.me.network.MeBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryIntegralListApi extends MeBaseApi<IMeService> {
    /**
     * Begins at 1 and changes only through setPageNum, so a caller loading another page sets it
     * before sending the request again.
     */
    private int pageNum = 1;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public QueryIntegralListApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMeService service) {
        return service.getIntegralList(ConfigUtil.getTdcUserId(), pageNum,10);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
