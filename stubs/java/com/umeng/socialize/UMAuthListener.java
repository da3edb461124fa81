// Stand-in for the Umeng U-Share SDK (com.umeng.socialize), not served by the registry: only the
// members this app calls. No platform is reached: share and sign-in answer "cancelled".
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {

    void onStart(SHARE_MEDIA platform);

    /** data: the user's profile ("uid", "name", "gender", "iconurl", ...). */
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
