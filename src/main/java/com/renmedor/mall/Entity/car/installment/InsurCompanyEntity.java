/*
 * Holds an insurance company's numeric id and name, each read through a getter, with no setter.
 */
package com.renmedor.mall.entity.car.installment;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * An insurance company.
 */
public class InsurCompanyEntity extends BaseEntity {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
