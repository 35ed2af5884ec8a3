/*
 * Implements CertManager over one shared CertEngine. The pin stored by generateKeyPair is reused
 * by verifyPin, so calling verifyPin first uses the field's initial value.
 */
package com.selmelin.ddwtl.widget;

import android.app.Activity;

import com.lidroid.xutils.util.a_2;

public class SoftCryptoProvider extends CertManager {
    private static SoftCryptoProvider instance = null;
    private app.cert.signing.CertEngine engine;
    private String pin = "111111";

    private SoftCryptoProvider(Activity activity) {
        this.engine = new app.cert.signing.CertEngine(activity);
    }

    public static CertManager create(Activity activity) {
        if (instance == null) {
            instance = new SoftCryptoProvider(activity);
        }
        return instance;
    }

    @Override
    public boolean verifyPin(String certificateChain) {
        // Only the result code "00000000" counts as success; any other code sends the engine's
        // lastErrorCode to a_2.a and returns false.
        String resultCode = this.engine.importCertificateChain(certificateChain, this.pin);
        if (resultCode.equals("00000000")) {
            return true;
        }
        a_2.a(this.engine.lastErrorCode);
        return false;
    }

    @Override
    public String generateKeyPair(String subject, String pin) {
        this.pin = pin;
        String certRequest = this.engine.generateCertRequest("CN=test,O=infosec", "", "1024", this.pin);
        return certRequest;
    }

    @Override
    public String signData(String data, String containerName, String pin) throws Exception {
        // Data is encoded as GBK before signing; containerName is not used.
        return this.engine.signData(data.getBytes("GBK"), pin);
    }

    @Override
    public String findContainer(String commonName) {
        String cn = this.engine.getCertificateField(5);
        if ((cn != null) && (!cn.equals("")) && (cn.equals(commonName))) {
            // "0" is returned as the container id when the certificate field read with index 5
            // equals commonName.
            return "0";
        }
        return null;
    }
}
