// Part of the certificate-client stand-ins (app.cert.signing.CertEngine, the Infosec client
// b.a.a.a.a.a_2 and the iTrus client com.itrus.raapi.implement.ClientForAndroid): the device side
// they share, done with java.security. One RSA key pair, the digest of its PIN and the certificate
// installed for it, kept in the client's own SharedPreferences; a PKCS#10 request for the key,
// signatures with it (only with the key's PIN), and the import of the certificate a CA issued for it.
package app.cert.signing;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import org.bouncycastle.jce.PKCS10CertificationRequest;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.security.auth.x500.X500Principal;

public class SoftCertStore {

    private final SharedPreferences prefs;

    public SoftCertStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Makes a new key pair under pin and returns its PKCS#10 certificate request (base64 DER). */
    public String createRequest(String subject, String algorithm, int keySize, String pin) throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(keySize);
        KeyPair pair = generator.generateKeyPair();
        byte[] request = new PKCS10CertificationRequest(algorithm, new X500Principal(subject), pair.getPublic(), null,
                pair.getPrivate(), null).getEncoded();
        prefs.edit().putString("private_key", encode(pair.getPrivate().getEncoded()))
                .putString("public_key", encode(pair.getPublic().getEncoded()))
                .putString("pin", digest(pin)).remove("certificate").commit();
        return encode(request);
    }

    /** Signs data with the key (base64 signature); pin must be the key's. */
    public String sign(byte[] data, String algorithm, String pin) throws GeneralSecurityException {
        String key = prefs.getString("private_key", null);
        if (key == null || !checkPin(pin)) {
            throw new KeyException(key == null ? "no key pair" : "wrong PIN");
        }
        Signature signature = Signature.getInstance(algorithm);
        signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(decode(key))));
        signature.update(data);
        return encode(signature.sign());
    }

    /** Installs the certificate of the key pair, given as a base64 certificate or PKCS#7 chain. */
    public void importCertificate(String chain) throws GeneralSecurityException {
        String key = prefs.getString("public_key", null);
        if (key == null) {
            throw new KeyException("no key pair");
        }
        PublicKey own = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decode(key)));
        for (Certificate c : CertificateFactory.getInstance("X.509").generateCertificates(new ByteArrayInputStream(decode(chain)))) {
            if (c.getPublicKey().equals(own)) {
                prefs.edit().putString("certificate", encode(c.getEncoded())).commit();
                return;
            }
        }
        throw new CertificateException("no certificate of this key pair");
    }

    /** The installed certificate (base64 DER), or null. */
    public String certificate() {
        return prefs.getString("certificate", null);
    }

    /** Serial number (upper-case hex) of a base64 certificate; null when there is none. */
    public static String serialNumber(String certificate) throws CertificateException {
        BigInteger serial = certificate == null ? null : parse(certificate).getSerialNumber();
        return serial == null ? null : serial.toString(16).toUpperCase();
    }

    public static X509Certificate parse(String certificate) throws CertificateException {
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(decode(certificate)));
    }

    public boolean checkPin(String pin) throws GeneralSecurityException {
        return digest(pin).equals(prefs.getString("pin", null));
    }

    public boolean hasPin() {
        return prefs.contains("pin");
    }

    public void setPin(String pin) throws GeneralSecurityException {
        prefs.edit().putString("pin", digest(pin)).commit();
    }

    private static String digest(String pin) throws GeneralSecurityException {
        return encode(MessageDigest.getInstance("SHA-256").digest(pin.getBytes(StandardCharsets.UTF_8)));
    }

    private static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    private static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
