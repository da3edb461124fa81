/*
 * Plain holder pairing an Android Context with a Retrofit Call so both can be passed together;
 * nothing is checked, and the no-argument constructor leaves both fields null.
 */
package com.renmedor.newterritory.entity;

import android.content.Context;

import retrofit2.Call;

public class CallBackEntity {
    /**
     * 上下文
     */
    private Context context;
    /**
     * Raw Call type, so the response type is not tracked.
     */
    private Call httpCallBack;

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

    public CallBackEntity(Context context, Call httpCallBack) {
        this.context = context;
        this.httpCallBack = httpCallBack;
    }

    public CallBackEntity() {
    }
}
