package common.mobile.app.security;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * Digest of the installed package's signing certificate, for the start screen's release check.
 */
public class SignatureUtil {

    /** MD5 of the first signing certificate as 32 upper-case hex characters; "" when unreadable. */
    @SuppressWarnings("deprecation")
    public static String getSignature(Context context) {
        return digest(context, context.getPackageName());
    }

    @SuppressWarnings("deprecation")
    public static String digest(Context context, String packageName) {
        try {
            Signature[] signs = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            if (signs == null || signs.length == 0) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(signs[0].toByteArray())) {
                sb.append(String.format("%02X", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
