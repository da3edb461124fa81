/*
 * Unwraps FindResultEntity responses for find request callbacks. onBaseSuccess passes the data of
 * a response with code 200 or 1000 to the subclass's onSuccess, and passes the message of any
 * other code to onFail. By default, onFail shows that message as a short toast.
 */
package com.renmedor.find.network;

import com.renmedor.baselib.network.RenmeDorCallBack;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.find.entity.FindResultEntity;

public abstract class FindCallBack<T> extends RenmeDorCallBack<FindResultEntity<T>> {

    @Override
    protected void onBaseSuccess(FindResultEntity<T> t) {
        // t must be non-null because its code is read first; both accepted codes take the same
        // path, so onSuccess may receive null data.
        switch (t.getCode()){
            case 200:
                onSuccess(t.getData());
                break;
            case 1000:
                onSuccess(t.getData());
                break;
            default:
                onFail(t.getMsg());
                break;
        }
    }

    @Override
    protected void onFail(String t) {
        ToastUtils.showShort(t);
    }

    @Override
    protected void onComplete() {

    }

    protected abstract void onSuccess(T t);
}
