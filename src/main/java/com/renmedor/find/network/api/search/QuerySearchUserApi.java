/*
 * Builds the call for one page of users matching a keyword, handing keyWord, page and size from
 * the setters to IFindService.getSearchUser. getParams gives null, and getCall ignores params.
 */
package com.renmedor.find.network.api.search;

import android.app.Activity;

import com.renmedor.find.network.FindBaseApi;
import com.renmedor.find.network.IFindService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 按关键字搜索用户
 */
public class QuerySearchUserApi extends FindBaseApi<IFindService> {

    private String keyWord;
    private int page;
    private int size;

    public QuerySearchUserApi(Activity activity) {
        super(activity);
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    /**
     * page and size are 0 until set, and getCall reads them at call time.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public Call getCall(JSONObject params, IFindService service) {
        return service.getSearchUser(keyWord, page, size);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
