/*
 * Updates the user profile from seven fields filled by the setters, which getCall passes, with
 * ConfigUtil.getTdcUserId, to IMeService.onUpdateUserInfo in a fixed order.
 */
package com.renmedor.me.network.api;

import android.app.Activity;

import com.renmedor.baselib.base.ConfigUtil;
import com.renmedor.me.network.IMeService;
import com.renmedor.me.network.MeBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class UpdateUserInfoApi extends MeBaseApi<IMeService> {
    private String nickName;

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    private String xm;

    public void setXm(String xm) {
        this.xm = xm;
    }

    /**
     * sex is an int and defaults to 0, while the boxed province and city stay null until set, so
     * an unset one is passed as null.
     */
    private int sex;

    public void setSex(int sex) {
        this.sex = sex;
    }

    private String jtdz;

    public void setJtdz(String jtdz) {
        this.jtdz = jtdz;
    }

    private Integer province;

    public void setProvince(Integer province) {
        this.province = province;
    }

    private Integer city;

    public void setCity(Integer city) {
        this.city = city;
    }

    private String phoneNum;

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public UpdateUserInfoApi(Activity activity) {
        super(activity);
    }

    @Override
    public Call getCall(JSONObject jsonObject, IMeService service) {
        // Argument order matters here. A fixed 0 sits between city and phoneNum, and each call
        // sends all fields whether or not their setters ran.
        return service.onUpdateUserInfo(ConfigUtil.getTdcUserId(), nickName, xm, sex, jtdz, province, city, 0, phoneNum);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
