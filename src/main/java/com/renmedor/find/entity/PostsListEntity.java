/*
 * Holds one post row as parsed from a list reply. FindAnswerAdapter reads the author, title,
 * postModified, commentCount, postLike, hasDianzan and hasFollowAuthor from it. Only hasDianzan
 * and postLike can be changed, so a like can be shown in the loaded list without refetching.
 */
package com.renmedor.find.entity;

/**
 * A post in a list (feed, search, a user's posts): author, title, cover (smeta), time in ms, counts; postsType 1 activity, 2 question; hasDianzan: liked by the signed-in user.
 */
public class PostsListEntity {
    private int pid;
    private long uid;
    /**
     * The string id that FindAnswerAdapter compares with ConfigUtil.getTdcUserId() to hide the
     * follow text on the user's own posts, so it must not be null there.
     */
    private String longUid;
    private String nicename;
    private String icon;
    private String postTitle;
    /**
     * Milliseconds, converted by ParseUtils.stampToDate before display.
     */
    private long postModified;
    private String smeta;
    private int postHits;
    private int commentCount;
    private int postLike;
    private int postsType;
    private boolean hasDianzan;
    /**
     * Chooses the + 关注 or 已关注 text in FindAnswerAdapter. It has no setter, so it changes only when
     * a fresh list is loaded.
     */
    private boolean hasFollowAuthor;

    public int getPid() {
        return pid;
    }

    public long getUid() {
        return uid;
    }

    public String getLongUid() {
        return longUid;
    }

    public String getNicename() {
        return nicename;
    }

    public String getIcon() {
        return icon;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public long getPostModified() {
        return postModified;
    }

    public String getSmeta() {
        return smeta;
    }

    public int getPostHits() {
        return postHits;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getPostLike() {
        return postLike;
    }

    public int getPostsType() {
        return postsType;
    }

    public boolean isHasDianzan() {
        return hasDianzan;
    }

    public boolean isHasFollowAuthor() {
        return hasFollowAuthor;
    }

    public void setHasDianzan(boolean hasDianzan) {
        this.hasDianzan = hasDianzan;
    }

    public void setPostLike(int postLike) {
        this.postLike = postLike;
    }
}
