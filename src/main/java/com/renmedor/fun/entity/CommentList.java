/*
 * Holds a list of Comment objects in the field commends, which is null until setCommends is
 * called.
 */
package com.renmedor.fun.entity;

import java.util.List;

public class CommentList {
    private List<Comment> commends;

    public List<Comment> getCommends() {
        return commends;
    }

    public void setCommends(List<Comment> commends) {
        this.commends = commends;
    }
}
