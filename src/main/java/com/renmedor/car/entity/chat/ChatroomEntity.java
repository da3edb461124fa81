/*
 * Plain data holder for one chat room row: each field has a matching getter and setter, and
 * nothing is derived or checked, so every value is whatever the parser or the last setter call
 * stored.
 */
package com.renmedor.car.entity.chat;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * 挪车聊天室：对方（chatterId）、名称、头像、未读数与最后一条消息（时间为秒）。
 */
public class ChatroomEntity extends BaseEntity {
    private int chatroomId;
    private int chatterId;
    private String chatroomName;
    private String chatroomIcon;
    /**
     * An int rather than a boolean, so it can carry a count; it stays 0 when it is never set.
     */
    private int hasread;
    private String lastChatContent;
    /**
     * Kept as a double, so seconds with a fraction survive; multiply by 1000 before comparing with
     * System.currentTimeMillis or building a java.util.Date, which work in milliseconds.
     */
    private double lastChatTime;

    public int getChatroomId() {
        return chatroomId;
    }

    public void setChatroomId(int chatroomId) {
        this.chatroomId = chatroomId;
    }

    public int getChatterId() {
        return chatterId;
    }

    public void setChatterId(int chatterId) {
        this.chatterId = chatterId;
    }

    public String getChatroomName() {
        return chatroomName;
    }

    public void setChatroomName(String chatroomName) {
        this.chatroomName = chatroomName;
    }

    public String getChatroomIcon() {
        return chatroomIcon;
    }

    public void setChatroomIcon(String chatroomIcon) {
        this.chatroomIcon = chatroomIcon;
    }

    public int getHasread() {
        return hasread;
    }

    public void setHasread(int hasread) {
        this.hasread = hasread;
    }

    public String getLastChatContent() {
        return lastChatContent;
    }

    public void setLastChatContent(String lastChatContent) {
        this.lastChatContent = lastChatContent;
    }

    public double getLastChatTime() {
        return lastChatTime;
    }

    public void setLastChatTime(double lastChatTime) {
        this.lastChatTime = lastChatTime;
    }
}
