package com.renmedor.newterritory.entity;

import com.renmedor.baselib.entity.ResultEntity;

/**
 * Reply wrapper of the app's server. AppCallBack reads code and msg, then hands on response
 * (code 0) or data (code 200, 1000).
 */
public class AppResultEntity<T> extends ResultEntity<T> {
}
