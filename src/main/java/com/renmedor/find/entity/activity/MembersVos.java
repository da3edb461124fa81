package com.renmedor.find.entity.activity;

/**
 * A user in a list (search, follows, fans, an activity's members); isAttention 0: not followed by the signed-in user.
 */
public class MembersVos {
    private long uid;
    private String longUid;
    private String nickname;
    private String icon;
    private int isAttention;

    public long getUid() {
        return uid;
    }

    public String getLongUid() {
        return longUid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIcon() {
        return icon;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
