/*
 * Hashes text with MD5 and writes the 16 digest bytes as hex.
 */
package com.velrodor.base.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5 digests as lower-case hex.
 */
public final class DigestUtil {

    /**
     * MD5 of the UTF-8 bytes, 32 lower-case hex characters; null for null input.
     */
    public static String digest(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte gives its high four bits and then its low four bits. The mask drops
                // sign extension, so byte -1 gives ff, and forDigit yields lower-case letters.
                builder.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return builder.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
