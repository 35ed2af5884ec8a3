/*
 * Encrypts a UTF-8 string with an RSA public key read from a PEM stream and returns the ciphertext
 * as a single Base64 line. loadPublicKey reads the whole stream and closes it, strips the dashed
 * header and footer lines and all whitespace, and decodes what is left as an X.509 key.
 */
package kds.szkingdom.commons.cipher.rsa;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 公钥加密：公钥为 PEM 文本，密文 Base64
 */
public class RSAUtils {

	public static String encryptData(InputStream publicKeyPem, String data) throws Exception {
		// PKCS#1 v1.5 padding caps the input at the key size in bytes minus 11, for example 245
		// bytes for a 2048-bit key; longer data makes doFinal throw.
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, loadPublicKey(publicKeyPem));
		return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
	}

	private static PublicKey loadPublicKey(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		for (int n; (n = in.read(buf)) > 0; ) {
			out.write(buf, 0, n);
		}
		in.close();
		String pem = out.toString("UTF-8").replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
		byte[] der = Base64.decode(pem, Base64.DEFAULT);
		return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
	}
}
