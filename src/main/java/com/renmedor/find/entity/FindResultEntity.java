package com.renmedor.find.entity;

import com.renmedor.baselib.entity.ResultEntity;

/**
 * A find server reply: code 200 or 1000 carries data; any other code carries msg (FindCallBack).
 */
public class FindResultEntity<T> extends ResultEntity<T> {
}
