/*
 * Unwraps FunResultEntity responses, passing the data to onSuccess for accepted codes and the
 * server message to onFail otherwise, which by default shows it as a short toast.
 */
package com.renmedor.fun.network;

import com.renmedor.baselib.network.RenmeDorCallBack;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.fun.entity.FunResultEntity;

public abstract class FunCallBack<T> extends RenmeDorCallBack<FunResultEntity<T>> {

    @Override
    protected void onBaseSuccess(FunResultEntity<T> indicatorData) {
        // 200 和 1000 都视为成功
        switch (indicatorData.getCode()) {
            case 200:
                onSuccess(indicatorData.getData());
                break;
            case 1000:
                onSuccess(indicatorData.getData());
                break;
            // Any other code, such as 500, routes getMsg to onFail, so subclasses only see data
            // from accepted codes.
            default:
                onFail(indicatorData.getMsg());
                break;
        }
    }

    @Override
    protected void onFail(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    protected void onComplete() {

    }

    protected abstract void onSuccess(T data);
}
