/*
 * One selectable feedback category: an id to send with a submission and the text shown for it.
 */
package com.renmedor.car.entity.equipment;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * 站点错误反馈的类型（listFeedbackType）。
 */
public class FeedbackTypeEntity extends BaseEntity {
    private int id;
    private String feedbackType;

    public int getId() {
        return id;
    }

    public String getFeedbackType() {
        return feedbackType;
    }
}
