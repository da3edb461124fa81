/*
 * Groups a product's review list with its label list; the reviews sit one level down, inside the
 * commentlist wrapper, so callers read them through getCommentList().getList().
 */
package com.renmedor.mall.entity.evaluation.detail;

import java.util.List;

/**
 * 类描述：商品详情的评论列表
 */
public class CommentListEntity {

    private commentlist commentList;   // 评论列表实体类
    private List<CommentLabeEntity> commentLabelList;

    public commentlist getCommentList() {
        return commentList;
    }

    public void setCommentList(commentlist commentList) {
        this.commentList = commentList;
    }

    public List<CommentLabeEntity> getCommentLabelList() {
        return commentLabelList;
    }

    public void setCommentLabelList(List<CommentLabeEntity> commentLabelList) {
        this.commentLabelList = commentLabelList;
    }

    /**
     * commentlist is a non-static inner class, so each instance needs an enclosing
     * CommentListEntity, as in outer.new commentlist().
     */
    public class commentlist {
        private List<CommentEntity> list;//具体评论列表

        public List<CommentEntity> getList() {
            return list;
        }

        public void setList(List<CommentEntity> list) {
            this.list = list;
        }
    }
}
