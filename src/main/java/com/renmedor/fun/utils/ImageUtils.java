package com.renmedor.fun.utils;

/**
 * Pictures picked for a comment are made smaller before upload: find's.
 */
public class ImageUtils extends com.renmedor.find.utils.ImageUtils {
}
