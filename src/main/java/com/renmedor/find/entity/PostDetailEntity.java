/*
 * Holds one post's fields: author ids, icon and name, title, content, post and modified dates,
 * like, hit and comment counts, a term name, a share URL and several boolean flags. It has only
 * getters and setters, with no checks or derived values. Every field reads back exactly what was
 * last set, and unset ones keep Java defaults of false, 0 or null. PostDetailsVo carries one
 * instance of it.
 */
package com.renmedor.find.entity;

public class PostDetailEntity {

    /**
     * Boolean fields get is-prefixed getters, so hasDianzan is read through isHasDianzan and
     * hasFollowAuthor through isHasFollowAuthor.
     */
    private boolean hasDianzan;
    private boolean hasFollowAuthor;
    /**
     * The author id is kept twice, as a long here and as a String in longUid; nothing in this
     * class keeps the two in step.
     */
    private long uid;
    private String longUid;
    private int pid;
    private String icon;
    private String nicename;
    private String postTitle;
    /**
     * postDate and postModified are plain longs, and no ordering between them is enforced.
     */
    private long postDate;
    private long postModified;
    private String smeta;
    private String postContent;
    /**
     * The three counts are int, and a count of 0 reads the same as one never set.
     */
    private int postLike;
    private int postHits;
    private int commentCount;
    private boolean recommended;
    private String termName;
    /**
     * Despite the List in its name, this is a single String; nothing here turns it into Comment or
     * PostCommentEntity objects.
     */
    private String commentsVoList;
    private boolean collection;
    private String shareUrl;

    public boolean isHasDianzan() {
        return hasDianzan;
    }

    public void setHasDianzan(boolean hasDianzan) {
        this.hasDianzan = hasDianzan;
    }

    public boolean isHasFollowAuthor() {
        return hasFollowAuthor;
    }

    public void setHasFollowAuthor(boolean hasFollowAuthor) {
        this.hasFollowAuthor = hasFollowAuthor;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getLongUid() {
        return longUid;
    }

    public void setLongUid(String longUid) {
        this.longUid = longUid;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNicename() {
        return nicename;
    }

    public void setNicename(String nicename) {
        this.nicename = nicename;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public long getPostDate() {
        return postDate;
    }

    public void setPostDate(long postDate) {
        this.postDate = postDate;
    }

    public long getPostModified() {
        return postModified;
    }

    public void setPostModified(long postModified) {
        this.postModified = postModified;
    }

    public String getSmeta() {
        return smeta;
    }

    public void setSmeta(String smeta) {
        this.smeta = smeta;
    }

    public String getPostContent() {
        return postContent;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    public int getPostLike() {
        return postLike;
    }

    public void setPostLike(int postLike) {
        this.postLike = postLike;
    }

    public int getPostHits() {
        return postHits;
    }

    public void setPostHits(int postHits) {
        this.postHits = postHits;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isRecommended() {
        return recommended;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }

    public String getTermName() {
        return termName;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    public String getCommentsVoList() {
        return commentsVoList;
    }

    public void setCommentsVoList(String commentsVoList) {
        this.commentsVoList = commentsVoList;
    }

    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * Stored as given, with no URL format checked.
     */
    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

}
