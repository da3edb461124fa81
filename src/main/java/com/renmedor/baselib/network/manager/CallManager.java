/*
 * Process-wide registry that starts Retrofit calls and remembers each one with its Context, so
 * they can later be cancelled all at once or per context. Both call overloads record the call
 * before starting it, and every list access is synchronized on mCallList. Entries leave the list
 * only when one of the cancel methods cancels them, so the list keeps every call that was never
 * cancelled here.
 */
package com.renmedor.baselib.network.manager;

import android.content.Context;

import com.renmedor.baselib.network.entity.CallBackEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Describe: 请求管理
 */

public class CallManager {

    /**
     * Created eagerly at class load; getInstance always returns this same object.
     */
    public static CallManager callManager = new CallManager();

    public static CallManager getInstance(){
        return callManager;
    }

    /**
     * 管理call
     */
    private final List<CallBackEntity> mCallList = new ArrayList<>();

    /**
     * 异步调用
     */
    public <T> void call(Context context, Call call, Callback<T> callBack) {
        // Recording before enqueue lets a cancel issued right after this returns find the call.
        add(context, call);
        call.enqueue(callBack);
    }

    /**
     * 同步调用
     */
    public <T> Response<T> call(Context context, Call<T> call) throws IOException {
        // execute blocks the calling thread; because the call is already recorded, another
        // thread's cancel can stop it, and execute then throws IOException.
        add(context, call);
        return call.execute();
    }

    /**
     * 取消此manager下所有请求
     */
    public void cancelAll() {
        synchronized (mCallList) {
            Iterator<CallBackEntity> it = mCallList.iterator();
            while (it.hasNext()) {
                CallBackEntity entity = it.next();
                // Entries already cancelled are skipped and stay in the list.
                if (entity != null && !entity.getHttpCallBack().isCanceled()) {
                    // Cancelling makes Retrofit report onFailure with isCanceled true, which
                    // RenmeDorCallBack ignores.
                    entity.getHttpCallBack().cancel();
                    it.remove();
                }
            }
        }
    }

    /**
     * 取消此manager中 context下所有请求
     */
    public void cancelContextCall(Context context) {
        synchronized (mCallList) {
            Iterator<CallBackEntity> it = mCallList.iterator();
            while (it.hasNext()) {
                CallBackEntity entity = it.next();
                if (entity != null && !entity.getHttpCallBack().isCanceled()
                        && entity.getContext() != null && entity.getContext().equals(context)) {
                    entity.getHttpCallBack().cancel();
                    it.remove();
                }
            }
        }
    }

    private void add(Context context, Call call) {
        synchronized (mCallList) {
            mCallList.add(new CallBackEntity(context, call));
        }
    }
}
