package com.renmedor.find.entity;

/**
 * The answer to a follow tap: state 1 now followed, 2 no longer followed.
 */
public class FollowResultEntity {
    private int state;

    public int getState() {
        return state;
    }
}
