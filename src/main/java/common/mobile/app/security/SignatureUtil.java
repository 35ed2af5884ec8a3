/*
 * Hashes the first signing certificate of an installed package with MD5 and returns the digest as
 * upper-case hex. getSignature applies digest to the running app's own package.
 */
package common.mobile.app.security;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * Digest of an installed package's signing certificate, for the release-build signature checks.
 */
public class SignatureUtil {

    /** MD5 of this package's first signing certificate as 32 upper-case hex characters; "" when unreadable. */
    public static String getSignature(Context context) {
        return digest(context.getPackageManager(), context.getPackageName());
    }

    @SuppressWarnings("deprecation")
    public static String digest(PackageManager pm, String packageName) {
        try {
            // Only signs[0] is hashed, so for a package with several signers the result is the
            // digest of the first one.
            Signature[] signs = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            if (signs == null || signs.length == 0) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(signs[0].toByteArray())) {
                // Masking with 0xFF turns a negative byte into 0..255, so -1 prints as "FF". The
                // 16 digest bytes give 32 characters.
                sb.append(String.format("%02X", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure, such as a package name that is not installed, gives "", the same as
            // having no certificates.
            return "";
        }
    }
}
