package com.renmedor.find.utils;

import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.find.probe.IntegralIncome;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a post as a web card through the Umeng share board.
 */
public class ShareUtil {

    public static final int SHARE_TYPE_POST = 0;
    /**
     * -1: no share type armed; setShareType arms the next share to count as integral income.
     */
    private static int shareType = -1;

    public static void setShareType(int shareType) {
        ShareUtil.shareType = shareType;
    }

    public static void onCardShare(BaseActivity context, String shareUrl, String title, String thumbUrl, String content) {
        onCardShare(context, shareUrl, title, new UMImage(context, thumbUrl), content);
    }

    public static void onCardShare(BaseActivity context, String shareUrl, String title, int thumbRes, String content) {
        onCardShare(context, shareUrl, title, new UMImage(context, thumbRes), content);
    }

    private static void onCardShare(final BaseActivity context, String shareUrl, String title, UMImage thumb, String content) {
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(title);
        web.setThumb(thumb);
        web.setDescription(content);
        new ShareAction(context)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        if (shareType == SHARE_TYPE_POST) {
                            shareType = -1;
                            new IntegralIncome(context).get(3);
                        }
                        context.onShowLoading();
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        context.onDismissLoading();
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        ToastUtils.showShort("分享失败");
                        context.onDismissLoading();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        context.onDismissLoading();
                    }
                }).open();
    }
}
