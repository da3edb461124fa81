package com.renmedor.fun.network;

import com.renmedor.fun.entity.ActivityDetails;
import com.renmedor.fun.entity.CollectionResultEntity;
import com.renmedor.fun.entity.CommentList;
import com.renmedor.fun.entity.Content;
import com.renmedor.fun.entity.ExchangeEntity;
import com.renmedor.fun.entity.ExchangeRecordEntity;
import com.renmedor.fun.entity.FunActivityEntity;
import com.renmedor.fun.entity.FunResultEntity;
import com.renmedor.fun.entity.Members;
import com.renmedor.fun.entity.ResultEntity;
import com.renmedor.fun.entity.ResultPublishEntity;
import com.renmedor.fun.entity.UpFiles;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * One interface served by three Retrofit instances with different base URLs. Paths have no leading
 * slash, so each resolves under the base URL of whichever subclass issues it. An endpoint reaches
 * the right host only through the matching base: bbs/api paths go through FunBaseApi, api/ecoin
 * paths through FunBaseMallApi (under usercenter/), and uploads through FunBaseBBSApi. Return
 * types differ. Most calls are wrapped in FunResultEntity and fit FunCallBack. getEpointScore
 * yields a bare Integer, getExchangeRecords and getExchangeList bare lists, and postExchangeGoods
 * and postSignUpSmsMessage a raw ResponseBody that the caller must parse and close. JSON posts
 * take a prebuilt RequestBody, so the body's content is the caller's job. Int path and query
 * values are always sent, so 0 goes out as "0". In getFunActivity targetUid is an Integer, and
 * Retrofit leaves out a null query value, so passing null drops targetUid from the URL. Paging
 * sends page and size as given, with no range check.
 */
public interface IFunService {

    /**
     * 上传文件
     * @param files 表单参数
     * @param body  文件部分
     * @return call
     */
    @Multipart
    @POST("index.php?g=Portal&m=Article&a=uploadMultipleFiles")
    Call<FunResultEntity<UpFiles<List<String>>>> uploadMultipleFiles(@PartMap Map<String, RequestBody> files,
                                                                     @Part List<MultipartBody.Part> body);

    /**
     * 发表评论
     * @param body  参数
     * @return Call
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("bbs/api/posts/comment")
    Call<FunResultEntity<ResultPublishEntity>> getFunCommentPublish(@Body RequestBody body);


    /**
     *  获取帖子评论
     * @param pid       帖子id
     * @param size      每页显示记录数
     * @param page      页码
     * @param status    状态
     * @param uid       用户id
     * @return Call
     */
    @GET("bbs/api/posts/{pid}/comments")
    Call<FunResultEntity<CommentList>> getFunPostComment(@Path("pid") int pid,
                                                         @Query("page") int page,
                                                         @Query("size") int size,
                                                         @Query("status") int status,
                                                         @Query("uid") int uid);

    /**
     * 点赞的
     * @param pid  帖子id
     * @param uid  用户id
     * @return  Call
     */
    @GET("bbs/api/posts/{pid}/like")
    Call<FunResultEntity<ResultEntity>> giveLikePost(@Path("pid") int pid, @Query("uid") int uid);


    /**
     * 获取评论详情
     * @param commentid 评论id
     * @param page      页码
     * @param size      每页显示记录数
     * @param uid        用户id
     * @return Call
     */
    @GET("bbs/api/posts/comments/{commentid}")
    Call<FunResultEntity<CommentList>> getFunCommentDetail(@Path("commentid") int commentid,
                                                           @Query("page") int page,
                                                           @Query("size") int size,
                                                           @Query("uid") int uid);

    /**
     * 收藏
     * @param pid  帖子id
     * @param uid  用户id
     * @return Call
     */
    @PUT("bbs/api/posts/{pid}/collect")
    Call<FunResultEntity<CollectionResultEntity>> putCollection(@Path("pid") int pid, @Query("uid") int uid);


    /**
     * 对评论进行点赞
     * @param uid 用户id
     * @param cid 评论id
     * @return Call
     */
    @GET("bbs/api/posts/comment/{cid}/ding")
    Call<FunResultEntity<ResultPublishEntity>> giveLikeComment(@Path("cid") int cid, @Query("uid") int uid);

    /**
     * 余额
     * @param uid 用户id
     * @return Call
     */
    @GET("api/ecoin/total/{userId}")
    Call<Integer> getEpointScore(@Path("userId") int uid);

    /**
     * 兑换记录
     * @param uid 用户id
     * @return Call
     */
    @GET("api/ecoin/exchange/records/{userId}")
    Call<List<ExchangeRecordEntity>> getExchangeRecords(@Path("userId") int uid);

    /**
     * E点换商品
     * @param body 参数
     * @return Call
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("api/ecoin/exchange")
    Call<ResponseBody> postExchangeGoods(@Body RequestBody body);

    /**
     * 兑换商店
     * @return Call
     */
    @GET("api/ecoin/products")
    Call<List<ExchangeEntity>> getExchangeList();

    /**
     *  获取活动列表
     * @param targetUid 目标用户id
     * @param uid  用户id
     * @param size 每页显示记录数
     * @param page 页码
     * @return call
     */
    @GET("bbs/api/activity")
    Call<FunResultEntity<Content<List<FunActivityEntity>>>> getFunActivity(@Query("targetUid") Integer targetUid,
                                                                           @Query("page")int page,
                                                                           @Query("size") int size,
                                                                           @Query("uid") int uid);

    /**
     * 报名活动提交
     * @param body  参数
     * @return Call
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("bbs/api/activity/members")
    Call<FunResultEntity<ResultPublishEntity>> postSignUpMessage(@Body RequestBody body);

    /**
     * 短信提交
     * @param mobile 手机号
     * @return Call
     */
    @FormUrlEncoded
    @POST("index.php?g=Portal&m=active&a=send_msg")
    Call<ResponseBody> postSignUpSmsMessage(@Field("mobile") String mobile);



    /**
     * 获取活动详情
     * @param pid  活动id
     * @param uid  用户id
     * @return  call
     */
    @GET("bbs/api/activity/detail/{id}")
    Call<FunResultEntity<ActivityDetails>> getFunActivityDetail(@Path("id") int pid, @Query("uid") int uid);

    /**
     * 活动成员
     * @param pid    活动id
     * @param uid    用户id
     * @param size   每页显示记录数
     * @param page  页码
     * @return  call
     */
    @GET("bbs/api/activity/members/list/{id}")
    Call<FunResultEntity<Members>> getFunActivityMembers(@Path("id") int pid,
                                                         @Query("page") int page,
                                                         @Query("size") int size,
                                                         @Query("uid") int uid);
}
