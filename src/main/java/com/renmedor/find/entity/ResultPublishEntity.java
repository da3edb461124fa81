package com.renmedor.find.entity;

/**
 * The answer to a new comment or a comment like: status true when done, else msg tells why.
 */
public class ResultPublishEntity {
    private boolean status;
    private String msg;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
