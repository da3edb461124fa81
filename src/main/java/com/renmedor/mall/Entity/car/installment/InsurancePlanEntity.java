package com.renmedor.mall.entity.car.installment;

import com.renmedor.baselib.entity.BaseEntity;

import java.util.List;

/**
 * An insurance plan (v2/insurSuite/findBySuiteId): id, type, name, sale price, whether it is
 * recommended (flag 1) and its covers.
 */
public class InsurancePlanEntity extends BaseEntity {

    private int id;
    private int type;
    private String name;
    private double salePrice;
    private int flag;
    private List<InsurancePlanChildEntity> parentList;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public int getFlag() {
        return flag;
    }

    public List<InsurancePlanChildEntity> getParentList() {
        return parentList;
    }
}
