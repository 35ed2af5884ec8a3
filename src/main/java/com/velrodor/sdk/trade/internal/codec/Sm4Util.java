/*
 * setKey stores the decoded key in a shared volatile field. sm4Transform reads that field once per
 * call and builds a fresh padded cipher each time, so calls on different threads share no cipher
 * state.
 */
package com.velrodor.sdk.trade.internal.codec;

import android.text.TextUtils;
import android.util.Base64;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;

import java.nio.charset.StandardCharsets;

/**
 * SM4 (ECB, PKCS#7) of the HTTP trade bodies: mode 0 encrypts UTF-8 text to Base64, mode 1 decrypts.
 * The key is the Base64 <trade_sm4_key> of up_trade_sdk_config.xml; with no key, or encrypt type 0,
 * the text passes unchanged. A text that cannot be processed gives "".
 */
public final class Sm4Util {
    private static volatile byte[] sKey;

    public static void setKey(String base64Key) {
        // Base64.decode throws IllegalArgumentException on malformed text, and setKey passes it on
        // to its caller.
        sKey = TextUtils.isEmpty(base64Key) ? null : Base64.decode(base64Key.trim(), Base64.NO_WRAP);
    }

    public static String sm4Transform(String text, int encryptType, int mode) {
        byte[] key = sKey;
        // Null or empty text is returned as it is, even in encrypt mode.
        if (key == null || encryptType == 0 || TextUtils.isEmpty(text)) {
            return text;
        }
        try {
            boolean encrypt = mode == 0;
            BufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new SM4Engine());
            // SM4 needs a 16-byte key. Any other length fails here, and the method answers "".
            cipher.init(encrypt, new KeyParameter(key));
            byte[] in = encrypt ? text.getBytes(StandardCharsets.UTF_8) : Base64.decode(text, Base64.NO_WRAP);
            // This is an upper bound: encrypting 20 bytes reserves 32, because padding rounds up
            // to the 16-byte block, and n then holds the real length.
            byte[] out = new byte[cipher.getOutputSize(in.length)];
            int n = cipher.processBytes(in, 0, in.length, out, 0);
            n += cipher.doFinal(out, n);
            return encrypt ? Base64.encodeToString(out, 0, n, Base64.NO_WRAP) : new String(out, 0, n, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
