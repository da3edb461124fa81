package com.renmedor.mall.entity.evaluation;

import com.renmedor.baselib.entity.BaseEntity;

/**
 * The answer to a new comment: its id.
 */
public class CommentReEntity extends BaseEntity {

    private int commentId;

    public int getCommentId() {
        return commentId;
    }
}
