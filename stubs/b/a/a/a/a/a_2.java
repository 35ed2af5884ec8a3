// Stands in for the Infosec certificate client (shrunk as b.a.a.a.a.a, imported as a_2), which no
// registry serves. Plain: no certificate store; calls fail and getLastErrnum says why.
package b.a.a.a.a;

import android.app.Activity;

public class a_2 {

    public String getLastErrnum = "";

    public a_2(Activity activity) {
    }

    /** A field of the installed certificate; none installed. */
    public String a(int field) {
        return null;
    }

    /** Certificate request for a new key pair. */
    public String a(String subject, String alg, String keySize, String pin) {
        getLastErrnum = "FFFFFFFF";
        return "";
    }

    /** Signs data. */
    public String a(byte[] data, String pin) {
        getLastErrnum = "FFFFFFFF";
        return "";
    }

    /** Imports a certificate; "00000000" on success. */
    public String a(String cert, String pin) {
        getLastErrnum = "FFFFFFFF";
        return getLastErrnum;
    }
}
