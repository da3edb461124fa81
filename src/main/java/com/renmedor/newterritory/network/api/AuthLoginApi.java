/*
 * Builds the social-login request. The caller sets the platform type plus an account id, avatar
 * and name, and getCall picks the matching endpoint and sends all three values unchanged.
 * getParams returns null because getCall ignores its JSON argument.
 */
package com.renmedor.newterritory.network.api;

import android.app.Activity;

import com.renmedor.newterritory.network.AppBaseApi;
import com.renmedor.newterritory.network.IAppService;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class AuthLoginApi extends AppBaseApi<IAppService> {
    private SHARE_MEDIA type;
    private String id;
    private String icon;
    private String name;


    public void setType(SHARE_MEDIA type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public AuthLoginApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IAppService iService) {
        // QQ, WEIXIN and SINA map to the qq, WeChat and Weibo endpoints. Any other type, or a type
        // never set, returns null, so there is no Call to run.
        if (type==SHARE_MEDIA.QQ){
           return iService.onQqLogin(id,icon,name);
        }else  if (type== SHARE_MEDIA.WEIXIN){
            return iService.onWeChatLogin(id,icon,name);
        }else if (type==SHARE_MEDIA.SINA){
            return iService.onWeiboLogin(id,icon,name);
        }else {
            return null;
        }


    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
