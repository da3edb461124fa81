/*
 * Base Retrofit callback that turns each finished request into at most one of onBaseSuccess,
 * onFail or a re-login, after calling onComplete. Cancelled calls return at once without
 * onComplete. onResponse sends non-202 2xx bodies to onBaseSuccess and other codes to
 * onHandleCode; onFailure maps transport errors to user-facing messages by matching text in the
 * exception message.
 */
package com.renmedor.baselib.network;

import android.util.Log;

import com.renmedor.baselib.network.listener.ReRegisterListener;
import com.renmedor.baselib.utils.LogUtils;
import com.renmedor.baselib.utils.NetworkUtils;
import com.renmedor.baselib.utils.Verifier;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Describe: 回调基类
 */

public abstract class RenmeDorCallBack<T> implements Callback<T> {
    public ReRegisterListener reRegisterListener;

    public void setReRegisterListener(ReRegisterListener reRegisterListener) {
        this.reRegisterListener = reRegisterListener;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Returning before onComplete means a cancelled request produces no callbacks at all.
        if (call.isCanceled()) {
            return;
        }
        Log.i("devlog",response.toString());
        // onComplete runs before any outcome callback, on every uncancelled response whatever its
        // code.
        onComplete();
        // Every 2xx but 202 takes this branch; 202 and the error codes go to onHandleCode.
        if (response.isSuccessful() && response.code() != 202) {
            T body = response.body();
            if (body != null) {
                onBaseSuccess(body);
            } else {
                // Retrofit gives no error body on a successful response, so a 2xx with an empty
                // body reaches onBaseSuccess with null; subclasses must accept null.
                ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    try {
                        onFail(errorBody.string());
                    } catch (IOException e) {
                        onFail(e.getMessage());
                        e.printStackTrace();
                    }
                } else {
                    onBaseSuccess(body);
                }
            }
        } else {
            onHandleCode(response);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (call.isCanceled()) {
            LogUtils.d("请求取消");
            return;
        }
        LogUtils.e(t.getMessage());
        onComplete();
        // Connectivity is checked first, so when offline every throwable yields the same message
        // whatever its type.
        if (!NetworkUtils.isConnected()) {
            onFail("请检查网络是否正常");
        } else if (t.getLocalizedMessage() != null) {
            // Matching is by substring of the message text; both capitalizations of "failed to
            // connect to" give the same message.
            if (t.getLocalizedMessage().contains("IllegalStateException")) {
                onFail("数据解析错误");
            } else if (t.getLocalizedMessage().contains("UnknownHostException")) {
                onFail("无法连接服务器，请检查网络是否正常");
            } else if (t.getLocalizedMessage().contains("Failed to connect to")) {
                onFail("服务器去月球了");
            } else if (t.getLocalizedMessage().contains("failed to connect to")) {
                onFail("服务器去月球了");
            } else {
                onFail(t.getMessage());
            }
        }
    }

    /**
     * 处理非200的响应码
     *
     * @param response 带有code的reponse
     */
    private void onHandleCode(Response<T> response) {
        switch (Verifier.existence(response.code())) {
            case 302:
                // reRegisterListener is set by BaseApi.setBaseCallBack; if it was never set this
                // throws NullPointerException.
                reRegisterListener.ReRegister();
                break;
            case 404:
                onFail("网络错误(404)");
                break;
            case 405:
                onFail("网络错误(405)");
                break;
            case 400:
                onFail("网络错误(400)");
                break;
            case 500:
                onFail("网络错误(500)");
                break;
            // 202 calls neither onFail nor onBaseSuccess, so the caller gets only onComplete.
            case 202:
                break;
            default:
                // Uses the raw response code, so for example a 401 gives "网络错误(401)".
                onFail("网络错误(" + response.code() + ")");
                break;
        }
    }

    /**
     * 请求成功
     *
     * @param httpResult 请求结果
     */
    protected abstract void onBaseSuccess(T httpResult);

    /**
     * 请求失败，返回失败 msg
     *
     * @param msg 失败原因
     */
    protected abstract void onFail(String msg);

    /**
     * 请求结束
     */
    protected abstract void onComplete();

}
