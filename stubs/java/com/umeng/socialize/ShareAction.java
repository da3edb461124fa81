// Stand-in for the Umeng U-Share SDK (com.umeng.socialize), not served by the registry: only the
// members this app calls. No platform is reached: share and sign-in answer "cancelled".
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A share of a web page. open() shows no share board and reaches no platform: it is recorded
 * (see {@link #getOpened()}) and its callback hears onCancel(null) on the main looper, as when the
 * user closes the board without picking a platform.
 */
public class ShareAction {

    private static final List<ShareAction> OPENED = Collections.synchronizedList(new ArrayList<ShareAction>());

    private UMWeb web;
    private List<SHARE_MEDIA> displayList = new ArrayList<>();
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = Arrays.asList(list);
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.callback = listener;
        return this;
    }

    public void open() {
        OPENED.add(this);
        if (callback == null) {
            return;
        }
        final UMShareListener listener = callback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel(null);
            }
        });
    }

    /** Stand-in only, for tests: every share opened so far, oldest first (clear it between tests). */
    public static List<ShareAction> getOpened() {
        return OPENED;
    }

    /** Stand-in only, for tests. */
    public UMWeb getWeb() {
        return web;
    }
}
