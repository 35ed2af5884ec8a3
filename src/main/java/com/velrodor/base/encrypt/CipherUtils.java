/*
 * Wraps KeyCipher decryption so that any failure yields null instead of an exception; one overload
 * uses the fixed rights key.
 */
package com.velrodor.base.encrypt;

/**
 * Decrypts the user rights fields sent by the login servant (DES over Base64, see KeyCipher).
 */
public final class CipherUtils {

    /** Key of the encrypted market rights string; same placeholder as UserRights' signatures. */
    private static final String RIGHTS_KEY = "CHANGEME";

    /** Plain text, or null when the text cannot be decrypted with the key. */
    public static String decrypt(String key, String encrypted) {
        try {
            return new KeyCipher(key).decrypt(encrypted);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decrypt(String encrypted) {
        return decrypt(RIGHTS_KEY, encrypted);
    }
}
