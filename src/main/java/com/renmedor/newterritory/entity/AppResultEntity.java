package com.renmedor.newterritory.entity;

/**
 * Reply wrapper of the app's server. AppCallBack reads code and msg, then hands on response
 * (code 0) or data (code 200, 1000).
 */
public class AppResultEntity<T> {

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
