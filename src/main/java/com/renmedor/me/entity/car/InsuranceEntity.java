package com.renmedor.me.entity.car;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * An insurance order of the user's phone: the insurer's name and telephone.
 */
public class InsuranceEntity extends BaseEntity {
    private String companyName;
    private String companyMobile;

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyMobile() {
        return companyMobile;
    }
}
