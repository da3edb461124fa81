package com.renmedor.baselib.utils;

import java.text.DecimalFormat;

public class TextUtils {

    /**
     * Two decimals, e.g. 12.5 gives "12.50".
     */
    public static String format2Decimals(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * Full-width characters to half-width (DBC): the ideographic space becomes a space and
     * U+FF01..U+FF5E become their ASCII counterparts.
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
            } else if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }
}
