package com.renmedor.car.entity;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * 车服务接口返回：code 0 时数据在 response（py 网关），200 / 1000 时在 data，其余为失败，msg 为说明。
 */
public class CarResultEntity<T> extends BaseEntity {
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
