/*
 * Encrypts UTF-8 text to a public key on the SM2 curve with the Bouncy Castle engine and returns
 * hex. The caller chooses the order of the ciphertext parts and whether the leading point-format
 * byte is kept. Any parsing or encryption error is caught and reported as null.
 */
package com.velrodor.base.encrypt;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.util.encoders.Hex;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * SM2 public-key encryption (curve sm2p256v1) of text sent to the servers.
 */
public final class UPSM {

    /**
     * @param publicKey   hex of the uncompressed public point, with or without the leading "04"
     * @param plain       text to encrypt (UTF-8)
     * @param cipherMode  order of the ciphertext parts: 0 C1C2C3, 1 C1C3C2
     * @param withPrefix  keep the "04" that starts C1 in the output
     * @return the ciphertext as lower-case hex, or null when the key or text is missing or bad
     */
    public static String encrypt(String publicKey, String plain, int cipherMode, boolean withPrefix) {
        if (publicKey == null || publicKey.isEmpty() || plain == null) {
            return null;
        }
        try {
            // 128 hex characters is 64 bytes, the bare X and Y coordinates; prefixing 04 marks an
            // uncompressed point so that decodePoint accepts it.
            String keyHex = publicKey.length() == 128 ? "04" + publicKey : publicKey;
            X9ECParameters curve = GMNamedCurves.getByName("sm2p256v1");
            ECDomainParameters domain = new ECDomainParameters(curve.getCurve(), curve.getG(), curve.getN(), curve.getH());
            // decodePoint throws for bad hex or for a point that is not on the curve, and that
            // ends in null.
            ECPublicKeyParameters key = new ECPublicKeyParameters(curve.getCurve().decodePoint(Hex.decode(keyHex)), domain);
            // Any mode other than 1 falls back to C1C2C3.
            SM2Engine engine = new SM2Engine(cipherMode == 1 ? SM2Engine.Mode.C1C3C2 : SM2Engine.Mode.C1C2C3);
            // The value true selects encryption. The random source makes each call's output
            // differ, even for equal text.
            engine.init(true, new ParametersWithRandom(key, new SecureRandom()));
            byte[] data = plain.getBytes(StandardCharsets.UTF_8);
            String hex = Hex.toHexString(engine.processBlock(data, 0, data.length));
            // The output starts with C1's format byte 04, two hex characters, which substring(2)
            // drops.
            return withPrefix ? hex : hex.substring(2);
        } catch (Exception e) {
            return null;
        }
    }
}
