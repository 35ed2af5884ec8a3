// Stands in for the iTrus certificate client (com.itrus.raapi.implement.ClientForAndroid, shrunk
// method names a/b/c), which no registry serves. Plain: there is no certificate store on this
// device, so every call reports failure (-1 / null) and the last error is -1.
package com.itrus.raapi.implement;

import android.app.Activity;

public class ClientForAndroid {

    public ClientForAndroid(Activity activity) {
    }

    /** Sets the licence (application name). */
    public int c(String appName) {
        return -1;
    }

    /** Initialises the PIN. */
    public int a(String oldPin, String pin, int type) {
        return -1;
    }

    /** Changes the PIN. */
    public int a(String oldPin, String newPin) {
        return -1;
    }

    /** Verifies the PIN. */
    public int b(String user, String pin, int type) {
        return -1;
    }

    /** Imports a certificate. */
    public int b(String user, String cert) {
        return -1;
    }

    /** Last error code. */
    public int a() {
        return -1;
    }

    /** Lists the certificates (containers); none here. */
    public String[] a(String issuer, String subject, String serial, int type, int max) {
        return null;
    }

    /** Common name of a certificate. */
    public String a(String cert) {
        return null;
    }

    /** Subject DN of a certificate. */
    public String b(String cert) {
        return null;
    }

    /** Makes a key pair and a certificate request. */
    public String a(String csp, String subject, String a1, String a2, String a3, int keySize, String alg) {
        return "";
    }

    /** Signs data with a certificate. */
    public String a(byte[] data, String cert, String hashAlg, int flags) {
        return "";
    }
}
