/*
 * Holds one insurance plan group for selection: a check flag, a type, a child id and name, a
 * nested InsurancePlanEntity list, and a name, an insur string and a price. All accessors read or
 * write a field directly, with no checks.
 */
package com.renmedor.mall.entity.car.installment;

import com.renmedor.baselib.entity.BaseEntity;

import java.util.List;

public class InsurancePlanListEntity  extends BaseEntity {
    /**
     * Starts false, so a new group is unselected. Its accessors are isCheck() and
     * setCheck(boolean), so bean introspection sees the property as check rather than isCheck.
     */
    private boolean isCheck = false;
    private int type;
    /**
     * The explicit 0 is the same as the int default, so an unset child id reads 0.
     */
    private int chileId = 0;
    private String chileNmae;
    private List<InsurancePlanEntity> list;
    private String name;
    private String insur;
    /**
     * insurPrice is a double kept apart from the insur string; neither field is derived from the
     * other.
     */
    private double insurPrice;

    public String getChileNmae() {
        return chileNmae;
    }

    public void setChileNmae(String chileNmae) {
        this.chileNmae = chileNmae;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getChileId() {
        return chileId;
    }

    public void setChileId(int chileId) {
        this.chileId = chileId;
    }

    public List<InsurancePlanEntity> getList() {
        return list;
    }

    public void setList(List<InsurancePlanEntity> list) {
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInsur() {
        return insur;
    }

    public void setInsur(String insur) {
        this.insur = insur;
    }

    public double getInsurPrice() {
        return insurPrice;
    }

    public void setInsurPrice(double insurPrice) {
        this.insurPrice = insurPrice;
    }
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
