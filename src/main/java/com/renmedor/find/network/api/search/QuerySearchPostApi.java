/*
 * Builds the call for one page of posts matching a keyword. keyWord, page and size come from the
 * setters and go to IFindService.getSearchPost when getCall runs. getParams gives null, and
 * getCall ignores params.
 */
package com.renmedor.find.network.api.search;

import android.app.Activity;

import com.renmedor.find.network.FindBaseApi;
import com.renmedor.find.network.IFindService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 按关键字搜索帖子
 */
public class QuerySearchPostApi extends FindBaseApi<IFindService> {

    private String keyWord;
    private int page;
    private int size;

    public QuerySearchPostApi(Activity activity) {
        super(activity);
    }

    /**
     * The value is read only when getCall runs, so the last value set before then is the one sent.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public Call getCall(JSONObject params, IFindService service) {
        return service.getSearchPost(keyWord, page, size);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
