/*
 * Holds only user_id from a chat login response, readable through its getter.
 */
package com.renmedor.car.entity;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * 即时聊天登入结果：user_id 用作推送别名。
 */
public class ChatLoginEntity extends BaseEntity {
    private String user_id;

    public String getUser_id() {
        return user_id;
    }
}
