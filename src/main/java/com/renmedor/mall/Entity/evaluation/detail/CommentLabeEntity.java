package com.renmedor.mall.entity.evaluation.detail;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * A comment label of a goods and how many comments carry it.
 */
public class CommentLabeEntity extends BaseEntity {

    private String name;
    private int commentsCount;

    public String getName() {
        return name;
    }

    public int getCommentsCount() {
        return commentsCount;
    }
}
