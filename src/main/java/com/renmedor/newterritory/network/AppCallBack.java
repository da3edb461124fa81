/*
 * Unwraps the server's result envelope. The numeric code decides the outcome: success passes the
 * payload to the subclass's onSuccess, and any other code sends the message to onFail, which by
 * default shows it as a short toast.
 */
package com.renmedor.newterritory.network;

import android.text.TextUtils;

import com.renmedor.baselib.network.RenmeDorCallBack;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.newterritory.entity.AppResultEntity;

public abstract class AppCallBack<T> extends RenmeDorCallBack<AppResultEntity<T>> {



    @Override
    protected void onBaseSuccess(AppResultEntity<T> renmeDorResultEntity) {
       int code= renmeDorResultEntity.getCode();
       // Codes 0, 200 and 1000 count as success. Code 0 hands over getResponse, while 200 and 1000
       // hand over getData, e.g. code 500 ends in onFail(msg).
       switch (code){
           case 0:
               onSuccess(renmeDorResultEntity.getResponse());
               break;
           case 200:
                  onSuccess(renmeDorResultEntity.getData());
               break;
           case 1000:
               onSuccess(renmeDorResultEntity.getData());
               break;
               default:
                   onFail(renmeDorResultEntity.getMsg());
                   break;
       }

    }

    protected abstract void onSuccess(T t);


    @Override
    protected void onFail(String msg) {
        // A null or empty message shows nothing.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    protected void onComplete() {
    }
}
