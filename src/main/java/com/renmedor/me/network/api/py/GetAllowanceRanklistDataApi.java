/*
 * Builds the paged request for the allowance rank list. getParams reads pageSize and pageIndex
 * through their getters and nests them under parameters in a module/service envelope with an empty
 * session, and getCall passes that JSON to the service. Paging starts at page 1 with 10 entries
 * unless the setters are called first.
 */
package com.renmedor.me.network.api.py;

import android.app.Activity;

import com.renmedor.me.network.IMeService;
import com.renmedor.me.network.MeBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class GetAllowanceRanklistDataApi extends MeBaseApi<IMeService> {

    public GetAllowanceRanklistDataApi(Activity context) {
        super(context);
    }

    private int pageSize = 10;
    private int pageIndex = 1;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Callers advance this to fetch later pages; the value is read only when getParams runs.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public Call getCall(JSONObject json, IMeService service) {
        return service.get_allowance_ranklist_data(json);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        JSONObject root = new JSONObject();
        root.put("module", "allowance");
        root.put("service", "get_allowance_ranklist_data");
        root.put("session", "");

        JSONObject parameters = new JSONObject();
        parameters.put("pageSize", getPageSize());
        parameters.put("pageIndex", getPageIndex());

        root.put("parameters", parameters);

        return root;
    }
}
