/*
 * Wraps one page of a paged list: the total, the items of type T, and a last-page flag;
 * ICarService uses it for chat messages and chat rooms.
 */
package com.renmedor.car.entity.chat;

import com.renmedor.baselib.entity.BaseEntity;

import java.util.List;

public class BaseListEntity<T> extends BaseEntity {

    private int total;
    /**
     * May be null when unset, so check it before iterating.
     */
    private List<T> resps;
    private boolean lastPage;//是否最后一页

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<T> getResps() {
        return resps;
    }

    public void setResps(List<T> resps) {
        this.resps = resps;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }
}
