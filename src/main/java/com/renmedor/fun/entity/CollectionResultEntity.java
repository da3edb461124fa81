package com.renmedor.fun.entity;

/**
 * The answer to a collect (follow) of an activity: status 2 now followed, 1 no longer.
 */
public class CollectionResultEntity {
    private int status;

    public int getStatus() {
        return status;
    }
}
