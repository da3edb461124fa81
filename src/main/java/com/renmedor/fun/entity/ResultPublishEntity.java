package com.renmedor.fun.entity;

/**
 * The answer to a comment, a comment like or a sign-up: status true when done, msg for the user
 * (as find's).
 */
public class ResultPublishEntity extends com.renmedor.find.entity.ResultPublishEntity {
}
