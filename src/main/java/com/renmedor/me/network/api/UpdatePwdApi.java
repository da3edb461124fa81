/*
 * Changes the password. The old and new values given through the setters are each passed through
 * ParseMD5.parseStrToMd5L16 and sent, with ConfigUtil.getTdcUserId, to IMeService.onUpdatePwd.
 */
package com.renmedor.me.network.api;

import android.app.Activity;

import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.baselib.utils.ParseMD5;
import com.renmedor.me.network.IMeService;
import com.renmedor.me.network.MeBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class UpdatePwdApi extends MeBaseApi<IMeService> {
    private String oldPassWord;

    public void setOldPassWord(String oldPassWord) {
        this.oldPassWord = oldPassWord;
    }

    private String newPassWord;

    public void setNewPassWord(String newPassWord) {
        this.newPassWord = newPassWord;
    }

    public UpdatePwdApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMeService service) {
        // The raw strings in the fields are never sent. Both go through the same conversion first,
        // so the old and new values reach the server in one form.
        return service.onUpdatePwd(ConfigUtil.getTdcUserId(), ParseMD5.parseStrToMd5L16(oldPassWord), ParseMD5.parseStrToMd5L16(newPassWord));
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
