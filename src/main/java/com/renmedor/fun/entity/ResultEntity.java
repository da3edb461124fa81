package com.renmedor.fun.entity;

/**
 * The answer to a like: status 1 liked, 2 like taken back (as find's).
 */
public class ResultEntity extends com.renmedor.find.entity.ResultEntity {
}
