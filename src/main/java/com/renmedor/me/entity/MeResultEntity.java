package com.renmedor.me.entity;

import com.renmedor.baselib.entity.ResultEntity;

/**
 * The me servers' reply: MeCallBack takes the payload from data for codes 1000 and 200 and from
 * response for code 0 (the py gateway); any other code shows msg.
 */
public class MeResultEntity<T> extends ResultEntity<T> {
}
