/*
 * Adapts the base callback to the mall's result wrapper. Each response is routed by its code
 * either to the subclass's onSuccess with the unwrapped payload, or to onFail with the server
 * message. Subclasses supply only onSuccess, and completion does nothing here.
 */
package com.renmedor.mall.network;

import android.text.TextUtils;

import com.renmedor.baselib.network.RenmeDorCallBack;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.mall.entity.MallResultEntity;

public abstract class MallCallBack<T> extends RenmeDorCallBack<MallResultEntity<T>> {

    @Override
    protected void onBaseSuccess(MallResultEntity<T> response) {
        switch (response.getCode()) {
            case 1000:
                onSuccess(response.getData());
                break;
            // code 0 carries its payload in the response field instead of data
            case 0:
                onSuccess(response.getResponse());
                break;
            case 200:
                onSuccess(response.getData());
                break;
            default:
                onFail(response.getMsg());
                break;
        }
    }

    @Override
    protected void onComplete() {

    }

    protected abstract void onSuccess(T entity);

    @Override
    protected void onFail(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }
}
