/*
 * Wraps one MessageEntity as a row for a multi-type BaseRecyclerViewAdapterHelper list, whose
 * adapter calls getItemType to pick a layout. OTHERS (1) and SELF (0) are the type values, and
 * sendFail marks a failed send.
 */
package com.renmedor.find.entity.item;

import com.renmedor.find.entity.message.MessageEntity;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MessageDialogItem implements MultiItemEntity {
    public static final int OTHERS = 1;//对方
    public static final int SELF = 0;//自己
    private int itemType;
    private MessageEntity entity;//消息实体
    private boolean sendFail;//是否发送失败

    /**
     * Any int is accepted and stored unchanged; entity starts null and sendFail false.
     */
    public MessageDialogItem(int itemType) {
        this.itemType = itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isSendFail() {
        return sendFail;
    }

    public void setSendFail(boolean sendFail) {
        this.sendFail = sendFail;
    }

    public MessageEntity getEntity() {
        return entity;
    }

    public void setEntity(MessageEntity entity) {
        this.entity = entity;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
