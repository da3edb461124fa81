/*
 * Wraps a single PostDetailEntity in a field named postDetailsVo; it stays null until set.
 */
package com.renmedor.find.entity;

public class PostDetailsVo {

    private PostDetailEntity postDetailsVo;

    public PostDetailEntity getPostDetailsVo() {
        return postDetailsVo;
    }

    public void setPostDetailsVo(PostDetailEntity postDetailsVo) {
        this.postDetailsVo = postDetailsVo;
    }

}
