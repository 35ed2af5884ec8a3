/*
 * Encrypts and decrypts text with the SM4 block cipher from Bouncy Castle, in CBC mode when an IV
 * is given and ECB mode otherwise. The four public methods only choose the direction and whether
 * an IV is passed, and run does all the work: it decodes the key, builds the padded cipher, turns
 * the text into bytes, processes them and encodes the result. Any failure, such as a wrong key
 * length or malformed Base64, is caught and yields the empty result.
 */
package c.p.b.f;

import android.util.Base64;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

import java.nio.charset.StandardCharsets;

/**
 * SM4 with PKCS#7 padding for the trade pages: keys and IVs are Base64 of 16 bytes, plain text is
 * UTF-8 and cipher text Base64. A text that cannot be processed gives "".
 */
public class SM4Util {

	public static String encryptDataCBC(String plain, String iv, String key) {
		return run(true, plain, iv, key);
	}

	public static String decryptDataCBC(String cipher, String iv, String key) {
		return run(false, cipher, iv, key);
	}

	public static String encryptDataECB(String plain, String key) {
		return run(true, plain, null, key);
	}

	public static String decryptDataECB(String cipher, String key) {
		return run(false, cipher, null, key);
	}

	private static String run(boolean encrypt, String text, String iv, String key) {
		try {
			KeyParameter k = new KeyParameter(Base64.decode(key, Base64.NO_WRAP));
			// A null iv selects ECB, the bare engine with no chaining; otherwise the engine is
			// wrapped in CBC.
			BufferedBlockCipher c = iv == null
					? new PaddedBufferedBlockCipher(new SM4Engine())
					: new PaddedBufferedBlockCipher(CBCBlockCipher.newInstance(new SM4Engine()));
			// The IV is attached to the key only in CBC mode; init also fixes the direction for
			// this cipher instance.
			c.init(encrypt, iv == null ? k : new ParametersWithIV(k, Base64.decode(iv, Base64.NO_WRAP)));
			byte[] in = encrypt ? text.getBytes(StandardCharsets.UTF_8) : Base64.decode(text, Base64.NO_WRAP);
			// getOutputSize leaves room for padding, so 20 plain bytes get a 32-byte buffer; n
			// counts what was really written, and the result is cut to n.
			byte[] out = new byte[c.getOutputSize(in.length)];
			int n = c.processBytes(in, 0, in.length, out, 0);
			n += c.doFinal(out, n);
			return encrypt ? Base64.encodeToString(out, 0, n, Base64.NO_WRAP)
					: new String(out, 0, n, StandardCharsets.UTF_8);
		} catch (Exception e) {
			return "";
		}
	}
}
