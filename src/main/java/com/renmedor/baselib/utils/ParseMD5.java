/*
 * Hashes a string's UTF-8 bytes with MD5, writes the digest as lower-case hex and returns its
 * middle part.
 */
package com.renmedor.baselib.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ParseMD5 {

    /**
     * 16-character lower-case MD5: the middle 16 hex digits (8..24) of the 32-digit digest of the
     * UTF-8 bytes.
     */
    public static String parseStrToMd5L16(String str) {
        return parseStrToMd5L32(str).substring(8, 24);
    }

    private static String parseStrToMd5L32(String str) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking gives 0..255, so a byte of -1 becomes "ff", and values under 16 get a
                // leading zero ("0a"); every byte yields exactly two digits, 32 in all.
                int v = b & 0xff;
                if (v < 16) {
                    sb.append('0');
                }
                sb.append(Integer.toHexString(v));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this only wraps the checked exception.
            throw new IllegalStateException(e);
        }
    }
}
