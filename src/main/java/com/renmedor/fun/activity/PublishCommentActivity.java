/*
 * Lets the user write a comment on a post, optionally with pictures, and submits it. The injected
 * TypeComment picks the mode: TYPE_COMMENT shows a four-column picture grid whose last cell is an
 * add placeholder, and TYPE_CHILDREN_COMMENT hides the grid. Pressing publish with non-empty text
 * shows a loading state. With no pictures the comment is posted at once; otherwise the pictures
 * are compressed and uploaded, and the strings returned by the upload go into the comment request.
 * Storage permission is needed only when pictures are attached. A successful status closes the
 * screen with RESULT_OK.
 */
package com.renmedor.fun.activity;

import android.Manifest;
import android.app.Activity;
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
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.fun.R;
import com.renmedor.fun.R2;
import com.renmedor.fun.adapter.FunImageSelectAdapter;
import com.renmedor.fun.entity.ResultPublishEntity;
import com.renmedor.fun.entity.UpFiles;
import com.renmedor.fun.entity.item.ImageItem;
import com.renmedor.fun.network.FunCallBack;
import com.renmedor.fun.network.api.PublishCommentApi;
import com.renmedor.fun.network.api.UploadApi;
import com.renmedor.fun.utils.ImageUtils;
import com.renmedor.fun.utils.UploadUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yuyh.library.imgsel.ISNav;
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

@Route(path = "/fun/PublishCommentActivity")
public class PublishCommentActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Request code for the picture selector; onActivityResult accepts picked paths only when they
     * come back with this code.
     */
    public static final int REQUEST_CONTENT_IMG = 102;

    /**
     * Sent as "postId" in the comment request; stays 0 when the intent does not supply it.
     */
    @Autowired
    int pid;
    /**
     * Sent unchanged as "parentid"; 0 unless the launching intent supplies another value.
     */
    @Autowired
    int parentId= 0 ;
    /**
     * Sent unchanged as "toUid"; 0 when the intent does not supply it.
     */
    @Autowired
    int targetUid  = 0;
    /**
     * Compared with TYPE_COMMENT and TYPE_CHILDREN_COMMENT to choose the title and whether the
     * picture grid is shown.
     */
    @Autowired
    int TypeComment = TYPE_CHILDREN_COMMENT;
    public final static int TYPE_COMMENT = 11;
    public final static int TYPE_CHILDREN_COMMENT = 12;

    @BindView(R2.id.fun_add_photos_publish)
    RecyclerView mRecyclerView;
    @BindView(R2.id.fun_edit_publish)
    EditText ed_content;
    @BindView(R2.id.fun_publish_btn)
    TextView tx_publich;

    private FunImageSelectAdapter findAdapter;
    private List<ImageItem> mDataList;
    /**
     * Read once, when the activity object is created, and sent as "uid" with every comment.
     */
    private int uid = ConfigUtil.getUserId();

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.fun_activity_publish_comment;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Injection must come first because the title choice just below reads TypeComment.
        ARouter.getInstance().inject(this);
        if(TypeComment == TYPE_COMMENT) {
            initTitle("晒图");
        }else{
            initTitle("发表评论");
        }
        // initData must run before initAdapter: it creates mDataList with the placeholder item,
        // and the adapter is built on that list.
        initData();
        initAdapter();
    }

    @Override
    protected void onInitData() {

    }
    private void initAdapter(){
        findAdapter = new FunImageSelectAdapter(R.layout.fun_item_image_selete,mDataList);
        findAdapter.openLoadAnimation();
        findAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击最后一项时打开图片选择
                if(position+1 == findAdapter.getData().size()){
                    // The picker's image loader is set again before each launch so the picker's
                    // thumbnails are drawn through Glide.
                    ISNav.getInstance().init(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, String path, ImageView imageView) {
                            Glide.with(context).load(path).into(imageView);
                        }
                    });
                    // rememberSelected is off, so each launch starts with nothing selected, and
                    // its picks are added after the pictures already in the grid.
                    ISListConfig config = new ISListConfig.Builder()
                            // 是否多选
                            .multiSelect(true)
                            // 是否记住上次选中记录
                            .rememberSelected(false)
                            // 标题背景颜色
                            .titleBgColor(Color.parseColor("#28cc82"))
                            .statusBarColor(Color.parseColor("#28cc82"))
                            // Build
                            .build();
                    // 跳转到图片多选选择器
                    ISNav.getInstance().toListActivity(PublishCommentActivity.this, config, REQUEST_CONTENT_IMG);

                }
            }
        });
        findAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child-view click inside an item removes that item, and the position indexes
                // the adapter data directly.
                findAdapter.remove(position);
            }
        });
        mRecyclerView.setAdapter(findAdapter);
    }
    private void initData(){
        // The list starts with one empty ImageItem that acts as the add cell, and new pictures are
        // inserted before it. A data size of 1 therefore means no pictures were chosen.
        mDataList = new ArrayList<>();
        mDataList.add(new ImageItem());

        mRecyclerView.setLayoutManager(new GridLayoutManager(this,4));

        tx_publich.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Empty text stops here with a prompt, but text made only of spaces still
                    // passes this check.
                    if(!ed_content.getText().toString().equals("")) {
                        // Loading is shown before the branch, so every path below has to end it:
                        // the denial path does so right here, and the upload failure and publish
                        // completion do so later.
                        onShowLoading();
                            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                            // Permission matters only with pictures. A size of 1 (placeholder
                            // only) posts right away even without storage access, while 3 items (2
                            // pictures) need the permissions and go to onUpFile.
                            if (findAdapter.getData().size() == 1 || EasyPermissions.hasPermissions(PublishCommentActivity.this, perms)) {//是否已经给了权限
                                if(findAdapter.getData().size() == 1){//没有图片
                                    queryPostPublish(null);
                                }else {
                                    onUpFile();
                                }
                            } else {
                                onDismissLoading();
                                ToastUtils.showShort("需要提供文件读写权限。");
                                EasyPermissions.requestPermissions(PublishCommentActivity.this, "需要提供文件读写权限。", 1, perms);
                            }

                    }else{
                        ToastUtils.showShort("请填写评论。");
                    }
                }
            });
        // Any other TypeComment value leaves the grid's visibility as the layout defines it.
        if(TypeComment == TYPE_COMMENT){
            mRecyclerView.setVisibility(View.VISIBLE);
        }else if( TypeComment == TYPE_CHILDREN_COMMENT){
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    public void onUpFile(){
        // Takes the adapter's current items, including the trailing placeholder, which is why the
        // arrays below are one shorter.
        mDataList = findAdapter.getData();
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        requestBodyMap.put("description", RequestBody.create(MediaType.parse("multipart/form-data"),"upload"));
        // Example: 3 items give arrays of length 2, keys "file[0]" and "file[1]", and the
        // placeholder at index 2 is skipped.
        String[] fileKeys = new String[mDataList.size()-1];
        String[] filePaths = new String[mDataList.size()-1];

        for (int i = 0; i < filePaths.length; i++){
            fileKeys[i] = "file["+i+"]";//key / filename
            String tmp = mDataList.get(i).getPath();//取得文件路径
            // Each picture path is replaced by the path that ImageUtils.qualityCompress returns,
            // and that path is what goes into the upload parts.
            if(tmp != null) filePaths[i] = ImageUtils.qualityCompress(tmp);

        }

        List<MultipartBody.Part> parts = UploadUtils.files2Parts(fileKeys,filePaths, MediaType.parse("multipart/form-data"));

        new UploadApi(requestBodyMap,parts,this)
                .setBaseCallBack(new FunCallBack<UpFiles<List<String>>>() {
                    @Override
                    protected void onSuccess(UpFiles<List<String>> files) {
                        // Upload success leaves the loading state on and continues into the
                        // publish request, whose onComplete ends it.
                        queryPostPublish(files.getFile());
                    }

                    @Override
                    protected void onFail(String message) {
                        super.onFail(message);
                        onDismissLoading();
                        ToastUtils.showShort("上传图片失败，请重试");
                    }
                }).ToHttp();
    }

    private void queryPostPublish(List<String> fileList){
        JSONObject json = new JSONObject();
        StringBuilder image = new StringBuilder();

        // With no pictures, imageList is sent as an empty string.
        if(fileList == null){
            image.append("");
        }else {
            // Builds a quoted, comma-separated string with no brackets. For example,
            // ["a.jpg","b.jpg"] gives "a.jpg","b.jpg". With size 2, i=0 gives 2-0>1 and appends a
            // comma, while i=1 gives 1>1 and appends none, so there is no trailing comma.
            for (int i = 0; i < fileList.size(); i++) {
                image.append("\"");
                image.append(fileList.get(i));
                image.append("\"");

                if(fileList.size()-i>1){
                    image.append(",");
                }
            }
        }
        try {
            json.put("content",ed_content.getText().toString());
            json.put("imageList",image.toString());
            json.put("parentid",parentId);
            json.put("postId",pid);
            json.put("toUid",targetUid);
            json.put("uid",uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole JSON object is sent as the request body with the type application/json.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());
        PublishCommentApi api = new PublishCommentApi(this);
        api.setRequestBody(requestBody);

        api.setBaseCallBack(new FunCallBack<ResultPublishEntity>() {
            @Override
            protected void onSuccess(ResultPublishEntity entity) {
                // Only a true status sets RESULT_OK and closes the screen, and the entity's
                // message is shown in both cases.
                if(entity.isStatus()){
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                ToastUtils.showShort(entity.getMsg());
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                ToastUtils.showShort("评论失败！");
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                // Ends the loading state that the publish button started, for the no-picture path
                // and the upload path alike.
                onDismissLoading();
            }
        }).ToHttp();

    }
    /**
     * EasyPermissions的回调方法，当有权限被给予后会回调此方法，我们可以在这里进行操作
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * EasyPermissions的回调方法，当有权限被拒绝后后会回调此方法，我们可以在这里进行操作。
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only request code 1, the one the publish button uses, gets a toast on denial.
        if (requestCode == 1) {
            Toast.makeText(PublishCommentActivity.this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system's result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CONTENT_IMG) {
                // The picker returns the chosen file paths under the "result" extra.
                ArrayList<String> pathList = data.getStringArrayListExtra("result");
                for (String path : pathList){
                    ImageItem item = new ImageItem();
                    item.setPath(path);
                    // Inserting at size-1 keeps the add placeholder last. For example, [add] with
                    // two picked paths becomes [p1, add] and then [p1, p2, add].
                    findAdapter.addData(findAdapter.getData().size()-1,item);
                }
            }
        }
    }
}
