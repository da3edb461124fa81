/*
 * Builds one Retrofit request from four subclass hooks and sends it asynchronously through the
 * shared CallManager, tagged with the owning activity. setBaseCallBack must be called before
 * ToHttp: it supplies the callback handed to CallManager and registers this object as that
 * callback's re-login listener, so a 302 response logs out through the application. A
 * JSONException from getParams is shown as a toast and nothing is sent.
 */
package com.renmedor.baselib.network;

import android.app.Activity;

import com.renmedor.baselib.base.BaseApplication;
import com.renmedor.baselib.network.listener.ReRegisterListener;
import com.renmedor.baselib.network.manager.CallManager;
import com.renmedor.baselib.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

public abstract class BaseApi<T> implements ReRegisterListener {
    public Activity mContext;

    private RenmeDorCallBack baseCallBack;

    public BaseApi(Activity pCon) {
        this.mContext = pCon;
    }

    public BaseApi setBaseCallBack(RenmeDorCallBack callBack) {
        this.baseCallBack = callBack;
        // A null callBack throws NullPointerException here, before anything is sent.
        baseCallBack.setReRegisterListener(this);
        return this;
    }

    @Override
    public void ReRegister() {
        // Reached from RenmeDorCallBack.onHandleCode on a 302, passing the activity that made the
        // request.
        BaseApplication.getsInstance().logout(mContext);
    }

    public void ToHttp() {
        try {
            // Arguments evaluate left to right, so getParams runs first, then getRetrofit,
            // getService and finally getCall with both results.
            ToHttp(getCall(getParams(), getService(getRetrofit())), baseCallBack);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShort("请求失败：" + e.getMessage());
        }
    }

    private void ToHttp(Call call, RenmeDorCallBack baseCallBack) {
        // Registering under mContext lets CallManager.cancelContextCall(activity) cancel this
        // request later.
        CallManager.getInstance().call(mContext, call, baseCallBack);
    }

    public abstract JSONObject getParams() throws JSONException;

    public abstract Retrofit getRetrofit();

    public abstract T getService(Retrofit retrofit);

    public abstract Call getCall(JSONObject params, T service);

}
