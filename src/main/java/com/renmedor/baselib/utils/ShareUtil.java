/*
 * Builds a UMWeb card and opens the U-Share board limited to five platforms. The activity's
 * loading indicator follows the share: it is shown when a platform is picked and dismissed on
 * success, error or cancel. The short overload wraps the thumbnail address in a UMImage and passes
 * no start action.
 */
package com.renmedor.baselib.utils;

import com.renmedor.baselib.base.BaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a web card (link, title, thumbnail, description) through the U-Share board.
 */
public class ShareUtil {

    public static void onCardShare(BaseActivity context, String sharUrl, String title, String url, String content) {
        // Here url is the thumbnail image's address, and sharUrl is the link the card opens.
        onCardShare(context, sharUrl, title, new UMImage(context, url), content, null);
    }

    /**
     * The card with this thumbnail; onStart (may be null) runs when a platform is picked, whatever
     * the share's outcome.
     */
    public static void onCardShare(final BaseActivity context, String sharUrl, String title, UMImage thumb, String content,
                                   final Runnable onStart) {
        // The card's link; title, thumbnail and description are set on the same UMWeb before it is
        // handed to the board.
        UMWeb web = new UMWeb(sharUrl);
        web.setTitle(title);
        web.setThumb(thumb);
        web.setDescription(content);
        new ShareAction(context)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ
                        , SHARE_MEDIA.QZONE
                        , SHARE_MEDIA.WEIXIN
                        , SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new UMShareListener() {
                    // 分享开始的回调
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        if (onStart != null) {
                            onStart.run();
                        }
                        // The caller's action runs before the loading indicator appears; one of
                        // the three callbacks below dismisses it.
                        context.onShowLoading();
                    }

                    // 分享成功的回调
                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        context.onDismissLoading();
                    }

                    // 分享失败的回调
                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        // Only a failure tells the user; a cancel closes the indicator silently.
                        ToastUtils.showShort("分享失败");
                        context.onDismissLoading();
                    }

                    // 分享取消的回调
                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        context.onDismissLoading();
                    }
                }).open();
    }
}
