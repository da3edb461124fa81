/*
 * Binds a third-party account to the user. setShare_media picks the platform, setId supplies the
 * account id, and getCall routes both, together with ConfigUtil.getTdcUserId, to the matching
 * IMeService update method.
 */
package com.renmedor.me.network.api;

import android.app.Activity;

import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.me.network.IMeService;
import com.renmedor.me.network.MeBaseApi;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class PartyBindingApi extends MeBaseApi<IMeService> {
    private SHARE_MEDIA share_media;

    private String id;

    public void setId(String id) {
        this.id = id;
    }

    public void setShare_media(SHARE_MEDIA share_media) {
        this.share_media = share_media;
    }

    public PartyBindingApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMeService service) {
        // Only QQ, WEIXIN and SINA map to a request. For any other SHARE_MEDIA value, or when
        // setShare_media was never called, call stays null and null is returned.
        Call call = null;
        if (share_media == SHARE_MEDIA.QQ) {
            call = service.onUpdateQQ(ConfigUtil.getTdcUserId(), id);
        } else if (share_media == SHARE_MEDIA.WEIXIN) {
            call = service.onUpdateWechat(ConfigUtil.getTdcUserId(), id);
        } else if (share_media == SHARE_MEDIA.SINA) {
            call = service.onUpdateWeibo(ConfigUtil.getTdcUserId(), id);
        }
        return call;
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
