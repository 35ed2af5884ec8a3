// Stands in for the soft-certificate signing engine the account-opening module uses (its SDK is
// not served). The key pair, its PIN and the installed certificate are kept on the device by
// SoftCertStore; each call answers from them, and a failed one leaves its cause in lastErrorCode.
package app.cert.signing;

import android.content.Context;

public class CertEngine {

    public static final String SUCCESS = "00000000";

    public String lastErrorCode = "";

    private final SoftCertStore store;

    public CertEngine(Context context) {
        this(context, "cert_engine");
    }

    /** An engine whose store is the SharedPreferences file storeName. */
    public CertEngine(Context context, String storeName) {
        store = new SoftCertStore(context, storeName);
    }

    /** "00000000" on success. */
    public String importCertificateChain(String certificateChain, String pin) {
        try {
            store.importCertificate(certificateChain);
            lastErrorCode = SUCCESS;
        } catch (Exception e) {
            fail(e);
        }
        return lastErrorCode;
    }

    /** A new key pair's certificate request (base64 PKCS#10); "" on failure. alg "" signs it with SHA1withRSA. */
    public String generateCertRequest(String subject, String alg, String keySize, String pin) {
        try {
            return store.createRequest(subject, alg.isEmpty() ? "SHA1withRSA" : alg, Integer.parseInt(keySize), pin);
        } catch (Exception e) {
            return fail(e);
        }
    }

    /** SHA1withRSA signature of data (base64); "" on failure. */
    public String signData(byte[] data, String pin) {
        try {
            return store.sign(data, "SHA1withRSA", pin);
        } catch (Exception e) {
            return fail(e);
        }
    }

    /** A field of the installed certificate: 5 its serial number; null when none is installed or for another field. */
    public String getCertificateField(int field) {
        try {
            return field == 5 ? SoftCertStore.serialNumber(store.certificate()) : null;
        } catch (Exception e) {
            fail(e);
            return null;
        }
    }

    private String fail(Exception e) {
        lastErrorCode = "FFFFFFFF: " + e;
        return "";
    }
}
