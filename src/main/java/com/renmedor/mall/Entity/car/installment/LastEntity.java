/*
 * Holds a last amount as a double and a separate string, an instalment name, and a list of
 * InstalmentNameEntity. The list's getter returns only the first entry, never the list itself, and
 * the setter takes the whole list.
 */
package com.renmedor.mall.entity.car.installment;

import com.renmedor.baselib.entity.BaseEntity;

import java.util.List;

public class LastEntity extends BaseEntity {
    /**
     * last : 49616.56
     * instalmentName : 分48期
     * instalmentNameMapList : [{"instalmentName":"分48期","instalmentId":46}]
     */

    private double last;
    private String lastStr;
    private String instalmentName;
    private List<InstalmentNameEntity> instalmentNameMapList;

    public double getLast() {
        return last;
    }

    public void setLast(double last) {
        this.last = last;
    }

    public String getLastStr() {
        return lastStr;
    }

    public void setLastStr(String lastStr) {
        this.lastStr = lastStr;
    }

    public String getInstalmentName() {
        return instalmentName;
    }

    public void setInstalmentName(String instalmentName) {
        this.instalmentName = instalmentName;
    }

    /**
     * 返回第一个分期名称, 列表为空时返回空对象
     */
    public InstalmentNameEntity getInstalmentNameMapList() {
        // Returns element 0 when the list is non-null and non-empty; otherwise it returns a new
        // InstalmentNameEntity, so callers never get null. For example, a one-entry list yields
        // that entry, while a null or empty list yields an object with a null name and id 0. That
        // fallback is created fresh on each call, so changes made to it are not kept.
        return instalmentNameMapList != null && instalmentNameMapList.size() > 0 ? instalmentNameMapList.get(0) : new InstalmentNameEntity();
    }

    public void setInstalmentNameMapList(List<InstalmentNameEntity> instalmentNameMapList) {
        this.instalmentNameMapList = instalmentNameMapList;
    }

}
