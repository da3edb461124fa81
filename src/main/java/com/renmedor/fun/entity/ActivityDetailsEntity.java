/*
 * Holds one activity post's data as plain fields with getters and setters, with no validation,
 * defaults or derived values. Content fields are strings, counters are int or long, flags are
 * boolean, and the four time points are long values. Nothing checks that a start time comes before
 * its end time or that counters are non-negative. Fields that are never set keep Java defaults: 0,
 * false, or null for the strings and the member list.
 */
package com.renmedor.fun.entity;

import java.util.List;

public class ActivityDetailsEntity {
    /**
     * uid and pid are plain ints, so a field that was never set reads as 0, which cannot be told
     * apart from a real 0.
     */
    private int uid;
    private int pid;
    private String icon;
    private String nicename;
    private String postTitle;
    private String postExcerpt;
    private String postContent;
    /**
     * postDate is kept as a String here, while FunActivityEntity stores it as a long, so copying
     * between the two needs a conversion.
     */
    private String postDate;
    /**
     * smeta is stored as an opaque string and is not parsed in this class.
     */
    private String smeta;
    /**
     * These counters are int, so they default to 0 and top out at Integer.MAX_VALUE; in
     * FunActivityEntity, postHits and commentCount are strings instead.
     */
    private int postLike;
    private int postHits;
    private int commentCount;
    /**
     * recommended is a boolean here but a String in FunActivityEntity.
     */
    private boolean recommended;
    private String termName;
    /**
     * The join and activity windows are four independent long values, and nothing here orders or
     * relates them.
     */
    private long joinStarTime;
    private long joinEndTime;
    private long actStarTime;
    private long actEndTime;
    /**
     * Plain int with no allowed range enforced here; it defaults to 0.
     */
    private int ifOwnerVerify;
    private boolean hasFollowAuthor;
    /**
     * Null until set; the setter keeps the caller's list reference, so later changes to that list
     * show through getMembersVos.
     */
    private List<MembersVos> membersVos;
    /**
     * status and actstatus are separate ints, each unchecked and defaulting to 0.
     */
    private int status;
    private int actstatus;
    /**
     * These boolean flags default to false when never set.
     */
    private boolean collection;
    private int userJoinNum;
    private boolean hasSignAct;
    /**
     * hasDianzan and shareUrl have no counterpart in FunActivityEntity.
     */
    private boolean hasDianzan;
    private String shareUrl;
    /**
     * collectionCount and signActNumber are long, unlike the int counters above, so they are not
     * held to the int limit.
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

    public String getPostDate() {
        return postDate;
    }

    public void setPostDate(String postDate) {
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

    public boolean isHasFollowAuthor() {
        return hasFollowAuthor;
    }

    public void setHasFollowAuthor(boolean hasFollowAuthor) {
        this.hasFollowAuthor = hasFollowAuthor;
    }

    public int getIfOwnerVerify() {
        return ifOwnerVerify;
    }

    public void setIfOwnerVerify(int ifOwnerVerify) {
        this.ifOwnerVerify = ifOwnerVerify;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this object.
     */
    public List<MembersVos> getMembersVos() {
        return membersVos;
    }

    public void setMembersVos(List<MembersVos> membersVos) {
        this.membersVos = membersVos;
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

    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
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

    public boolean isHasDianzan() {
        return hasDianzan;
    }

    public void setHasDianzan(boolean hasDianzan) {
        this.hasDianzan = hasDianzan;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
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
