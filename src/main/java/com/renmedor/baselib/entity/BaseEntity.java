package com.renmedor.baselib.entity;

import java.io.Serializable;

/**
 * 实体基类：所有 Gson 实体由此继承，可作为 Serializable 在 Intent / 路由参数中传递。
 */
public class BaseEntity implements Serializable {
}
