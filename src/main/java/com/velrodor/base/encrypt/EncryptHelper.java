/*
 * Maps a string to its MD5 hex digest through DigestUtil, so equal input always gives the same
 * name.
 */
package com.velrodor.base.encrypt;

/**
 * Cache-file names: the same digest DigestUtil gives, so a file saved under a URL is found again.
 */
public final class EncryptHelper {

    public static String encrypt(String text) {
        return DigestUtil.digest(text);
    }
}
