/*
 * Delegates every certificate check to the platform's default X509 trust manager, which it looks
 * up on first use and then caches. The lookup initialises the default TrustManagerFactory with a
 * null KeyStore, which selects the system's default trust store, and takes the first
 * X509TrustManager it returns. Lookup failures reach callers of the check methods as
 * CertificateException, while getAcceptedIssuers turns them into an empty array.
 */
package com.velrodor.sdk.trade.internal.network;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TrustManager，使用系统默认的证书校验
 */
class SimpleTrustManager implements X509TrustManager {
    /**
     * Cached delegate, null until a lookup succeeds.
     */
    private X509TrustManager defaultTrustManager;

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        getDefaultTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        getDefaultTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        try {
            return getDefaultTrustManager().getAcceptedIssuers();
        } catch (CertificateException e) {
            // A failed lookup yields no issuers rather than an exception, because this method
            // cannot throw CertificateException.
            return new X509Certificate[0];
        }
    }

    /**
     * Synchronized so that concurrent first calls run one lookup and later ones see the cached
     * result; if no X509TrustManager is found the field stays null and the next call tries again.
     */
    private synchronized X509TrustManager getDefaultTrustManager() throws CertificateException {
        if (defaultTrustManager == null) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager tm : factory.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        defaultTrustManager = (X509TrustManager) tm;
                        break;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
            if (defaultTrustManager == null) {
                throw new CertificateException("No X509TrustManager available");
            }
        }
        return defaultTrustManager;
    }
}
