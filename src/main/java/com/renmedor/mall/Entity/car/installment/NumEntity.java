package com.renmedor.mall.entity.car.installment;

import com.renmedor.baselib.entity.BaseEntity;

import java.util.List;

/**
 * The second instalment level: a number of terms and the final payments offered for it.
 */
public class NumEntity extends BaseEntity {

    private int num;
    private String numStr;
    private List<LastEntity> lastList;

    public String getNumStr() {
        return numStr;
    }

    public List<LastEntity> getLastList() {
        return lastList;
    }
}
