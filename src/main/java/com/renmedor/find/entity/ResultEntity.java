package com.renmedor.find.entity;

/**
 * The answer to a like, delete or message: status (a like: 1 liked, 2 like taken back) and msg.
 */
public class ResultEntity {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
