/*
 * Holds a Retrofit call together with the Context that started it, so CallManager can find and
 * cancel calls per context.
 */
package com.renmedor.baselib.network.entity;

import android.content.Context;

import com.renmedor.baselib.entity.BaseEntity;

import retrofit2.Call;

public class CallBackEntity extends BaseEntity {
    private Context context;
    private Call httpCallBack;

    public CallBackEntity(Context context, Call httpCallBack) {
        this.context = context;
        this.httpCallBack = httpCallBack;
    }

    /**
     * Leaves both fields null; CallManager's cancel loops call getHttpCallBack().isCanceled(), so
     * an entry stored without a call would throw there.
     */
    public CallBackEntity() {
        super();
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Call getHttpCallBack() {
        return httpCallBack;
    }

    public void setHttpCallBack(Call httpCallBack) {
        this.httpCallBack = httpCallBack;
    }
}
