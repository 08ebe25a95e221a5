/*
 * MD5 of a string's UTF-8 bytes as 32 lower-case hex digits.
 */
package com.larksuite.framework.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes a string's UTF-8 bytes with MD5 and returns lower-case hex; a null text throws.
 */
public final class Md5Utils {
    private Md5Utils() {
    }

    public static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps the leading zero, so byte 0x0a gives "0a" and the 16-byte digest
                // always gives 32 digits.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
