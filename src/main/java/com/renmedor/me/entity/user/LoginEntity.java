/*
 * Carries the user record that onUpdateWeibo, onUpdateQQ and onUpdateWechat in IMeService return,
 * mapped by Gson from JSON keys that match the field names. It shares several names with
 * UserEntity (nickname, icon, mobile, wechatUnionId, userIdTdc, accountIdTdc) but holds only a
 * small part of that profile.
 */
package com.renmedor.me.entity.user;

import com.renmedor.baselib.entity.BaseEntity;

public class LoginEntity extends BaseEntity {
    private String tokenTdc;
    private String wechatUnionId;
    /**
     * userId is an int, while those update calls take userId as a String, so it must be turned
     * into text, e.g. 42 to "42", before reuse; an absent key leaves 0.
     */
    private int userId;
    private String accountIdTdc;
    private String nickname;
    private String icon;
    private String userIdTdc;
    private String mobile;

    public String getTokenTdc() {
        return tokenTdc;
    }

    public void setTokenTdc(String tokenTdc) {
        this.tokenTdc = tokenTdc;
    }

    public String getWechatUnionId() {
        return wechatUnionId;
    }

    public void setWechatUnionId(String wechatUnionId) {
        this.wechatUnionId = wechatUnionId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAccountIdTdc() {
        return accountIdTdc;
    }

    public void setAccountIdTdc(String accountIdTdc) {
        this.accountIdTdc = accountIdTdc;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
