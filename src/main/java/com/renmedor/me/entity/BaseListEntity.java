package com.renmedor.me.entity;

import com.renmedor.baselib.entity.BaseEntity;

import java.util.List;

/**
 * One page of a paged list: its rows and whether it is the first or the last page.
 */
public class BaseListEntity<T> extends BaseEntity {
    private List<T> list;
    private boolean isFirstPage;
    private boolean isLastPage;

    public List<T> getList() {
        return list;
    }

    public boolean isIsFirstPage() {
        return isFirstPage;
    }

    public boolean isIsLastPage() {
        return isLastPage;
    }
}
