package com.renmedor.find.entity.message;

/**
 * How many messages the user has not read.
 */
public class MessageUnreadEntity {
    private int count;

    public int getCount() {
        return count;
    }
}
