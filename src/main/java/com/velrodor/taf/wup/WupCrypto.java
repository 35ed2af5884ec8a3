/*
 * Encrypts and decrypts byte arrays with AES in CBC mode and PKCS5 padding, framing each result as
 * a 16-byte random IV followed by the ciphertext. An instance keeps its key and its SecureRandom,
 * and a new Cipher is created for each call.
 */
package com.velrodor.taf.wup;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC with the given 16, 24 or 32 byte key. The random IV goes in front of the encrypted
 * bytes. Failures, such as a wrong key or damaged data, are thrown unchecked.
 */
public class WupCrypto {
    private static final int IV_SIZE = 16;
    private final SecretKeySpec key;
    private final SecureRandom random = new SecureRandom();

    public WupCrypto(byte[] key) {
        this.key = new SecretKeySpec(key, "AES");
    }

    public byte[] encrypt(byte[] data) {
        byte[] iv = new byte[IV_SIZE];
        random.nextBytes(iv);
        // PKCS5 always adds padding, so the ciphertext length is the next multiple of 16 above the
        // input length. Inputs of 20 bytes and of 16 bytes both give 32 bytes of ciphertext, and a
        // 48-byte result once the IV is added.
        byte[] body = run(Cipher.ENCRYPT_MODE, iv, data, 0, data.length);
        byte[] out = Arrays.copyOf(iv, IV_SIZE + body.length);
        System.arraycopy(body, 0, out, IV_SIZE, body.length);
        return out;
    }

    public byte[] decrypt(byte[] data, int off, int len) {
        // Only the IV length is checked here. A body that is not a multiple of 16, or has bad
        // padding, fails inside the cipher and is rethrown as IllegalArgumentException.
        if (len < IV_SIZE) {
            throw new IllegalArgumentException("encrypted data too short");
        }
        byte[] iv = Arrays.copyOfRange(data, off, off + IV_SIZE);
        return run(Cipher.DECRYPT_MODE, iv, data, off + IV_SIZE, len - IV_SIZE);
    }

    private byte[] run(int mode, byte[] iv, byte[] data, int off, int len) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, key, new IvParameterSpec(iv));
            return cipher.doFinal(data, off, len);
        } catch (GeneralSecurityException e) {
            // This also covers a key length the cipher rejects at init, so a bad key shows up on
            // first use and not in the constructor.
            throw new IllegalArgumentException("WupCrypto failed: " + e.getMessage(), e);
        }
    }
}
