/*
 * Builds the call for one page of school courses. page and rows go straight to
 * IFindService.getFindSchoolList. getCall ignores its params argument, and getParams gives null.
 */
package com.renmedor.find.network.api;

import android.app.Activity;

import com.renmedor.find.network.FindBaseSchoolApi;
import com.renmedor.find.network.IFindService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 学堂课程列表
 */
public class QueryFindSchoolApi extends FindBaseSchoolApi<IFindService> {

    private int page;
    private int rows;

    /**
     * Both values are fixed here, since there are no setters.
     */
    public QueryFindSchoolApi(int page, int rows, Activity activity) {
        super(activity);
        this.page = page;
        this.rows = rows;
    }

    @Override
    public Call getCall(JSONObject params, IFindService service) {
        return service.getFindSchoolList(page, rows);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
