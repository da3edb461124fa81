/*
 * Builds the request body for the allowance-by-date query. setType picks the period and fills
 * dateTime, getParams wraps dateTime, type, the paging values and the stored phone number in a
 * module/service envelope, and getCall hands that JSON to the service. setType must run before the
 * body is built; otherwise dateTime stays null and type stays 0.
 */
package com.renmedor.me.network.api.py;

import android.app.Activity;

import com.renmedor.baselib.utils.SPUtils;
import com.renmedor.baselib.utils.TimeUtils;
import com.renmedor.me.network.IMeService;
import com.renmedor.me.network.MeBaseApi;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class GetAllowanceByDateApi extends MeBaseApi<IMeService> {
    private int pageSize = 10;
    private int pageIndex = 1;

    private int type;
    private String dateTime;

    public GetAllowanceByDateApi(Activity context) {
        super(context);
    }

    public void setDateTime(int type) {
        if (type == 1) {
            Date date = new Date();
            String s="yyyy-MM-dd";
            // Taking one from the day of the month gives yesterday, because the lenient Date
            // constructor rolls day 0 back: on 1 March this yields the last day of February.
            Date date1 = new Date(date.getYear(), date.getMonth(), date.getDate() - 1);
            dateTime = TimeUtils.date2String(date1, new SimpleDateFormat(s));
        } else {
            String s="yyyy-MM";
            dateTime = TimeUtils.date2String(new Date(), new SimpleDateFormat(s));
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        // The date comes from the argument, not the field, so these two lines work in either
        // order.
        setDateTime(type);
        this.type = type;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public Call getCall(JSONObject json, IMeService service) {
        return service.get_allowance_by_date(json);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        JSONObject root = new JSONObject();
        root.put("module", "allowance");
        root.put("service", "get_allowance_by_date_app");
        root.put("session", "");

        JSONObject parameters = new JSONObject();
        parameters.put("dateTime", dateTime);
        parameters.put("type", type);
        parameters.put("pageSize", pageSize);
        parameters.put("pageIndex", pageIndex);
        parameters.put("phoneNumber", SPUtils.getInstance().getString("PHONE"));
        root.put("parameters", parameters);
        return root;
    }
}
