/*
 * Lets a user compose a post from a title, an optional cover image, an ordered list of text and
 * image blocks and a category, and then publish it as HTML. The category request drives setup:
 * only after it returns does the page restore the saved draft, mark the chosen category and build
 * the drag-to-reorder list. Each image pick goes through a permission check, the picker,
 * compression on an IO thread, a multipart upload, and finally into the block list paired with its
 * returned URL. The shared list mData always keeps the cover at index 0, and smetaFlag tells the
 * upload result whether it is the cover or content. Leaving the page offers to keep the draft,
 * which is serialized into the "post" SPUtils store under the user's id.
 */
package com.renmedor.find.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ashokvarma.bottomnavigation.utils.Utils;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.baselib.utils.SPUtils;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.baselib.widget.swipbackhelper.SwipeBackHelper;
import com.renmedor.find.R;
import com.renmedor.find.R2;
import com.renmedor.find.adapter.FindCategoryAdapter;
import com.renmedor.find.adapter.FindPostEditAdapter;
import com.renmedor.find.entity.CategoryEntity;
import com.renmedor.find.entity.UpFiles;
import com.renmedor.find.entity.item.PostEditItem;
import com.renmedor.find.entity.item.PublishPostSave;
import com.renmedor.find.network.FindCallBack;
import com.renmedor.find.network.api.PublishPostApi;
import com.renmedor.find.network.api.QueryPostCategoryApi;
import com.renmedor.find.network.api.UploadApi;
import com.renmedor.find.probe.IntegralIncome;
import com.renmedor.find.utils.FindPicassoLoader;
import com.renmedor.find.utils.ImageUtils;
import com.renmedor.find.utils.ParseUtils;
import com.renmedor.find.utils.UploadUtils;
import com.renmedor.find.widget.multipleDrag.MultipleDragCallback;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnRenameListener;

/**
 * Registers the page with ARouter under this path, so other modules can open it by path string.
 */
@Route(path = "/find/PublishPostActivity")
public class PublishPostActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{

    /**
     * The two request codes tell choicePhotoWrapper which picker to open (single cropped cover, or
     * multi-select content) and tell onActivityResult where the result belongs.
     */
    private static final int REQUEST_SMETA = 101;
    private static final int REQUEST_CONTENT_IMG = 102;
    @BindView(R2.id.img_smeta)
    ImageView img_smeta;
    @BindView(R2.id.lay_add_smeta)
    View lay_add_smeta;
    @BindView(R2.id.lay_smeta_img)
    View lay_smeta_img;
    @BindView(R2.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R2.id.lay_smeta)
    View lay_smeta;
    @BindView(R2.id.btn_add_text)
    TextView btn_add_text;
    @BindView(R2.id.btn_add_image)
    TextView btn_add_image;
    @BindView(R2.id.ed_title)
    EditText ed_title;
    @BindView(R2.id.btn_publich)
    TextView btn_publich;
    @BindView(R2.id.rv_list_type)
    RecyclerView mRecyclerCategory;
    @BindView(R2.id.tx_type_detail)
    TextView tx_typeDetail;

    /**
     * Drag support is built in initAdapter. It stays null until the categories have loaded.
     */
    private MultipleDragCallback mItemDragAndSwipeCallback;
    private ItemTouchHelper mItemTouchHelper;
    private FindPostEditAdapter findAdapter;
    private List<PostEditItem> mData;
    /**
     * Set in onActivityResult before compression starts and read by showImage after the upload
     * returns: true means the result replaces the cover at index 0, false means it is appended as
     * content.
     */
    private boolean smetaFlag;
    /**
     * Read once when the activity is created and sent as postAuthor. The draft key uses
     * ConfigUtil.getTdcUserId() instead.
     */
    private int uid = ConfigUtil.getUserId();
    /**
     * Starts empty. initData replaces it with the deserialized draft if one exists, and the keep
     * button of showBackDialog fills and serializes it.
     */
    private PublishPostSave save = new PublishPostSave();    //缓存对象
    private CompositeDisposable mDisposable;
    /**
     * Id of the selected category. It is set in initPublishType and by category clicks, sent as
     * "xingqu" and saved in the draft as categoryType.
     */
    private int TermId;
    /**
     * Remembers which picker was asked for while permissions are being requested, so
     * choicePhotoAfterPermission can reopen the same one.
     */
    private int pendingPhotoRequest;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.find_activity_publish_post;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // The image selector needs a loader for its thumbnails. Glide loads each path into the
        // given view.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
        // Collects the compression subscriptions so onDestroy can dispose of them.
        mDisposable = new CompositeDisposable();
        // Swipe-back is turned off, so closing the page goes through the title back button or
        // onBackPressed, and both show the draft prompt.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        initTitle("发布帖子", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBackDialog();
            }
        });
        // The rest of setup waits for this request. Until it succeeds, mData and findAdapter are
        // still null.
        QueryCategory();
    }

    @Override
    protected void onInitData() {

    }

    /**
     * Must run after initData, because the adapter is given mData itself. Its addData, remove and
     * drag reordering then change the same list that publishing and draft saving read.
     */
    private void initAdapter() {
        findAdapter = new FindPostEditAdapter(mData);
        findAdapter.openLoadAnimation(4);
        // A one-column grid behaves as a vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        findAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A registered child view in a block removes that block from the list, and so from
                // mData.
                findAdapter.remove(position);
            }
        });
        // Highlights the dragged block's main layout while it moves and restores the normal
        // background when it is dropped.
        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                holder.getView(R.id.find_layout_main).setBackgroundColor(getResources().getColor(R.color.find_publish_edit_background_active));
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                holder.getView(R.id.find_layout_main).setBackgroundColor(getResources().getColor(R.color.find_publish_edit_background));
            }
        };
        /**********拖拽监听**********/
        mItemDragAndSwipeCallback = new MultipleDragCallback(findAdapter);
        mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
        mItemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        // Lets the adapter start drags through the touch helper. Dropping a block changes its
        // place in mData, which is the order used for the published HTML and the excerpt.
        findAdapter.enableDragItem(mItemTouchHelper);
        findAdapter.setOnItemDragListener(listener);
        /**********拖拽监听**********/

        mRecyclerView.setAdapter(findAdapter);
    }

    /**
     * 恢复缓存的编辑内容并初始化按钮事件
     */
    private void initData() {
        mData = new ArrayList<>();
        // An empty string under the user's key means there is no draft. Publishing and the discard
        // choices both write "" to clear it.
        String tag =  SPUtils.getInstance("post").getString(ConfigUtil.getTdcUserId());
        if(!tag.equals("")) {
            try {
                // If deserialization fails, the error is only logged and save stays the empty
                // object, so the default blocks below are used.
                save = (PublishPostSave)ParseUtils.deSerialization(SPUtils.getInstance("post").getString(ConfigUtil.getTdcUserId()));
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (save.getTitle()!= null)
            ed_title.setText(save.getTitle());

        // A saved list is used as it is. Otherwise the list starts with a cover placeholder at
        // index 0 and one empty text block.
        if (save.getPostEditItemList() != null) {
            mData = save.getPostEditItemList();
        } else {
            // 0：封面，1：文字
            mData.add(new PostEditItem(0));
            mData.add(new PostEditItem(1));
        }
        // A restored cover that has a local file is shown as a preview in place of the add-cover
        // prompt.
        if (mData.get(0).getLocalPath() != null) {
            lay_add_smeta.setVisibility(View.GONE);
            lay_smeta_img.setVisibility(View.VISIBLE);
            FindPicassoLoader.load("file://" + mData.get(0).getLocalPath(), img_smeta, false);
        }
        lay_smeta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choicePhotoWrapper(REQUEST_SMETA);
            }
        });
        // Caps the preview at half the screen width, matching the 2:1 crop ratio of the cover
        // picker.
        img_smeta.setMaxHeight((int) (Utils.getScreenWidth(PublishPostActivity.this) * 0.5));
        btn_add_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends an empty text block through the adapter, which also grows mData, and
                // then scrolls to the end.
                findAdapter.addData(new PostEditItem(1));
                mRecyclerView.smoothScrollToPosition(mData.size());
            }
        });
        btn_add_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choicePhotoWrapper(REQUEST_CONTENT_IMG);
            }
        });
        btn_publich.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing needs an uploaded cover URL while the cover section is visible, a
                // non-empty title, and at least one block besides index 0. For example, a title
                // with a cover but mData of size 1 is rejected.
                if ((lay_smeta.getVisibility() != View.GONE && mData.get(0).getImageUrl() == null)|| ed_title.getText().toString().equals("") || mData.size() <=1) {
                    ToastUtils.showShort("请填写必要内容。");
                    return;
                }
                // Storage permission is only checked here and never requested; without it, the
                // user just sees a toast.
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(PublishPostActivity.this, permissions)) {
                    // The loading view shown here is hidden in the onComplete of the publish
                    // request.
                    onShowLoading();
                    queryPostPublish();
                } else {
                    ToastUtils.showShort("需要提供文件读写权限。");
                }
            }
        });
    }

    /**
     * 初始化分类数据
     */
    private void initPublishType(final List<CategoryEntity> typeData) {
        // A saved category of 0 means no category was saved, so the first entry is selected.
        // Otherwise the entry whose termId matches is marked. If none matches, index stays 0 but
        // no entry is marked valid.
        int index = 0;
        if (save.getCategoryType() == 0) {
            typeData.get(0).setValid(true);
        } else {
            for (int i = 0; i < typeData.size(); i ++) {
                if(typeData.get(i).getTermId() == save.getCategoryType()) {
                    typeData.get(i).setValid(true);
                    index = i;
                }
            }
        }
        // Only indexes 0 and 1 switch the cover section and hint; any other index leaves the
        // layout as it is. The click handler below decides by category name instead.
        if (index == 0) {
            lay_smeta.setVisibility(View.VISIBLE);
            tx_typeDetail.setText("分享你的精彩生活");
        } else if (index == 1) {
            lay_smeta.setVisibility(View.GONE);
            tx_typeDetail.setText("说出你的烦恼，我们来帮你");
        }
        // TermId follows the restored index, so a draft publishes under its saved category unless
        // the user picks another one.
        TermId = typeData.get(index).getTermId();
        mRecyclerCategory.setLayoutManager(new GridLayoutManager(this, 3));
        final FindCategoryAdapter typeAdpater = new FindCategoryAdapter(R.layout.find_item_publish_type, typeData);
        typeAdpater.openLoadAnimation();
        typeAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Single selection: the clicked entry becomes valid and sets TermId, and every
                // other entry is cleared before the list is redrawn.
                for (int i = 0; i < typeData.size(); i++) {
                    if (i == position) {
                        typeData.get(i).setValid(true);
                        TermId = typeData.get(i).getTermId();
                    } else {
                        typeData.get(i).setValid(false);
                    }
                }
                baseAdapter.notifyDataSetChanged();
                // Any category name other than these two leaves the cover section and hint
                // unchanged.
                if (typeData.get(position).getName().equals("分享")) {
                    lay_smeta.setVisibility(View.VISIBLE);
                    tx_typeDetail.setText("分享你的精彩生活");
                } else if (typeData.get(position).getName().equals("问答")) {
                    lay_smeta.setVisibility(View.GONE);
                    tx_typeDetail.setText("说出你的烦恼，我们来帮你");
                }
            }
        });
        mRecyclerCategory.setAdapter(typeAdpater);
    }

    private void QueryCategory() {
        // Hidden again in onComplete, which follows both success and failure.
        onShowLoading();
        final QueryPostCategoryApi api = new QueryPostCategoryApi(this);
        api.setBaseCallBack(new FindCallBack<List<CategoryEntity>>() {
            @Override
            protected void onSuccess(List<CategoryEntity> bean) {
                // The order matters: initPublishType reads the category saved by initData, and
                // initAdapter wraps the mData that initData builds. A null or empty category list
                // closes the page.
                if (bean != null && bean.size() != 0) {
                    initData();
                    initPublishType(bean);
                    initAdapter();
                } else {
                    finish();
                }
            }
            @Override
            protected void onFail(String message){
                super.onFail(message);
                finish();
            }
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }
        }).ToHttp();
    }

    /**************************************************************
     * compress 多图片压缩
     *
     * @param paths 压缩源
     **************************************************************/
    private <T> void withLuban(List<T> paths) {
        // Hidden again in doOnError below or in the upload's onComplete.
        onShowLoading();
        // The list is compressed on an IO thread, and the result comes back to the main thread for
        // the upload.
        Disposable compress = Flowable.just(paths)
                .observeOn(Schedulers.io())
                .map(new Function<List<T>, List<File>>() {
                    @Override
                    public List<File> apply(@NonNull List<T> list) throws Exception {
                        // get() compresses every path synchronously and returns the output files
                        // in one list.
                        return Luban.with(PublishPostActivity.this)
                                .load(list)
                                .setTargetDir(ImageUtils.getPath())
                                .ignoreBy(100)
                                .setFocusAlpha(false)
                                .filter(new CompressionPredicate() {
                                    @Override
                                    public boolean apply(String path) {
                                        // Empty paths and GIFs fail the filter, so Luban does not
                                        // compress them.
                                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                    }
                                }).setRenameListener(new OnRenameListener() {
                                    @Override
                                    public String rename(String filePath) {
                                        // Each output file is named by the MD5 of its source path
                                        // in base 32, plus the source's extension if it has one.
                                        // For example, a path ending in ".jpg" gives "<hash>.jpg",
                                        // and the same source path always gives the same name. If
                                        // MD5 is unavailable, it returns "".
                                        try {
                                            MessageDigest md = MessageDigest.getInstance("MD5");
                                            md.update(filePath.getBytes());
                                            BigInteger bi = new BigInteger(1, md.digest());
                                            String result = bi.toString(32);
                                            int index = filePath.lastIndexOf(".");
                                            if (index != -1) {
                                                result += filePath.substring(index);
                                            }
                                            return result;
                                        } catch (NoSuchAlgorithmException e) {
                                            e.printStackTrace();
                                        }
                                        return "";
                                    }
                                }).get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onDismissLoading();
                        ToastUtils.showShort("图片处理失败，请重试");
                    }
                })
                .onErrorResumeNext(Flowable.<List<File>>empty())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(@NonNull List<File> file) {
                        onUpFiles(file);
                    }
                });
        // Tracked so that onDestroy can stop a compression still in progress.
        mDisposable.add(compress);
    }

    private void onUpFiles(final List<File> files) {
        Map<String, RequestBody> params = new HashMap<>();
        // Sends a fixed "description" form field with the value "upload" beside the files.
        params.put("description", RequestBody.create(MediaType.parse("multipart/form-data"), "upload"));
        // Names the parts by position, for example three files give file[0], file[1] and file[2],
        // keeping the order that showImage relies on to pair files with URLs.
        String[] strings = new String[files.size()];
        for (int i = 0; i < files.size(); i++) {
            strings[i] = "file[" + i + "]";
        }
        List<MultipartBody.Part> part = UploadUtils.files2Parts(strings, files, MediaType.parse("multipart/form-data"));
        final UploadApi api = new UploadApi(params, part, this);
        api.setBaseCallBack(new FindCallBack<UpFiles<List<String>>>() {
            @Override
            protected void onSuccess(UpFiles<List<String>> bean) {
                // The returned URL list is paired with the local files by index.
                showImage(files, bean.getFile());
            }
            @Override
            protected void onFail(String message) {
                super.onFail(message);
                ToastUtils.showShort("上传图片失败，请重试");
            }
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }
        }).ToHttp();
    }

    private void showImage(List<File> files, List<String> fileStr) {
        // If either list is empty, nothing is added, but the list still scrolls to the end.
        if (files.size() != 0 && fileStr.size() != 0) {
            // A cover replaces index 0 (or is inserted there if the list is empty) and is shown in
            // the separate preview view, keeping both its local path and its uploaded URL.
            if (smetaFlag) {
                lay_add_smeta.setVisibility(View.GONE);
                lay_smeta_img.setVisibility(View.VISIBLE);
                FindPicassoLoader.load("file://" + files.get(0).getPath(), img_smeta, false);
                PostEditItem item = new PostEditItem(0);
                item.setLocalPath(files.get(0).getPath());
                item.setImageUrl(fileStr.get(0));
                if (mData.isEmpty()) {
                    mData.add(0,item);
                } else {
                    mData.set(0,item);
                }
            } else {
                // Each content image becomes an image block appended at the end through the
                // adapter, with local file i paired with URL i.
                for (int i = 0; i < files.size(); i++) {
                    PostEditItem item = new PostEditItem(2);
                    item.setLocalPath(files.get(i).getPath());
                    item.setImageUrl(fileStr.get(i));
                    findAdapter.addData(mData.size(), item);
                }
            }
        }
        mRecyclerView.smoothScrollToPosition(mData.size());
    }

    private void queryPostPublish() {
        // Builds the post body from mData in order. Text blocks become HTML-escaped text_s
        // paragraphs, and image blocks become pic_s paragraphs with the URL inserted as is. For
        // example, the blocks text "a<b" and image "u" give "<p class='text_s'>a&lt;b</p>"
        // followed by a pic_s paragraph with src="u".
        StringBuilder sb = new StringBuilder();
        String smeta = "";
        // 1：文字，2：图片，0：封面
        for (PostEditItem item : mData) {
            if (item.getItemType() == 1) {
                String content = item.getContent();
                sb.append("<p class='text_s'>");
                sb.append(content != null ? TextUtils.htmlEncode(content) : "");
                sb.append("</p>");
            } else if (item.getItemType() == 2) {
                sb.append("\n <p class='pic_s'><img style=\"max-width:100%\" src=\"");
                sb.append(item.getImageUrl());
                sb.append("\"></p>");
            } else if (item.getItemType() == 0) {
                // The cover goes into smeta only while the cover section is visible, so a question
                // post is sent with an empty smeta even if it had a cover.
                if (lay_smeta.getVisibility() == View.VISIBLE) {
                    smeta = ParseUtils.setSmeta(item.getImageUrl());
                }
            }
        }
        // The excerpt is the first non-empty content in list order, cut to 20 characters. For
        // example, a 25-character first text block gives its first 20 characters.
        String excerpt = "";
        for (PostEditItem item : mData) {
            if (item.getContent() != null) {
                if (item.getContent().length() > 0) {
                    excerpt = item.getContent();
                    break;
                }
            }
        }
        if (excerpt.length() > 20) {
            excerpt = excerpt.substring(0, 20);
        }
        JSONObject json = new JSONObject();
        try {
            json.put("postAuthor", uid);
            json.put("postContent", sb.toString());
            json.put("postExcerpt", excerpt);
            json.put("postTitle", ed_title.getText());
            json.put("smeta", smeta);
            json.put("xingqu", TermId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The whole post is sent as one JSON request body.
        RequestBody params = RequestBody.create(MediaType.parse("application/json"), json.toString());
        final PublishPostApi api = new PublishPostApi(params, this);
        api.setBaseCallBack(new FindCallBack() {
            @Override
            protected void onSuccess(Object bean) {
                // On success the draft is cleared by writing "", and RESULT_OK is set so the
                // caller can tell the post went out.
                new IntegralIncome(PublishPostActivity.this).get(1);
                SPUtils.getInstance("post").put(ConfigUtil.getTdcUserId(), "");
                ToastUtils.showShort("发帖成功！");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
                ToastUtils.showShort("发帖失败！");
            }
        }).ToHttp();
    }

    /**
     * EasyPermissions calls this once every permission asked for with request code 1 is granted,
     * reopening the picker that was requested.
     */
    @AfterPermissionGranted(1)
    private void choicePhotoAfterPermission() {
        choicePhotoWrapper(pendingPhotoRequest);
    }

    /**
     * Both pickers need storage and camera permissions. Without them, the request is remembered
     * and the permissions are asked for with request code 1.
     */
    private void choicePhotoWrapper(int REQUEST_RESULT) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (REQUEST_RESULT == REQUEST_SMETA) {
                // The cover picker allows one image, cropped to a 2:1 ratio at 1800×900.
                ISListConfig config = new ISListConfig.Builder()
                        .multiSelect(false)
                        .rememberSelected(false)
                        .needCrop(true)
                        .cropSize(2,1,1800,900)
                        .titleBgColor(Color.parseColor("#28cc82"))
                        .statusBarColor(Color.parseColor("#28cc82"))
                        .build();

                ISNav.getInstance().toListActivity(this, config, REQUEST_SMETA);
            } else if (REQUEST_RESULT == REQUEST_CONTENT_IMG) {
                // The content picker allows several images and does not crop them.
                ISListConfig config = new ISListConfig.Builder()
                        .multiSelect(true)
                        .rememberSelected(false)
                        .titleBgColor(Color.parseColor("#28cc82"))
                        .statusBarColor(Color.parseColor("#28cc82"))
                        .build();
                ISNav.getInstance().toListActivity(this, config, REQUEST_CONTENT_IMG);
            }
        } else {
            // Stored before the request, because the granted callback has no other way to know
            // which picker was wanted.
            pendingPhotoRequest = REQUEST_RESULT;
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", 1, perms);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @android.support.annotation.NonNull String[] permissions, @android.support.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls the annotated method or
        // onPermissionsGranted and onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 1) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled or failed pick is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CONTENT_IMG) {
                // Set before compression starts, because showImage only runs after the
                // asynchronous upload.
                smetaFlag = false;
                ArrayList<String> pathList = intent.getStringArrayListExtra("result");
                if (pathList != null) {
                    withLuban(pathList);
                }
            } else if (requestCode == REQUEST_SMETA) {
                smetaFlag = true;
                ArrayList<String> pathList = intent.getStringArrayListExtra("result");
                // The cover picker is single-select, so only the first path is used.
                String presmeta = pathList.get(0);
                if (presmeta != null) {
                    List<String> list = new ArrayList<>();
                    list.add(presmeta);
                    withLuban(list);
                }
            }
        }
    }


    private void showBackDialog() {
        // The draft counts as untouched only when the list is exactly the cover plus one text
        // block, the text and the title are empty, and the cover URL is null or empty. Then the
        // draft is cleared and the page closes without asking. Any typed text or uploaded image
        // brings up the dialog instead.
        if (mData.size() == 2 && mData.get(1).getItemType() == 1 && TextUtils.isEmpty(mData.get(1).getContent()) && ed_title.getText().toString().equals("") && (mData.get(0).getImageUrl() == null || (mData.get(0).getImageUrl() != null && mData.get(0).getImageUrl().equals("")))) {
            SPUtils.getInstance("post").put(ConfigUtil.getTdcUserId(), "");
            finish();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("保留此次编辑？")
                    .setPositiveButton("保留", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // Keeping the draft stores the blocks, the title and TermId in
                                // save and serializes it under the user's key. If that fails, a
                                // toast is shown and the page stays open.
                                save.setPostEditItemList(mData);
                                save.setTitle(ed_title.getText().toString());
                                save.setCategoryType(TermId);
                                SPUtils.getInstance("post").put(ConfigUtil.getTdcUserId(), ParseUtils.serialize(save));
                                finish();
                            } catch (IOException e) {
                                e.printStackTrace();
                                ToastUtils.showShort("保存失败。");
                            }
                        }
                    })
                    .setNegativeButton("不保留", new DialogInterface.OnClickListener()

                    {
                        public void onClick(DialogInterface dialog, int which) {
                            // Discarding writes "", which initData treats as no draft.
                            SPUtils.getInstance("post").put(ConfigUtil.getTdcUserId(), "");
                            finish();
                        }
                    })
                    .setCancelable(true).show();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key shows the same draft prompt as the title's back button.
        showBackDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes of any compression still running. The upload and publish requests are
        // not tracked here.
        mDisposable.clear();
    }
}
