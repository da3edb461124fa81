package com.renmedor.find.entity.message;

/**
 * One message of a conversation: who sent it (tdc id), the sender's icon, the text.
 */
public class MessageEntity {
    private String sendTdcUid;
    private String icon;
    private String content;

    public String getSendTdcUid() {
        return sendTdcUid;
    }

    public String getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }

    public void setSendTdcUid(String sendTdcUid) {
        this.sendTdcUid = sendTdcUid;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
