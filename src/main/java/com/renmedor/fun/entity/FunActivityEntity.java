/*
 * Holds an activity post's data as plain fields with getters and setters, with no validation or
 * derived values. It covers mostly the same fields as ActivityDetailsEntity but types several of
 * them differently: postDate is a long, while postHits, commentCount, recommended and
 * hasFollowAuthor are strings. Moving values between the two classes therefore means converting
 * those fields. It has no hasDianzan or shareUrl field, and fields that are never set keep Java
 * defaults of 0, false or null.
 */
package com.renmedor.fun.entity;

import java.util.List;

public class FunActivityEntity {
    private int uid;
    private int pid;
    private String icon;
    private String nicename;
    private String postTitle;
    private String postExcerpt;
    private String postContent;
    /**
     * Stored as a long, not as a String as in ActivityDetailsEntity; this class does not fix its
     * unit.
     */
    private long postDate;
    /**
     * smeta is kept as an opaque string and is never parsed here.
     */
    private String smeta;
    /**
     * postLike stays an int, while the next two counters are strings, so they can hold null or
     * non-numeric text and default to null rather than 0.
     */
    private int postLike;
    private String postHits;
    private String commentCount;
    /**
     * recommended is a String here, so it can be null; in ActivityDetailsEntity it is a boolean
     * that defaults to false.
     */
    private String recommended;
    private String termName;
    /**
     * The join and activity time points are independent longs, with no check that a start comes
     * before its end.
     */
    private long joinStarTime;
    private long joinEndTime;
    private long actStarTime;
    private long actEndTime;
    /**
     * hasFollowAuthor is a String here, while it is a boolean in ActivityDetailsEntity.
     */
    private String hasFollowAuthor;
    private int ifOwnerVerify;
    /**
     * Null until set; the setter keeps the given list reference rather than copying it.
     */
    private List<MembersVos> membersVos;
    /**
     * Boolean flags default to false, and the int status fields default to 0, when never set.
     */
    private boolean collection;
    private int status;
    private int actstatus;
    private int userJoinNum;
    private boolean hasSignAct;
    /**
     * Both counts are long, so they are not capped at the int limit that applies to userJoinNum.
     */
    private long collectionCount;
    private long signActNumber;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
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

    public String getPostExcerpt() {
        return postExcerpt;
    }

    public void setPostExcerpt(String postExcerpt) {
        this.postExcerpt = postExcerpt;
    }

    public String getPostContent() {
        return postContent;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    public long getPostDate() {
        return postDate;
    }

    public void setPostDate(long postDate) {
        this.postDate = postDate;
    }

    public String getSmeta() {
        return smeta;
    }

    public void setSmeta(String smeta) {
        this.smeta = smeta;
    }

    public int getPostLike() {
        return postLike;
    }

    public void setPostLike(int postLike) {
        this.postLike = postLike;
    }

    public String getPostHits() {
        return postHits;
    }

    /**
     * Accepts any string, including null or text that is not a number; no parsing is done.
     */
    public void setPostHits(String postHits) {
        this.postHits = postHits;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getRecommended() {
        return recommended;
    }

    public void setRecommended(String recommended) {
        this.recommended = recommended;
    }

    public String getTermName() {
        return termName;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    public long getJoinStarTime() {
        return joinStarTime;
    }

    public void setJoinStarTime(long joinStarTime) {
        this.joinStarTime = joinStarTime;
    }

    public long getJoinEndTime() {
        return joinEndTime;
    }

    public void setJoinEndTime(long joinEndTime) {
        this.joinEndTime = joinEndTime;
    }

    /**
     * Returns the raw string, so callers that need a boolean must interpret it themselves.
     */
    public String getHasFollowAuthor() {
        return hasFollowAuthor;
    }

    public void setHasFollowAuthor(String hasFollowAuthor) {
        this.hasFollowAuthor = hasFollowAuthor;
    }

    public int getIfOwnerVerify() {
        return ifOwnerVerify;
    }

    public void setIfOwnerVerify(int ifOwnerVerify) {
        this.ifOwnerVerify = ifOwnerVerify;
    }

    public List<MembersVos> getMembersVos() {
        return membersVos;
    }

    public void setMembersVos(List<MembersVos> membersVos) {
        this.membersVos = membersVos;
    }

    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public long getActStarTime() {
        return actStarTime;
    }

    public void setActStarTime(long actStarTime) {
        this.actStarTime = actStarTime;
    }

    public long getActEndTime() {
        return actEndTime;
    }

    public void setActEndTime(long actEndTime) {
        this.actEndTime = actEndTime;
    }

    public int getUserJoinNum() {
        return userJoinNum;
    }

    public void setUserJoinNum(int userJoinNum) {
        this.userJoinNum = userJoinNum;
    }

    public boolean isHasSignAct() {
        return hasSignAct;
    }

    public void setHasSignAct(boolean hasSignAct) {
        this.hasSignAct = hasSignAct;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getActstatus() {
        return actstatus;
    }

    public void setActstatus(int actstatus) {
        this.actstatus = actstatus;
    }

    public long getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(long collectionCount) {
        this.collectionCount = collectionCount;
    }

    public long getSignActNumber() {
        return signActNumber;
    }

    public void setSignActNumber(long signActNumber) {
        this.signActNumber = signActNumber;
    }
}
