package com.renmedor.fun.utils;

/**
 * How long ago a comment was written: find's.
 */
public class FormatCurrentData extends com.renmedor.find.utils.FormatCurrentData {
}
