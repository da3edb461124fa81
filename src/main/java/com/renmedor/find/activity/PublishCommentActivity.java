/*
 * Screen for writing a comment on a post, optionally with up to three images. At view init, Intent
 * extras are injected into pid, parentId, targetUid and TypeComment, and TypeComment decides
 * whether the image grid is shown. Pressing publish either posts the text directly or first
 * uploads the chosen images and then posts the file list the server returns. initData and
 * onActivityResult put an empty ImageItem at the end of the image list as the picker button, so a
 * size of 1 means no images are chosen. After a successful post the screen calls IntegralIncome,
 * returns RESULT_OK and finishes.
 */
package com.renmedor.find.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.baselib.utils.LogUtils;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.find.R;
import com.renmedor.find.R2;
import com.renmedor.find.adapter.FindImageSelectAdapter;
import com.renmedor.find.entity.ResultPublishEntity;
import com.renmedor.find.entity.UpFiles;
import com.renmedor.find.entity.item.ImageItem;
import com.renmedor.find.network.FindCallBack;
import com.renmedor.find.network.api.PublishCommentApi;
import com.renmedor.find.network.api.UploadApi;
import com.renmedor.find.probe.IntegralIncome;
import com.renmedor.find.utils.ImageUtils;
import com.renmedor.find.utils.UploadUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.Constant;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/find/PublishCommentActivity")
public class PublishCommentActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{
    @BindView(R2.id.find_add_photos_publish)
    RecyclerView mRecyclerView;
    @BindView(R2.id.find_edit_publish)
    EditText ed_content;
    @BindView(R2.id.find_publish_btn)
    TextView tx_publish;
    /**
     * Backing list for the image grid; the adapter works on it, and its last entry is the empty
     * ImageItem that opens the picker.
     */
    private List<ImageItem> mDataList;
    private FindImageSelectAdapter findAdapter;
    /**
     * Read once when the activity is constructed, so a later change of user is not seen by this
     * instance.
     */
    private int uid = ConfigUtil.getUserId();

    //发送评论的类型
    public static final int TYPE_COMMENT = 11;
    /**
     * TYPE_COMMENT shows the image grid and TYPE_CHILDREN_COMMENT hides it; any other value leaves
     * the visibility set by the layout.
     */
    public static final int TYPE_CHILDREN_COMMENT = 12;

    /**
     * Request code given to the image picker and checked in onActivityResult.
     */
    public static final int REQUEST_CONTENT_IMG = 103;
    /**
     * pid has no initializer, so it stays 0 when the extra is missing.
     */
    @Autowired
    int pid;
    @Autowired
    int parentId = 0;
    @Autowired
    int targetUid = 0;
    @Autowired
    int TypeComment = TYPE_CHILDREN_COMMENT;//默认为回复帖子下的评论，可不传

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.find_activity_publish_comment;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Injection has to come before initData, which reads TypeComment to set the grid
        // visibility.
        ARouter.getInstance().inject(this);
        initTitle("发表评论");
        // initData must run before initAdapter because the adapter is built on the mDataList that
        // initData creates.
        initData();
        initAdapter();
    }

    @Override
    protected void onInitData() {

    }

    private void initAdapter() {
        // The picker library draws its thumbnails through this loader, which here uses Glide.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
        // Constant.imageList is static picker state that outlives this activity; it is emptied so
        // each visit starts from an empty list.
        Constant.imageList.clear();
        findAdapter = new FindImageSelectAdapter(R.layout.find_item_image_selete,mDataList);
        findAdapter.openLoadAnimation();
        findAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the last cell, the placeholder, opens the picker: with two images plus the
                // placeholder, the size is 3 and only position 2 matches.
                if((position+1)==findAdapter.getData().size()){
                    //跳转到自定义图片选择器
                    ISListConfig config = new ISListConfig.Builder()
                            // 是否多选
                            .multiSelect(true)
                            // 最大选择图片数量
                            .maxNum(3)
                            // 标题背景颜色
                            .titleBgColor(Color.parseColor("#28cc82"))
                            // 状态栏背景颜色
                            .statusBarColor(Color.parseColor("#28cc82"))
                            .build();
                    // The picked paths come back to onActivityResult under REQUEST_CONTENT_IMG.
                    ISNav.getInstance().toListActivity(PublishCommentActivity.this, config, REQUEST_CONTENT_IMG);
                }
            }
        });
        findAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A click on a child view of a cell removes that cell's item at its adapter
                // position.
                findAdapter.remove(position);
            }
        });
        mRecyclerView.setAdapter(findAdapter);
    }

    private void initData(){
        mDataList = new ArrayList<>();
        mDataList.add(new ImageItem());
        // Four image cells per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,4));
        tx_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发表评论是否有内容
                if(!ed_content.getText().toString().equals("")){
                    onShowLoading();
                    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE};
                    // Storage permissions are checked only when images are attached; with just the
                    // placeholder (size 1) the check is skipped.
                    if (findAdapter.getData().size() == 1 || EasyPermissions.hasPermissions(PublishCommentActivity.this, perms)) {
                        //完成发表的逻辑
                        if(findAdapter.getData().size()==1){
                            queryPostPublish(null);
                        }else
                            onUpFile();
                    } else {
                        // The loading indicator is dismissed because onPermissionsGranted does
                        // nothing, so nothing is sent until the user presses publish again.
                        onDismissLoading();
                        ToastUtils.showShort("需要提供文件读写权限。");
                        EasyPermissions.requestPermissions(PublishCommentActivity.this, "需要提供文件读写权限。", 1, perms);
                    }

                }else {
                    ToastUtils.showShort("请填写评论。");
                }
            }
        });

        if(TypeComment==TYPE_COMMENT){
            mRecyclerView.setVisibility(View.VISIBLE);
        }else if(TypeComment==TYPE_CHILDREN_COMMENT){
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Uploads each chosen image as a multipart part named file[0], file[1] and so on, and on
     * success posts the comment with the server's file list. The arrays are one shorter than the
     * list to leave out the trailing placeholder: three images plus the placeholder make 4 items
     * and 3 parts.
     */
    public void onUpFile() {
        //文件提交
        mDataList = findAdapter.getData();
        Map<String, RequestBody> map = new HashMap<>();
        map.put("description", RequestBody.create(MediaType.parse("multipart/form-data"),"upload"));
        String files_name[] = new String[mDataList.size()-1];
        String files_path[] = new String[mDataList.size()-1];
        for (int i=0;i<files_path.length;i++){
            files_name[i] = "file["+i+"]";
            String path = mDataList.get(i).getPath();
            if (path!=null)
                files_path[i] = ImageUtils.qualityCompress(path);
        }
        List<MultipartBody.Part> requestBodies = UploadUtils
                .files2Parts(files_name, files_path, MediaType.parse("multipart/form-data"));

        UploadApi uploadApi = new UploadApi(map, requestBodies, this);
        uploadApi.setBaseCallBack(new FindCallBack<UpFiles<List<String>>>() {
            @Override
            protected void onSuccess(UpFiles<List<String>> listUpFiles) {
                //上传成功之后发布评论
                queryPostPublish(listUpFiles.getFile());
            }

            @Override
            protected void onFail(String error) {
                super.onFail(error);
                // Loading must be dismissed here because queryPostPublish, whose onComplete
                // dismisses it, is not reached when the upload fails.
                onDismissLoading();
                ToastUtils.showShort("上传图片失败，请重试");
            }
        }).ToHttp();
    }

    /**
     * Builds the JSON body from the edit text, the injected ids and uid, and posts it. imageList
     * is sent as one string of quoted names joined by commas rather than as a JSON array:
     * ["a.jpg","b.jpg"] becomes "a.jpg","b.jpg" inside one string, and null gives an empty string.
     */
    private void queryPostPublish(List<String> image) {
        JSONObject jsonObject = new JSONObject();
        StringBuilder builder = new StringBuilder();
        if(image==null){
            builder.append("");
        }else {
            for (int i = 0;i<image.size();i++){
                builder.append("\"");
                builder.append(image.get(i));
                builder.append("\"");
                // A comma follows every name but the last: with size 3, i=0 and i=1 give size-i of
                // 3 and 2, while i=2 gives 1.
                if((image.size()-i)>1)
                    builder.append(",");
            }
        }
        try {
            jsonObject.put("content", ed_content.getText().toString());
            jsonObject.put("imageList", builder.toString());
            jsonObject.put("parentid", parentId);
            jsonObject.put("postId", pid);//帖子id
            jsonObject.put("toUid", targetUid);
            jsonObject.put("uid", uid);
        } catch (JSONException e) {
            // A JSONException only prints the stack trace; the request is still sent with whatever
            // keys were already put.
            e.printStackTrace();
        }
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(mediaType, jsonObject.toString());
        PublishCommentApi postPublish = new PublishCommentApi(this);
        postPublish.setRequestBody(body);
        postPublish.setBaseCallBack(new FindCallBack<ResultPublishEntity>() {
            @Override
            protected void onSuccess(ResultPublishEntity entity) {
                // When status is false the screen stays open and only the server message is shown.
                if(entity.isStatus()){
                    //发布成功，返回上一页
                    new IntegralIncome(PublishCommentActivity.this).get(2);
                    // RESULT_OK tells the calling screen that a comment was posted.
                    setResult(RESULT_OK);
                    finish();
                }
                // The server message is shown for both outcomes, on success after finish has been
                // called.
                ToastUtils.showShort(entity.getMsg());
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                // This callback is where this request dismisses the loading indicator started by
                // the publish button.
                onDismissLoading();
            }

            @Override
            protected void onFail(String error) {
                super.onFail(error);
                ToastUtils.showShort("评论失败！");
            }
        }).ToHttp();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions so it can call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only request code 1, which the publish button uses, shows this toast.
        if (requestCode == 1) Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves the current selection as it is.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CONTENT_IMG) {
            List<String> stringArrayListExtra = data.getStringArrayListExtra("result");
            // A new pick replaces the whole selection instead of adding to it, and the placeholder
            // is added back first.
            findAdapter.getData().clear();
            findAdapter.notifyDataSetChanged();
            findAdapter.addData(new ImageItem());
            if (stringArrayListExtra != null) {
                for (String s:stringArrayListExtra) {
                    LogUtils.e(s);
                    ImageItem item = new ImageItem();
                    item.setPath(s);
                    // Each path is inserted before the last item so the placeholder stays at the
                    // end: picks a and b turn [+] into [a,+] and then [a,b,+].
                    findAdapter.addData(findAdapter.getData().size()-1,item);
                }
            }
        }
    }
}
