// Stand-in for the Umeng U-Share SDK (com.umeng.socialize), not served by the registry: only the
// members this app calls. No platform is reached: share and sign-in answer "cancelled".
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Third-party sign-in. getPlatformInfo reaches no platform: the listener hears onStart at once and
 * then, on the main looper, onCancel, unless a test gave a profile with
 * {@link #setNextProfile(Map)}: the next getPlatformInfo then answers onComplete with it. The
 * platforms asked for and those whose authorization was deleted are recorded.
 */
public class UMShareAPI {

    /** The action code given with getPlatformInfo's answer. */
    private static final int ACTION_GET_PROFILE = 2;

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final List<SHARE_MEDIA> PROFILE_REQUESTS = Collections.synchronizedList(new ArrayList<SHARE_MEDIA>());
    private static final List<SHARE_MEDIA> DELETED_OAUTH = Collections.synchronizedList(new ArrayList<SHARE_MEDIA>());
    private static Map<String, String> nextProfile;

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Nothing to hand over: no platform activity was started. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        PROFILE_REQUESTS.add(platform);
        final Map<String, String> profile = nextProfile;
        nextProfile = null;
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (profile != null) {
                    listener.onComplete(platform, ACTION_GET_PROFILE, profile);
                } else {
                    listener.onCancel(platform, ACTION_GET_PROFILE);
                }
            }
        });
    }

    /** Records the platform; the app passes no listener. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        DELETED_OAUTH.add(platform);
    }

    public void release() {
    }

    /**
     * Stand-in only, for tests: the profile (e.g. "uid", "name", "gender", "iconurl") that the next
     * getPlatformInfo answers with, through onComplete; null for a cancelled sign-in again.
     */
    public static void setNextProfile(Map<String, String> profile) {
        nextProfile = profile;
    }
}
