package com.renmedor.fun.entity;

/**
 * The paged part of a fun reply: one page of items under "content" (as find's).
 */
public class Content<T> extends com.renmedor.find.entity.Content<T> {
}
