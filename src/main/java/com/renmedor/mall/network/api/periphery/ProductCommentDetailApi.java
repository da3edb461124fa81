/*
 * Builds the product comment request for the mall service. Callers set the product id, system id
 * and size through the setters, and getCall passes those three values to
 * IMallService.getProductCommentDetail, with a fixed 10 as the third argument. getParams returns
 * null, so no JSON body is built.
 */
package com.renmedor.mall.network.api.periphery;

import android.app.Activity;

import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/*商品评价接口*/
public class ProductCommentDetailApi extends MallBaseApi<IMallService> {

    /**
     * Starts at 1 and is used as sent if setSize is never called.
     */
    private int size = 1;

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Has no default and stays 0 until setmProductId is called.
     */
    private int mProductId;

    public void setmProductId(int mProductId) {
        this.mProductId = mProductId;
    }

    private int mSystemId;

    public void setmSystemId(int mSystemId) {
        this.mSystemId = mSystemId;
    }

    public ProductCommentDetailApi(Activity context) {
        super(context);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMallService request) {
        // The fields are read when this runs, so the setters must be called before it.
        return request.getProductCommentDetail(mProductId, mSystemId, 10, size);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
