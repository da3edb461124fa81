/*
 * Carries one chat message's fields, and itemType lets a multi-type list adapter choose its row.
 * equals compares only the room id, sender id, time and content. So two copies of one message
 * count as equal even when their names, icons, chatter or itemType differ.
 */
package com.renmedor.car.entity.chat;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renmedor.baselib.entity.BaseEntity;

/**
 * 一条挪车聊天消息：发送者（owner）、对方（chatter）、内容与时间（秒）。
 * itemType 1 显示为自己发的，2 显示为对方发的。同一聊天室、同一发送者、同一时间、同一内容即同一条消息。
 */
public class ChatMsgEntity extends BaseEntity implements MultiItemEntity {
    private int chatroomId;
    private int ownerId;
    private String ownerName;
    private String ownerIcon;
    private int chatterId;
    private String chatterName;
    private String chatterIcon;
    private String content;
    /**
     * A double, and equals compares it exactly with ==, so 1.0 and 1.0000001 are different
     * messages.
     */
    private double chatTime;
    private int itemType;

    public int getChatroomId() {
        return chatroomId;
    }

    public void setChatroomId(int chatroomId) {
        this.chatroomId = chatroomId;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerIcon() {
        return ownerIcon;
    }

    public void setOwnerIcon(String ownerIcon) {
        this.ownerIcon = ownerIcon;
    }

    public int getChatterId() {
        return chatterId;
    }

    public void setChatterId(int chatterId) {
        this.chatterId = chatterId;
    }

    public String getChatterName() {
        return chatterName;
    }

    public void setChatterName(String chatterName) {
        this.chatterName = chatterName;
    }

    public String getChatterIcon() {
        return chatterIcon;
    }

    public void setChatterIcon(String chatterIcon) {
        this.chatterIcon = chatterIcon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public double getChatTime() {
        return chatTime;
    }

    public void setChatTime(double chatTime) {
        this.chatTime = chatTime;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChatMsgEntity)) return false;
        ChatMsgEntity that = (ChatMsgEntity) o;
        // The owner name and icon, the chatter fields and itemType play no part in equality.
        return chatroomId == that.chatroomId && ownerId == that.ownerId && chatTime == that.chatTime
                && (content == null ? that.content == null : content.equals(that.content));
    }

    @Override
    public int hashCode() {
        // chatTime is left out of the hash, which still agrees with equals: equal messages hash
        // alike, and messages differing only in time share a value. For example, room 2, owner 5
        // and null content give 31 × (31 × 2 + 5) = 2077.
        return 31 * (31 * chatroomId + ownerId) + (content == null ? 0 : content.hashCode());
    }
}
