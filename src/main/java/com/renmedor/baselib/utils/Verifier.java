package com.renmedor.baselib.utils;

/**
 * Turns a missing (null) value into its empty value, so it can be shown or compared directly.
 */
public class Verifier {

    public static String existence(String s) {
        return s == null ? "" : s;
    }

    public static int existence(Integer i) {
        return i == null ? 0 : i;
    }

    public static float existence(Float f) {
        return f == null ? 0F : f;
    }
}
