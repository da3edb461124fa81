/*
 * Wraps a list of Comment objects, each a comment with its replies; the list stays null until set.
 */
package com.renmedor.find.entity;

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
