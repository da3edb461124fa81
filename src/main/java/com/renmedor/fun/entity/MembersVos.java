package com.renmedor.fun.entity;

/**
 * A member signed up for an activity (as find's user in a list).
 */
public class MembersVos extends com.renmedor.find.entity.activity.MembersVos {
}
