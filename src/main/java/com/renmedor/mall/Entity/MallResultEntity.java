package com.renmedor.mall.entity;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * Reply wrapper of the mall's servers. MallCallBack reads code and msg, then hands on data
 * (code 1000, 200) or response (code 0, the py gateway).
 */
public class MallResultEntity<T> extends BaseEntity {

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
