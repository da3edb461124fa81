/*
 * Declares the Retrofit HTTP calls behind the find features: slides, post categories, activities,
 * posts and answers, comments, likes, file upload, lesson videos, user and post search, follow,
 * deletion, reports, letters, signature and user profile. Each method returns a Call that a
 * request class's getCall hands back. Gson parses the body, mostly into FindResultEntity, whose
 * code FindCallBack checks before passing the data on. Relative paths resolve against the base URL
 * of the Retrofit that created the proxy, so the same path reaches different hosts through
 * FindBaseApi, FindBaseSchoolApi or FindBaseUploadApi.
 */
package com.renmedor.find.network;

import com.renmedor.find.entity.CategoryEntity;
import com.renmedor.find.entity.CommentList;
import com.renmedor.find.entity.Content;
import com.renmedor.find.entity.FindResultEntity;
import com.renmedor.find.entity.FollowResultEntity;
import com.renmedor.find.entity.IndexSlideEntity;
import com.renmedor.find.entity.PostDetailsVo;
import com.renmedor.find.entity.PostsListEntity;
import com.renmedor.find.entity.ResultEntity;
import com.renmedor.find.entity.ResultPublishEntity;
import com.renmedor.find.entity.SchoolVideoEntity;
import com.renmedor.find.entity.UpFiles;
import com.renmedor.find.entity.activity.ActivityEntity;
import com.renmedor.find.entity.activity.MembersVos;
import com.renmedor.find.entity.message.MessageEntity;
import com.renmedor.find.entity.message.MessageListEntity;
import com.renmedor.find.entity.message.MessageUnreadEntity;
import com.renmedor.find.entity.userIndex.UserIndexInfoEntity;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IFindService {

    @Multipart
    @POST("https://app2.vendor.example/integral/api/integral/income")
    Call<ResponseBody> getIntegralIncome(@PartMap Map<String, RequestBody> mapParams);

    /**
     * 获取轮播图列表
     */
    @GET("bbs/api/index/slide")
    Call<FindResultEntity<List<IndexSlideEntity>>> getIndexSlide();

    /**
     * 获取分类列表
     */
    @GET("bbs/api/posts/category")
    Call<FindResultEntity<List<CategoryEntity>>> getPostCategory();

    /**
     * 获取精彩活动
     */
    @GET("bbs/api/activity")
    Call<FindResultEntity<Content<List<ActivityEntity>>>> getFindActivity(@Query("targetUid") String targetUid, @Query("page") int page, @Query("size") int size, @Query("uid") int uid);

    /**
     * 获取车友问答
     */
    @GET("bbs/api/posts/faq")
    Call<FindResultEntity<Content<List<PostsListEntity>>>> getFindAnswer(@Query("page") int page, @Query("size") int size, @Query("uid") int uid);

    /**
     * 获取帖子列表
     */
    @GET("bbs/api/posts")
    Call<FindResultEntity<Content<List<PostsListEntity>>>> getFindPosts(@Query("targetUid") String targetUid, @Query("page") int page, @Query("size") int size, @Query("type") int type, @Query("uid") int uid);

    /**
     * 获取发现用户列表
     */
    @GET("bbs/api/user/getOthersList")
    Call<FindResultEntity<Content<List<MembersVos>>>> getOthersList(@Query("targetUid") String targetUid, @Query("page") int page, @Query("size") int size, @Query("type") int type);

    /**
     * 获取帖子详情页
     */
    @GET("bbs/api/posts/detail/{pid}")
    Call<FindResultEntity<PostDetailsVo>> getFindPostDetail(@Path("pid") int pid, @Query("uid") int uid);

    /**
     * 获取帖子的评论列表
     */
    @GET("bbs/api/posts/{pid}/comments")
    Call<FindResultEntity<CommentList>> getFindPostComment(@Path("pid") int pid, @Query("page") int page, @Query("size") int size, @Query("status") int status, @Query("uid") int uid);

    /**
     * 获取某条楼中楼评论的详情
     */
    @GET("bbs/api/posts/comments/{commentid}")
    Call<FindResultEntity<CommentList>> getFindCommentDetail(@Path("commentid") int commentId, @Query("page") int page, @Query("size") int size, @Query("uid") int uid);

    /**
     * 帖子点赞
     */
    @GET("bbs/api/posts/{pid}/like")
    Call<FindResultEntity<ResultEntity>> giveLikePost(@Path("pid") int pid, @Query("uid") long uid);

    /**
     * 评论点赞
     */
    @GET("bbs/api/posts/comment/{cid}/ding")
    Call<FindResultEntity<ResultPublishEntity>> giveLikeComment(@Path("cid") int cid, @Query("uid") long uid);

    /**
     * 上传文件
     */
    @Multipart
    @POST("index.php?g=Portal&m=Article&a=uploadMultipleFiles")
    Call<FindResultEntity<UpFiles<List<String>>>> uploadMultipleFiles(@PartMap Map<String, RequestBody> maps, @Part List<MultipartBody.Part> parts);

    /**
     * 评论发布
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("bbs/api/posts/comment")
    Call<FindResultEntity<ResultPublishEntity>> getFindCommentPublish(@Body RequestBody requestBody);

    /**
     * 帖子发布
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("bbs/api/posts")
    Call<FindResultEntity<Content<PostsListEntity>>> getFindPostPublish(@Body RequestBody requestBody);

    /**
     * 获取课堂视频列表
     */
    @GET("SysLesson!findDetail")
    Call<FindResultEntity<List<SchoolVideoEntity>>> getFindSchoolList(@Query("page") int page, @Query("rows") int rows);

    /**
     * 按关键字搜索用户
     */
    @GET("bbs/api/user/find")
    Call<FindResultEntity<Content<List<MembersVos>>>> getSearchUser(@Query("keyWord") String keyWord, @Query("page") int page, @Query("size") int size);

    /**
     * 按关键字搜索帖子
     */
    @GET("bbs/api/posts/find")
    Call<FindResultEntity<Content<List<PostsListEntity>>>> getSearchPost(@Query("keyWord") String keyWord, @Query("page") int page, @Query("size") int size);

    /**
     * 关注或取消关注用户
     */
    @PUT("bbs/api/user/follow")
    Call<FindResultEntity<FollowResultEntity>> putFollowUser(@Body RequestBody requestBody);

    /**
     * 删除帖子
     */
    @PUT("bbs/api/posts/delete/{pid}")
    Call<FindResultEntity<ResultEntity>> getDeletePost(@Path("pid") int pid);

    /**
     * 消息列表
     */
    @GET("bbs/api/letter")
    Call<FindResultEntity<Content<List<MessageListEntity>>>> getMessageList(@Query("tdcUid") String tdcUid, @Query("page") int page, @Query("size") int size);

    /**
     * 获取未读消息
     */
    @GET("bbs/api/letter/unreadNumber/{tdcUid}")
    Call<FindResultEntity<MessageUnreadEntity>> getMessageUnreadNum(@Path("tdcUid") String tdcUid);

    /**
     * 举报帖子
     */
    @POST("bbs/api/posts/report")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<FindResultEntity> postReportPost(@Body RequestBody requestBody);

    /**
     * 获取消息页内容
     */
    @GET("bbs/api/letter/content")
    Call<FindResultEntity<Content<List<MessageEntity>>>>  getMessageContent(@Query("tdcUid") String tdcUid, @Query("page") int page, @Query("size") int size);

    /**
     * 发消息
     */
    @POST("bbs/api/letter/send")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<FindResultEntity<ResultEntity>> postSendMessage(@Body RequestBody requestBody);

    /**
     * 更新个性签名
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("bbs/api/user/updateSignature")
    Call<FindResultEntity<String>> updateSignature(@Body RequestBody requestBody);
    /**
     * 消息已读
     */
    @PUT("bbs/api/letter/read/{tdcUid}")
    Call<FindResultEntity<ResultEntity>> putMessageRead(@Path("tdcUid") String tdcUid);

    /**
     * Fetches one user's profile. targetUid is placed in the path, where Retrofit URL-encodes it,
     * so a value "a b" is sent as a%20b. The profile arrives wrapped in Content inside
     * FindResultEntity, the same wrapper the paged lists use.
     */
    @GET("bbs/api/user/userInfo/{targetUid}")
    Call<FindResultEntity<Content<UserIndexInfoEntity>>> getUserIndexInfo(@Path("targetUid") String targetUid);

}
