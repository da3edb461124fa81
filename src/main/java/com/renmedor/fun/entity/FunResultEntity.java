package com.renmedor.fun.entity;

import com.renmedor.baselib.entity.ResultEntity;

/**
 * A fun server reply: code 200 or 1000 carries data; any other code carries msg (FunCallBack).
 */
public class FunResultEntity<T> extends ResultEntity<T> {
}
