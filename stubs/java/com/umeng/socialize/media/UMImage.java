// Stand-in for the Umeng U-Share SDK (com.umeng.socialize), not served by the registry: only the
// members this app calls. No platform is reached: share and sign-in answer "cancelled".
package com.umeng.socialize.media;

import android.content.Context;

/** An image given by its URL, or by a drawable of the app. */
public class UMImage {

    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, int resId) {
        this.url = "android.resource://" + context.getPackageName() + "/" + resId;
    }
}
