package com.renmedor.find.entity.message;

/**
 * A conversation in the message list: the other user, the last message and its time in ms, the unread count.
 */
public class MessageListEntity {
    private String tdcUid;
    private String nickName;
    private String icon;
    private String content;
    private long addTime;
    private int unCheckLetter;

    public String getTdcUid() {
        return tdcUid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }

    public long getAddTime() {
        return addTime;
    }

    public int getUnCheckLetter() {
        return unCheckLetter;
    }

    public void setUnCheckLetter(int unCheckLetter) {
        this.unCheckLetter = unCheckLetter;
    }
}
