/*
 * Abstract certificate and signing operations, plus a factory that returns either the
 * software-backed or the ClientForAndroid-backed implementation, each kept as its own single
 * shared instance.
 */
package com.selmelin.ddwtl.widget;

import android.app.Activity;

public abstract class CertManager {
    // 1 selects the software provider, any other value the iTrus client
    public static int providerType = 1;

    public abstract boolean verifyPin(String pin);

    public abstract String generateKeyPair(String subject, String containerName);

    public abstract String findContainer(String containerName);

    public abstract String signData(String base64Data, String containerName, String pin) throws Exception;

    /**
     * providerType is read on every call, so changing it later switches which singleton comes
     * back.
     */
    public static CertManager create(Activity activity) {
        if (providerType == 1) {
            return SoftCryptoProvider.create(activity);
        }
        return DeviceCryptoProvider.create(activity);
    }
}
