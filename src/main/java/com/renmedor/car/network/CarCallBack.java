/*
 * Turns a decoded CarResultEntity into either onSuccess with the payload or onFail with the server
 * message, chosen by the result code.
 */
package com.renmedor.car.network;

import android.text.TextUtils;

import com.renmedor.baselib.network.RenmeDorCallBack;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.car.entity.CarResultEntity;

public abstract class CarCallBack<T> extends RenmeDorCallBack<CarResultEntity<T>> {

    @Override
    protected void onBaseSuccess(CarResultEntity<T> entity) {
        int code = entity.getCode();
        // Code 0 reads the payload from getResponse, while 200 and 1000 read it from getData; any
        // other code, such as 500, goes to onFail with getMsg.
        switch (code) {
            case 0: // 数据在 response 字段中
                onSuccess(entity.getResponse());
                break;
            case 200:
                onSuccess(entity.getData());
                break;
            case 1000:
                onSuccess(entity.getData());
                break;
            default:
                onFail(entity.getMsg());
                break;
        }
    }

    /**
     * 同步请求失败
     */
    @Override
    protected void onFail(String msg) {
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    protected abstract void onSuccess(T data);

    /**
     * 同步请求完成
     */
    @Override
    protected void onComplete() {
    }


}
