/*
 * Turns a password into its MD5 hex digest through DigestUtil; null in gives null out.
 */
package com.velrodor.base.encrypt;

/**
 * Form in which a password is saved: its one-way digest.
 */
public final class PasswordEncryptor {

    public static String encrypt(String password) {
        return DigestUtil.digest(password);
    }
}
