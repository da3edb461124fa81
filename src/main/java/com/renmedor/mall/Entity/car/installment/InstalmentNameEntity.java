/*
 * Pairs an instalment display name with its numeric id. LastEntity returns one of these from its
 * list, or an empty instance whose name is null and whose id is 0.
 */
package com.renmedor.mall.entity.car.installment;

import com.renmedor.baselib.entity.BaseEntity;

public class InstalmentNameEntity extends BaseEntity {
    /**
     * instalmentName : 分60期
     * instalmentId : 58
     */

    private String instalmentName;
    private int instalmentId;

    public String getInstalmentName() {
        return instalmentName;
    }

    public void setInstalmentName(String instalmentName) {
        this.instalmentName = instalmentName;
    }

    public int getInstalmentId() {
        return instalmentId;
    }

    public void setInstalmentId(int instalmentId) {
        this.instalmentId = instalmentId;
    }
}
