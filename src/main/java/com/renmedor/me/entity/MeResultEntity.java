package com.renmedor.me.entity;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * The me servers' reply: MeCallBack takes the payload from data for codes 1000 and 200 and from
 * response for code 0 (the py gateway); any other code shows msg.
 */
public class MeResultEntity<T> extends BaseEntity {
    private int code;
    private String msg;
    private T data;
    private T response;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public T getResponse() {
        return response;
    }
}
