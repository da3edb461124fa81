/*
 * Binds each comment row: the commenter's name, time, like count and avatar, the comment body
 * rendered as HTML in a WebView, up to three attached images in a three-column grid, and the like
 * icon. When the comment has replies, the first reply gets the same treatment in a nested block,
 * and a more-comments button shows the total once there are two or more. Avatar taps open the
 * user's page through ARouter right here. Like, reply-publish and more-comments taps are only
 * registered as child clicks, so the hosting screen's listener must handle them.
 */
package com.renmedor.find.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renmedor.find.R;
import com.renmedor.find.entity.Comment;
import com.renmedor.find.entity.PostCommentEntity;
import com.renmedor.find.utils.FindPicassoLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

public class FindPostCommentAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {
    public FindPostCommentAdapter(int layoutResId, @Nullable List<Comment> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Comment item) {
        helper.setText(R.id.find_user, item.getCommentVo().getFullName())
                .setText(R.id.find_time, item.getCommentVo().getCreatetime())
                .setText(R.id.find_praise_num, String.valueOf(item.getCommentVo().getDing()));

        helper.getView(R.id.find_user_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is captured as final, so the tap opens the page of the comment this row
                // was last bound to.
                ARouter.getInstance().build("/find/UserIndexPagerActivity")
                        .withString("targetUid", item.getCommentVo().getLongUid())
                        .navigation();
            }
        });

        WebView webView = helper.getView(R.id.find_comment_webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        // The body style lets long unspaced text break anywhere, so it wraps inside the WebView
        // width instead of overflowing sideways.
        String webStr = "<html><body style='margin:0;padding:0;word-break:break-all;word-wrap:break-word;'><p> " + item.getCommentVo().getContent() + "</p></body></html>";
        // The viewport meta fixes the initial scale at 1 and turns off user scaling, matching the
        // zoom settings above; it is placed ahead of the html markup.
        String explorerScale = "<meta name=\"viewport\" content=\"initial-scale=1, maximum-scale=2, minimum-scale=1, user-scalable=no\"><style type=\"text/css\"> p{font-size: 100%;color:#444444}</style>";
        webView.loadDataWithBaseURL("about:blank", explorerScale + webStr, "text/html", "utf-8", null);

        FindPicassoLoader.loadIcon(item.getCommentVo().getIcon(), helper.getView(R.id.find_user_img));

        List<String> imageList = item.getCommentVo().getImageList();
        RecyclerView recyclerView = helper.getView(R.id.find_recycle_img);
        // A list whose first entry is an empty string counts as having no images, so the grid is
        // hidden.
        if (imageList != null && !imageList.isEmpty() && !imageList.get(0).equals("")) {
            recyclerView.setVisibility(View.VISIBLE);
            int num;
            // Caps thumbnails at three, one row of the 3-column grid: 5 URLs give 3 items, 2 URLs
            // give 2.
            if (imageList.size() < 3) {
                num = imageList.size();
            } else {
                num = 3;
            }
            List<String> mData = new ArrayList<>();
            for (int i = 0; i < num; i++) {
                mData.add(imageList.get(i));
            }
            // A new adapter and layout manager are set on every bind, so the nested grid always
            // reflects this row's comment.
            FindImageAdapter imageAdapter = new FindImageAdapter(R.layout.find_item_image_comment, mData);
            imageAdapter.openLoadAnimation();
            GridLayoutManager layout = new GridLayoutManager(ContextUtil.getContext(), 3);
            recyclerView.setLayoutManager(layout);
            recyclerView.setAdapter(imageAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        ImageView imgone = helper.getView(R.id.find_praise_img);
        if (item.getCommentVo().isHasding()) {
            FindPicassoLoader.load(R.drawable.icon_common_like_select, imgone);
        } else {
            FindPicassoLoader.load(R.drawable.icon_common_like, imgone);
        }
        // The like icon only mirrors isHasding and is not toggled here; the tap goes to the
        // adapter's child-click listener.
        helper.addOnClickListener(R.id.find_praise_layout);

        helper.addOnClickListener(R.id.find_chid_publish_comment);
        // Only the first reply is rendered; the rest are reached through the more-comments button.
        if (item.getReplyCommentsList().size() != 0) {
            helper.getView(R.id.find_chid_layout).setVisibility(View.VISIBLE);

            helper.setText(R.id.find_chid_user, item.getReplyCommentsList().get(0).getFullName())
                    .setText(R.id.find_chid_time, item.getReplyCommentsList().get(0).getCreatetime())
                    .setText(R.id.find_chid_praise_num, String.valueOf(item.getReplyCommentsList().get(0).getDing()));
            helper.getView(R.id.find_chid_user_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/find/UserIndexPagerActivity")
                            .withString("targetUid", item.getReplyCommentsList().get(0).getLongUid())
                            .navigation();
                }
            });

            WebView childWebView = helper.getView(R.id.find_chid_comment_webview);
            WebSettings set = childWebView.getSettings();
            set.setBuiltInZoomControls(false);
            set.setSupportZoom(false);
            set.setDisplayZoomControls(false);
            childWebView.getSettings().setDefaultTextEncodingName("utf-8");
            // Colour 0 is fully transparent; the background drawable is mutated before its alpha
            // is set, so the change stays on this view and does not reach other views sharing the
            // drawable's state.
            childWebView.setBackgroundColor(0);// 设置背景色
            childWebView.getBackground().mutate().setAlpha(0);// 设置填充透明度 范围：0-255
            String webStrOne = "<html><body style='margin:0;padding:0;word-break:break-all;word-wrap:break-word;'><p> " + item.getReplyCommentsList().get(0).getContent() + "</p></body></html>";
            // Reply text is drawn at 90% font size, against 100% for the parent comment.
            String explorerScaleOne = "<meta name=\"viewport\" content=\"initial-scale=1, maximum-scale=2, minimum-scale=1, user-scalable=no\"><style type=\"text/css\"> p{font-size: 90%;color:#444444}</style>";
            String webContent = explorerScaleOne + webStrOne;

            childWebView.loadDataWithBaseURL(null, "加载中。。", "text/html", "utf-8", null);

            childWebView.loadDataWithBaseURL("about:blank", webContent, "text/html", "utf-8", null);

            FindPicassoLoader.loadIcon(item.getReplyCommentsList().get(0).getIcon(), helper.getView(R.id.find_chid_user_img));

            ImageView imgtwo = helper.getView(R.id.find_chid_praise_img);
            if (item.getReplyCommentsList().get(0).isHasding()) {
                FindPicassoLoader.load(R.drawable.icon_common_like_select, imgtwo);
            } else {
                FindPicassoLoader.load(R.drawable.icon_common_like, imgtwo);
            }
            helper.addOnClickListener(R.id.find_chid_praise_layout);

            helper.addOnClickListener(R.id.find_btn_more_comment);
            // With 4 replies the button reads 共4条评论 > and is shown; with exactly 1 reply it is
            // hidden.
            if (item.getReplyCommentsList().size() > 1) {
                helper.setText(R.id.find_btn_more_comment, "共" + item.getReplyCommentsList().size() + "条评论" + " >");
                helper.getView(R.id.find_btn_more_comment).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.find_btn_more_comment).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.find_chid_layout).setVisibility(View.GONE);
        }
    }
}
