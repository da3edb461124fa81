/*
 * Read-only holder of a push extra's type string and its message, kept as an untyped Object.
 */
package com.renmedor.car.entity;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * 推送附加字段（cn.jpush.android.EXTRA）：type 3 为聊天消息，message 为消息内容。
 */
public class PushEntity extends BaseEntity {
    private String type;
    private Object message;

    public String getType() {
        return type;
    }

    public Object getMessage() {
        return message;
    }
}
