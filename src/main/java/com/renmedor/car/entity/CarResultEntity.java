package com.renmedor.car.entity;

import com.renmedor.baselib.entity.ResultEntity;

/**
 * 车服务接口返回：code 0 时数据在 response（py 网关），200 / 1000 时在 data，其余为失败，msg 为说明。
 */
public class CarResultEntity<T> extends ResultEntity<T> {
}
