/*
 * Holds one comment or reply as parsed from the server. Only ding and hasding have setters, so a
 * like can update the count and the liked flag in place, and the row can then be rebound without
 * refetching.
 */
package com.renmedor.find.entity;

import java.util.List;

/**
 * One comment or reply: its author, text, pictures, time ("yyyy-MM-dd HH:mm:ss") and likes (ding); hasding: liked by the signed-in user.
 */
public class PostCommentEntity {
    private int id;
    private int postId;
    private long uid;
    private String longUid;
    private String fullName;
    private String icon;
    private String content;
    /**
     * Kept as the formatted string and passed straight to FormatCurrentData.getTimeRange by
     * FindChildrenCommentAdapter.
     */
    private String createtime;
    private List<String> imageList;
    private int ding;
    private boolean hasding;

    public int getId() {
        return id;
    }

    public int getPostId() {
        return postId;
    }

    public long getUid() {
        return uid;
    }

    public String getLongUid() {
        return longUid;
    }

    public String getFullName() {
        return fullName;
    }

    public String getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public int getDing() {
        return ding;
    }

    public boolean isHasding() {
        return hasding;
    }

    /**
     * Changing ding alone leaves hasding as it was, so both need setting for the count and the
     * icon to agree.
     */
    public void setDing(int ding) {
        this.ding = ding;
    }

    public void setHasding(boolean hasding) {
        this.hasding = hasding;
    }
}
