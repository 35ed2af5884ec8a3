// Stands in for the Infosec certificate client (shrunk as b.a.a.a.a.a, imported as a_2), which no
// registry serves: the same soft-certificate engine as app.cert.signing.CertEngine under its shrunk
// names, with its own store on the device; getLastErrnum says why the last failed call failed.
package b.a.a.a.a;

import android.app.Activity;

import app.cert.signing.CertEngine;

public class a_2 {

    public String getLastErrnum = "";

    private final CertEngine engine;

    public a_2(Activity activity) {
        engine = new CertEngine(activity, "infosec_cert");
    }

    /** A field of the installed certificate (5: serial number); null when none is installed. */
    public String a(int field) {
        return last(engine.getCertificateField(field));
    }

    /** Certificate request for a new key pair. */
    public String a(String subject, String alg, String keySize, String pin) {
        return last(engine.generateCertRequest(subject, alg, keySize, pin));
    }

    /** Signs data. */
    public String a(byte[] data, String pin) {
        return last(engine.signData(data, pin));
    }

    /** Imports a certificate; "00000000" on success. */
    public String a(String cert, String pin) {
        return last(engine.importCertificateChain(cert, pin));
    }

    private String last(String result) {
        getLastErrnum = engine.lastErrorCode;
        return result;
    }
}
