package com.renmedor.car.network;

import com.renmedor.car.entity.CarDetailEntity;
import com.renmedor.car.entity.CarInfoEntity;
import com.renmedor.car.entity.CarResultEntity;
import com.renmedor.car.entity.ChatLoginEntity;
import com.renmedor.car.entity.UserMileageEntity;
import com.renmedor.car.entity.chat.BaseListEntity;
import com.renmedor.car.entity.chat.ChatMsgEntity;
import com.renmedor.car.entity.chat.ChatroomEntity;
import com.renmedor.car.entity.equipment.EquipmentEntity;
import com.renmedor.car.entity.equipment.EquipmentTypeEntity;
import com.renmedor.car.entity.equipment.ErrorTextEntity;
import com.renmedor.car.entity.equipment.FeedbackTypeEntity;
import com.renmedor.car.entity.equipment.GetVehicleLocationDataEntity;
import com.renmedor.car.entity.equipment.NEquipmentEntity;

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

/**
 * 车联网请求地址接口配置
 */
public interface ICarService {

    /**
     * app获取车辆信息数据
     *
     * @param VIN VIN号
     */
    @GET("https://app.example/carservice/carApi/getCarInfoByVin")
    Call<CarResultEntity<CarDetailEntity>> onQueryCar(
            @Query("VIN") String VIN
    );

    /**
     * 获取最佳补能设备
     *
     * @param pageNum  页码
     * @param pageSize 页面条数
     * @param lng      经度
     * @param lat      纬度
     */
    @FormUrlEncoded
    @POST("https://app.example/carservice/chargeApi/queryNearbycharge")
    Call<CarResultEntity<List<NEquipmentEntity>>> QueryNearbycharge(
            @Field("pageNum") Integer pageNum,
            @Field("pageSize") Integer pageSize,
            @Field("lng") String lng,
            @Field("lat") String lat
    );

    /**
     * 获取模糊搜索列表
     *
     * @param pageNum  页码
     * @param pageSize 页面条数
     * @param chargeName      站点名称
     */
    @FormUrlEncoded
    @POST("https://app.example/carservice/chargeApi/likeChargeByName")
    Call<CarResultEntity<List<NEquipmentEntity>>> QuerylikeEquipment(
            @Field("pageNum") Integer pageNum,
            @Field("pageSize") Integer pageSize,
            @Field("chargeName") String chargeName
    );

    /**
     * 获取筛选补能设备
     *
     * @param pageNum  页码
     * @param pageSize 页面条数
     * @param lng      经度
     * @param lat      纬度
     */
    @FormUrlEncoded
    @POST("https://app.example/carservice/chargeApi/filtrateStation")
    Call<CarResultEntity<List<NEquipmentEntity>>> filtrateStation(
            @Field("pageNum") Integer pageNum,
            @Field("pageSize") Integer pageSize,
            @Field("lng") String lng,
            @Field("lat") String lat,
            @Field("typeJson") String typeJson
    );

    /**
     * 提交反馈
     *
     * @param stationId      补能设备站点ID
     * @param feedbackTypeId 故障反馈类型ID
     * @param feedbackInfo   问题描述
     * @param feedbackImg    多张图片路径
     */
    @FormUrlEncoded
    @POST("https://app.example/carservice/chargeApi/feedback")
    Call<CarResultEntity> submitfeedback(
            @Field("stationId") Integer stationId,
            @Field("feedbackTypeId") String feedbackTypeId,
            @Field("feedbackInfo") String feedbackInfo,
            @Field("feedbackImg") String feedbackImg,
            @Field("feedbackMobile") String feedbackMobile
    );

    /**
     * 意见反馈选择
     */
    @FormUrlEncoded
    @POST("https://app.example/carservice/chargeApi/listFeedbackType")
    Call<CarResultEntity<List<FeedbackTypeEntity>>> feedback(
            @Field("type") String s
    );

    /**
     * 查询用户行驶里程补贴信息
     */
    @FormUrlEncoded
    @POST("https://gateway.example:10010/")
    Call<CarResultEntity<UserMileageEntity>> get_user_mileage_date(
            @Field("data") JSONObject body
    );

    /**
     * 查询用户关联车辆信息
     */
    @FormUrlEncoded
    @POST("https://gateway.example:10010/")
    Call<CarResultEntity<CarInfoEntity>> get_vehicle_info_by_phone(
            @Field("data") JSONObject body
    );

    /**
     * 远程关锁登入车辆
     */
    @FormUrlEncoded
    @POST("https://gateway.example:10010/")
    Call<CarResultEntity> get_vehicle_location_data_app(
            @Field("data") JSONObject body
    );

    /**
     * 请求车辆当前位置和状态
     */
    @FormUrlEncoded
    @POST("https://gateway.example:10010/")
    Call<CarResultEntity<GetVehicleLocationDataEntity>> get_vehicle_location_data(
            @Field("data") JSONObject body
    );

    /**
     * 上传文件图片
     */
    @Multipart
    @POST("v2/common/uploadOneFile")
    Call<CarResultEntity<String>> uploadFile(
            @Part("file\"; filename=\"image.png") RequestBody file
    );

    /**
     * 根据用户获取故障信息
     */
    @FormUrlEncoded
    @POST("https://gateway.example:10010/")
    Call<CarResultEntity<ErrorTextEntity>> get_labels_by_type(
            @Field("data") JSONObject body
    );

    /**
     * 提交整车故障信息
     */
    @FormUrlEncoded
    @POST("https://gateway.example:10010/")
    Call<CarResultEntity> upload_fault_info(
            @Field("data") JSONObject body
    );

    // region 设备管理
    /**
     * 获取设备列表
     */
    @FormUrlEncoded
    @POST("https://gateway.example:10010/")
    Call<CarResultEntity<List<EquipmentEntity>>> get_equipment(
            @Field("data") JSONObject body
    );

    /**
     * 获取设备分类信息
     */
    @FormUrlEncoded
    @POST("https://gateway.example:10010/")
    Call<CarResultEntity<List<EquipmentTypeEntity>>> get_equipment_type(
            @Field("data") JSONObject body
    );

    /**
     * 获取设备分类下的设备信息
     */
    @FormUrlEncoded
    @POST("https://gateway.example:10010/")
    Call<CarResultEntity<List<EquipmentEntity>>> get_equipment_by_lb(
            @Field("data") JSONObject body
    );

    //endregion 设备管理
    // region 聊天
    /**
     * 登入即时聊天
     */
    @FormUrlEncoded
    @POST("https://gateway.example:10010/")
    Call<CarResultEntity<ChatLoginEntity>> pyLogin(
            @Field("data") JSONObject body
    );

    /**
     * 根据VIN码车辆发起聊天
     */
    @FormUrlEncoded
    @POST("https://gateway.example:10010/")
    Call<CarResultEntity<ChatroomEntity>> create_chatroom(
            @Field("data") JSONObject body
    );

    /**
     * 根据USERID发起聊天
     */
    @FormUrlEncoded
    @POST("https://gateway.example:10010/")
    Call<CarResultEntity<ChatroomEntity>> userid_create_chatroom(
            @Field("data") JSONObject body
    );

    /**
     * 删除已读消息
     */
    @FormUrlEncoded
    @POST("https://gateway.example:10010/")
    Call<CarResultEntity> delete_hasread_info(
            @Field("data") JSONObject body
    );

    /**
     * 车辆获取聊天记录
     */
    @FormUrlEncoded
    @POST("https://gateway.example:10010/")
    Call<CarResultEntity<BaseListEntity<ChatMsgEntity>>> get_chat_content(
            @Field("data") JSONObject body
    );

    /**
     * 获取聊天室列表
     */
    @FormUrlEncoded
    @POST("https://gateway.example:10010/")
    Call<CarResultEntity<BaseListEntity<ChatroomEntity>>> get_chatroom_list(
            @Field("data") JSONObject body
    );

    /**
     * 删除聊天室列表
     */
    @FormUrlEncoded
    @POST("https://gateway.example:10010/")
    Call<CarResultEntity> delete_chatroom_list(
            @Field("data") JSONObject body
    );

    /**
     * 聊天信息实时刷新
     */
    @FormUrlEncoded
    @POST("https://gateway.example:10010/")
    Call<CarResultEntity> send_chat_information(
            @Field("data") JSONObject body
    );
    //endregion 聊天
}
