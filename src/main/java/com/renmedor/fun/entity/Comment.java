/*
 * Pairs one PostCommentEntity with a list of further PostCommentEntity entries held as its
 * replies; both are null until set.
 */
package com.renmedor.fun.entity;

import java.util.List;

public class Comment {

    private PostCommentEntity commentVo;
    private List<PostCommentEntity> replyCommentsList;

    public PostCommentEntity getCommentVo() {
        return commentVo;
    }

    public void setCommentVo(PostCommentEntity commentVo) {
        this.commentVo = commentVo;
    }

    public List<PostCommentEntity> getReplyCommentsList() {
        return replyCommentsList;
    }

    /**
     * Stores the given list reference itself, so later edits to it are visible here.
     */
    public void setReplyCommentsList(List<PostCommentEntity> replyCommentsList) {
        this.replyCommentsList = replyCommentsList;
    }
}
