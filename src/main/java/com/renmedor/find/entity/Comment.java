/*
 * Pairs one top-level PostCommentEntity with a list of PostCommentEntity replies under it; both
 * fields stay null until set.
 */
package com.renmedor.find.entity;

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
     * Stores the caller's list itself, not a copy, so later edits to that list show through the
     * getter.
     */
    public void setReplyCommentsList(List<PostCommentEntity> replyCommentsList) {
        this.replyCommentsList = replyCommentsList;
    }

}
