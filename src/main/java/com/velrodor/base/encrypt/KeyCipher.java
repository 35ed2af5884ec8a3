/*
 * Symmetric DES encryption in ECB mode with PKCS5 padding. It turns UTF-8 text into Base64 text
 * without line breaks and back again, using one fixed key.
 */
package com.velrodor.base.encrypt;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES cipher over Base64 text, keyed by the first 8 bytes of a string; the form passwords were
 * saved in before PasswordEncryptor.
 */
public class KeyCipher {
    private final byte[] key;

    public KeyCipher(String key) {
        // DESKeySpec later reads the first 8 bytes of this array; a key shorter than that makes
        // both methods fail with an InvalidKeyException.
        this.key = key.getBytes(StandardCharsets.UTF_8);
    }

    /** Base64 of the DES cipher text; null if encryption fails. */
    public String encrypt(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)));
            // NO_WRAP keeps the Base64 on one line, and decrypt must use the same flag to read it.
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unlike encrypt, this method throws its failures; a wrong key or corrupted text usually shows
     * up as a padding exception.
     */
    public String decrypt(String encrypted) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)));
        return new String(cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
