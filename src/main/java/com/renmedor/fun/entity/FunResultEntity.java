package com.renmedor.fun.entity;

/**
 * A fun server reply: code 200 or 1000 carries data; any other code carries msg (FunCallBack).
 */
public class FunResultEntity<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
