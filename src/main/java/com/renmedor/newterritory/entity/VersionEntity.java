package com.renmedor.newterritory.entity;

/**
 * Version update info (onUpCheckVersion), in baselib's shape. MainActivity copies every field into
 * UpdateChecker.
 */
public class VersionEntity extends com.renmedor.baselib.entity.VersionEntity {
}
