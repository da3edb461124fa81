package com.renmedor.fun.utils;

/**
 * The fun screens' conversions (smeta cover url, html text): find's.
 */
public class ParseUtils extends com.renmedor.find.utils.ParseUtils {
}
