/*
 * Hashes a string's UTF-8 bytes with the platform's MD5 MessageDigest and writes the 16-byte
 * result as hex.
 */
package com.fennovik.android.phone.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 digest of a string (UTF-8) as 32 lower-case hex digits. */
public class MD5 {
	private static final MD5 INSTANCE = new MD5();

	public static MD5 getInstance() {
		return INSTANCE;
	}

	public String getMD5(String s) {
		try {
			// A fresh MessageDigest per call, so the shared INSTANCE holds no state between calls.
			byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : d) {
				// b & 0xff turns a negative byte into 0–255, so %02x always gives two digits; for
				// example, -1 becomes "ff".
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform is required to provide MD5, so this branch is not expected to
			// run.
			throw new IllegalStateException(e);
		}
	}
}
