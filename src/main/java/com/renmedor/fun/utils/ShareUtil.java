/*
 * Opens a share panel for a web card and tracks its progress through the callback. shareType is a
 * static flag shared by all callers: setShareType(SHARE_TYPE_ACTIVITY) must be called before
 * onCardShare for the share to trigger IntegralIncome. When a share starts, setProbe consumes that
 * flag and the loading indicator is shown. Each of the other three callbacks (success, error,
 * cancel) hides the indicator again.
 */
package com.renmedor.fun.utils;

import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.find.probe.IntegralIncome;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtil {

    public static final int SHARE_TYPE_ACTIVITY = 0;
    /**
     * -1 means no pending share type. Because the value is static, a type set by one screen stays
     * pending until some later share starts.
     */
    private static int shareType = -1;

    public static void setShareType(int shareType) {
        ShareUtil.shareType = shareType;
    }

    /**
     * sharUrl is the link that is shared, url is the thumbnail image, and title and content fill
     * the card text. The panel lists five platforms.
     */
    public static void onCardShare(final BaseActivity context, String sharUrl, String title, String url, String content) {
        UMWeb web = new UMWeb(sharUrl);
        web.setTitle(title);
        web.setThumb(new UMImage(context, url));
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
                        // This runs before the loading indicator is shown, so a pending activity
                        // type is consumed as soon as a share begins, even if it is later
                        // cancelled or fails.
                        setProbe(context);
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

    private static void setProbe(BaseActivity context) {
        if (shareType == SHARE_TYPE_ACTIVITY) {
            // The flag is reset before get(3) is called, so one setShareType call leads to at most
            // one IntegralIncome request.
            shareType=-1;
            IntegralIncome II = new IntegralIncome(context);
            II.get(3);
        }
    }
}
