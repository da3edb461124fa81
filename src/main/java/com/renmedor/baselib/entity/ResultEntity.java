package com.renmedor.baselib.entity;

/**
 * Reply wrapper of the app's servers, shared by the modules' wrappers: code and msg, with the
 * payload in response (code 0, the py gateway) or in data (code 200, 1000).
 */
public class ResultEntity<T> extends BaseEntity {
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
