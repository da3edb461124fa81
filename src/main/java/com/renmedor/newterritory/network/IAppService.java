/*
 * Retrofit interface declaring every server endpoint. Each method returns an unexecuted Call that
 * the request classes build in getCall. The two methods with absolute URLs send one form field,
 * data, holding a JSON object, to another host. The others post form fields to paths under the
 * base URL and decode into AppResultEntity, except findCity, which yields a plain String.
 */
package com.renmedor.newterritory.network;

import com.renmedor.newterritory.entity.AppResultEntity;
import com.renmedor.newterritory.entity.VersionEntity;
import com.renmedor.newterritory.entity.user.LoginEntity;
import com.renmedor.newterritory.entity.user.RegisterEntity;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Form field names must match the server's keys exactly: the same phone number goes as phoneNum
 * for SMS login and registration, as mobile for sending a code, and as account for password login.
 */
public interface IAppService {

    @FormUrlEncoded
    @POST("https://api.carmaker.example:10010/")
    Call<AppResultEntity> is_open_OAuth(@Field("data") JSONObject data);

    /**
     * @Description 检查版本更新
     */
    @FormUrlEncoded
    @POST("https://api.carmaker.example:10010/")
    Call<AppResultEntity<VersionEntity>> onUpCheckVersion(@Field("data") JSONObject data);

    /**
     * 快速登录
     * @param phoneNum
     * @param pwd
     * @param code
     * @param isValidatePwd
     * @return
     */

    @FormUrlEncoded
    @POST("v2.1/login/smsLogin")
    Call<AppResultEntity<LoginEntity>> onVeryCodeLogin(
            @Field("phoneNum") String phoneNum,
            @Field("pwd") String pwd,
            @Field("code") String code,
            @Field("isValidatePwd") String isValidatePwd
            );

    /**
     * 密码登录
     * @param account
     * @param pwd
     * @return
     */
    @FormUrlEncoded
    @POST("v2.1/login/passLogin")
    Call<AppResultEntity<LoginEntity>> onPassLogin(
            @Field("account") String account,
            @Field("pwd") String pwd

    );

    /**
     * 发送验证码
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST("v2/common/sendSMSCode")
    Call<AppResultEntity<String>> onSendCode(@Field("mobile") String phone);

    /**
     * 用户注册
     * @param nickName
     * @param pwd
     * @param phoneNum
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("v2.1/login/smsRegister")
    Call<AppResultEntity<RegisterEntity>> onUserRegister(
            @Field("nickName") String nickName,
            @Field("pwd") String pwd,
            @Field("phoneNum") String phoneNum,
            @Field("code") String code
    );

    /**
     * 分享登录---qq
     * @param qq
     * @param icon
     * @param nickName
     * @return
     */

    @FormUrlEncoded
    @POST("v2.1/login/qqLogin")
    Call<AppResultEntity<LoginEntity>> onQqLogin(
            @Field("qq") String qq,
            @Field("icon") String icon,
            @Field("nickName") String nickName
    );

    /**
     * 分享登录---微信
     * @param unionId
     * @param icon
     * @param nickName
     * @return
     */

    @FormUrlEncoded
    @POST("v2.1/login/wechatLogin")
    Call<AppResultEntity<LoginEntity>> onWeChatLogin(
            @Field("unionId") String unionId,
            @Field("icon") String icon,
            @Field("nickName") String nickName
    );

    /**
     * 分享登录---新浪——微博
     * @param weiboId
     * @param icon
     * @param nickName
     * @return
     */
    @FormUrlEncoded
    @POST("v2.1/login/sinaWeiboLogin")
    Call<AppResultEntity<LoginEntity>> onWeiboLogin(
            @Field("weiboId") String weiboId,
            @Field("icon") String icon,
            @Field("nickName") String nickName
    );


    /**
     * Carries no fields, and its body is decoded into a String by the Gson converter.
     */
    @POST("Store!findCity")
    Call<String> findCity();


}
