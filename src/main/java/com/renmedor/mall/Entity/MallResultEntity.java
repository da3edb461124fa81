package com.renmedor.mall.entity;

import com.renmedor.baselib.entity.ResultEntity;

/**
 * Reply wrapper of the mall's servers. MallCallBack reads code and msg, then hands on data
 * (code 1000, 200) or response (code 0, the py gateway).
 */
public class MallResultEntity<T> extends ResultEntity<T> {
}
