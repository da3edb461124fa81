/*
 * Builds the request for payment info, choosing among four service methods by the service the
 * order belongs to and the channel that pays. Callers set the channel, order id and order type,
 * and optionally the service, which starts as MALL. getCall then reads these values and returns
 * the matching call, or null when no channel is set.
 */
package com.renmedor.mall.network.api.pay;

import android.app.Activity;

import com.renmedor.baselib.base.Config;
import com.renmedor.mall.network.IMallService;
import com.renmedor.mall.network.MallBaseApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class QueryPayInfoApi extends MallBaseApi<IMallService> {

    public enum CHANNEL {WX, ALIPAY}

    ;

    public QueryPayInfoApi(Activity activity) {
        super(activity);
    }


    public void setChannel(CHANNEL channel) {
        mChannel = channel;
    }

    /**
     * Null until setChannel runs, in which case getCall matches no branch and returns null.
     */
    private CHANNEL mChannel;

    public void setmService(Config.SERVICE mService) {
        this.mService = mService;
    }

    private Config.SERVICE mService = Config.SERVICE.MALL;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    private String orderId;

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    private int orderType;


    @Override
    public Call getCall(JSONObject params, IMallService paramService) {

        // CAR orders keep orderId as text and send an empty last argument. INSUR and every other
        // service make identical calls that parse orderId as an int and pass orderType.
        if (mService == Config.SERVICE.CAR) {
            if (mChannel == CHANNEL.WX) {
                return paramService.getCarServiceWeChatPayInfo("WX", "YOUR_ALIPAY_APP_ID", orderId, "");
            }
            if (mChannel == CHANNEL.ALIPAY) {
                return paramService.getCarServicePayInfo("ALIPAY", "YOUR_ALIPAY_APP_ID", orderId, "");
            }

        } else if (mService == Config.SERVICE.INSUR) {
            if (mChannel == CHANNEL.WX) {
                // Integer.parseInt turns "42" into 42 but throws NumberFormatException for a
                // non-numeric id such as A12, which only the CAR branch accepts.
                return paramService.getWeChatPayInfo("WX", "YOUR_ALIPAY_APP_ID", Integer.parseInt(orderId), orderType);
            }
            if (mChannel == CHANNEL.ALIPAY) {
                return paramService.getPayInfo("ALIPAY", "YOUR_ALIPAY_APP_ID", Integer.parseInt(orderId), orderType);
            }
        } else {
            if (mChannel == CHANNEL.WX) {
                return paramService.getWeChatPayInfo("WX", "YOUR_ALIPAY_APP_ID", Integer.parseInt(orderId), orderType);
            }
            if (mChannel == CHANNEL.ALIPAY) {
                return paramService.getPayInfo("ALIPAY", "YOUR_ALIPAY_APP_ID", Integer.parseInt(orderId), orderType);
            }
        }
        return null;
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return null;
    }
}
