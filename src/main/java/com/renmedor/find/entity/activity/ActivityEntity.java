/*
 * Holds one activity post: author identity, title, excerpt and content, post date, counters, join
 * and act start and end times, two status codes, a members list and several flags. It has only
 * getters and setters, with no validation and no required order of calls. Start and end times may
 * be set in any order and are never checked against each other. Unset fields keep Java defaults of
 * 0, false or null.
 */
package com.renmedor.find.entity.activity;

import java.util.List;

public class ActivityEntity {
    /**
     * As in PostDetailEntity, the author id lives both as a long uid and as a String longUid, and
     * nothing ties the two together.
     */
    private long uid;
    private String longUid;
    private int pid;
    private String icon;
    private String nicename;
    private String postTitle;
    private String postExcerpt;//活动介绍
    private String postContent;//详情
    private long postDate;
    private String smeta;
    private int postLike;
    /**
     * postHits, commentCount and recommended are Strings here, while PostDetailEntity holds them
     * as int, int and boolean, so moving values between the two classes needs a conversion.
     */
    private String postHits;
    private String commentCount;
    private String recommended;
    private String termName;
    /**
     * joinStarTime/joinEndTime and actStarTime/actEndTime are two independent long pairs; no check
     * keeps a start before its end.
     */
    private long joinStarTime;
    private long joinEndTime;
    private long actStarTime;
    private long actEndTime;
    /**
     * A String here, while PostDetailEntity holds hasFollowAuthor as a boolean.
     */
    private String hasFollowAuthor;
    private int ifOwnerVerify;
    /**
     * The boolean collection is kept apart from the long collectionCount below, and setting one
     * never updates the other.
     */
    private boolean collection;
    /**
     * status and actstatus are two separate int codes with no mapping between them defined here.
     */
    private int status;
    private int actstatus;
    private long collectionCount;
    /**
     * userJoinNum is an int while signActNumber is a long; hasSignAct is a separate boolean not
     * derived from either count.
     */
    private int userJoinNum;
    private boolean hasSignAct;
    private long signActNumber;

    /**
     * Stays null until setMembersVos runs.
     */
    private List<MembersVos> membersVos;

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

    /**
     * Keeps the caller's list reference, so changes made to that list afterwards appear through
     * getMembersVos.
     */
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

    /**
     * Accepts any long, including one after actEndTime; callers own the ordering of the pair.
     */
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

    /**
     * Stored as given; it is not recomputed from userJoinNum or hasSignAct.
     */
    public void setSignActNumber(long signActNumber) {
        this.signActNumber = signActNumber;
    }
}
