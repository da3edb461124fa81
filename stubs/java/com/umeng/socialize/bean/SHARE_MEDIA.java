// Stand-in for the Umeng U-Share SDK (com.umeng.socialize), not served by the registry: only the
// members this app calls. No platform is reached: share and sign-in answer "cancelled".
package com.umeng.socialize.bean;

/** The platforms the app shares to and signs in with. */
public enum SHARE_MEDIA {
    QQ,
    QZONE,
    SINA,
    WEIXIN,
    WEIXIN_CIRCLE
}
