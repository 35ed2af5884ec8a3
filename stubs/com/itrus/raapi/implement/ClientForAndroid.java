// Stands in for the iTrus certificate client (com.itrus.raapi.implement.ClientForAndroid, shrunk
// method names a/b/c), which no registry serves. Its store on the device (app.cert.signing.SoftCertStore)
// holds the PIN, one key pair and the certificate installed for it; calls that use the key need the
// PIN verified first. Calls answer 0 on success and -1 on failure, and a() gives the last error.
// The licence call c() always refuses.
package com.itrus.raapi.implement;

import android.app.Activity;

import app.cert.signing.SoftCertStore;

public class ClientForAndroid {

    private final SoftCertStore store;
    /** The PIN b(user, pin, type) verified, or null. */
    private String verifiedPin;
    private int lastError;

    public ClientForAndroid(Activity activity) {
        store = new SoftCertStore(activity, "itrus_cert");
    }

    /** Sets the licence (application name): there is no licence server here, so it is always refused. */
    public int c(String appName) {
        return result(false);
    }

    /** Initialises the PIN; -1 when it is set already. */
    public int a(String oldPin, String pin, int type) {
        try {
            if (store.hasPin()) {
                return result(false);
            }
            store.setPin(pin);
            return result(true);
        } catch (Exception e) {
            return result(false);
        }
    }

    /** Changes the PIN. */
    public int a(String oldPin, String newPin) {
        try {
            if (!store.checkPin(oldPin)) {
                return result(false);
            }
            store.setPin(newPin);
            verifiedPin = null;
            return result(true);
        } catch (Exception e) {
            return result(false);
        }
    }

    /** Verifies the PIN. */
    public int b(String user, String pin, int type) {
        try {
            verifiedPin = store.checkPin(pin) ? pin : null;
        } catch (Exception e) {
            verifiedPin = null;
        }
        return result(verifiedPin != null);
    }

    /** Imports the certificate of the key pair. */
    public int b(String user, String cert) {
        try {
            store.importCertificate(cert);
            return result(true);
        } catch (Exception e) {
            return result(false);
        }
    }

    /** Last error code: 0 when the last call succeeded. */
    public int a() {
        return lastError;
    }

    /** Lists the certificates: the installed one, or none. */
    public String[] a(String issuer, String subject, String serial, int type, int max) {
        String cert = store.certificate();
        return cert == null ? new String[0] : new String[] {cert};
    }

    /** Serial number of a certificate. */
    public String a(String cert) {
        try {
            return SoftCertStore.serialNumber(cert);
        } catch (Exception e) {
            return null;
        }
    }

    /** Subject DN of a certificate. */
    public String b(String cert) {
        try {
            return SoftCertStore.parse(cert).getSubjectX500Principal().getName();
        } catch (Exception e) {
            return null;
        }
    }

    /** Makes a key pair and its certificate request (base64 PKCS#10) under the verified PIN; "" on failure. */
    public String a(String csp, String subject, String a1, String a2, String a3, int keySize, String alg) {
        try {
            String request = store.createRequest(subject, "SHA1with" + alg, keySize, verifiedPin);
            result(true);
            return request;
        } catch (Exception e) {
            result(false);
            return "";
        }
    }

    /** Signs data with the key under the verified PIN (hashAlg "" is SHA1); "" on failure. */
    public String a(byte[] data, String cert, String hashAlg, int flags) {
        try {
            String signature = store.sign(data, (hashAlg.isEmpty() ? "SHA1" : hashAlg) + "withRSA", verifiedPin);
            result(true);
            return signature;
        } catch (Exception e) {
            result(false);
            return "";
        }
    }

    private int result(boolean ok) {
        lastError = ok ? 0 : -1;
        return lastError;
    }
}
