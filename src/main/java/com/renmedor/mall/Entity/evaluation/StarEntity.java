package com.renmedor.mall.entity.evaluation;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * A rating entry or tag of the evaluation form: id, name, state, stars (given and checked)
 * and whether the tag is ticked.
 */
public class StarEntity extends BaseEntity {

    private int id;
    private String name;
    private String state;
    private int star;
    private float ckeckStart;
    private boolean check;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public float getCkeckStart() {
        return ckeckStart;
    }

    public void setCkeckStart(float ckeckStart) {
        this.ckeckStart = ckeckStart;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
