/*
 * Holds one comment or reply as it comes from the server. ding and hasding are the only fields
 * with setters, so the like count and like state are all the client can change after loading.
 */
package com.renmedor.fun.entity;

import java.util.List;

/**
 * One comment or reply of an activity's post.
 */
public class PostCommentEntity {
    private int id;
    private int postId;
    private int uid;
    private String fullName;
    private String icon;
    private String content;
    /**
     * This is a raw server string that the adapters pass to FormatCurrentData.getTimeRange to get
     * a relative time.
     */
    private String createtime;
    private List<String> imageList;
    /**
     * The like count, which the adapters show with String.valueOf.
     */
    private int ding;
    /**
     * Chooses between the selected and plain like icons in the adapters.
     */
    private boolean hasding;

    public int getId() {
        return id;
    }

    public int getPostId() {
        return postId;
    }

    public int getUid() {
        return uid;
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

    public void setDing(int ding) {
        this.ding = ding;
    }

    public boolean isHasding() {
        return hasding;
    }

    public void setHasding(boolean hasding) {
        this.hasding = hasding;
    }
}
