/*
 * Static helpers that wrap CertManager and AndroidSecurity calls and report failure as one checked
 * CertFailException, always with an empty message. CertManager handles signData and exportPcks;
 * AndroidSecurity handles signMessage and getPrivateKey. Both key-export paths store
 * AppConfig.password under "certPassword" in the default SharedPreferences, and only after the key
 * call has returned.
 */
package com.selmelin.ddwtl.data;

import android.content.Context;
import android.preference.PreferenceManager;

import com.selmelin.ddwtl.config.AppConfig;
import com.selmelin.ddwtl.widget.AndroidSecurity;
import com.selmelin.ddwtl.widget.CertManager;

public class WskhCertData {

    /**
     * Static, so shared by every call; signData and exportPcks reset these fields at the start of
     * each call.
     */
    private static String result;
    private static volatile int certStatus;

    /**
     * 签名
     *
     * @param data
     * @param entrustText
     * @throws CertFailException
     */
    public static String signData(CertManager cert, String data, String entrustText) throws CertFailException {
        result = null;
        try {
            // The password comes from AppConfig; any exception, including a runtime one, becomes a
            // CertFailException without the original exception attached.
            result = cert.signData(entrustText, data, AppConfig.password);
        } catch (Exception e) {
            throw new CertFailException("");
        }
        return result != null && result.indexOf("KeyStore") < 0 ? result : result;
    }

    /**
     * 导出pcks
     *
     * @param mCertManager
     * @param cn
     */
    public static String exportPcks(Context context, CertManager mCertManager, String cn) throws CertFailException {
        result = null;
        certStatus = 0;
        try {
            result = mCertManager.generateKeyPair(cn, AppConfig.password);
            // commit() writes synchronously, and certStatus becomes 1 only if both generateKeyPair
            // and this write finish without throwing.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("certPassword", AppConfig.password).commit();
            certStatus = 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Failure is detected through certStatus instead of a rethrow, because the caught
        // exception is only printed.
        if (certStatus != 1) {
            throw new CertFailException("");
        }
        return result;
    }

    /** 用证书签名（AndroidSecurity 一路） */
    public static String signMessage(AndroidSecurity security, String data, String pin) throws CertFailException {
        try {
            // The middle argument is always empty; any exception is mapped to CertFailException.
            return security.signMessage(data, "", pin);
        } catch (Exception e) {
            throw new CertFailException("");
        }
    }

    /** 申请私钥并导出证书请求；失败时抛出 */
    public static String getPrivateKey(Context context, AndroidSecurity security, String dn) throws CertFailException {
        // This call is outside any try, so its exceptions reach the caller unchanged; only a null
        // or empty result becomes a CertFailException.
        String pcks = security.getPrivateKey(dn);
        if (pcks == null || pcks.length() == 0) {
            throw new CertFailException("");
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("certPassword", AppConfig.password).commit();
        return pcks;
    }

    public static class CertFailException extends Exception {
        private static final long serialVersionUID = 1L;

        public CertFailException(String msg) {
            super(msg);
        }
    }
}
