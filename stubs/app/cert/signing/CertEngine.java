// Stands in for the soft-certificate signing engine the account-opening module uses (its SDK is
// not served). Plain: no certificate store, so imports fail with an error code and nothing is signed.
package app.cert.signing;

import android.content.Context;

public class CertEngine {

    public String lastErrorCode = "";

    public CertEngine(Context context) {
    }

    /** "00000000" on success. */
    public String importCertificateChain(String certificateChain, String pin) {
        lastErrorCode = "FFFFFFFF";
        return lastErrorCode;
    }

    public String generateCertRequest(String subject, String alg, String keySize, String pin) {
        return "";
    }

    public String signData(byte[] data, String pin) {
        return "";
    }

    /** A field of the installed certificate (5: common name); none installed. */
    public String getCertificateField(int field) {
        return null;
    }
}
