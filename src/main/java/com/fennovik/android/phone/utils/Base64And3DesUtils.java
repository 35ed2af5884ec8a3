/*
 * Declares the 3DES plus Base64 conversions of user fields.
 */
package com.fennovik.android.phone.utils;

import java.security.GeneralSecurityException;

/**
 * 3DES + Base64 of the user fields sent to the push/alarm servers (is_process_encrypt_and_decode).
 * The product's 3DES key is not part of this source, so both directions fail; callers then send
 * an empty field, as they do on any encryption error.
 */
public class Base64And3DesUtils {

	public static String dualEncrypt(String plain) throws GeneralSecurityException {
		// Both methods always throw GeneralSecurityException, so every caller goes down its error
		// path.
		throw new GeneralSecurityException("no 3DES key in this build");
	}

	public static String dualDecode(String cipher) throws GeneralSecurityException {
		throw new GeneralSecurityException("no 3DES key in this build");
	}
}
