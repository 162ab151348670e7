/*
 * Turns a string into its MD5 digest, written as hex with two characters per byte.
 */
package gamo.obf;

import java.security.MessageDigest;

/**
 * Hash used for passwords and request signatures.
 */
public class HashUtils {
    /**
     * Lower-case hex MD5 of the UTF-8 bytes.
     */
    public static String md5(String value) throws Exception {
        StringBuilder sb = new StringBuilder();
        // %02x keeps leading zeros, so a byte of 5 becomes "05" and the result is always 32
        // characters long.
        for (byte b : MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8")))
            sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
