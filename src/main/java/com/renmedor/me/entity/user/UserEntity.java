/*
 * Holds one user's profile as returned by onQueryUserInfo in IMeService. Gson fills each field by
 * matching a JSON key to the field name, so a renamed field silently keeps its default. Numeric
 * keys land in int fields and text in String fields, while fields declared as Object take whatever
 * JSON shape arrives. Values read here can go back through onUpdateUserInfo, which takes sex,
 * province, city and age among separate form fields.
 */
package com.renmedor.me.entity.user;

import com.renmedor.baselib.entity.BaseEntity;

public class UserEntity extends BaseEntity {
    /**
     * An int here, but IMeService's login update calls take userId as a String, so it must become
     * text (42 to "42") first; a missing or null key leaves 0.
     */
    private int userId;
    /**
     * Every Object field gets Gson's generic mapping: a JSON string arrives as a String, a number
     * as a Double, true or false as a Boolean, an object as a map and null as null, so check the
     * runtime type before casting.
     */
    private Object invitationCode;
    private Object wechatOpenId;
    private String wechatUnionId;
    private String mobile;
    private String account;
    private String realname;
    private String nickname;
    /**
     * city and province are int codes that Gson leaves at 0 when the key is absent, so 0 cannot be
     * told apart from a missing value; onUpdateUserInfo takes them as Integer, where null leaves
     * the form field out.
     */
    private int city;
    private int province;
    private Object userType;
    private Object appellation;
    /**
     * Defaults to 0 when absent, and is passed as-is into onUpdateUserInfo's int sex field.
     */
    private int sex;
    private Object userLv;
    private Object birthday;
    private String homeAddress;
    private String censusRegister;
    /**
     * A numeric age such as 30 arrives as the Double 30.0, so convert it with ((Number)
     * age).intValue() before onUpdateUserInfo, whose age is an int; a String age makes that cast
     * throw ClassCastException.
     */
    private Object age;
    private Object qq;
    private String email;
    private Object userStatus;
    private Object isMarried;
    private Object isKid;
    private Object isGift;
    private Object isComplain;
    private Object isVisit;
    private Object education;
    private Object plot;
    private Object company;
    private Object job;
    private Object wechatNumber;
    private Object isSales;
    /**
     * onUpdateWeibo and onUpdateQQ return a LoginEntity, not this type, so these two fields keep
     * their old values here until the profile is fetched again.
     */
    private String weiboUnionId;
    private String qqUnionId;
    private String icon;
    /**
     * LoginEntity has fields with these same names, so Gson maps the same JSON keys into both
     * types.
     */
    private String userIdTdc;
    private String accountIdTdc;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public Object getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(Object invitationCode) {
        this.invitationCode = invitationCode;
    }

    public Object getWechatOpenId() {
        return wechatOpenId;
    }

    public void setWechatOpenId(Object wechatOpenId) {
        this.wechatOpenId = wechatOpenId;
    }

    public String getWechatUnionId() {
        return wechatUnionId;
    }

    public void setWechatUnionId(String wechatUnionId) {
        this.wechatUnionId = wechatUnionId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public Object getUserType() {
        return userType;
    }

    public void setUserType(Object userType) {
        this.userType = userType;
    }

    public Object getAppellation() {
        return appellation;
    }

    public void setAppellation(Object appellation) {
        this.appellation = appellation;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public Object getUserLv() {
        return userLv;
    }

    public void setUserLv(Object userLv) {
        this.userLv = userLv;
    }

    public Object getBirthday() {
        return birthday;
    }

    public void setBirthday(Object birthday) {
        this.birthday = birthday;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public String getCensusRegister() {
        return censusRegister;
    }

    public void setCensusRegister(String censusRegister) {
        this.censusRegister = censusRegister;
    }

    /**
     * Returns the raw value Gson stored; casting it straight to Integer fails, because Gson's
     * Object mapping yields a Double for numbers.
     */
    public Object getAge() {
        return age;
    }

    public void setAge(Object age) {
        this.age = age;
    }

    public Object getQq() {
        return qq;
    }

    public void setQq(Object qq) {
        this.qq = qq;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Object getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(Object userStatus) {
        this.userStatus = userStatus;
    }

    public Object getIsMarried() {
        return isMarried;
    }

    public void setIsMarried(Object isMarried) {
        this.isMarried = isMarried;
    }

    public Object getIsKid() {
        return isKid;
    }

    public void setIsKid(Object isKid) {
        this.isKid = isKid;
    }

    public Object getIsGift() {
        return isGift;
    }

    public void setIsGift(Object isGift) {
        this.isGift = isGift;
    }

    public Object getIsComplain() {
        return isComplain;
    }

    public void setIsComplain(Object isComplain) {
        this.isComplain = isComplain;
    }

    public Object getIsVisit() {
        return isVisit;
    }

    public void setIsVisit(Object isVisit) {
        this.isVisit = isVisit;
    }

    public Object getEducation() {
        return education;
    }

    public void setEducation(Object education) {
        this.education = education;
    }

    public Object getPlot() {
        return plot;
    }

    public void setPlot(Object plot) {
        this.plot = plot;
    }

    public Object getCompany() {
        return company;
    }

    public void setCompany(Object company) {
        this.company = company;
    }

    public Object getJob() {
        return job;
    }

    public void setJob(Object job) {
        this.job = job;
    }

    public Object getWechatNumber() {
        return wechatNumber;
    }

    public void setWechatNumber(Object wechatNumber) {
        this.wechatNumber = wechatNumber;
    }

    public Object getIsSales() {
        return isSales;
    }

    public void setIsSales(Object isSales) {
        this.isSales = isSales;
    }

    public String getWeiboUnionId() {
        return weiboUnionId;
    }

    public void setWeiboUnionId(String weiboUnionId) {
        this.weiboUnionId = weiboUnionId;
    }

    public String getQqUnionId() {
        return qqUnionId;
    }

    public void setQqUnionId(String qqUnionId) {
        this.qqUnionId = qqUnionId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUserIdTdc() {
        return userIdTdc;
    }

    public void setUserIdTdc(String userIdTdc) {
        this.userIdTdc = userIdTdc;
    }

    public String getAccountIdTdc() {
        return accountIdTdc;
    }

    public void setAccountIdTdc(String accountIdTdc) {
        this.accountIdTdc = accountIdTdc;
    }
}
