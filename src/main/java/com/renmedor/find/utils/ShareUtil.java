/*
 * The two public onCardShare overloads wrap the thumbnail, a url or a drawable, in a UMImage and
 * funnel into the private one. That one calls baselib's share with a Runnable. When the Runnable
 * runs while SHARE_TYPE_POST is armed, it clears the type and reports an integral income of type
 * 3.
 */
package com.renmedor.find.utils;

import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.find.probe.IntegralIncome;
import com.umeng.socialize.media.UMImage;

/**
 * Shares a post as a web card through baselib's share board.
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
        com.renmedor.baselib.utils.ShareUtil.onCardShare(context, shareUrl, title, thumb, content, new Runnable() {
            @Override
            public void run() {
                if (shareType == SHARE_TYPE_POST) {
                    // Clearing before reporting makes one armed share count once. shareType is a
                    // static shared by every caller, so arming it in one screen affects the next
                    // share anywhere.
                    shareType = -1;
                    new IntegralIncome(context).get(3);
                }
            }
        });
    }
}
