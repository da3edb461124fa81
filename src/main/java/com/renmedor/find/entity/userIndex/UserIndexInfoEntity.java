package com.renmedor.find.entity.userIndex;

/**
 * A user page: name, icon, signature, sex (1 male, 2 female), user_type 1 verified, counts of follows, fans, posts and activities; isAttention 1: followed by the signed-in user.
 */
public class UserIndexInfoEntity {
    private long uid;
    private String nickname;
    private String icon;
    private String signature;
    private int sex;
    private int user_type;
    private int attentionCount;
    private int fansCount;
    private int postsNumber;
    private int enjoyNumber;
    private int isAttention;

    public long getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIcon() {
        return icon;
    }

    public String getSignature() {
        return signature;
    }

    public int getSex() {
        return sex;
    }

    public int getUser_type() {
        return user_type;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getPostsNumber() {
        return postsNumber;
    }

    public int getEnjoyNumber() {
        return enjoyNumber;
    }

    public int getIsAttention() {
        return isAttention;
    }
}
