package com.renmedor.find.entity;

/**
 * The paged part of a find reply: one page of items under "content".
 */
public class Content<T> {
    private T content;

    public T getContent() {
        return content;
    }
}
