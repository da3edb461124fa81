package com.renmedor.mall.entity.car;

import com.renmedor.baselib.entity.BaseEntity;

import java.util.List;

/**
 * One attribute group of a car (e.g. 车身 body colour) and its choices.
 */
public class CarColorEntity extends BaseEntity {

    private String title;
    private List<String> select;

    public String getTitle() {
        return title;
    }

    public List<String> getSelect() {
        return select;
    }
}
