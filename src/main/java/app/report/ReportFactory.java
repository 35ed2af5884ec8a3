/*
 * Hands out the report singletons, returning null instead of an instance whenever the context is
 * null. getAppKey always yields null.
 */
package app.report;

import android.content.Context;

import app.report.api.ReportApi;
import app.report.api.ReportApiImpl;

public class ReportFactory {

    public static ReportApi createApi(Context context, String token) {
        if (context == null) {
            return null;
        } else {
            // The token takes effect only on the first call, because later calls return the
            // existing instance.
            return ReportApiImpl.getInstance(context, token);
        }
    }

    public static ReportSender create(Context context, String token) {
        if (context == null) {
            return null;
        } else {
            return ReportClient.getInstance(context, token);
        }
    }

    public static String getAppKey() {
        return null;
    }
}
