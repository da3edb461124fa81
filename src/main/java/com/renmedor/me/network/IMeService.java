/*
 * Declares the Retrofit endpoints that MeBaseApi turns into a proxy. Each method returns a Call
 * whose JSON reply Gson parses into a MeResultEntity wrapping the named entity, and MeCallBack
 * then unwraps it by code. Paths without a scheme resolve against MeBaseApi's base URL, while full
 * URLs replace that base for calls served from other hosts. Methods marked @FormUrlEncoded send
 * each @Field as a form pair: a JSONObject field is sent as its toString() text, and a null boxed
 * Integer is left out of the form.
 */
package com.renmedor.me.network;

import com.renmedor.me.entity.BaseListEntity;
import com.renmedor.me.entity.MeResultEntity;
import com.renmedor.me.entity.addres.ShippingAddresEntity;
import com.renmedor.me.entity.car.CarDetailEntity;
import com.renmedor.me.entity.car.CarInfoEntity;
import com.renmedor.me.entity.car.InsuranceEntity;
import com.renmedor.me.entity.coupons.CouponsEntity;
import com.renmedor.me.entity.coupons.CouponsMsgEntity;
import com.renmedor.me.entity.integral.AddCoinEntity;
import com.renmedor.me.entity.location.GetTotalVehicleMileageDataEntity;
import com.renmedor.me.entity.location.MeProvinceEntity;
import com.renmedor.me.entity.ranking.AllowanceRankListEntity;
import com.renmedor.me.entity.ranking.RankingEntity;
import com.renmedor.me.entity.ranking.TopUserEntity;
import com.renmedor.me.entity.ranking.UserMileageEntity;
import com.renmedor.me.entity.user.IntegralEntity;
import com.renmedor.me.entity.user.LoginEntity;
import com.renmedor.me.entity.user.UserEntity;

import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface IMeService {
    /**
     * A GET with the VIN as a query parameter; a null VIN drops the parameter from the URL.
     */
    @GET("https://app2.vehicle-app.example/carservice/carApi/getCarInfoByVin")
    Call<MeResultEntity<CarDetailEntity>> onQueryCar(@Query("VIN") String VIN);

    /**
     * Has no parameters, so Retrofit sends this POST with an empty body to the relative path under
     * the base URL.
     */
    @POST("v2/city/listBySelect")
    Call<MeResultEntity<List<MeProvinceEntity>>> getLocationCode();

    /**
     * This call and several below post a single data field to the same root address, so only the
     * JSONObject's contents tell the requests apart, and each expects a different reply type.
     */
    @POST("https://api.vehicle-app.example:10010/")
    @FormUrlEncoded
    Call<MeResultEntity<AllowanceRankListEntity>> get_allowance_by_date(@Field("data") JSONObject result);

    @POST("https://api.vehicle-app.example:10010/")
    @FormUrlEncoded
    Call<MeResultEntity<RankingEntity>> get_allowance_ranklist_data(@Field("data") JSONObject result);


    /**
     * The page arguments are boxed Integers, so passing null leaves that field out of the form
     * instead of sending 0.
     */
    @POST("https://app2.vehicle-app.example/carservice/api/v2/Trip/getTripByMobile")
    @FormUrlEncoded
    Call<MeResultEntity<List<GetTotalVehicleMileageDataEntity>>> get_vehicle_mileag_data(@Field("pageSize") Integer pageSize, @Field("pageNum") Integer pageNum, @Field("mobile") String mobile);

    @POST("https://app2.vehicle-app.example/carservice/api/v2/Trip/getTripDay")
    @FormUrlEncoded
    Call<MeResultEntity<List<TopUserEntity>>> getTripDay(@Field("pageSize") Integer pageSize, @Field("pageNum") Integer pageNum, @Field("type") Integer type);

    @POST("https://app2.vehicle-app.example/carservice/api/v2/Trip/getTotalTrip")
    @FormUrlEncoded
    Call<MeResultEntity<UserMileageEntity>> get_user_mileage_date(@Field("mobile") String mobile);

    /**
     * Uses the same single data field as the calls above, but Gson parses the reply as a list of
     * TopUserEntity.
     */
    @POST("https://api.vehicle-app.example:10010/")
    @FormUrlEncoded
    Call<MeResultEntity<List<TopUserEntity>>> get_allowance_user_icon(@Field("data") JSONObject result);

    /**
     * A GET, so unlike the form posts the mobile value appears in the URL's query string.
     */
    @GET("https://www.vehicle-app.example/api/v2/order/getOrderDetailByMobile")
    Call<MeResultEntity<List<InsuranceEntity>>> getInsuranceTelephone(@Query("mobile") String mobile);

    @POST("https://api.vehicle-app.example:10010")
    @FormUrlEncoded
    Call<MeResultEntity<CarInfoEntity>> get_vehicle_info_by_phone(@Field("data") JSONObject result);

    @POST("https://api.vehicle-app.example:10010/")
    @FormUrlEncoded
    Call<MeResultEntity> is_open_OAuth(@Field("data") JSONObject result);

    /**
     * Sends the number under the key mobile even though the Java parameter is named phone.
     */
    @POST("v2/common/sendSMSCode")
    @FormUrlEncoded
    Call<MeResultEntity<String>> onSendCode(@Field("mobile") String phone);

    @POST("v2.1/login/updateWeiboId")
    @FormUrlEncoded
    Call<MeResultEntity<LoginEntity>> onUpdateWeibo(@Field("userId") String userId, @Field("newWeiboId") String newWeiboId);

    @POST("v2.1/login/updateQQ")
    @FormUrlEncoded
    Call<MeResultEntity<LoginEntity>> onUpdateQQ(@Field("userId") String userId, @Field("newqq") String newQQ);

    /**
     * The part name embeds a closing quote, so Retrofit writes form-data; name="file";
     * filename="head.png" into Content-Disposition and every upload carries that filename; the
     * RequestBody's own media type becomes the part's Content-Type.
     */
    @POST("v2/common/uploadOneFile")
    @Multipart
    Call<MeResultEntity<String>> uploadFile(@Part("file\"; filename=\"head.png") RequestBody file);

    @POST("v2.1/login/updateIcon")
    @FormUrlEncoded
    Call<MeResultEntity> onUpdateIcon(@Field("accountId") String accountId, @Field("icon") String newicon);

    @POST("v2.1/login/updatePhoneNum")
    @FormUrlEncoded
    Call<MeResultEntity> onUpdatePhone(@Field("userId") String userId, @Field("newPhoneNum") String newPhoneNum, @Field("code") String code);

    /**
     * Posts to the same path as onUpdatePhone, adding type and unionId; type is an int and is
     * therefore always sent, while a null unionId is left out.
     */
    @POST("v2.1/login/updatePhoneNum")
    @FormUrlEncoded
    Call<MeResultEntity> onAuthLoginUpdatePhone(@Field("userId") String userId, @Field("newPhoneNum") String newPhoneNum, @Field("code") String code, @Field("type") int type, @Field("unionId") String unionId);

    @POST("v2.1/login/updateUnionId")
    @FormUrlEncoded
    Call<MeResultEntity<LoginEntity>> onUpdateWechat(@Field("userId") String userId, @Field("newUnionId") String newUnionId);

    @POST("v2.1/login/updatePwd")
    @FormUrlEncoded
    Call<MeResultEntity> onUpdatePwd(@Field("userId") String userId, @Field("oldPassWord") String oldPassWord, @Field("newPassWord") String newPassWord);

    @POST("v2.1/login/findBackPwd")
    @FormUrlEncoded
    Call<MeResultEntity> findBackPwd(@Field("code") String code, @Field("phone") String phone, @Field("pwd") String pwd, @Field("repwd") String repwd);

    /**
     * province and city are Integer, so null leaves them out of the form, whereas sex and age are
     * int and always sent; every key goes out exactly as written, xm and jtdz included.
     */
    @POST("v2.1/login/updateUserInfo")
    @FormUrlEncoded
    Call<MeResultEntity> onUpdateUserInfo(@Field("userId") String userId, @Field("nickName") String nickName
            , @Field("xm") String xm, @Field("sex") int sex, @Field("jtdz") String jtdz, @Field("province") Integer province
            , @Field("city") Integer city, @Field("age") int age, @Field("phoneNum") String phoneNum);

    @POST("v2.1/login/queryUserInfos")
    @FormUrlEncoded
    Call<MeResultEntity<UserEntity>> onQueryUserInfo(@Field("accountId") String accountId);


    /**
     * Paging keys differ between endpoints: page and pageSize here, pageNum and pageSize in the
     * trip calls, and PageSize in getIntegralList; form keys are case-sensitive.
     */
    @POST("v2/coupon/listByUserId")
    @FormUrlEncoded
    Call<MeResultEntity<List<CouponsEntity>>> findCouponsList(@Field("userId") int userId, @Field("page") int page, @Field("pageSize") int pageSize);

    @POST("v2/coupon/getCouponDetail")
    @FormUrlEncoded
    Call<MeResultEntity<CouponsEntity>> findCouponsDetail(@Field("couponId") int couponId);

    @POST("v2/coupon/getCouponLast")
    @FormUrlEncoded
    Call<MeResultEntity<CouponsMsgEntity>> getCouponLast(@Field("userId") int userId);

    @POST("v2/order/getOrderLast")
    @FormUrlEncoded
    Call<MeResultEntity<String>> getOrderMsg(@Field("userId") int userId);

    /**
     * paramStr carries the whole address as the JSON text from JSONObject.toString(), while
     * deleteReceiver needs only the int id.
     */
    @POST("v2.2/receiver/addReceiver")
    @FormUrlEncoded
    Call<MeResultEntity> AddReceiver(@Field("paramStr") JSONObject paramStr);

    @POST("v2.2/receiver/updateReceiver")
    @FormUrlEncoded
    Call<MeResultEntity> updateReceiver(@Field("paramStr") JSONObject paramStr);

    @POST("v2.2/receiver/deleteReceiver")
    @FormUrlEncoded
    Call<MeResultEntity> deleteReceiver(@Field("id") int id);

    @POST("v2.2/receiver/queryReceiverList")
    @FormUrlEncoded
    Call<MeResultEntity<List<ShippingAddresEntity>>> QueryReceiverList(@Field("userId") int userId);

    /**
     * userId is a String here, but an int in the coupon, order, receiver and addCoin calls.
     */
    @POST("https://app2.vehicle-app.example/integral/api/integral/getDetail")
    @FormUrlEncoded
    Call<MeResultEntity<IntegralEntity>> getIntegral(@Field("userId") String userId);

    @POST("v2.1/login/addCoin")
    @FormUrlEncoded
    Call<MeResultEntity<AddCoinEntity>> addCoin(@Field("userId") int userId);

    /**
     * Returns the IntegralEntity from the integral package, written fully qualified because the
     * user-package class with the same simple name is imported; the page size is sent under the
     * key PageSize.
     */
    @POST("https://app2.vehicle-app.example/integral/api/consume/getUserIncomeAndConsumeRecordList")
    @FormUrlEncoded
    Call<MeResultEntity<BaseListEntity<com.renmedor.me.entity.integral.IntegralEntity>>> getIntegralList(@Field("userId") String userId, @Field("pageNum") int pageNum, @Field("PageSize") int PageSize);
}
