/*
 * Turns a parsed MeResultEntity reply into either a call to onSuccess with its payload or a toast,
 * depending on the reply's code.
 */
package com.renmedor.me.network;

import android.text.TextUtils;

import com.renmedor.baselib.network.RenmeDorCallBack;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.me.entity.MeResultEntity;

public abstract class MeCallBack<T> extends RenmeDorCallBack<MeResultEntity<T>> {

    /**
     * TextUtils.isEmpty covers both null and "", so an empty message shows nothing.
     */
    @Override protected void onFail(String message) {
        if (!TextUtils.isEmpty(message))
            ToastUtils.showShort(message);
    }

    @Override protected void onBaseSuccess(MeResultEntity<T> baseResultEntity) {
        // Codes 1000 and 200 pass getData, and code 0 passes getResponse, so a code-0 reply must
        // carry its payload in that field; any other code, e.g. 500, goes to onFail with getMsg.
        switch (baseResultEntity.getCode()) {
            case 1000:
                onSuccess(baseResultEntity.getData());
                break;
            case 200:
                onSuccess(baseResultEntity.getData());
                break;
            case 0:
                onSuccess(baseResultEntity.getResponse());
                break;
            default:
                onFail(baseResultEntity.getMsg());
        }
    }

    @Override protected void onComplete() {

    }

    protected abstract void onSuccess(T t);

}
