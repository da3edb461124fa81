package com.renmedor.baselib.network.listener;

/**
 * Called by RenmeDorCallBack when the response code is 302.
 */
public interface ReRegisterListener {
    /**
     * 重新登录
     */
    void ReRegister();

}
