package com.renmedor.mall.entity.evaluation;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * One star rating sent with a comment: the entry id and its stars.
 */
public class AddStartEntity extends BaseEntity {

    private int id;
    private int star;

    public void setId(int id) {
        this.id = id;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }
}
